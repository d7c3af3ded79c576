/*
 * Practice screen on the plain chat layout. It has a fixed title with a back icon and puts the
 * passed category name into its content text view.
 */
package com.example.infoxmed_android.activity.home;

import android.widget.TextView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.TitleBuilder;

/**
 * 规培 practice of the subject handed in "mGuipeiCategoryName" (614 chat).
 */
public class HomeTrainingAssessmentActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_chat_plain;
    }

    @Override
    public void initView() {
        new TitleBuilder(this).setTitleText("规培练习").setLeftIco(R.drawable.icon_back).setLeftIcoListening(v -> finish());
    }

    /**
     * The category name from the intent becomes the content text, while the title stays fixed.
     */
    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("mGuipeiCategoryName"));
    }
}
