/*
 * Fills the caller-supplied row layout for each expert entry: avatar, name with title,
 * introduction and hospital. BaseAdapter creates the rows and calls bind for each item. The layout
 * therefore needs iv_pic, tv_title, tv_content and tv_time.
 */
package com.example.infoxmed_android.adapter;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.bean.MasterListBean;

import java.util.List;

/**
 * 大咖面对面 list: photo, name and title, introduction, hospital.
 */
public class MasterListAdapter extends BaseAdapter<MasterListBean.DataBean> {

    public MasterListAdapter(Context context, int layoutId, List<MasterListBean.DataBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void bind(BaseViewHolder viewHolder, MasterListBean.DataBean itemData, int position) {
        viewHolder.setImageUrl(R.id.iv_pic, itemData.getAvatar());
        // Name and title are joined by two spaces, e.g. "Li  Professor". A missing part prints as
        // "null".
        viewHolder.setText(R.id.tv_title, itemData.getName() + "  " + itemData.getTitle());
        viewHolder.setText(R.id.tv_content, itemData.getIntroduction());
        // The hospital goes into the view named tv_time.
        viewHolder.setText(R.id.tv_time, itemData.getHospital());
    }
}
