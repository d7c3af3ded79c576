/*
 * Lists diseases in the chat's disease card, one row per bean, showing the disease name and
 * overview. The constructor installs its own item click listener on the BaseAdapter. That listener
 * starts WikipediaDetailsActivity with the disease id, so a row tap needs no handling in the host.
 */
package com.example.infoxmed_android.adapter.home.chat;

import android.content.Context;
import android.os.Bundle;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.WikipediaDetailsActivity;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.util.IntentUtils;
import com.yf.module_data.home.ai.WSResponseDiseaseBean;

import java.util.List;

/**
 * Rows of the disease card; a row opens the disease's encyclopedia page.
 */
public class AiChatDiseaseAdapter extends BaseAdapter<WSResponseDiseaseBean> {

    public AiChatDiseaseAdapter(Context context, int layoutId, List<WSResponseDiseaseBean> data) {
        super(context, layoutId, data);
        setOnItemClickListener(new BaseViewHolder.OnItemClickListener<WSResponseDiseaseBean>() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position, WSResponseDiseaseBean itemData, Object type) {
                Bundle bundle = new Bundle();
                // The id is converted to a String and put under the key "id" in the bundle sent to
                // the detail screen.
                bundle.putString("id", String.valueOf(itemData.getId()));
                IntentUtils.getIntents().Intent(context, WikipediaDetailsActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(BaseViewHolder holder, int position, WSResponseDiseaseBean itemData, Object type) {
            }
        });
    }

    @Override
    public void bind(BaseViewHolder viewHolder, WSResponseDiseaseBean itemData, int position) {
        viewHolder.setText(R.id.tv_title, itemData.getDiseaseName());
        // The overview text fills tv_content.
        viewHolder.setText(R.id.tv_content, itemData.getOverview());
    }
}
