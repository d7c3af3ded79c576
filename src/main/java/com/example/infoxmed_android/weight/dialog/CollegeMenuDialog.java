/*
 * Wraps a focusable PopupWindow that holds a RecyclerView of first-level category names. Each
 * row's click closes the popup and reports the row's position. The list and the anchor are fixed
 * at construction. setListener can come before or after show, because the listener is read at
 * click time.
 */
package com.example.infoxmed_android.weight.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.bean.CollegeRangeBean;
import com.example.infoxmed_android.databinding.CollegeMenuLayoutBinding;
import com.example.infoxmed_android.databinding.ItemCollegeMenuBinding;

import java.util.List;

/**
 * Drop-down list of the top categories under the anchor view. Building it does not show it; a
 * tapped category goes to the listener by position and closes the list.
 */
public class CollegeMenuDialog {
    private final PopupWindow mPopupWindow;
    private final View mAnchor;
    /**
     * Null until setListener is called; a tap with no listener set only closes the list.
     */
    private onListener mListener;

    public interface onListener {
        void OnListener(int position);
    }

    public CollegeMenuDialog(Context context, List<CollegeRangeBean.DataBean> categories, View anchor) {
        mAnchor = anchor;
        CollegeMenuLayoutBinding binding = CollegeMenuLayoutBinding.inflate(LayoutInflater.from(context));
        binding.reMenu.setLayoutManager(new LinearLayoutManager(context));
        binding.reMenu.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(ItemCollegeMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Re-binds the already inflated row view on each bind instead of storing the
                // binding.
                ItemCollegeMenuBinding item = ItemCollegeMenuBinding.bind(holder.itemView);
                item.tvId.setText(categories.get(position).getFirstCategory());
                // The divider is hidden under the last category, so the list ends without a
                // trailing line.
                item.viewId.setVisibility(position == categories.size() - 1 ? View.GONE : View.VISIBLE);
                holder.itemView.setOnClickListener(v -> {
                    mPopupWindow.dismiss();
                    if (mListener != null) {
                        // The position is read at tap time, so a row that has moved reports where
                        // it is now.
                        mListener.OnListener(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                // A null category list shows as an empty menu.
                return categories == null ? 0 : categories.size();
            }
        });
        // Full width, as tall as its content, and focusable. Together with the background and
        // outside touch below, this lets a tap outside close the menu.
        mPopupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void setListener(onListener listener) {
        mListener = listener;
    }

    /**
     * Opens the menu right under the anchor; showing again after a dismiss reuses the same popup.
     */
    public void show() {
        mPopupWindow.showAsDropDown(mAnchor);
    }
}
