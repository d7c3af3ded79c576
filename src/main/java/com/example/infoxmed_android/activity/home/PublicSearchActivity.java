/*
 * Search screen that binds the search box in initView and, in initData, fills it with the query
 * passed under "trim". It puts the cursor after the text so typing continues the query.
 */
package com.example.infoxmed_android.activity.home;

import android.widget.EditText;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.TitleBuilder;

/**
 * Search screen opened with a query (extra "trim", e.g. "Humans[mesh]"), shown in the search box.
 */
public class PublicSearchActivity extends BaseActivity {

    private EditText mEtSearch;

    @Override
    public int intiLayout() {
        return R.layout.activity_public_search;
    }

    @Override
    public void initView() {
        new TitleBuilder(this)
                .setTitleText("搜索")
                .setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(v -> finish());
        mEtSearch = findViewById(R.id.et_search);
    }

    @Override
    public void initData() {
        String trim = getIntent().getStringExtra("trim");
        mEtSearch.setText(trim);
        // The cursor moves only when a query came in. For example, "Humans[mesh]" has length 12,
        // so the cursor goes to index 12, after the last character.
        if (trim != null) {
            mEtSearch.setSelection(trim.length());
        }
    }
}
