package com.example.infoxmed_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.bean.CollegeRangeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Videos of one college category: cover, title, duration, view count.
 */
public class CollegeRangeAdapter extends RecyclerView.Adapter<CollegeRangeAdapter.ViewHolder> {

    private Context mContext;
    private List<CollegeRangeListBean.DataBean> mList = new ArrayList<>();

    public CollegeRangeAdapter(Context context, List<CollegeRangeListBean.DataBean> list) {
        this.mContext = context;
        if (list != null) {
            mList.addAll(list);
        }
    }

    /**
     * Replaces the list (first page).
     */
    public void setData1(List<CollegeRangeListBean.DataBean> list) {
        mList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page.
     */
    public void addData1(List<CollegeRangeListBean.DataBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollegeRangeListBean.DataBean bean = mList.get(position);
        Glide.with(holder.ivPic).load(bean.getCover()).into(holder.ivPic);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getDuration());
        holder.tvTime.setText(bean.getViewcount() + "次观看");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
