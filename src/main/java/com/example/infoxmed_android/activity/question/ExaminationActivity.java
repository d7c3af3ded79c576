/*
 * Screen whose title is the "title" extra, with a back icon that finishes it. It loads no
 * questions itself.
 */
package com.example.infoxmed_android.activity.question;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.TitleBuilder;

/**
 * The title-exam practice site; its title ("title") names the question bank (615 chat).
 */
public class ExaminationActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_home_plain;
    }

    @Override
    public void initView() {
        new TitleBuilder(this).setTitleText(getIntent().getStringExtra("title")).setLeftIco(R.drawable.icon_back).setLeftIcoListening(v -> finish());
    }

    /**
     * Empty: the screen content stays as the plain layout inflates it.
     */
    @Override
    public void initData() {
    }
}
