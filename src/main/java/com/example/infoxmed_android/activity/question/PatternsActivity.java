/*
 * Reads a list of QuickExerciseBean.Data from the intent. For each question it adds a TextView to
 * the layout's container, showing a numbered title with the options on the lines below. The views
 * are built once in initData and are not interactive.
 */
package com.example.infoxmed_android.activity.question;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.bean.QuickExerciseBean;
import com.example.infoxmed_android.util.TitleBuilder;

import java.util.List;

/**
 * Question practice: lists the questions handed in "data", each with its options.
 */
public class PatternsActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_patterns;
    }

    @Override
    public void initView() {
        new TitleBuilder(this).setTitleText("刷题").setLeftIco(R.drawable.icon_back).setLeftIcoListening(v -> finish());
    }

    @Override
    public void initData() {
        // Unchecked cast: the extra must be a serialised list of QuickExerciseBean.Data.
        List<QuickExerciseBean.Data> dataList = (List<QuickExerciseBean.Data>) getIntent().getSerializableExtra("data");
        LinearLayout linearLayout = findViewById(R.id.linearlayout);
        // Without a list the container stays empty under the title.
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            QuickExerciseBean.Data data = dataList.get(i);
            TextView textView = new TextView(this);
            textView.setTextSize(15);
            // 30 pixels of bottom padding only, which separates consecutive questions.
            textView.setPadding(0, 0, 0, 30);
            // Options arrive joined by "$$", and each separator becomes a line break, so
            // "A.x$$B.y" shows as two lines. Null options become an empty string.
            String options = data.getOptions() == null ? "" : data.getOptions().replace("$$", "\n");
            // Numbering starts at 1, so the third question begins with "3、" followed by its title.
            textView.setText((i + 1) + "、" + data.getQuestion_title() + "\n" + options);
            linearLayout.addView(textView);
        }
    }
}
