/*
 * Shows a full-screen page whose only content is an AiChatHomeView created at runtime and added to
 * the layout's frame.
 */
package com.example.infoxmed_android.activity.home.chat;

import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.weight.chat.AiChatHomeView;

public class AiChatHomeActivity extends BaseActivity {
    @Override
    public int intiLayout() {
        return R.layout.activity_ai_chart_home;
    }
    @Override
    public void initView() {
        FrameLayout frameLayout = findViewById(R.id.frameLayout);
        // The frame gets a top margin equal to the status bar height, so the added view starts
        // below the status bar in full-screen mode.
        BarUtils.addMarginTopEqualStatusBarHeight(frameLayout);
        AiChatHomeView aiChartView = new AiChatHomeView(this);
        frameLayout.addView(aiChartView);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
