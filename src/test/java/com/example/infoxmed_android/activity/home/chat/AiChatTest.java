/*
 * Opens AiChatRecycleViewActivity with "type" and "title" extras, as the home screen does, against
 * ServerStandIn and a real MessageService created for each test. The test object registers on
 * EventBus. onEvent parses every 1024 request into mSent and keeps the last 1029 message in
 * mOutline, so assertions read what the chat sent and what it handed on. open() records each
 * controller so tearDown can pause, stop and destroy them, which is also when session-ending
 * requests go out; the service is unregistered and destroyed afterwards. Helpers read the
 * adapter's chatMessageList by reflection, poll the looper with await(), and build reply events
 * and socket pushes, so reply rules can be driven without the server.
 */
package com.example.infoxmed_android.activity.home.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.RecyclerviewChatAdapter;
import com.example.infoxmed_android.base.BaseWebViewActivity;
import com.example.infoxmed_android.bean.TodayStatisticsBean;
import com.example.infoxmed_android.bean.UserStatisticsInfoBean;
import com.example.infoxmed_android.service.MessageService;
import com.example.infoxmed_android.service.PushMessageManager;
import com.example.infoxmed_android.stub.ServerStandIn;
import com.example.infoxmed_android.weight.popupwindow.ChooseMedicalQuestionPopupWindow;
import com.example.infoxmed_android.weight.popupwindow.ChooseStandardizedExamPopupWindow;
import com.example.infoxmed_android.weight.popupwindow.MesHSearchPopupWinDown;
import com.example.infoxmed_android.weight.search.CustomChatBottomView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yf.module_base.util.sp.SpzUtils;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChartMessageBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The chat screen started as the home starts it, against the server stand-in through
 * the real MessageService socket; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AiChatTest {

    /** The requests the chat hands to MessageService (event 1024), as JSON. */
    public final List<JsonObject> mSent = new ArrayList<>();
    /**
     * Destroyed in opening order by tearDown. The last test removes and destroys one early to
     * inspect the request its exit sends.
     */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();
    /**
     * getNextStartedActivity consumes each intent it returns, so started() moves every drained
     * intent here. Later calls can then still find an intent that an earlier call passed over.
     */
    private final List<Intent> mStarted = new ArrayList<>();
    private ServiceController<MessageService> mService;

    /**
     * Stays null until a 1029 event arrives, which lets a test prove an empty stream handed no
     * outline on.
     */
    private String mOutline;

    @Subscribe
    public void onEvent(EventMessageBean event) {
        // A 1024 message is the request's JSON text. Parsing it here lets tests assert single
        // fields instead of matching whole strings.
        if (event.getId() == 1024) {
            mSent.add(JsonParser.parseString(event.getMessage()).getAsJsonObject());
        } else if (event.getId() == 1029) {
            mOutline = event.getMessage();
        }
    }

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
        mService = Robolectric.buildService(MessageService.class).create();
        // Registered after the service exists, so onEvent sees the 1024 and 1029 events of every
        // screen the test opens.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : mControllers) {
            // pause, stop and destroy run in that order so each chat's exit path executes. The
            // session-end request checked in the last test comes from this path.
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(this);
        // EventBus.getDefault() is process-wide, so both subscribers are removed. Otherwise the
        // next test's events would also reach this test's objects.
        EventBus.getDefault().unregister(mService.get());
        mService.destroy();
    }

    @Test
    public void questionIsAnsweredByStreamAndMeshBuilderSendsItsExpression() throws Exception {
        // Type 0 opens with a greeting whose functionType is 2, so the list already holds one item
        // before the first question.
        AiChatRecycleViewActivity chat = open(0, "智能对话");
        List<AiChartMessageBean> items = items(chat);
        assertEquals(2, items.get(0).getFunctionType()); // the greeting
        send(chat, "肺癌怎么治疗");
        JsonObject request = mSent.get(0);
        assertEquals(0, request.get("functionId").getAsInt());
        assertEquals("肺癌怎么治疗", request.get("content").getAsString());
        // isNew is 1 for the first question of a session. The template test shows 0 for a
        // follow-up in the same session.
        assertEquals(1, request.get("isNew").getAsInt());
        await("stream ends", () -> last(items).isStop());
        AiChartMessageBean answer = last(items);
        assertEquals(0, answer.getFunctionType());
        assertTrue((String) answer.getContent(), ((String) answer.getContent()).contains("奥希替尼"));
        assertEquals(3, items.size()); // greeting, question, answer

        AiChatRecycleViewActivity mesh = open(111, "文献搜索");
        LinearLayout chips = mesh.findViewById(R.id.linearFunction);
        // The first chip of function 111 opens MesHSearchPopupWinDown. popup() finds it among the
        // content view's children.
        chips.getChildAt(0).performClick();
        MesHSearchPopupWinDown popup = popup(mesh, MesHSearchPopupWinDown.class);
        ((TextView) popup.findViewById(R.id.et_term1)).setText("hypertension");
        popup.findViewById(R.id.tv_logic).performClick(); // AND -> OR
        popup.findViewById(R.id.tv_field2).performClick(); // MeSH -> 标题/摘要
        ((TextView) popup.findViewById(R.id.et_term2)).setText("elderly");
        popup.findViewById(R.id.tv_search).performClick();
        // The expression joins each term with its field tag ([mesh] or [tiab]) and the toggled
        // logic word, e.g. "hypertension[mesh] OR elderly[tiab]".
        assertEquals("hypertension[mesh] OR elderly[tiab]", last(mSent).get("content").getAsString());
        List<AiChartMessageBean> meshItems = items(mesh);
        // The answer to the expression is a functionType 4 card whose content is a non-empty List.
        await("literature card", () -> last(meshItems).getFunctionType() == 4);
        assertTrue(((List<?>) last(meshItems).getContent()).size() > 0);
    }

    @Test
    public void blankSpotPartsOpenTheResultPageOrFailAfterTheTimeout() throws Exception {
        AiChatRecycleViewActivity chat = open(312, "空白点挖掘");
        List<AiChartMessageBean> items = items(chat);
        send(chat, "肺癌靶向治疗");
        // For 312 the answer is a started BaseWebViewActivity, not a chat bubble. Its extra under
        // AI_CHAT_BLANK_POINT_MINING_KEY is JSON with keyWords and the parts 25, 26, 27, 31, 32
        // and 33.
        await("result page", () -> started(BaseWebViewActivity.class) != null);
        Intent page = started(BaseWebViewActivity.class);
        JsonObject result = JsonParser.parseString(page.getStringExtra(BaseWebViewActivity.AI_CHAT_BLANK_POINT_MINING_KEY)).getAsJsonObject();
        assertEquals("肺癌靶向治疗", result.get("keyWords").getAsString());
        for (String part : new String[]{"25", "26", "27", "31", "32", "33"}) {
            assertTrue(part, result.has(part));
        }
        // the result page hands that analysis to the report page it loads, through "info"
        ActivityController<BaseWebViewActivity> report = Robolectric.buildActivity(BaseWebViewActivity.class, page).setup();
        mControllers.add(report);
        WebView web = report.get().findViewById(R.id.webView);
        // The page intent's "url" extra is loaded unchanged into the report's WebView.
        assertEquals(page.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        BaseWebViewActivity info = (BaseWebViewActivity) shadowOf(web).getJavascriptInterface("info");
        assertEquals(page.getStringExtra(BaseWebViewActivity.AI_CHAT_BLANK_POINT_MINING_KEY), info.getBlankPointMining());
        AiChartMessageBean done = last(items);
        // On success the last item turns into functionType 12 reading "成功", and a 9000 request
        // follows.
        assertEquals(12, done.getFunctionType());
        assertEquals("成功", done.getContent());
        assertEquals(9000, last(mSent).get("functionId").getAsInt());

        // 28 and one part only: the failure item comes after five minutes
        PushMessageManager push = new PushMessageManager();
        // Message type 28 sets the visible text to "分析中", and a single part 25 with an empty list
        // does not complete the analysis.
        push.handleMessage(socket(312, 28, "\"分析中\"", "\"肺癌\""));
        push.handleMessage(socket(312, 25, "[]", "null"));
        assertEquals("分析中", last(items).getContent());
        // After 4 minutes nothing has changed. One more minute and a second (5 min 1 s in all)
        // passes the five-minute limit, so the item becomes "失败" with functionType 12 and a 9000
        // request lists [312] as endFunctionIds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals("分析中", last(items).getContent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(1));
        assertEquals("失败", last(items).getContent());
        assertEquals(12, last(items).getFunctionType());
        assertEquals("[312]", last(mSent).getAsJsonObject("attachment").get("endFunctionIds").toString());
    }

    @Test
    public void attachmentPptExamsAndPreloadedLists() throws Exception {
        // a picked file uploads, then goes out with the question
        AiChatRecycleViewActivity chat = open(315, "数据分析方法");
        // attach() returns the cached file, and the request must carry its local path, filetype
        // "file" and an upload URL under the server's "files/" path.
        File file = attach(chat, "data.pdf", "age,bp\n61,150".getBytes(StandardCharsets.UTF_8));
        send(chat, "这组数据用什么检验");
        JsonObject attachment = last(mSent).getAsJsonObject("attachment");
        assertEquals(file.getPath(), attachment.get("path").getAsString());
        assertEquals("file", attachment.get("filetype").getAsString());
        assertTrue(attachment.get("url").getAsString().startsWith(ServerStandIn.baseUrl() + "files/"));
        List<AiChartMessageBean> items = items(chat);
        await("answer", () -> last(items).isStop());
        assertTrue(((String) last(items).getContent()).contains("已读取附件"));
        // a picked document whose id has no known prefix or no colon (downloads) resolves to no path
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        // Registering the downloads authority for PROVIDER_INTERFACE makes the built URIs count as
        // document URIs. Both the "msf:12" and the bare "12" ids must then resolve to null.
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        for (String id : new String[]{"msf:12", "12"}) {
            assertNull(chat.getRealPathFromURI(DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, id)));
        }

        // 对话PDF: questions about the uploaded PDF are answered from its page's text, the later one (sent without
        // the attachment) from the file the server keeps for the chat
        AiChatRecycleViewActivity pdf = open(113, "对话PDF");
        // The uploaded bytes carry the sentence that the first answer must start with, after the
        // "根据您上传的文件：" prefix.
        attach(pdf, "paper.pdf", ServerStandIn.pdf("EGFR trial of 556 patients: osimertinib improved survival", ""));
        send(pdf, "这篇文献的结论是什么");
        assertEquals("file", last(mSent).getAsJsonObject("attachment").get("filetype").getAsString());
        List<AiChartMessageBean> pdfItems = items(pdf);
        await("answer from the file", () -> last(pdfItems).isStop());
        assertTrue((String) last(pdfItems).getContent(), ((String) last(pdfItems).getContent())
                .startsWith("根据您上传的文件：\nEGFR trial of 556 patients: osimertinib improved survival"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        send(pdf, "EGFR 样本量多少");
        // The follow-up goes without an attachment, yet its answer must still quote "556 patients"
        // from the same file.
        assertFalse(last(mSent).has("attachment"));
        await("second answer from the file", () -> last(pdfItems).isStop());
        assertTrue((String) last(pdfItems).getContent(), ((String) last(pdfItems).getContent()).contains("556 patients"));

        // PPT: outline -> templates -> pick -> the PPT card -> download and share
        AiChatRecycleViewActivity ppt = open(116, "生成PPT");
        List<AiChartMessageBean> pptItems = items(ppt);
        send(ppt, "肺癌靶向治疗");
        // A functionType 8 item holds the templates, and its attachment is the outline markdown,
        // starting "# 肺癌靶向治疗".
        await("templates", () -> last(pptItems).getFunctionType() == 8);
        AiChartMessageBean templates = last(pptItems);
        assertTrue(((String) templates.getAttachment()).startsWith("# 肺癌靶向治疗"));
        // Picking template "1" with that outline leads to a functionType 9 PPT card.
        ppt.onItemPPTClick((String) templates.getAttachment(), "1");
        await("PPT card", () -> last(pptItems).getFunctionType() == 9);
        // holderView lays the list out so the card's row exists. Its tv_more must start a chooser,
        // which started(null) finds by action.
        View card = holderView(ppt, pptItems.size() - 1);
        card.findViewById(R.id.tv_more).performClick();
        await("share", () -> started(null) != null);
        Intent share = started(null).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file must come through the app's fileprovider authority and exist, non-empty,
        // in the files directory under the URI's last segment.
        assertEquals("com.example.infoxmed_android.fileprovider", uri.getAuthority());
        assertTrue(new File(ppt.getFilesDir(), uri.getLastPathSegment()).length() > 0);

        // 614 / 615: choose in the popup, then "答题统计" brings the statistics cards
        AiChatRecycleViewActivity guipei = open(614, "规培考试");
        // For 614 the picked row 1 sets title_right to "外科学>>" at once. For 615 the text is
        // awaited, because it is only expected to arrive later.
        pick(popup(guipei, ChooseStandardizedExamPopupWindow.class), 1);
        assertEquals("外科学>>", ((TextView) guipei.findViewById(R.id.title_right)).getText().toString());
        send(guipei, "查看答题统计");
        List<AiChartMessageBean> guipeiItems = items(guipei);
        await("day statistics", () -> last(guipeiItems).getFunctionType() == 10);
        // "查看答题统计" under 614 yields a functionType 10 item with a TodayStatisticsBean (40 done),
        // and under 615 a functionType 11 item with a UserStatisticsInfoBean.
        assertEquals(40, ((TodayStatisticsBean) last(guipeiItems).getAttachment()).getData().getDone());
        assertTrue(((TextView) holderView(guipei, guipeiItems.size() - 1).findViewById(R.id.tv_content)).getText().toString().contains("外科学"));

        AiChatRecycleViewActivity title = open(615, "职称考试");
        pick(popup(title, ChooseMedicalQuestionPopupWindow.class), 0);
        TextView right = title.findViewById(R.id.title_right);
        await("bank", () -> right.getText().toString().equals("内科学>>"));
        send(title, "查看答题统计");
        List<AiChartMessageBean> titleItems = items(title);
        await("exam statistics", () -> last(titleItems).getFunctionType() == 11);
        assertEquals("内科学", ((UserStatisticsInfoBean) last(titleItems).getAttachment()).getData().getCategory());

        // preloaded lists
        for (int type : new int[]{617, 815, 832, 833, 834, 835}) {
            List<AiChartMessageBean> list = items(open(type, "预置"));
            await("list " + type, () -> last(list).getFunctionType() == 4);
            assertTrue(type + "", ((List<?>) last(list).getContent()).size() > 0);
        }
    }

    @Test
    public void replyRulesGrowReplaceOrDropTheLastItem() throws Exception {
        AiChatRecycleViewActivity chat = open(0, "智能对话");
        List<AiChartMessageBean> items = items(chat);
        send(chat, "问题");
        // The item count after the question is the baseline for every size check below.
        int count = items.size();
        // Message type 8 pieces are appended to the last item ("Hel" + "lo" = "Hello"). "[stop]"
        // adds no text and only marks it stopped.
        chat.update(reply(0, 8, "Hel"));
        chat.update(reply(0, 8, "lo"));
        assertEquals("Hello", last(items).getContent());
        assertFalse(last(items).isStop());
        chat.update(reply(0, 8, "[stop]"));
        assertEquals("Hello", last(items).getContent());
        assertTrue(last(items).isStop());
        // another function and type 24 are not shown
        chat.update(reply(111, 2, new ArrayList<>()));
        chat.update(reply(0, 24, "x"));
        assertEquals(count, items.size());
        assertEquals("Hello", last(items).getContent());
        // a card replaces the last item; type 7 drops it first and replaces the one before
        EventMessageBean card = reply(0, 2, new ArrayList<>());
        // A card keeps the size at count because it replaces the last item. Type 7 then leaves
        // count - 1, because it drops the last item and replaces the one before.
        chat.update(card);
        assertEquals(count, items.size());
        assertSame(card.getObject(), last(items));
        EventMessageBean ppt = reply(0, 7, "http://127.0.0.1/x.pptx");
        chat.update(ppt);
        assertEquals(count - 1, items.size());
        assertSame(ppt.getObject(), last(items));
        // the one-click analysis (1032) goes out under 117, and the 117 answer fills its bubble
        EventMessageBean analysis = new EventMessageBean(1032);
        // The 1032 object is a map with functionId and documentIds, and the request it produces
        // goes out with functionId 117.
        analysis.setObject(Map.of("functionId", 0, "documentIds", List.of(10001)));
        chat.update(analysis);
        assertEquals(117, last(mSent).get("functionId").getAsInt());
        chat.update(reply(117, 8, "## 文献分析"));
        // The analysis adds one item, taking the size back from count - 1 to count, and the 117
        // text fills that item.
        assertEquals(count, items.size());
        assertEquals("## 文献分析", last(items).getContent());

        // 116: a stream that ends before any text ends quietly; the finished answer hands its
        // outline on (1029) and shows without it
        AiChatRecycleViewActivity outline = open(116, "生成PPT");
        send(outline, "肺癌");
        // A null piece followed by "[stop]" ends the stream with no 1029 event, so mOutline stays
        // null.
        outline.update(reply(116, 8, null));
        outline.update(reply(116, 8, "[stop]"));
        assertTrue(last(items(outline)).isStop());
        assertNull(mOutline);
        send(outline, "肺癌");
        // Only the text before "[ppt-outline]" is shown, while the whole string, marker included,
        // goes out as the 1029 message.
        outline.update(reply(116, 8, "大纲如下[ppt-outline]# 肺癌"));
        outline.update(reply(116, 8, "[stop]"));
        assertEquals("大纲如下", last(items(outline)).getContent());
        assertEquals("大纲如下[ppt-outline]# 肺癌", mOutline);
    }

    @Test
    public void requestShapesOfTemplatesCategoriesChipsAndSessionEnd() throws Exception {
        // 213: the preset template goes with the question (8 arguments); a chip replaces it
        AiChatRecycleViewActivity paper = open(213, "论文写作");
        send(paper, "写一段引言");
        // The preset template is "0", sent as a JSON object, and the request carries no headUrl,
        // functionType or isClickable fields.
        assertEquals("{\"template\":\"0\"}", last(mSent).get("attachment").toString());
        assertEquals(1, last(mSent).get("isNew").getAsInt());
        assertFalse(last(mSent).has("headUrl") || last(mSent).has("functionType") || last(mSent).has("isClickable"));
        ((ViewGroup) paper.findViewById(R.id.linearFunction)).getChildAt(2).performClick();
        send(paper, "不会发出"); // still waiting for the answer
        assertEquals("写一段引言", last(mSent).get("content").getAsString());
        // The "[stop]" reply ends the pending answer and re-enables sending, so the next send goes
        // out with template "2" and isNew 0.
        paper.update(reply(213, 8, "[stop]"));
        send(paper, "再写一段");
        assertEquals("{\"template\":\"2\"}", last(mSent).get("attachment").toString());
        assertEquals(0, last(mSent).get("isNew").getAsInt());

        // 614: the category goes with the request only; the bubble shown is built without it (7 arguments)
        SpzUtils.putString("guipeiCategoryName", "内科学");
        AiChatRecycleViewActivity guipei = open(614, "规培考试");
        send(guipei, "心衰的诊断要点");
        assertEquals("内科学", last(mSent).get("attachment").getAsString());
        List<AiChartMessageBean> items = items(guipei);
        // The question bubble is the second-to-last item, and it must have a null attachment.
        assertNull(items.get(items.size() - 2).getAttachment());

        // 414: the chips (from 0) switch among 414, 412, 416 with a new session; leaving ends all three
        AiChatRecycleViewActivity progress = open(414, "前沿进展");
        send(progress, "肺癌");
        ((ViewGroup) progress.findViewById(R.id.linearFunction)).getChildAt(1).performClick();
        // Until a reply of the newly chosen function arrives, sending stays blocked.
        progress.update(reply(412, 8, "[stop]")); // a reply of the new function re-enables sending
        send(progress, "肺癌");
        assertEquals(412, last(mSent).get("functionId").getAsInt());
        assertEquals(1, last(mSent).get("isNew").getAsInt());
        // Destroying this controller early makes its exit request the last one sent. That request
        // must list all three function ids.
        mControllers.remove(mControllers.size() - 1).pause().stop().destroy();
        assertEquals(9000, last(mSent).get("functionId").getAsInt());
        assertEquals("[414,412,416]", last(mSent).getAsJsonObject("attachment").get("endFunctionIds").toString());
    }

    @Test
    public void recycledHoldersShowOnlyTheMessageBoundLast() throws Exception {
        AiChatRecycleViewActivity chat = open(0, "智能对话");
        // A separate list with its own adapter over an empty list lets bind() decide which holder
        // receives which message, apart from the activity's list.
        RecyclerView list = new RecyclerView(chat);
        list.setLayoutManager(new LinearLayoutManager(chat));
        list.setAdapter(new RecyclerviewChatAdapter(chat, new ArrayList<>(), chat));
        // question card: 614 has a fifth row, a start button and three tappable rows, 615 its own
        // buttons, 813 one tappable row
        View question = bind(list, null, message(3, 614, "T$A$B$C$D"));
        assertEquals("D", ((TextView) question.findViewById(R.id.tv_content3)).getText().toString());
        // Rebinding the same holder with fewer parts must hide tv_content3 and tv_content4. Rows
        // left over from the earlier message would otherwise show.
        bind(list, question, message(3, 615, "T$A$B"));
        assertEquals(View.GONE, question.findViewById(R.id.tv_content3).getVisibility());
        assertEquals(View.GONE, question.findViewById(R.id.tv_content4).getVisibility());
        bind(list, question, message(3, 614, "T$A$B$C$D"));
        assertEquals(View.GONE, question.findViewById(R.id.linearlayout).getVisibility());
        bind(list, question, message(3, 813, "T$A$B"));
        // For 813 only tv_content takes clicks, even though this holder last showed 614 and 615
        // rows.
        assertTrue(question.findViewById(R.id.tv_content).hasOnClickListeners());
        assertFalse(question.findViewById(R.id.tv_content1).hasOnClickListeners());

        // a finished answer shows copy and hint, the next (still empty) one neither
        AiChartMessageBean done = message(0, 0, "答案");
        done.setStop(true);
        View answer = bind(list, null, done);
        assertEquals(View.VISIBLE, answer.findViewById(R.id.tv_copy).getVisibility());
        // The still-empty answer bound next to the finished one must hide both the copy action and
        // the hint.
        bind(list, answer, message(0, 0, ""));
        assertEquals(View.GONE, answer.findViewById(R.id.tv_copy).getVisibility());
        assertEquals(View.GONE, answer.findViewById(R.id.tv_ai_chat_hint).getVisibility());

        // a question with a file, then one without
        AiChartMessageBean withFile = message(1, 0, "看看这个");
        withFile.setAttachment(Map.of("path", "/sdcard/data.pdf"));
        View asked = bind(list, null, withFile);
        ViewGroup attachments = asked.findViewById(R.id.frameLayoutAttachments);
        // A map with a path gives one attachment view, and the next question without one must
        // leave the container empty.
        assertEquals(1, attachments.getChildCount());
        bind(list, asked, message(1, 0, "再问"));
        assertEquals(0, attachments.getChildCount());

        // PPT templates hide the head and title, the next card shows them
        View card = bind(list, null, message(8, 116, "{}"));
        assertEquals(View.GONE, card.findViewById(R.id.tv_title).getVisibility());
        bind(list, card, message(4, 413, new ArrayList<>()));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.imageview).getVisibility());
    }

    // ---- helpers ----

    static AiChartMessageBean message(int functionType, int functionId, Object content) {
        // Built through reply() with message type 1, which yields functionType 0, then overridden
        // with the requested type.
        AiChartMessageBean bean = (AiChartMessageBean) reply(functionId, 1, content).getObject();
        bean.setFunctionType(functionType);
        return bean;
    }

    /**
     * Adds message to the list's items and binds it through the adapter, to the holder of the row
     * item (as when the list recycles a row) or, for null, to a new one; the row's view.
     */
    static View bind(RecyclerView list, View item, AiChartMessageBean message) throws Exception {
        RecyclerviewChatAdapter adapter = (RecyclerviewChatAdapter) list.getAdapter();
        items(list).add(message);
        // The holder is stored as its item view's tag, so a later call with that view rebinds the
        // same holder. New holders use the message's functionType as view type.
        RecyclerView.ViewHolder holder = item == null
                ? adapter.onCreateViewHolder(list, message.getFunctionType()) : (RecyclerView.ViewHolder) item.getTag();
        holder.itemView.setTag(holder);
        // The last position is the message just added, so the bind always shows the newest entry.
        adapter.onBindViewHolder(holder, adapter.getItemCount() - 1);
        return holder.itemView;
    }

    AiChatRecycleViewActivity open(int type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiChatRecycleViewActivity.class)
                .putExtra("type", type).putExtra("title", title);
        ActivityController<AiChatRecycleViewActivity> controller = Robolectric.buildActivity(AiChatRecycleViewActivity.class, intent).setup();
        mControllers.add(controller);
        // Idling after setup lets work posted during creation run, such as the greeting, before
        // tests read the list.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Picks a file with these bytes through tv_add / tv_file and waits until it is uploaded and parsed. */
    static File attach(Activity chat, String name, byte[] bytes) throws Exception {
        chat.findViewById(R.id.tv_add).performClick();
        chat.findViewById(R.id.tv_file).performClick();
        File file = new File(chat.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        // The picker must be ACTION_GET_CONTENT. The result returns a file URI for the bytes
        // written into the cache directory.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TextView state = chat.findViewById(R.id.tv_state);
        await("parsed", () -> "解析完成".equals(state.getText().toString()));
        return file;
    }

    static void send(Activity chat, String text) {
        CustomChatBottomView bottom = chat.findViewById(R.id.customAiEditTextView);
        bottom.getEditText().setText(text);
        // Nothing is awaited after the click. Callers wait on mSent or the items themselves.
        chat.findViewById(R.id.tv_send).performClick();
    }

    @SuppressWarnings("unchecked")
    static List<AiChartMessageBean> items(Activity chat) throws Exception {
        return items((RecyclerView) chat.findViewById(R.id.recyclerviewChat));
    }

    @SuppressWarnings("unchecked")
    static List<AiChartMessageBean> items(RecyclerView list) throws Exception {
        // The field gives the adapter's own list, not a copy taken here, so later replies show up
        // in lists already fetched.
        Field field = list.getAdapter().getClass().getDeclaredField("chatMessageList");
        field.setAccessible(true);
        return (List<AiChartMessageBean>) field.get(list.getAdapter());
    }

    static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /** Runs the main looper (20 ms at a time) until done, for at most 10 s. */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms give at most 10 s. The sleep lets socket and server threads progress
        // in real time, while idleFor advances the looper's clock by the same step.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(what, done.getAsBoolean());
    }

    static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Children are scanned from the last one, so the most recently added popup of that type
        // wins.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void pick(View popup, int row) {
        ((ViewGroup) popup.findViewById(R.id.linear_items)).getChildAt(row).performClick();
        assertNull(popup.getParent()); // dismissed
    }

    /** The bound item view at position, after a layout pass. */
    static View holderView(Activity chat, int position) {
        RecyclerView list = chat.findViewById(R.id.recyclerviewChat);
        // An unspecified height lets every row be measured and laid out, so a holder exists for
        // any position.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** The latest started activity of cls (or a chooser, for null). */
    Intent started(Class<?> cls) {
        Intent next;
        // Drains every newly started intent into mStarted before searching it newest first.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            mStarted.add(next);
        }
        for (int i = mStarted.size() - 1; i >= 0; i--) {
            Intent intent = mStarted.get(i);
            // A null class matches a chooser by action. Otherwise the intent's component class
            // name must equal cls.
            if (cls == null ? Intent.ACTION_CHOOSER.equals(intent.getAction())
                    : intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }

    static EventMessageBean reply(int functionId, int messageType, Object content) {
        AiChartMessageBean bean = new AiChartMessageBean();
        bean.setFunctionId(functionId);
        bean.setMessageType(messageType);
        bean.setContent(content);
        // Message type 2 maps to functionType 4 and type 7 to 9, and every other type to 0. The
        // event carries 1020 and the bean as its object.
        bean.setFunctionType(messageType == 2 ? 4 : messageType == 7 ? 9 : 0);
        EventMessageBean event = new EventMessageBean(null, 1020);
        event.setObject(bean);
        return event;
    }

    static String socket(int functionId, int messageType, String content, String attachment) {
        JsonObject push = new JsonObject();
        push.addProperty("type", "5");
        // content and attachment are spliced in unquoted, so callers pass JSON literals such as
        // "\"分析中\"", "[]" or "null".
        push.addProperty("message", "{\"functionId\":" + functionId + ",\"messageType\":" + messageType
                + ",\"content\":" + content + ",\"attachment\":" + attachment + ",\"ts\":1}");
        return push.toString();
    }
}
