/*
 * Screen with a fixed title and a back icon on the plain home layout. No list or video data is
 * loaded.
 */
package com.example.infoxmed_android.activity.home.chat;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.TitleBuilder;

/**
 * The clinical operation video library; started with no extras, it shows its title.
 */
public class AllSurgicalVideoActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_home_plain;
    }

    @Override
    public void initView() {
        new TitleBuilder(this).setTitleText("临床操作视频").setLeftIco(R.drawable.icon_back).setLeftIcoListening(v -> finish());
    }

    /**
     * Empty: only the title bar is shown.
     */
    @Override
    public void initData() {
    }
}
