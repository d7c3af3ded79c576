/*
 * Base of the chat's list cards. A subclass calls init with its list from its constructor, after
 * super. init inflates the card, writes the header and asks createRow for each shown item, usually
 * built with row. onMore, openVideo and openDocument are the navigation targets used by the
 * subclasses and the more link.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.chat.AiChaMoreListPagesActivity;
import com.example.infoxmed_android.activity.home.chat.AiChatDocumentDetailsActivity;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.JumpUtil;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.yf.module_data.home.ai.AiChartMessageBean;

import java.util.List;
import java.util.Map;

/**
 * What the chat's list cards share: nothing for a null or empty list; else a count header, the
 * first rows (3, or 5 for an isNew message) and "查看更多" when more are left, which opens the
 * function's more page with title, functionId and keyWords.
 */
public abstract class AiChatListCardView<T> extends FrameLayout {
    /**
     * May be null; the more link then stays hidden and the card counts as not new.
     */
    protected AiChartMessageBean mMessage;

    public AiChatListCardView(Context context, AiChartMessageBean message) {
        super(context);
        mMessage = message;
    }

    protected void init(List<T> list, String source) {
        if (list == null || list.isEmpty()) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.ai_chat_card_list, this, true);
        TextView mTvNumber = findViewById(R.id.tv_number);
        LinearLayout mRows = findViewById(R.id.linearlayout);
        TextView mTvMore = findViewById(R.id.tv_more);
        // Corners top-left, top-right, bottom-right, bottom-left are 14, 14, 4 and 14 dp, with a
        // white fill and stroke width 0.
        mTvNumber.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14), ConvertUtils.dp2px(14), ConvertUtils.dp2px(4), ConvertUtils.dp2px(14),
                getContext().getColor(R.color.color_FFFFFF), getContext().getColor(R.color.color_FFFFFF), 0));
        boolean isNew = mMessage != null && mMessage.getIsNew() == 1;
        int max = isNew ? 5 : 3;
        if (isNew) {
            mTvNumber.setText("来源：" + source);
        } else {
            // For a message that is not new, 2 items give 已为您检索2条 来源：…; 7 items give the 已为您找到相关内容
            // header, three rows and a visible more link.
            mTvNumber.setText(list.size() > 3 ? "已为您找到相关内容 来源：" + source : "已为您检索" + list.size() + "条 来源：" + source);
        }
        // Requiring mMessage here means onMore, which reads mMessage without a check, can only be
        // reached when it is set.
        mTvMore.setVisibility(list.size() > max && mMessage != null ? VISIBLE : GONE);
        // subList caps the rows at max: 7 items on a new message show positions 0 to 4.
        for (T item : list.subList(0, Math.min(max, list.size()))) {
            View row = createRow(mRows, item);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = ConvertUtils.dp2px(8);
            mRows.addView(row, params);
        }
        mTvMore.setOnClickListener(v -> onMore(new Bundle()));
    }

    protected abstract View createRow(ViewGroup parent, T item);

    /** A row of layoutId; ids the layout lacks are skipped, a null text leaves its view empty. */
    protected View row(ViewGroup parent, int layoutId, String title, String content, String time, String pic) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        int[] ids = {R.id.tv_title, R.id.tv_content, R.id.tv_time};
        String[] texts = {title, content, time};
        // ids and texts are parallel arrays, so index i puts the title, content and time into
        // their views in that order.
        for (int i = 0; i < ids.length; i++) {
            TextView textView = view.findViewById(ids[i]);
            if (textView != null) {
                textView.setText(texts[i] == null ? "" : texts[i]);
            }
        }
        ImageView imageView = view.findViewById(R.id.iv_pic);
        // With no picture, the layout's own image is left as it is.
        if (imageView != null && pic != null) {
            GlideUtils.loadImage(getContext(), pic, imageView);
        }
        return view;
    }

    /** "查看更多": the more page of the message's function, searched by the attachment's keywords. */
    protected void onMore(Bundle bundle) {
        // Keywords come only from a Map attachment; any other attachment, or a missing key, sends
        // an empty string.
        Object keywords = mMessage.getAttachment() instanceof Map ? ((Map<?, ?>) mMessage.getAttachment()).get("keywords") : null;
        bundle.putString("title", mMessage.getTitle());
        bundle.putInt("functionId", mMessage.getFunctionId());
        bundle.putString("keyWords", keywords == null ? "" : keywords.toString());
        IntentUtils.getIntents().Intent(getContext(), AiChaMoreListPagesActivity.class, bundle);
    }

    /** Opens a video on its H5 page in the app's web view. */
    public static void openVideo(Context context, int id) {
        // Adds the id as a query parameter to a fixed page address and hands it to
        // JumpUtil.mH5Jump.
        JumpUtil.mH5Jump(context, "https://h5.medapp.example/newH5pages/#/videoDetails" + "?token=&id=" + id);
    }

    /** Opens a document's details. */
    public static void openDocument(Context context, int documentId) {
        Bundle bundle = new Bundle();
        bundle.putString(AiChatDocumentDetailsActivity.ITEM_TITLE, "详情");
        // The id travels as a string under the activity's DOCUMENT_ID key, with a fixed 详情 title.
        bundle.putString(AiChatDocumentDetailsActivity.DOCUMENT_ID, String.valueOf(documentId));
        IntentUtils.getIntents().Intent(context, AiChatDocumentDetailsActivity.class, bundle);
    }
}
