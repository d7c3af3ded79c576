/*
 * Builds its content once in the constructor from the passed DataBean; nothing updates it later.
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
 * Identifiers of a document (PMID, DOI), selectable so they can be copied.
 */
public class LiteratureRelatedView extends LinearLayout {

    public LiteratureRelatedView(Context context, DocumentBean.DataBean dataBean) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.literature_related_view, this, true);
        ((TextView) findViewById(R.id.tv_related_pmid)).setText("PMID：" + dataBean.getPmid());
        TextView tvDoi = findViewById(R.id.tv_related_doi);
        // Unlike the PMID line, the DOI line is hidden when the DOI is null or empty, so no bare
        // "DOI：" prefix appears.
        if (TextUtils.isEmpty(dataBean.getDocDoi())) {
            tvDoi.setVisibility(GONE);
        } else {
            tvDoi.setText("DOI：" + dataBean.getDocDoi());
        }
    }
}
