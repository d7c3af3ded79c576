/*
 * RecyclerView adapter that inflates item_chart for each figure and loads the figure's url into
 * its image view. A tap on a row calls the optional listener with that row's current adapter
 * position; opening anything is left to the caller.
 */
package com.example.infoxmed_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.bean.ChartBean;
import com.example.infoxmed_android.util.GlideUtils;

import java.util.List;

/**
 * A row of figure thumbnails; a tap reports the figure's position.
 */
public class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list, held by reference. The count is read from it live, and null counts as
     * empty.
     */
    private List<ChartBean.DataBean> mList;
    /**
     * Optional, so taps before setListener is called are ignored.
     */
    private onListener mListener;

    public ChartAdapter(Context context, List<ChartBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setListener(onListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback receiving the tapped row's adapter position.
     */
    public interface onListener {
        void OnListener(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.loadImage(mContext, mList.get(position).getUrl(), holder.mIvChart);
        // A new click listener is set on every bind. It asks for getAdapterPosition at click time,
        // so a row that moved reports its current index, or -1 while no position is available.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the image view once per inflated row, so binding does not search the view tree.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvChart;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvChart = itemView.findViewById(R.id.iv_chart);
        }
    }
}
