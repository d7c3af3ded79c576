package com.example.infoxmed_android.activity.home.chat;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;

/**
 * The clinical operation video library; started with no extras, it shows its title.
 */
public class AllSurgicalVideoActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_all_surgical_video;
    }

    @Override
    public void initView() {
        ImageView iv_back = findViewById(R.id.title_leftIco);
        iv_back.setImageResource(R.drawable.icon_back);
        iv_back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_text)).setText("临床操作视频");
    }

    @Override
    public void initData() {
    }
}
