/*
 * Checks the rules of the AI chat cards under Robolectric. The literature card picks its title
 * icon and labels from the PDF URL and the publish type. The PPT holder passes the picked template
 * and the outline to its listener. The list cards choose the header, rows and more button from the
 * item count and isNew. Each card's more button opens the more page. The document views register
 * with EventBus and keep streamed text. The helpers texts and withText walk view trees, and doc
 * builds a literature bean. Every click is checked through getNextStartedActivity, which removes
 * one queued intent each time.
 */
package com.example.infoxmed_android.weight.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.Idle;
import com.example.infoxmed_android.activity.home.chat.AiChaMoreListPagesActivity;
import com.example.infoxmed_android.activity.home.chat.AiChatDocumentDetailsActivity;
import com.example.infoxmed_android.adapter.home.chat.OnAiItemClickListener;
import com.example.infoxmed_android.adapter.home.chat.holder.FromUserMsgLiteratureViewHolder;
import com.example.infoxmed_android.bean.DocumentBean;
import com.example.infoxmed_android.stub.ServerStandIn;
import com.example.infoxmed_android.weight.AiChatMedicinesView;
import com.example.infoxmed_android.weight.CenterAlignImageSpan;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.AiChatSpeedReadingBean;
import com.yf.module_data.home.ai.WSResponseDiseaseBean;
import com.yf.module_data.home.ai.WSResponseDrugBean;
import com.yf.module_data.home.ai.WSResponseDrugMarketBean;
import com.yf.module_data.home.ai.WSResponseGuiDeBean;
import com.yf.module_data.home.ai.WSResponseInternationalConferenceBean;
import com.yf.module_data.home.ai.WSResponseMedicinesBean;
import com.yf.module_data.home.ai.WSResponseLiteratureBean;
import com.yf.module_data.home.ai.WSResponseResearchProgressBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.noties.markwon.Markwon;

@RunWith(RobolectricTestRunner.class)
public class AiChatCardRulesTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** The texts of the TextViews under view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Returns the first TextView, in depth-first order, whose characters equal text; contentEquals
     * also matches spanned text. Returns null when there is none, and the callers then fail on the
     * click.
     */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * An empty qiniuUrl stands for a document without a PDF and also blanks the highlighted title,
     * while any other value counts as having one.
     */
    private WSResponseLiteratureBean doc(String qiniuUrl, String publishType) {
        WSResponseLiteratureBean bean = new WSResponseLiteratureBean();
        bean.setId(10001);
        bean.setQiniuUrl(qiniuUrl);
        bean.setDocTitle("EGFR lung cancer");
        bean.setHighLightDocTitle(qiniuUrl.isEmpty() ? "" : "EGFR <em>lung</em> cancer");
        bean.setDocPublishType(publishType);
        bean.setDocPublishTime("2023-03-15T08:00:00");
        return bean;
    }

    /**
     * Returns the drawable resource id of the first CenterAlignImageSpan in the title, or 0 when
     * there is no span. It relies on the Robolectric shadow recording the id the drawable was
     * created from. The title must be Spanned, or the cast fails.
     */
    private int titleIcon(AiChatLiteratureView view) {
        CharSequence title = ((TextView) view.findViewById(R.id.tv_title)).getText();
        CenterAlignImageSpan[] spans = ((Spanned) title).getSpans(0, title.length(), CenterAlignImageSpan.class);
        return spans.length == 0 ? 0 : Shadows.shadowOf(spans[0].getDrawable()).getCreatedFromResId();
    }

    @Test
    public void literatureTitleIconAndLabelsFollowTheOriginalAndRetraction() {
        AiChatLiteratureView withPdf = new AiChatLiteratureView(mApp, doc("1", "Randomized Controlled Trial"));
        // With a PDF, the highlighted title is shown with the <em> tags removed and a leading dot
        // that carries the icon span.
        assertEquals(".EGFR lung cancer", ((TextView) withPdf.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.mipmap.icon_pdf_span, titleIcon(withPdf));
        View labels = withPdf.findViewById(R.id.frameLayoutBottom);
        // A document with a PDF gets all eight labels, in this fixed order.
        assertEquals(List.of("详情", "原文", "翻译", "对话PDF", "生成PPT", "速读", "AI解读", "思维导图"), texts(labels));

        // Clicking a label opens the details page with the label as ITEM_TITLE and the id as the
        // string 10001.
        withText(labels, "翻译").performClick();
        Intent started = Shadows.shadowOf(mApp).getNextStartedActivity();
        assertEquals(AiChatDocumentDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("翻译", started.getStringExtra(AiChatDocumentDetailsActivity.ITEM_TITLE));
        assertEquals("10001", started.getStringExtra(AiChatDocumentDetailsActivity.DOCUMENT_ID));

        // For a retracted document, qiniuUrl 1 gives revoke_pdf_yes while the https URL gives
        // revoke_pdf.
        assertEquals(R.mipmap.revoke_pdf_yes, titleIcon(new AiChatLiteratureView(mApp, doc("1", "Retracted Publication"))));
        assertEquals(R.mipmap.revoke_pdf, titleIcon(new AiChatLiteratureView(mApp, doc("https://x/1.pdf", "Retracted Publication"))));

        // Without a PDF the title is the plain docTitle with no icon, and only 详情 is offered.
        AiChatLiteratureView noPdf = new AiChatLiteratureView(mApp, doc("", "Review"));
        assertEquals("EGFR lung cancer", ((TextView) noPdf.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(0, titleIcon(noPdf));
        assertEquals(List.of("详情"), texts(noPdf.findViewById(R.id.frameLayoutBottom)));
    }

    @Test
    public void pickedPptTemplateReachesOnItemPPTClickWithTheOutline() {
        List<String[]> picked = new ArrayList<>();
        View item = LayoutInflater.from(mApp).inflate(R.layout.layout_msgfrom_literaturec_item, null);
        // Only onItemPPTClick records anything; the other callbacks are left empty.
        FromUserMsgLiteratureViewHolder holder = new FromUserMsgLiteratureViewHolder(item, new OnAiItemClickListener() {
            public void onItemQuestionClick(String questionContent) {
            }

            public void onStartPracticingClick() {
            }

            public void onPracticeSiteClick() {
            }

            public void onItemPPTClick(String attachment, String key) {
                picked.add(new String[]{attachment, key});
            }
        });
        AiChartMessageBean message = new AiChartMessageBean();
        message.setFunctionType(8);
        message.setFunctionId(116);
        // The content is the template list, where 简约白 has key 1, and the attachment is the outline
        // handed back on a pick.
        message.setContent("{\"code\":0,\"data\":[{\"key\":\"0\",\"name\":\"学术蓝\"},{\"key\":\"1\",\"name\":\"简约白\"}]}");
        message.setAttachment("# 肺癌\n## 背景");
        FromUserMsgLiteratureViewHolder.fromMsgUserLiteratureLayout(holder, message, 0);

        // For this message the card's title is hidden.
        assertEquals(View.GONE, item.findViewById(R.id.tv_title).getVisibility());
        ((View) withText(item, "简约白").getParent().getParent()).performClick();
        assertEquals(1, picked.size());
        // The listener receives the outline unchanged together with the key of the picked
        // template, not its name.
        assertArrayEquals(new String[]{"# 肺癌\n## 背景", "1"}, picked.get(0));
    }

    @Test
    public void listCardsShowNothingForNoItemsElseTheCountTheFirstRowsAndMore() {
        AiChartMessageBean message = new AiChartMessageBean();
        message.setTitle("FDA药品");
        message.setFunctionId(842);
        message.setAttachment(Map.of("keywords", "diabetes"));
        List<WSResponseMedicinesBean> drugs = new ArrayList<>();
        // With an empty list the card adds no children at all, not even the header.
        assertEquals(0, new AiChatMedicinesView(mApp, drugs, message).getChildCount());
        for (int i = 1; i <= 6; i++) {
            WSResponseMedicinesBean drug = new WSResponseMedicinesBean();
            drug.setDrugName("D" + i);
            drugs.add(drug);
        }
        // Each case lists item count, isNew, header text, rows shown and more visibility. For
        // example, isNew 0 with 6 items gives the generic header, 3 rows and a visible more,
        // whereas 2 items give the counted header with all rows. With isNew 1 up to 5 rows show,
        // and more appears only at 6.
        Object[][] cases = {{2, 0, "已为您检索2条 来源：FDA", 2, View.GONE}, {6, 0, "已为您找到相关内容 来源：FDA", 3, View.VISIBLE},
                {5, 1, "来源：FDA", 5, View.GONE}, {6, 1, "来源：FDA", 5, View.VISIBLE}};
        for (Object[] c : cases) {
            message.setIsNew((int) c[1]);
            AiChatMedicinesView card = new AiChatMedicinesView(mApp, drugs.subList(0, (int) c[0]), message);
            assertEquals(c[2], ((TextView) card.findViewById(R.id.tv_number)).getText().toString());
            assertEquals(c[3], ((ViewGroup) card.findViewById(R.id.linearlayout)).getChildCount());
            assertEquals(c[4], card.findViewById(R.id.tv_more).getVisibility());
        }
        // The more page receives the message title, its functionId and the attachment's keywords
        // entry, passed as keyWords.
        new AiChatMedicinesView(mApp, drugs, message).findViewById(R.id.tv_more).performClick();
        Intent more = Shadows.shadowOf(mApp).getNextStartedActivity();
        assertEquals(AiChaMoreListPagesActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("FDA药品", more.getStringExtra("title"));
        assertEquals(842, more.getIntExtra("functionId", 0));
        assertEquals("diabetes", more.getStringExtra("keyWords"));
    }

    @Test
    public void moreOnACardWhoseMessageHasNoAttachmentOpensTheMorePage() {
        // No attachment is set on the message, so the more click must still work when the
        // attachment is absent.
        AiChartMessageBean message = new AiChartMessageBean();
        message.setFunctionId(415);
        View[] cards = {new AiChatGuideView(mApp, Collections.nCopies(4, new WSResponseGuiDeBean()), message),
                new AiChatInternationalView(mApp, Collections.nCopies(4, new WSResponseInternationalConferenceBean()), message),
                new AiChatDrugView(mApp, Collections.nCopies(4, new WSResponseDrugBean()), message),
                new AiChatDrugMarketView(mApp, Collections.nCopies(4, new WSResponseDrugMarketBean()), message),
                new AiChatDiseaseView(mApp, Collections.nCopies(4, new WSResponseDiseaseBean()), message),
                new AiChatResearchProgressView(mApp, Collections.nCopies(4, new WSResponseResearchProgressBean()), message)};
        for (View card : cards) {
            // performClick runs the listener whether or not more is visible, so only the started
            // intent is checked.
            card.findViewById(R.id.tv_more).performClick();
            Intent more = Shadows.shadowOf(mApp).getNextStartedActivity();
            // The card's class name is the assertion message, so a failure names the card that
            // broke.
            assertEquals(card.getClass().getSimpleName(), AiChaMoreListPagesActivity.class.getName(), more.getComponent().getClassName());
            assertEquals(415, more.getIntExtra("functionId", 0));
        }
    }

    @Test
    public void documentViewsFollowTheBusAndKeepTheStreamedText() throws Exception {
        // 对话PDF: on the bus only while attached, again after a new attach
        SPUtils.getInstance("spz").put("userId", "7");
        DocumentBean.DataBean doc = new DocumentBean.DataBean();
        doc.setId(10001);
        AiChatConversationPDFView pdf = new AiChatConversationPDFView(mApp, doc);
        // Constructing the view does not register it; registration follows attach and detach,
        // including a second attach.
        assertFalse(EventBus.getDefault().isRegistered(pdf));
        ViewGroup content = Robolectric.buildActivity(Activity.class).setup().get().findViewById(android.R.id.content);
        content.addView(pdf);
        assertTrue(EventBus.getDefault().isRegistered(pdf));
        content.removeView(pdf);
        assertFalse(EventBus.getDefault().isRegistered(pdf));
        content.addView(pdf);
        assertTrue(EventBus.getDefault().isRegistered(pdf));

        // 速读: a chunk before the end is kept whole for the view shown again
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
        // The flag is reset first so the wait below only passes once this view's own request has
        // started.
        AiChatDocumentDetailsActivity.isRequestSpeedReading = false;
        new AiChatLiteratureSpeedReadingView(mApp, doc, Markwon.create(mApp));
        Idle.until("the speed reading request", () -> AiChatDocumentDetailsActivity.isRequestSpeedReading);
        // Event 1023 carries a speed-reading chunk, and its id 10001 matches the document the view
        // was built for.
        EventMessageBean chunk = new EventMessageBean(1023);
        chunk.setObject(new AiChatSpeedReadingBean("奥希替尼", 10001));
        EventBus.getDefault().post(chunk);
        // The static holder is read before the statics are reset, which leaves clean state for
        // other tests even if the assertion then fails.
        String kept = AiChatDocumentDetailsActivity.mSpeedReading.getText();
        AiChatDocumentDetailsActivity.mSpeedReading = null;
        AiChatDocumentDetailsActivity.isRequestSpeedReading = false;
        assertEquals("奥希替尼", kept);
    }
}
