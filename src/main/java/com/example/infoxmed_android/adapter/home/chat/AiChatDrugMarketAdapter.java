/*
 * Lists marketed drugs in a chat card. Each row shows the drug name, then company with indication,
 * then the approval date.
 */
package com.example.infoxmed_android.adapter.home.chat;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.yf.module_data.home.ai.WSResponseDrugMarketBean;

import java.util.List;

/**
 * Rows of the drug market card.
 */
public class AiChatDrugMarketAdapter extends BaseAdapter<WSResponseDrugMarketBean> {

    public AiChatDrugMarketAdapter(Context context, int layoutId, List<WSResponseDrugMarketBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void bind(BaseViewHolder viewHolder, WSResponseDrugMarketBean itemData, int position) {
        viewHolder.setText(R.id.tv_title, itemData.getDrugName());
        // Company and indication are separated by two spaces. Either shows "null" if missing.
        viewHolder.setText(R.id.tv_content, itemData.getCompany() + "  " + itemData.getIndication());
        // The approval date is shown as stored, after the 上市时间 label.
        viewHolder.setText(R.id.tv_time, "上市时间：" + itemData.getApprovalDate());
    }
}
