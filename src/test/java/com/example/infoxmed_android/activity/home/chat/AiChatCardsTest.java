/*
 * Checks that a question sent in the chat screen brings back its function's card through
 * MessageService, holding only the items that match the question. It also checks that rows in
 * those cards open the right screens. Each test first stores a token and user id, then creates the
 * service, and destroys it afterwards. ask builds a chat activity for a function type, sends the
 * question, and waits until a view of the wanted card class holds a text starting with the given
 * prefix. texts, all and withText walk the view tree recursively, and started reads the
 * application's next started intent.
 */
package com.example.infoxmed_android.activity.home.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.example.infoxmed_android.activity.home.Idle;
import com.example.infoxmed_android.activity.home.WikipediaDetailsActivity;
import com.example.infoxmed_android.adapter.home.chat.AiChatVideoView;
import com.example.infoxmed_android.base.BaseWebViewActivity;
import com.example.infoxmed_android.service.MessageService;
import com.example.infoxmed_android.stub.ServerStandIn;
import com.example.infoxmed_android.weight.AiChatMedicinesView;
import com.example.infoxmed_android.weight.chat.AiChatAscoGuidelinesView;
import com.example.infoxmed_android.weight.chat.AiChatClinicalVideosView;
import com.example.infoxmed_android.weight.chat.AiChatConferenceSummaryView;
import com.example.infoxmed_android.weight.chat.AiChatDiseaseView;
import com.example.infoxmed_android.weight.chat.AiChatDrugMarketView;
import com.example.infoxmed_android.weight.chat.AiChatDrugView;
import com.example.infoxmed_android.weight.chat.AiChatGuideView;
import com.example.infoxmed_android.weight.chat.AiChatInformationView;
import com.example.infoxmed_android.weight.chat.AiChatInternationalView;
import com.example.infoxmed_android.weight.chat.AiChatLiteratureListView;
import com.example.infoxmed_android.weight.chat.AiChatNationalListView;
import com.example.infoxmed_android.weight.chat.AiChatNewDrugsWorldwidesView;
import com.example.infoxmed_android.weight.chat.AiChatProfessionalView;
import com.example.infoxmed_android.weight.chat.AiChatResearchProgressView;
import com.example.infoxmed_android.weight.chat.AiChatSurgeryVideoView;
import com.example.infoxmed_android.weight.chat.AiChatTrainingAssessmentView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** Chat cards: a question in the chat brings its function's card over the socket, with the items that match it. */
@RunWith(RobolectricTestRunner.class)
public class AiChatCardsTest {
    /**
     * Created after the sign-in values are stored and destroyed after each test, so every test
     * opens its own connection.
     */
    private ServiceController<MessageService> mSocket;

    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
    }


    @Before
    public void signInAndConnect() {
        // Stored before the service is created. The same token later appears in the video URL as
        // token=t1.
        SPUtils.getInstance("spz").put("token", "t1");
        SPUtils.getInstance("spz").put("userId", "7");
        mSocket = Robolectric.buildService(MessageService.class).create();
    }

    @After
    public void disconnect() {
        mSocket.destroy();
    }

    /**
     * Collects, depth first and in child order, the text of every TextView under the view; other
     * leaf views add nothing.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * A matching view's descendants are not searched, so a card nested inside a card of the same
     * class is not collected twice.
     */
    private static <T extends View> void all(View view, Class<T> cls, List<T> out) {
        if (cls.isInstance(view)) {
            out.add(cls.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), cls, out);
            }
        }
    }

    /** Asks question in the chat of function type; the card of cls that shows text (a text starting with it). */
    private View ask(int type, String question, Class<? extends View> cls, String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiChatRecycleViewActivity.class)
                .putExtra("type", type).putExtra("title", "助手" + type);
        AiChatRecycleViewActivity chat = Robolectric.buildActivity(AiChatRecycleViewActivity.class, intent).setup().get();
        // The question goes straight to the screen's send listener instead of being typed into its
        // input field.
        chat.onSendContentListener(question);
        View[] card = new View[1];
        Idle.until(type + " card with " + text, () -> {
            List<View> cards = new ArrayList<>();
            all(chat.getWindow().getDecorView(), (Class<View>) cls, cards);
            for (View c : cards) {
                // When several cards match, the loop keeps overwriting card[0], so the last match
                // in tree order is returned.
                if (texts(c).stream().anyMatch(t -> t.startsWith(text))) {
                    card[0] = c;
                }
            }
            return card[0] != null;
        });
        return card[0];
    }

    /**
     * Returns the first TextView in depth-first order whose text starts with the prefix, or null
     * if none does.
     */
    private static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().startsWith(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row (the clickable view) that holds text. */
    private static void tapRow(View card, String text) {
        // Climbs from the text to the nearest ancestor that has a click listener, so the text must
        // exist and sit under a clickable view.
        View v = withText(card, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private Intent started() {
        // Read from the application's shadow, so an intent started from any context in the test is
        // seen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachListFunctionAnswersWithItsCardOfTheMatchingItems() {
        Object[][] cases = {
                // function, question, card, a matching item, an item that does not match
                {311, "EGFR耐药", AiChatNationalListView.class, "EGFR-TKI获得性耐药", "SGLT2抑制剂心肾"},
                {413, "肺癌", AiChatDiseaseView.class, "肺癌", "高血压"},
                {414, "胃癌", AiChatResearchProgressView.class, "PD-1抑制剂联合化疗治疗晚期胃癌", "老年高血压"},
                {415, "糖尿病", AiChatGuideView.class, "2型糖尿病", "肺癌"},
                {511, "达格列净", AiChatDrugView.class, "达格列净片", "氨氯地平片"},
                {515, "胃癌", AiChatNewDrugsWorldwidesView.class, "佐妥昔单抗", "拉泽替尼"},
                {612, "糖尿病", AiChatVideoView.class, "2型糖尿病的规范化管理", "非小细胞肺癌靶向"},
                {614, "高血压", AiChatTrainingAssessmentView.class, "高血压的诊断标准", "已为您检索2条"},
                {615, "SGLT2", AiChatProfessionalView.class, "SGLT2抑制剂最常见", "已为您检索2条"},
                {616, "血压", AiChatClinicalVideosView.class, "动态血压监测", "胸腔穿刺术"},
                {811, "diabetes", AiChatInternationalView.class, "2024年美国糖尿病协会", "2024年欧洲心脏病学会"},
                {831, "胃癌", AiChatAscoGuidelinesView.class, "晚期胃食管癌免疫治疗指南", "驱动基因阳性"},
                {833, "GLP-1", AiChatInformationView.class, "GLP-1受体激动剂口服制剂", "全球高血压控制率"},
                {841, "奥希替尼", AiChatDrugMarketView.class, "奥希替尼", "达格列净"},
                {842, "Tirzepatide", AiChatMedicinesView.class, "Tirzepatide（替尔泊肽）", "Amivantamab"},
        };
        for (Object[] c : cases) {
            View card = ask((int) c[0], (String) c[1], (Class<? extends View>) c[2], (String) c[3]);
            // Each card must also leave out the item that does not match, checked by prefix across
            // all of its texts.
            assertFalse(c[0] + " shows " + c[4], texts(card).stream().anyMatch(t -> t.startsWith((String) c[4])));
        }
        // 212 (智能选刊): the journals of the matching documents, a row each
        View journal = ask(212, "肺癌", android.widget.TextView.class, "1. Journal of Thoracic Oncology");
        assertEquals("1. Journal of Thoracic Oncology\nIF：20.4  1区", ((android.widget.TextView) journal).getText().toString());
        // For "肺癌" the journal row is the only child of its parent.
        assertEquals(1, ((ViewGroup) journal.getParent()).getChildCount());
    }

    @Test
    public void rowsOpenTheirTargetsAndMoreOpensTheFunctionsMorePage() {
        // literature: all four documents match, three are shown; a label opens the document, "more" the search
        View literature = ask(111, "肺癌 糖尿病 高血压 胃癌", AiChatLiteratureListView.class, "已为您找到相关内容");
        // All four documents match, but the card lists only three rows.
        assertEquals(3, ((ViewGroup) literature.findViewById(com.example.infoxmed_android.R.id.linearlayout)).getChildCount());
        withText(literature, "详情").performClick();
        Intent document = started();
        assertEquals(AiChatDocumentDetailsActivity.class.getName(), document.getComponent().getClassName());
        // Any of the four ids is accepted, since the test does not fix which row's "详情" label
        // comes first.
        assertTrue(List.of("10001", "10002", "10003", "10004").contains(document.getStringExtra(AiChatDocumentDetailsActivity.DOCUMENT_ID)));
        literature.findViewById(com.example.infoxmed_android.R.id.tv_more).performClick();
        Intent more = started();
        assertEquals(AiChaMoreListPagesActivity.class.getName(), more.getComponent().getClassName());
        // The "more" intent carries the function id, the unchanged keywords and the title "文献搜索".
        assertEquals(111, more.getIntExtra("functionId", 0));
        assertEquals("肺癌 糖尿病 高血压 胃癌", more.getStringExtra("keyWords"));
        assertEquals("文献搜索", more.getStringExtra("title"));

        // a disease opens its encyclopedia page
        tapRow(ask(413, "糖尿病 高血压", AiChatDiseaseView.class, "2型糖尿病"), "2型糖尿病");
        Intent disease = started();
        assertEquals(WikipediaDetailsActivity.class.getName(), disease.getComponent().getClassName());
        // The "2型糖尿病" row opens the encyclopedia entry with id "202".
        assertEquals("202", disease.getStringExtra("id"));

        // a conference abstract opens its document, a video its page
        tapRow(ask(815, "胃癌", AiChatConferenceSummaryView.class, "纳武利尤单抗联合化疗"), "纳武利尤单抗联合化疗");
        assertEquals("10003", started().getStringExtra(AiChatDocumentDetailsActivity.DOCUMENT_ID));
        tapRow(ask(617, "胃癌", AiChatSurgeryVideoView.class, "腹腔镜胃癌根治术"), "腹腔镜胃癌根治术");
        Intent video = started();
        assertEquals(BaseWebViewActivity.class.getName(), video.getComponent().getClassName());
        // The video URL ends with the stored token t1 and the video id 1502.
        assertTrue(video.getStringExtra("url"), video.getStringExtra("url").endsWith("videoDetails?token=t1&id=1502"));
    }
}
