/*
 * BaseAdapter subclass that binds each video into the item_meeting row: cover image, title,
 * duration and view count. setData1 and addData1 both go through refreshAdapter; the boolean
 * argument chooses between the first-page and further-page calls.
 */
package com.example.infoxmed_android.adapter;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.bean.CollegeRangeListBean;

import java.util.List;

/**
 * Videos of one college category: cover, title, duration, view count.
 */
public class CollegeRangeAdapter extends BaseAdapter<CollegeRangeListBean.DataBean> {

    public CollegeRangeAdapter(Context context, List<CollegeRangeListBean.DataBean> list) {
        // Reuses item_meeting, so the ids bound below must exist in that layout.
        super(context, R.layout.item_meeting, list);
    }

    /**
     * Replaces the list (first page).
     */
    public void setData1(List<CollegeRangeListBean.DataBean> list) {
        // Uses the single-argument refreshAdapter overload for this call.
        refreshAdapter(list);
    }

    /**
     * Appends a further page.
     */
    public void addData1(List<CollegeRangeListBean.DataBean> list) {
        // Passes false to select the appending path of refreshAdapter.
        refreshAdapter(list, false);
    }

    @Override
    public void bind(BaseViewHolder viewHolder, CollegeRangeListBean.DataBean itemData, int position) {
        viewHolder.setImageUrl(R.id.iv_pic, itemData.getCover());
        viewHolder.setText(R.id.tv_title, itemData.getTitle());
        // The duration is shown as the bean returns it, with no formatting added here.
        viewHolder.setText(R.id.tv_content, itemData.getDuration());
        // The count is followed by a fixed suffix, so 120 becomes "120次观看".
        viewHolder.setText(R.id.tv_time, itemData.getViewcount() + "次观看");
    }
}
