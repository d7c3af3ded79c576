/*
 * Row holder whose helpers find a child of itemView by id and set its text, image or visibility in
 * one call. Images are loaded with Glide, tied to the ImageView's lifecycle. OnItemClickListener
 * is the callback that BaseAdapter calls for taps and long presses.
 */
package com.example.infoxmed_android.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The return type comes from the caller's assignment, so the id must name a view inside
     * itemView of exactly that type.
     */
    public <V extends View> V getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setImageUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        Glide.with(imageView).load(url).into(imageView);
    }

    public void setVisibility(int viewId, boolean visible) {
        // GONE, not INVISIBLE, so a hidden view takes no space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(BaseViewHolder holder, int position, T itemData, Object type);

        void onItemLongClick(BaseViewHolder holder, int position, T itemData, Object type);
    }
}
