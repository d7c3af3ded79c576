/*
 * Screen with a fixed title and a back icon on the plain home layout. No catalogue entries are
 * loaded.
 */
package com.example.infoxmed_android.activity.home.chat;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.TitleBuilder;

/**
 * The ASCO guideline topic catalogue, opened from the 831 chat chip.
 */
public class GuidelinesSubjectCatalogueActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_home_plain;
    }

    @Override
    public void initView() {
        new TitleBuilder(this).setTitleText("专题目录").setLeftIco(R.drawable.icon_back).setLeftIcoListening(v -> finish());
    }

    /**
     * Empty: only the title bar is shown.
     */
    @Override
    public void initData() {
    }
}
