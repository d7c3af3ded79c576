/*
 * Shows one tab per WikipedBean, styling it from the bean's isSele flag. The adapter never changes
 * that flag itself. On a tap it hands the row's current position and its view to the host's
 * onListener. The host is then expected to update the flags and notify the adapter so that the
 * highlight moves.
 */
package com.example.infoxmed_android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.bean.WikipedBean;

import java.util.List;

/**
 * The encyclopedia's section tabs; the selected one is highlighted. A tap reports the position and
 * the tab's view, which the caller scrolls to the centre.
 */
public class WikipediaFDetailsAdapter extends RecyclerView.Adapter<WikipediaFDetailsAdapter.ViewHolder> {

    /**
     * Selection lives only in each bean's isSele flag; this adapter reads it but never writes it.
     */
    private List<WikipedBean> mList;
    private Context mContext;
    /**
     * Null until setListener is called; taps before that are ignored.
     */
    private onListener mListener;

    public WikipediaFDetailsAdapter(List<WikipedBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public void setListener(onListener listener) {
        this.mListener = listener;
    }

    public interface onListener {
        void OnListener(int potion, View view);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_wikipedia_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WikipedBean bean = mList.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        // Both colour and typeface are set in both branches, so a recycled row never keeps the
        // previous tab's highlight. Selected tabs get color_4B639F and bold; the others get
        // color_666666 and normal.
        holder.mTvTitle.setTextColor(mContext.getColor(bean.isSele() ? R.color.color_4B639F : R.color.color_666666));
        holder.mTvTitle.setTypeface(Typeface.defaultFromStyle(bean.isSele() ? Typeface.BOLD : Typeface.NORMAL));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // v is the tapped itemView, which lets the host measure and scroll to this
                    // tab.
                    mListener.OnListener(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero tabs.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
