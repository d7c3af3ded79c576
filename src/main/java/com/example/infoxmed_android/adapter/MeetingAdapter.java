/*
 * Fills the caller-supplied row layout for each meeting. BaseAdapter calls bind per item, mapping
 * cover, title, speaker and start time onto iv_pic, tv_title, tv_content and tv_time.
 */
package com.example.infoxmed_android.adapter;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.bean.MeetingListBean;

import java.util.List;

/**
 * Meeting list (playbacks and notices): cover, title, speaker, start time.
 */
public class MeetingAdapter extends BaseAdapter<MeetingListBean.DataBean> {

    public MeetingAdapter(Context context, int layoutId, List<MeetingListBean.DataBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void bind(BaseViewHolder viewHolder, MeetingListBean.DataBean itemData, int position) {
        viewHolder.setImageUrl(R.id.iv_pic, itemData.getCover());
        viewHolder.setText(R.id.tv_title, itemData.getTitle());
        // The speaker is shown in the content line.
        viewHolder.setText(R.id.tv_content, itemData.getSpeaker());
        // The start time is shown exactly as the bean holds it, with no date formatting.
        viewHolder.setText(R.id.tv_time, itemData.getStartTime());
    }
}
