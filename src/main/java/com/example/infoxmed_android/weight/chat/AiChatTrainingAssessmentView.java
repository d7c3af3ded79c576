/*
 * Inflates a question card from a list of exam questions, showing only the first question's text
 * and a count line. When there are more than three questions, a "more" button converts the whole
 * list into the exercise bean format and opens PatternsActivity with it. A null or empty list
 * leaves the view blank, because nothing is inflated at all.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.question.PatternsActivity;
import com.example.infoxmed_android.bean.QuickExerciseBean;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.yf.module_data.home.ai.WSResponseYkbQuestionBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Residency exam questions (message type 19, function 614), shown like AiChatProfessionalView: the first question,
 * and "more" to answer them all in PatternsActivity.
 */
public class AiChatTrainingAssessmentView extends FrameLayout {
    /**
     * Kept after construction so the "more" click converts the whole list, not just the question
     * shown.
     */
    private List<WSResponseYkbQuestionBean> mQuestionList;

    public AiChatTrainingAssessmentView(Context context, List<WSResponseYkbQuestionBean> questionList) {
        super(context);
        mQuestionList = questionList;
        init();
    }

    private void init() {
        // Returning here leaves an empty FrameLayout, and the findViewById calls below would find
        // nothing.
        if (mQuestionList == null || mQuestionList.isEmpty()) return;
        LayoutInflater.from(getContext()).inflate(R.layout.ai_chat_training_assessment, this, true);
        TextView mTvNumber = findViewById(R.id.tv_number);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_more = findViewById(R.id.tv_more);
        findViewById(R.id.linearlayout).setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14f), getContext().getColor(R.color.color_FFFFFF)));
        tv_more.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(12f), getContext().getColor(R.color.color_F1F1F1)));
        tv_title.setText(mQuestionList.get(0).getQuestion());
        // The count line depends on the list size: 5 questions give the generic "found related
        // content" text, while 2 give "已为您检索2条". A list of exactly 3 still takes the counted form.
        mTvNumber.setText(mQuestionList.size() > 3 ? "已为您找到相关内容 来源：规培考试题库" : "已为您检索" + mQuestionList.size() + "条 来源：规培考试题库");
        // With three or fewer questions there is no button, so only the first question is ever
        // reachable from this card.
        tv_more.setVisibility(mQuestionList.size() > 3 ? VISIBLE : GONE);
        // The conversion runs on each tap, from the list as it is at that moment.
        tv_more.setOnClickListener(v -> {
            List<QuickExerciseBean.Data> dataList = new ArrayList<>();
            for (WSResponseYkbQuestionBean question : mQuestionList) {
                QuickExerciseBean.Data data = new QuickExerciseBean.Data();
                // The id is turned into a String by concatenation, since the exercise bean stores
                // it as text.
                data.setQuestion_id(question.getId() + "");
                data.setQuestion_title(question.getQuestion());
                // Every question is marked as type 1.
                data.setQuestion_type(1);
                // Options are joined into one string with "$$" between them, so ["A", "B"] becomes
                // "A$$B". Null options become an empty string.
                data.setOptions(question.getOptions() == null ? "" : String.join("$$", question.getOptions()));
                data.setAnswer_key(question.getAnswer());
                data.setAnswer_parse(question.getAnalysis());
                dataList.add(data);
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isNext", false);
            bundle.putBoolean("inFullScreen", false);
            // The cast works because ArrayList is Serializable.
            bundle.putSerializable("data", (Serializable) dataList);
            IntentUtils.getIntents().Intent(getContext(), PatternsActivity.class, bundle);
        });
    }
}
