/*
 * Lists documents whose Chinese title may be absent. When it is present, the Chinese title leads
 * and the original title goes underneath. When it is absent, the original title leads and the
 * second line is hidden. The journal and publish time always form the footer.
 */
package com.example.infoxmed_android.adapter.home.chat;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.bean.LiteratureBean;

import java.util.List;

/**
 * A document row: the Chinese title (else the original one), the original title under it, and
 * the journal with the publish date.
 */
public class AiChatLiteratureReadingAdapter extends BaseAdapter<LiteratureBean.DataBean> {

    public AiChatLiteratureReadingAdapter(Context context, int layoutId, List<LiteratureBean.DataBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void bind(BaseViewHolder viewHolder, LiteratureBean.DataBean itemData, int position) {
        // Null and "" both count as no Chinese title.
        boolean hasZh = !StringUtils.isEmpty(itemData.getDocTitleZh());
        viewHolder.setText(R.id.tv_title, hasZh ? itemData.getDocTitleZh() : itemData.getDocTitle());
        // The text is cleared as well as hidden, so a recycled row never keeps another document's
        // title.
        viewHolder.setText(R.id.tv_content, hasZh ? itemData.getDocTitle() : "");
        viewHolder.setVisibility(R.id.tv_content, hasZh);
        // null2Length0 turns null into "", so a missing journal or date prints nothing instead of
        // "null".
        viewHolder.setText(R.id.tv_time, StringUtils.null2Length0(itemData.getDocSourceJournal()) + "  " + StringUtils.null2Length0(itemData.getDocPublishTime()));
    }
}
