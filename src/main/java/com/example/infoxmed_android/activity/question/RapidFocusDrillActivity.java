/*
 * Screen with a fixed title and a back icon on the plain home layout. No drill content is loaded.
 */
package com.example.infoxmed_android.activity.question;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.TitleBuilder;

/**
 * The rapid focus drill, opened from the 615 question card.
 */
public class RapidFocusDrillActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_home_plain;
    }

    @Override
    public void initView() {
        new TitleBuilder(this).setTitleText("考点速练").setLeftIco(R.drawable.icon_back).setLeftIcoListening(v -> finish());
    }

    /**
     * Empty: only the title bar is shown.
     */
    @Override
    public void initData() {
    }
}
