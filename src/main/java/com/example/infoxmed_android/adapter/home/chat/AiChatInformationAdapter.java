/*
 * Lists news items with cover, title, subtitle and a footer that combines the publish date and
 * view count. BaseAdapter creates the rows, and bind only fills the views.
 */
package com.example.infoxmed_android.adapter.home.chat;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.util.DateUtils;
import com.yf.module_data.home.ai.WSResponseInformationBean;

import java.util.List;

/**
 * Rows of the news card and the news more page; publishDate is in milliseconds.
 */
public class AiChatInformationAdapter extends BaseAdapter<WSResponseInformationBean> {

    public AiChatInformationAdapter(Context context, int layoutId, List<WSResponseInformationBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void bind(BaseViewHolder viewHolder, WSResponseInformationBean itemData, int position) {
        viewHolder.setImageUrl(R.id.iv_pic, itemData.getCover());
        viewHolder.setText(R.id.tv_title, itemData.getTitle());
        viewHolder.setText(R.id.tv_content, itemData.getSubtitle());
        // The millisecond publishDate is formatted by DateUtils with format_day. Two spaces and
        // the view count with the 阅读 label follow it, giving something like "<date>  12阅读".
        viewHolder.setText(R.id.tv_time, DateUtils.getDateToMinuteString(DateUtils.format_day, itemData.getPublishDate()) + "  " + itemData.getViewcount() + "阅读");
    }
}
