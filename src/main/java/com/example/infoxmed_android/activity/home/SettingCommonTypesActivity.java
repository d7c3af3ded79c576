/*
 * Screen with a fixed title and a back icon that finishes it, on the plain home layout. It loads
 * no data and returns no result to the screen that started it.
 */
package com.example.infoxmed_android.activity.home;

import android.view.View;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.TitleBuilder;

/**
 * Common literature types: only started by the literature filter, so it shows its title.
 */
public class SettingCommonTypesActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_home_plain;
    }

    @Override
    public void initView() {
        new TitleBuilder(this).setTitleText("设置常用类型").setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Empty: no types are read or saved here.
     */
    @Override
    public void initData() {
    }
}
