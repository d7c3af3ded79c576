/*
 * Builds a loading placeholder: a rounded panel with a caption and a looping Lottie animation, all
 * set up once from the constructor.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.util.shape.ShapeUtils;

/**
 * Description : 骨架图
 */

public class AiChatSkeletonView extends LinearLayout {


    private String title;
    private TextView mTvContent;
    public AiChatSkeletonView(Context context, String title) {
        super(context);
        this.title = title;
        init();
    }
    private void init( ){
        LayoutInflater.from(getContext()).inflate(R.layout.ai_chat_skeleton_diagram_layout, this, true);
        LinearLayout con = findViewById(R.id.linearlayout);
        mTvContent = findViewById(R.id.tv_content);
        // 8 dp corner radius filled with R.color.color_B3000000; the caption is the title passed
        // to the constructor.
        con.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(8f), getContext().getColor(R.color.color_B3000000)));
        mTvContent.setText(title);
        LottieAnimationView loadingAvi =findViewById(R.id.lottieAnimationView);
        //设置循环次数
        loadingAvi.setRepeatCount(LottieDrawable.INFINITE);
        // Speed 2 plays the animation twice as fast. With INFINITE repeat it keeps looping from
        // the moment the constructor starts it.
        loadingAvi.setSpeed(2);
        //开始播放动画
        loadingAvi.playAnimation();


    }
}
