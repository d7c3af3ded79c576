/*
 * Lists drug manual entries in a chat card. bind writes the brand and generic names to the title
 * and the indication and manufacturer to the content.
 */
package com.example.infoxmed_android.adapter.home.chat;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.yf.module_data.home.ai.WSResponseDrugBean;

import java.util.List;

/**
 * Rows of the drug manual card.
 */
public class AiChatDrugAdapter extends BaseAdapter<WSResponseDrugBean> {

    public AiChatDrugAdapter(Context context, int layoutId, List<WSResponseDrugBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void bind(BaseViewHolder viewHolder, WSResponseDrugBean itemData, int position) {
        // Brand name followed by the generic name in full-width parentheses, e.g. "A（B）".
        viewHolder.setText(R.id.tv_title, itemData.getDrugName() + "（" + itemData.getGenericName() + "）");
        // The indication gets the 适应症 label, and the manufacturer goes on a second line.
        viewHolder.setText(R.id.tv_content, "适应症：" + itemData.getIndication() + "\n" + itemData.getManufacturer());
    }
}
