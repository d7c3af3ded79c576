/*
 * Screen whose title bar text is taken from the intent and whose back icon finishes it. No other
 * content is set.
 */
package com.example.infoxmed_android.activity.home;

import android.view.View;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.TitleBuilder;

/**
 * About the school of the first 名校在线 page; the title comes under "title".
 */
public class AboutHarvardActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_college_plain;
    }

    @Override
    public void initView() {
        // The caller decides the title; a missing "title" extra leaves the title text null.
        new TitleBuilder(this).setTitleText(getIntent().getStringExtra("title"))
                .setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void initData() {

    }
}
