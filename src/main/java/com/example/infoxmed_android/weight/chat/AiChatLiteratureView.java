/*
 * Builds a card for one literature result from a WSResponseLiteratureBean. The card shows a title
 * with an optional leading icon, the Chinese title, the citation count, the zone, the authors, the
 * keywords, the journal, the type, the DOI, the IF, the publication time and a row of action
 * buttons. Highlighted fields are preferred over plain ones and rendered as HTML. qiniuUrl decides
 * both the title icon and whether the row offers every action or only 详情. Tapping a button opens
 * AiChatDocumentDetailsActivity with that button's label and the document id.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.chat.AiChatDocumentDetailsActivity;
import com.example.infoxmed_android.util.DateUtils;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.SearchHighlightUtile;
import com.example.infoxmed_android.weight.CenterAlignImageSpan;
import com.yf.module_data.home.ai.WSResponseLiteratureBean;

import java.util.ArrayList;
import java.util.List;

public class AiChatLiteratureView extends LinearLayout implements AiChatLiteraturePdfBottomView.onListener {
    private WSResponseLiteratureBean wsResponseLiteratureBean;
    /**
     * Holds the labels of the button row. OnListener looks positions up in this list, so its order
     * must match the list handed to AiChatLiteraturePdfBottomView.
     */
    List<String> list;
    public AiChatLiteratureView(Context context, WSResponseLiteratureBean wsResponseLiteratureBean) {
        super(context);
        this.wsResponseLiteratureBean = wsResponseLiteratureBean;
        init();
    }
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ai_chat_literaturec_layout, this, true);
        TextView mTitle = findViewById(R.id.tv_title);
        TextView mZhTitle = findViewById(R.id.tv_zh_title);
        TextView mZky = findViewById(R.id.tv_zky);
        TextView mCitedBy = findViewById(R.id.tv_citedBy);
        TextView mAuthor = findViewById(R.id.tv_author);
        TextView mJournal = findViewById(R.id.tv_journal);
        TextView mType = findViewById(R.id.tv_type);
        TextView mKeywords = findViewById(R.id.tv_keywords);
        TextView mDoi = findViewById(R.id.tv_doi);
        TextView mTime = findViewById(R.id.tv_time);
        TextView mIF = findViewById(R.id.tv_info);
        //原文
        String qiniuUrl = wsResponseLiteratureBean.getQiniuUrl();
        //标题
        String highLightDocTitle = wsResponseLiteratureBean.getHighLightDocTitle();
        //作者
        String highLightDocAuthor = wsResponseLiteratureBean.getHighLightDocAuthor();
        //关键词
        String highLightDocKeywords = wsResponseLiteratureBean.getHighLightDocKeywords();
        //中文标题
        String docTitleZh = wsResponseLiteratureBean.getDocTitleZh();
        //引用
        int citedBy = wsResponseLiteratureBean.getCitedBy();
        //分区
        String zkyArea = wsResponseLiteratureBean.getZkyArea();
        //文献类型
        String docPublishType = wsResponseLiteratureBean.getDocPublishType();
        //关键词
        String docKeywords = wsResponseLiteratureBean.getDocKeywords();
        //作者
        String docAuthor = wsResponseLiteratureBean.getDocAuthor();
        //期刊
        String docSourceJournal = wsResponseLiteratureBean.getDocSourceJournal();
        //doi
        String docDoi = wsResponseLiteratureBean.getDocDoi();
        //IF
        double docIf = wsResponseLiteratureBean.getDocIf();
        //时间
        String docPublishTime = wsResponseLiteratureBean.getDocPublishTime();
        //标题前加占位符，用于放置图标
        String titlee;
        // The leading "." is a one-character slot. It either carries the icon span or is deleted,
        // so the visible title never starts with it.
        if(!StringUtils.isEmpty(highLightDocTitle)){
            titlee ="." +highLightDocTitle;
        }else {
            titlee ="." + wsResponseLiteratureBean.getDocTitle();
        }
        SpannableStringBuilder textSpaner;
        // With an empty qiniuUrl no icon is drawn, and the slot is removed at once.
        if (TextUtils.isEmpty(qiniuUrl)){
            textSpaner = SearchHighlightUtile.parseHtml(titlee);
            textSpaner.delete(0, 1);
        }else {
            Drawable drawable = null;
            // Picks the icon. Traced: qiniuUrl "1" with an ordinary type gives icon_pdf_span.
            // qiniuUrl "1" with a type containing "Retracted Publication", or any qiniuUrl with a
            // type containing 已撤销出版物, gives revoke_pdf_yes. Another qiniuUrl with "Retracted
            // Publication" gives revoke_pdf. Another qiniuUrl with no retraction mark gives no
            // icon.
            if((wsResponseLiteratureBean.getDocPublishType().isEmpty() || !wsResponseLiteratureBean.getDocPublishType().contains("已撤销出版物")) &&
                    (!wsResponseLiteratureBean.getDocPublishType().contains("Retracted Publication")
                    || TextUtils.isEmpty(qiniuUrl) || !qiniuUrl.equals("1")) ){
                if (!TextUtils.isEmpty(qiniuUrl) && qiniuUrl.equals("1")){
                    drawable = getContext().getDrawable(R.mipmap.icon_pdf_span);
                }else if (!wsResponseLiteratureBean.getDocPublishType().isEmpty() && wsResponseLiteratureBean.getDocPublishType().contains("已撤销出版物") || wsResponseLiteratureBean.getDocPublishType().contains("Retracted Publication")){
                    drawable = getContext().getDrawable(R.mipmap.revoke_pdf);
                }
            }else {
                drawable = getContext().getDrawable(R.mipmap.revoke_pdf_yes);
            }
            textSpaner = SearchHighlightUtile.parseHtml(titlee);
            if (drawable != null) {
                // A drawable needs bounds before it can be drawn inside a span; here it is sized
                // to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable, getContext());
                // The span covers exactly the placeholder character at index 0.
                textSpaner.setSpan(imageSpan, 0, 1, 1);
            } else {
                textSpaner.delete(0, 1);
            }
        }
        mTitle.setText(textSpaner);
        mZhTitle.setVisibility(StringUtils.isEmpty(docTitleZh) ?GONE:VISIBLE);
        mZhTitle.setText(StringUtils.isEmpty(docTitleZh) ?"":docTitleZh);
        // A citation count of 0 hides the field instead of showing zero.
        mCitedBy.setVisibility(citedBy == 0 ? GONE : VISIBLE);
        mCitedBy.setText(citedBy == 0 ? "" : "被引用："+citedBy);
        mZky.setVisibility(!StringUtils.isEmpty(zkyArea)?VISIBLE:GONE);
        mZky.setText(!StringUtils.isEmpty(zkyArea)?"中科院分区："+zkyArea:"");
        // Highlighted authors pass through modifyTextWithColor and Html.fromHtml. Plain authors
        // are shown as they are, and with neither value the field falls back to dashes.
        if(highLightDocAuthor != null && !highLightDocAuthor.isEmpty()){
            String modify = SearchHighlightUtile.modifyTextWithColor("作者："+highLightDocAuthor);
            mAuthor.setText(Html.fromHtml(modify));
        }else {
            if(!StringUtils.isEmpty(docAuthor)){
                mAuthor.setText("作者："+ docAuthor);
            }else {
                mAuthor.setText("作者：----");
            }
        }
        if(highLightDocKeywords != null && !highLightDocKeywords.isEmpty()){
            mKeywords.setText(SearchHighlightUtile.parseHtml("关键词："+ highLightDocKeywords));
        }else {
            if(!StringUtils.isEmpty(docKeywords)){

                mKeywords.setText("关键词："+ docKeywords);
            }else {
                mKeywords.setText("关键词：----");
            }

        }
        mJournal.setText(StringUtils.isEmpty(docSourceJournal)?"来源期刊：---":"来源期刊："+docSourceJournal);
        mType.setText(StringUtils.isEmpty(docPublishType)?"文献类型：---":"文献类型："+docPublishType);
        mDoi.setText(StringUtils.isEmpty(docDoi)?"DOI：---":"DOI："+docDoi);
        // The IF is always shown, even as 0.0, because it is a primitive double with no empty
        // check.
        mIF.setText("IF："+docIf);
        if(docPublishTime != null && !docPublishTime.isEmpty()){
            // A value containing "T" is cut at the first "T", which keeps only the date part. Any
            // other value is parsed as a numeric timestamp, and a non-numeric string makes
            // Long.parseLong throw a NumberFormatException. A null or empty value leaves the field
            // as the layout set it.
            if(docPublishTime.contains("T")){
                mTime.setText("发表时间："+docPublishTime.substring(0, docPublishTime.indexOf("T")));
            }else {
                long timestamp = Long.parseLong(docPublishTime);
                mTime.setText("发表时间："+ DateUtils.getDateToMinuteString(DateUtils.format_day, timestamp));
            }
        }
        FrameLayout mFrameLayout = findViewById(R.id.frameLayoutBottom);
        // The frame is cleared first so that it holds only one button row.
        mFrameLayout.removeAllViews();
        //有原文时显示全部操作
        if(!TextUtils.isEmpty(qiniuUrl) && qiniuUrl.equals("1") || qiniuUrl != null && qiniuUrl.indexOf("https") != -1){
            list = getLists();
        }else {
            //只显示详情
            list = getList();
        }
        AiChatLiteraturePdfBottomView mAiChatLiteraturePdfBottomView = new AiChatLiteraturePdfBottomView(getContext(), list);
        mAiChatLiteraturePdfBottomView.setListener(this);
        mFrameLayout.addView(mAiChatLiteraturePdfBottomView);
    }

    private List<String> getList() {
        List<String> list = new ArrayList<>();
        list.add("详情");
        return list;
    }
    /**
     * The order fixes the position each label has in OnListener; the detail activity receives the
     * label text, not the position.
     */
    private List<String> getLists() {
        List<String> list = new ArrayList<>();
        list.add("详情");
        list.add("原文");
        list.add("翻译");
        list.add("对话PDF");
        list.add("生成PPT");
        list.add("速读");
        list.add("AI解读");
        list.add("思维导图");
        return list;
    }

    @Override
    public void OnListener(int position) {
        Bundle bundle = new Bundle();
        bundle.putString(AiChatDocumentDetailsActivity.ITEM_TITLE, list.get(position));
        bundle.putString(AiChatDocumentDetailsActivity.DOCUMENT_ID, String.valueOf(wsResponseLiteratureBean.getId()));
        IntentUtils.getIntents().Intent(getContext(), AiChatDocumentDetailsActivity.class,bundle);
    }
}
