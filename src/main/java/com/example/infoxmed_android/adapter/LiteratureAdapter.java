/*
 * Binds each LiteratureBean.DataBean to a row built from item_literature and shows only its
 * getDocTitle() text. The list is kept by reference, so the caller changes it and then notifies
 * the adapter itself. The host registers an onListener through setListener and receives the tapped
 * row's index, which it uses to look up the item in its own copy of the list.
 */
package com.example.infoxmed_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.bean.LiteratureBean;

import java.util.List;

/**
 * Similar documents, one title per row; a tap reports the row's position.
 */
public class LiteratureAdapter extends RecyclerView.Adapter<LiteratureAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null: getItemCount then reports no rows, so onBindViewHolder is never reached with a
     * null list.
     */
    private List<LiteratureBean.DataBean> mList;
    /**
     * Null until setListener is called; taps before that do nothing.
     */
    private onListener mListener;

    public LiteratureAdapter(Context context, List<LiteratureBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setListener(onListener listener) {
        this.mListener = listener;
    }

    public interface onListener {
        void OnListener(int potion);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it twice.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_literature, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTvTitle.setText(mList.get(position).getDocTitle());
        // The listener is replaced on every bind, so a recycled holder never reports its previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at tap time rather than captured from bind, so it stays
                    // correct after inserts or removals. RecyclerView returns -1 (NO_POSITION)
                    // while the holder is being removed.
                    mListener.OnListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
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
