package com.example.infoxmed_android.adapter.home.chat;

/**
 * Taps inside the chat's answer items, handled by the screen that hosts the chat list.
 */
public interface OnAiItemClickListener {

    /** A suggested question was tapped: it is sent as the next question. */
    void onItemQuestionClick(String questionContent);

    /** 614: "开始练习" of the training assessment. */
    void onStartPracticingClick();

    /** 615: the practice site of the title exam. */
    void onPracticeSiteClick();

    /** A PPT template was picked for the outline in attachment; key is the template's key. */
    void onItemPPTClick(String attachment, String key);
}
