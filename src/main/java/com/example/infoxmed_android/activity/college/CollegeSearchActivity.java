/*
 * Search screen that only sets up its title bar. The back icon finishes the activity, and the
 * shared plain college layout is left as inflated.
 */
package com.example.infoxmed_android.activity.college;

import android.view.View;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.TitleBuilder;

/**
 * College search, opened from the search bar of the college screens.
 */
public class CollegeSearchActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_college_plain;
    }

    @Override
    public void initView() {
        // The title bar is the only thing configured; no search field or results are wired.
        new TitleBuilder(this).setTitleText("搜索")
                .setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Left empty: nothing is fetched, so the screen stays as the layout and title leave it.
     */
    @Override
    public void initData() {

    }
}
