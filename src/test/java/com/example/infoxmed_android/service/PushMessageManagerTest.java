/*
 * Feeds raw JSON strings to PushMessageManager.handleMessage and catches the EventMessageBean it
 * posts on the default EventBus. Type "5" messages carry a functionId, messageType, content,
 * attachment and ts, and the tests check which event id, bean class and functionType each
 * combination yields. They also check that malformed or unknown messages post nothing and start no
 * activity, and that BlankSpaceMessageManager stays on the bus only while a batch of parts is
 * incomplete. The subscriber is registered before each test and unregistered after it.
 */
package com.example.infoxmed_android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.yf.module_base.manager.ai.AIChatManager;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.AiChatSpeedReadingBean;
import com.yf.module_data.home.ai.AscoGuidelinesBean;
import com.yf.module_data.home.ai.WSResponseBean;
import com.yf.module_data.home.ai.WSResponseClinicalVideosBean;
import com.yf.module_data.home.ai.WSResponseConferenceSummaryBean;
import com.yf.module_data.home.ai.WSResponseDiseaseBean;
import com.yf.module_data.home.ai.WSResponseDrugBean;
import com.yf.module_data.home.ai.WSResponseDrugMarketBean;
import com.yf.module_data.home.ai.WSResponseGuiDeBean;
import com.yf.module_data.home.ai.WSResponseInformationBean;
import com.yf.module_data.home.ai.WSResponseInternationalConferenceBean;
import com.yf.module_data.home.ai.WSResponseJournalBean;
import com.yf.module_data.home.ai.WSResponseLiteratureBean;
import com.yf.module_data.home.ai.WSResponseMedicinesBean;
import com.yf.module_data.home.ai.WSResponseNationalBean;
import com.yf.module_data.home.ai.WSResponseNewDrugsWorldwide;
import com.yf.module_data.home.ai.WSResponseQuickExerciseBean;
import com.yf.module_data.home.ai.WSResponseResearchProgressBean;
import com.yf.module_data.home.ai.WSResponseSurgeryVideoBean;
import com.yf.module_data.home.ai.WSResponseVideoBean;
import com.yf.module_data.home.ai.WSResponseYkbQuestionBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushMessageManagerTest {

    /**
     * A plain list suffices because handleMessage is called on the test thread and subscribers in
     * EventBus's default mode run on the posting thread.
     */
    private final List<EventMessageBean> mEvents = new ArrayList<>();
    private final PushMessageManager mManager = new PushMessageManager();

    @Subscribe
    public void update(EventMessageBean event) {
        mEvents.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** One type "5" message in; the one event it posts out. */
    private EventMessageBean answer(int functionId, int messageType, String content, String attachment) {
        // content and attachment are spliced in unquoted, so callers pass JSON literals: "\"答案\""
        // becomes the string 答案 and "[{},{}]" a two-element array. Events are cleared first so
        // that exactly one new event is counted.
        mEvents.clear();
        mManager.handleMessage("{\"type\":\"5\",\"message\":{\"functionId\":" + functionId + ",\"messageType\":" + messageType
                + ",\"content\":" + content + ",\"attachment\":" + attachment + ",\"ts\":1700000000000}}");
        assertEquals(1, mEvents.size());
        return mEvents.get(0);
    }

    private AiChartMessageBean chatItem(int messageType, String content) {
        // With functionId 111 every answer must arrive as event 1020 carrying an
        // AiChartMessageBean; the attachment object carries the keywords.
        EventMessageBean event = answer(111, messageType, content, "{\"keywords\":\"肺癌\"}");
        assertEquals(1020, event.getId());
        return (AiChartMessageBean) event.getObject();
    }

    @Test
    public void eachMessageTypeYieldsTheBeansItsCardReads() {
        // Each row holds a messageType, the class the content array's elements must be parsed
        // into, and the expected functionType. For example, 3 gives WSResponseJournalBean with
        // functionType 5, while 5 gives the same class with 6; 23 and 30 share
        // WSResponseConferenceSummaryBean.
        Object[][] lists = {{2, WSResponseLiteratureBean.class, 4}, {3, WSResponseJournalBean.class, 5},
                {5, WSResponseJournalBean.class, 6}, {9, WSResponseDiseaseBean.class, 4},
                {10, WSResponseResearchProgressBean.class, 4}, {11, WSResponseGuiDeBean.class, 4},
                {12, WSResponseDrugBean.class, 4}, {13, WSResponseVideoBean.class, 4},
                {14, WSResponseInternationalConferenceBean.class, 4}, {15, AscoGuidelinesBean.class, 4},
                {16, WSResponseInformationBean.class, 4}, {17, WSResponseDrugMarketBean.class, 4},
                {18, WSResponseMedicinesBean.class, 4}, {19, WSResponseYkbQuestionBean.class, 4},
                {20, WSResponseQuickExerciseBean.class, 4}, {21, WSResponseNewDrugsWorldwide.class, 4},
                {22, WSResponseClinicalVideosBean.class, 4}, {23, WSResponseConferenceSummaryBean.class, 4},
                {29, WSResponseSurgeryVideoBean.class, 4}, {30, WSResponseConferenceSummaryBean.class, 4}};
        for (Object[] rule : lists) {
            // Two empty objects are enough to show the array is parsed into typed elements of the
            // listed class.
            AiChartMessageBean item = chatItem((int) rule[0], "[{},{}]");
            List<?> content = (List<?>) item.getContent();
            assertEquals("messageType " + rule[0], 2, content.size());
            assertEquals("messageType " + rule[0], rule[1], content.get(0).getClass());
            assertEquals("messageType " + rule[0], rule[2], item.getFunctionType());
        }
        AiChartMessageBean literature = chatItem(2, "[{\"id\":10001,\"docTitle\":\"Lung cancer\",\"docIf\":7.5}]");
        WSResponseLiteratureBean doc = ((List<WSResponseLiteratureBean>) literature.getContent()).get(0);
        assertEquals(10001, doc.getId());
        assertEquals("Lung cancer", doc.getDocTitle());
        assertEquals("文献搜索", literature.getTitle());
        assertEquals(AIChatManager.getHeadUrl(111), literature.getHeadUrl());
        // The numeric ts in the JSON must come back as its decimal string, and the attachment
        // object as a Map.
        assertEquals("1700000000000", literature.getTs());
        assertEquals("肺癌", ((java.util.Map<?, ?>) literature.getAttachment()).get("keywords"));

        // messageType 6 takes an object rather than an array and yields a single
        // WSResponseNationalBean.
        AiChartMessageBean national = chatItem(6, "{\"keywords\":\"肺癌\"}");
        assertTrue(national.getContent() instanceof WSResponseNationalBean);
        assertEquals(4, national.getFunctionType());
        // text types pass through; 7 replaces the last item (functionType 9), 28 is the blank-spot card (12)
        int[][] texts = {{1, 0}, {7, 9}, {8, 0}, {28, 12}};
        for (int[] rule : texts) {
            AiChartMessageBean item = chatItem(rule[0], "\"答案\"");
            assertEquals("答案", item.getContent());
            assertEquals(rule[1], item.getFunctionType());
        }
        // An unlisted messageType still yields an item and an event, but with null content and
        // functionType 0.
        AiChartMessageBean unknown = chatItem(24, "\"x\"");
        assertNull(unknown.getContent());
        assertEquals(0, unknown.getFunctionType());

        // the PDF chat gets 1025; speed reading and AI reading their own events with the document id
        EventMessageBean pdf = answer(113, 8, "\"结论\"", "\"10001\"");
        assertEquals(1025, pdf.getId());
        assertEquals("10001", ((AiChartMessageBean) pdf.getObject()).getAttachment());
        // With functionId 114 the event id is the functionId itself, and the string attachment
        // "10001" is parsed into the int documentId.
        EventMessageBean speed = answer(114, 8, "\"摘要\"", "\"10001\"");
        assertEquals(114, speed.getId());
        assertEquals("摘要", ((AiChatSpeedReadingBean) speed.getObject()).getText());
        assertEquals(10001, ((AiChatSpeedReadingBean) speed.getObject()).getDocumentId());
        // functionId 1151 must yield event 1023.
        assertEquals(1023, answer(1151, 8, "\"解读\"", "\"10001\"").getId());
    }

    @Test
    public void emptyGarbledOrUnknownMessagesAreDropped() {
        // Covers empty text, plain status strings, truncated JSON, a missing type, an unhandled
        // type 9 and a type 5 with an empty message; none may post an event or start an activity.
        for (String text : new String[]{"", "连接成功", "pong", "{\"type\":", "{\"message\":\"{}\"}",
                "{\"type\":\"9\",\"message\":\"{}\"}", "{\"type\":\"5\",\"message\":\"\"}"}) {
            mManager.handleMessage(text);
        }
        assertTrue(mEvents.isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theBlankSpotManagerIsOnTheBusOnlyWhileItsPartsArePending() {
        // Seven parts of one batch under functionId 312, the first of type 28, each with the
        // keyword as its attachment.
        BlankSpaceMessageManager blankSpot = new BlankSpaceMessageManager();
        for (int type : new int[]{28, 25, 26, 27, 31, 32, 33}) {
            WSResponseBean part = new WSResponseBean();
            part.setFunctionId(312);
            part.setMessageType(type);
            part.setAttachment("肺癌");
            blankSpot.onMessageReceived(part);
        }
        assertFalse(EventBus.getDefault().isRegistered(blankSpot)); // all seven parts: done
        WSResponseBean next = new WSResponseBean();
        next.setMessageType(28);
        blankSpot.onMessageReceived(next);
        assertTrue(EventBus.getDefault().isRegistered(blankSpot)); // a new batch: 1037 can drop it
        EventBus.getDefault().post(new EventMessageBean(1037));
        assertFalse(EventBus.getDefault().isRegistered(blankSpot));
    }
}
