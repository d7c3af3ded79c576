/*
 * Inflates its layout into itself and fills it from the passed DataBean at construction. Only the
 * Chinese title can change afterwards, through setChTitle(), which the constructor also uses for
 * the first value so both paths share one show/hide rule.
 */
package com.example.infoxmed_android.weight.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.bean.DocumentBean;

/**
 * Head of a document: its title, its Chinese title once known, and its publication type.
 */
public class LiteratureIntroductionView extends LinearLayout {
    /**
     * Kept as a field because setChTitle() updates it after construction.
     */
    private final TextView mTvChTitle;

    public LiteratureIntroductionView(Context context, DocumentBean.DataBean dataBean) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.literature_introduction_view, this, true);
        ((TextView) findViewById(R.id.tv_literature_title)).setText(dataBean.getDocTitle());
        mTvChTitle = findViewById(R.id.tv_literature_ch_title);
        TextView tvInfo = findViewById(R.id.tv_literature_info);
        // A null or empty publish type hides the info line instead of leaving a blank row.
        if (TextUtils.isEmpty(dataBean.getDocPublishType())) {
            tvInfo.setVisibility(GONE);
        } else {
            tvInfo.setText(dataBean.getDocPublishType());
        }
        setChTitle(dataBean.getDocTitleZh());
    }

    public void setChTitle(String chTitle) {
        mTvChTitle.setText(chTitle);
        // Null or "" collapses the line with GONE so it takes no space; any other text makes it
        // visible again, so a later call can reveal it.
        mTvChTitle.setVisibility(TextUtils.isEmpty(chTitle) ? GONE : VISIBLE);
    }
}
