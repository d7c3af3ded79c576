/*
 * Playback screen with a fixed title and back icon. Its content text shows a label followed by the
 * id string the caller passed; nothing is loaded from it.
 */
package com.example.infoxmed_android.activity.college;

import android.view.View;
import android.widget.TextView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.TitleBuilder;

/**
 * A meeting playback, opened with its id under "id".
 */
public class PlaybackDetailsActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_college_plain;
    }

    @Override
    public void initView() {
        new TitleBuilder(this).setTitleText("会议回放")
                .setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        TextView tvContent = findViewById(R.id.tv_content);
        // The id is appended as-is. If the extra is missing, string concatenation writes "null"
        // after the label.
        tvContent.setText("回放编号：" + getIntent().getStringExtra("id"));
    }

    @Override
    public void initData() {

    }
}
