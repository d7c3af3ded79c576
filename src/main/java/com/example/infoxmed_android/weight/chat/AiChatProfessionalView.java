/*
 * Renders exam questions from an AI chat reply as a card with a source header, the first
 * question's title and a more button. Everything happens in init, which the constructor calls.
 * With a null or empty list nothing is inflated and the view stays empty. Tapping more converts
 * every question into QuickExerciseBean.Data and opens PatternsActivity with them in a bundle.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.question.PatternsActivity;
import com.example.infoxmed_android.bean.QuickExerciseBean;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.yf.module_data.home.ai.WSResponseQuickExerciseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : AI 聊天室专业版消息视图
 */

public class AiChatProfessionalView extends FrameLayout {


    private List<WSResponseQuickExerciseBean> wsResponseQuickExerciseBeanList;

    public AiChatProfessionalView(Context context, List<WSResponseQuickExerciseBean> wsResponseQuickExerciseBeanList) {
        super(context);
        this.wsResponseQuickExerciseBeanList = wsResponseQuickExerciseBeanList;
        init();
    }

    private void init() {
        if (wsResponseQuickExerciseBeanList == null || wsResponseQuickExerciseBeanList.isEmpty()) return;
        LayoutInflater.from(getContext()).inflate(R.layout.ai_chat_training_assessment, this, true);
        TextView mTvNumber = findViewById(R.id.tv_number);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_more = findViewById(R.id.tv_more);
        LinearLayout mLlTopDjsItem = findViewById(R.id.linearlayout);
        // Rounded white background with radii of 14, 14, 4 and 14 dp. The item container below
        // uses the same shape.
        mTvNumber.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14f), ConvertUtils.dp2px(14f),
                ConvertUtils.dp2px(4f), ConvertUtils.dp2px(14f),
                getContext().getColor(R.color.color_FFFFFF), getContext().getColor(R.color.color_FFFFFF), 0));

        mLlTopDjsItem.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14f), ConvertUtils.dp2px(14f),
                ConvertUtils.dp2px(4f), ConvertUtils.dp2px(14f),
                getContext().getColor(R.color.color_FFFFFF), getContext().getColor(R.color.color_FFFFFF), 0));
        tv_more.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(12f),
                getContext().getColor(R.color.color_F1F1F1), getContext().getColor(R.color.color_F1F1F1), 0));
        // Only the first question's title appears in the card, whatever the list size.
        tv_title.setText(wsResponseQuickExerciseBeanList.get(0).getQuestion_title());
        // More than three results gives a generic header. Otherwise the count is spelled out, so
        // two questions read 已为您检索2条 followed by the source.
        mTvNumber.setText(wsResponseQuickExerciseBeanList.size() > 3 ? "已为您找到相关内容 来源：职称考试题库" : "已为您检索" + wsResponseQuickExerciseBeanList.size() + "条 来源：职称考试题库" );
        // more appears only above three results. The list itself is never trimmed here.
        tv_more.setVisibility(wsResponseQuickExerciseBeanList.size() > 3 ? VISIBLE : GONE);
        tv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on each tap from the whole list, so the next screen gets every question,
                // not just the one whose title is shown.
                List<QuickExerciseBean.Data>  dataList  = new ArrayList<>();
                Bundle bundle = new Bundle();
                // Both flags are passed as false for this entry point.
                bundle.putBoolean("isNext", false);
                bundle.putBoolean("inFullScreen", false);
                for (int i = 0 ; i < wsResponseQuickExerciseBeanList.size() ; i++){
                    WSResponseQuickExerciseBean exerciseBean = wsResponseQuickExerciseBeanList.get(i);
                    QuickExerciseBean.Data data = new QuickExerciseBean.Data();
                    data.setAnswer_key(exerciseBean.getAnswer_key());
                    data.setAnswer_parse(exerciseBean.getAnswer_parse());
                    data.setCategory_id(exerciseBean.getCategory_id());
                    data.setIsCollect(exerciseBean.getIsCollect());
                    data.setIsTag(exerciseBean.getIsTag());
                    // Concatenating an empty string turns the id into the String that
                    // setQuestion_id takes.
                    data.setQuestion_id(exerciseBean.getQuestion_id() + "");
                    data.setQuestion_title(exerciseBean.getQuestion_title());
                    data.setQuestion_type(exerciseBean.getQuestion_type());
                    data.setOptions(exerciseBean.getOptions());
                    dataList.add(data);
                }
                // The ArrayList is cast to Serializable for the bundle; its elements must also be
                // serializable for the extras to be written.
                bundle.putSerializable("data", (Serializable) dataList);
                IntentUtils.getIntents().Intent(getContext(), PatternsActivity.class,  bundle);
            }
        });
    }
}
