/*
 * RecyclerView adapter over a list it owns, with one item layout for every row. Callers fill the
 * list through a constructor or refreshAdapter, which replaces or appends items and then redraws
 * all rows. onBindViewHolder hands each item to the subclass's bind and, when a listener is set,
 * connects tap and long press to that listener.
 */
package com.example.infoxmed_android.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-layout list adapter: subclasses bind each item into the holder of layoutId.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Protected so that bind implementations can use it; it is also the context that inflates
     * every row.
     */
    protected Context context;
    private final int mLayoutId;
    /**
     * The adapter's own list: addAll puts the elements of a caller's list into it, so adding to or
     * removing from that caller's list later does not change what is shown.
     */
    private final List<T> mDataList = new ArrayList<>();
    private BaseViewHolder.OnItemClickListener<T> mOnItemClickListener;

    /**
     * Starts with an empty list, which refreshAdapter fills later.
     */
    public BaseAdapter(Context context, int layoutId, boolean flag) {
        this.context = context;
        this.mLayoutId = layoutId;
    }

    /**
     * A null data argument gives an empty list.
     */
    public BaseAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.mLayoutId = layoutId;
        if (data != null) {
            mDataList.addAll(data);
        }
    }

    public abstract void bind(BaseViewHolder viewHolder, T itemData, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(mLayoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T itemData = mDataList.get(position);
        bind(holder, itemData, position);
        // Without an item listener, a click listener the subclass set on itemView in bind is kept.
        if (mOnItemClickListener == null) {
            return;
        }
        // The position is read at click time, so it reflects any moves since binding, while
        // itemData stays the item that was bound.
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder, holder.getAdapterPosition(), itemData, null));
        holder.itemView.setOnLongClickListener(v -> {
            mOnItemClickListener.onItemLongClick(holder, holder.getAdapterPosition(), itemData, null);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void refreshAdapter(List<T> data) {
        refreshAdapter(data, true);
    }

    /**
     * @param isRefresh true replaces the list (first page or refresh), false appends (load more)
     */
    public void refreshAdapter(List<T> data, boolean isRefresh) {
        if (isRefresh) {
            mDataList.clear();
        }
        if (data != null) {
            mDataList.addAll(data);
        }
        // This notifies for the whole list, so every visible row is bound again even when items
        // were only appended.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
