/*
 * Each tab fragment picks what to show from its tab title in loadData, which runs right after
 * initViews has read the title and the document from the arguments. The document tabs put a
 * ready-made view into frameLayout. The PPT and interpretation tabs instead register with EventBus
 * and fill tv_content as events arrive, and onDestroyView unregisters them. The interpretation
 * arrives in pieces, which are gathered in mContentBuilder and rendered as Markdown after each
 * piece.
 */
package com.example.infoxmed_android.fragment.home.chart;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.chat.AiChatDocumentDetailsActivity;
import com.example.infoxmed_android.base.BasesFragment;
import com.example.infoxmed_android.bean.DocumentBean;
import com.example.infoxmed_android.weight.chat.AiChatConversationPDFView;
import com.example.infoxmed_android.weight.chat.AiChatLiteratureSpeedReadingView;
import com.example.infoxmed_android.weight.chat.AiChatLiteratureTranslationView;
import com.example.infoxmed_android.weight.chat.AiChatPdfOriginalView;
import com.example.infoxmed_android.weight.literature.DocumentDetailsView;
import com.google.gson.Gson;
import com.yf.module_base.manager.ai.AIChatManager;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChatSpeedReadingBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.noties.markwon.Markwon;

/**
 * One tab of AiChatDocumentDetailsActivity. 详情, 原文, 翻译, 对话PDF and 速读 show their document
 * views; 生成PPT shows the PPT link that event 1022 brings; AI解读 asks for the interpretation
 * (function 114) and shows its streamed text (event 114); 思维导图 shows the document title.
 */
public class AiDocumentDetailsFragment extends BasesFragment {

    /**
     * Argument keys that newInstance writes and initViews reads back.
     */
    private static final String TAB_TITLE = "tabTitle";
    private static final String DATA = "data";
    private String mTabTitle;
    private DocumentBean.DataBean mDataBean;
    private FrameLayout mFrameLayout;
    private TextView mTvContent;
    private Markwon mMarkwon;
    /**
     * Holds every interpretation piece received so far; it is cleared whenever the AI解读 tab loads,
     * so a recreated view starts with empty text.
     */
    private StringBuilder mContentBuilder = new StringBuilder();

    public static AiDocumentDetailsFragment newInstance(String tabTitle, DocumentBean.DataBean dataBean) {
        AiDocumentDetailsFragment fragment = new AiDocumentDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAB_TITLE, tabTitle);
        // DocumentBean.DataBean implements Serializable, which is what allows it to be placed in
        // the Bundle.
        bundle.putSerializable(DATA, dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ai_document_details;
    }

    @Override
    public void initViews(View view) {
        mTabTitle = getArguments().getString(TAB_TITLE);
        mDataBean = (DocumentBean.DataBean) getArguments().getSerializable(DATA);
        mFrameLayout = view.findViewById(R.id.frameLayout);
        mTvContent = view.findViewById(R.id.tv_content);
        // One Markwon instance serves both the speed-reading view and the streamed interpretation.
        mMarkwon = Markwon.create(requireContext());
    }

    @Override
    public void loadData() {
        // Runs each time the view is created, so a tab whose view is recreated builds a new
        // document view or sends a new request.
        switch (mTabTitle) {
            case "详情":
                // 0 = the full text can be seen, by the same rule that gives the full tab set.
                String qiniuUrl = mDataBean.getQiniuUrl();
                // Example: a qiniuUrl of "1", or one containing "https", gives 0; null, empty or
                // any other value gives 1.
                int seeType = !StringUtils.isEmpty(qiniuUrl) && (qiniuUrl.equals("1") || qiniuUrl.contains("https")) ? 0 : 1;
                showView(new DocumentDetailsView(requireContext(), seeType, mDataBean));
                break;
            case "原文":
                showView(new AiChatPdfOriginalView(requireContext(), mDataBean));
                break;
            case "翻译":
                showView(new AiChatLiteratureTranslationView(requireContext(), mDataBean));
                break;
            case "对话PDF":
                showView(new AiChatConversationPDFView(requireContext(), mDataBean));
                break;
            case "速读":
                showView(new AiChatLiteratureSpeedReadingView(requireContext(), mDataBean, mMarkwon));
                break;
            case "生成PPT":
                // Only this tab and AI解读 register, so the other tabs never get update calls;
                // onDestroyView undoes the registration.
                EventBus.getDefault().register(this);
                mTvContent.setText("PPT生成后将显示在这里");
                break;
            case "AI解读":
                EventBus.getDefault().register(this);
                // Cleared before the request so that text from an earlier view of this tab is not
                // put in front of the new text.
                mContentBuilder.setLength(0);
                mTvContent.setText("AI解读中...");
                AIChatManager aiChatManager = new AIChatManager(requireActivity());
                // The request carries the document title and the document id as a string; update
                // matches replies against that id.
                aiChatManager.sendApiMessage(new Gson().toJson(aiChatManager.getSendMessageData(1, 114, null, null,
                        mDataBean.getDocTitle(), 1, String.valueOf(mDataBean.getId()), null)));
                break;
            default:
                // Any other title, such as 思维导图, shows the tab name and the document title as
                // plain text.
                mTvContent.setText(mTabTitle + "\n\n" + mDataBean.getDocTitle());
                break;
        }
    }

    /**
     * The document views take the whole page, in place of the text.
     */
    private void showView(View view) {
        // Removing the old views first keeps at most one view in the frame.
        mFrameLayout.removeAllViews();
        mFrameLayout.addView(view);
    }

    /**
     * 速读: when the tab is shown again after the streamed text has completed, event 8888 makes
     * the speed-reading view render the kept text.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The check getView() != null skips calls that come before the view exists. Both static
        // fields of AiChatDocumentDetailsActivity must be set before the event is posted.
        if (isVisibleToUser && "速读".equals(mTabTitle) && getView() != null
                && AiChatDocumentDetailsActivity.isReturnCompletion && AiChatDocumentDetailsActivity.mSpeedReading != null) {
            EventBus.getDefault().post(new EventMessageBean(8888));
        }
    }

    /**
     * Runs on the main thread because it writes to the TextView; what an event does depends on
     * both its id and this fragment's tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean messageEvent) {
        if (messageEvent.getId() == 1022 && "生成PPT".equals(mTabTitle)) {
            mTvContent.setText((String) messageEvent.getObject());
            // Turns the web addresses in the PPT text into links the user can tap.
            Linkify.addLinks(mTvContent, Linkify.WEB_URLS);
        } else if (messageEvent.getId() == 114 && "AI解读".equals(mTabTitle)) {
            AiChatSpeedReadingBean data = (AiChatSpeedReadingBean) messageEvent.getObject();
            // Pieces whose documentId differs from this tab's document are dropped, and empty
            // pieces are skipped.
            if (data.getDocumentId() == mDataBean.getId() && !StringUtils.isEmpty(data.getText())) {
                mContentBuilder.append(data.getText());
                // All the text so far is rendered again for each piece, with every "[stop]" marker
                // removed. For example, the pieces "# Title" and "\nBody[stop]" render as a
                // heading followed by Body.
                mMarkwon.setMarkdown(mTvContent, mContentBuilder.toString().replace("[stop]", ""));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the 生成PPT and AI解读 tabs registered, so the other tabs skip the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
