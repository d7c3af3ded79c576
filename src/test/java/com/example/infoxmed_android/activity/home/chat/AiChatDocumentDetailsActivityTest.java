/*
 * Exercises AiChatDocumentDetailsActivity under Robolectric against ServerStandIn, which is
 * started once for the class, with a signed-in state written into the "spz" preferences before
 * each test. Every test enters through open(), which builds the activity with a document id and an
 * optional starting tab, then waits until the ViewPager has an adapter. await() then polls the
 * decor view for a child of a given class. The checks cover the tab pages (PDF file and viewer,
 * figures, citation, translation URL, full-text request), answers streamed through a created
 * MessageService, and how many tabs a document gets. Each controller is destroyed before the next
 * open(), so only one activity is live at a time.
 */
package com.example.infoxmed_android.activity.home.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.Idle;
import com.example.infoxmed_android.preview.LiveWebView;
import com.example.infoxmed_android.service.MessageService;
import com.example.infoxmed_android.stub.ServerStandIn;
import com.example.infoxmed_android.weight.chat.AiChatConversationPDFView;
import com.example.infoxmed_android.weight.chat.AiChatLiteratureSpeedReadingView;
import com.example.infoxmed_android.weight.chat.AiChatLiteratureTranslationView;
import com.example.infoxmed_android.weight.literature.DocumentDetailsView;
import com.flyco.tablayout.SlidingTabLayout;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AiChatDocumentDetailsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any activity exists, so the first requests of every test already find the
        // server on its default port.
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
    }


    @Before
    public void signInAsMember() {
        // The token "t1" is the value the first test later expects in the translation URL's query
        // string.
        SPUtils.getInstance("spz").put("token", "t1");
        SPUtils.getInstance("spz").put("userId", "7");
        SPUtils.getInstance("spz").put("ishy", true);
        Idle.freshFileProvider();
    }

    /**
     * setup() drives the activity to resumed, but the pager adapter can still be null at that
     * point. Waiting here means every caller can look up tab pages at once. A null tab is put into
     * the intent as a null extra, and the activity then opens on its default page.
     */
    private ActivityController<AiChatDocumentDetailsActivity> open(String documentId, String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiChatDocumentDetailsActivity.class)
                .putExtra(AiChatDocumentDetailsActivity.DOCUMENT_ID, documentId)
                .putExtra(AiChatDocumentDetailsActivity.ITEM_TITLE, tab);
        ActivityController<AiChatDocumentDetailsActivity> controller = Robolectric.buildActivity(AiChatDocumentDetailsActivity.class, intent).setup();
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        Idle.until("the tabs", () -> pager.getAdapter() != null);
        return controller;
    }

    /**
     * Polls with the class's simple name as the wait label, then searches again to return the
     * view, because the condition only reports that it exists.
     */
    private static <T extends View> T await(View root, Class<T> cls) {
        Idle.until(cls.getSimpleName(), () -> Idle.find(root, cls) != null);
        return Idle.find(root, cls);
    }

    @Test
    public void documentTabsShowDetailsPdfAndTranslation() {
        ActivityController<AiChatDocumentDetailsActivity> controller = open("10001", "原文");
        View root = controller.get().getWindow().getDecorView();
        // Opening with the "原文" tab must select page index 1.
        assertEquals(1, ((ViewPager) controller.get().findViewById(R.id.viewPager)).getCurrentItem());

        LiveWebView pdf = await(root, LiveWebView.class);
        // the viewer page is loaded, then its zoomIn() called
        Idle.until("the PDF shown", () -> "javascript:zoomIn()".equals(shadowOf(pdf).getLastLoadedUrl()));
        // Besides the viewer call, the downloaded PDF must exist in the app's files directory
        // under "36100001.pdf" and be non-empty.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "36100001.pdf").length() > 0);

        DocumentDetailsView details = await(root, DocumentDetailsView.class);
        RecyclerView figures = details.findViewById(R.id.chartRecycle);
        // Document 10001 must end up with exactly 2 figures. The same list for 10002 is expected
        // to hold 1, so the count also tells the two documents apart.
        Idle.until("two figures", () -> figures.getAdapter() != null && figures.getAdapter().getItemCount() == 2);
        // tv_ama is filled only after tv_reference is clicked, so the wait on its DOI ending comes
        // after the click.
        details.findViewById(R.id.tv_reference).performClick();
        TextView citation = details.findViewById(R.id.tv_ama);
        Idle.until("the AMA citation", () -> citation.getText().toString().endsWith("doi:10.1016/j.jto.2023.01.012"));

        WebView translation = await(await(root, AiChatLiteratureTranslationView.class), WebView.class);
        Idle.until("the translation page", () -> shadowOf(translation).getLastLoadedUrl() != null);
        // The URL must end with the stored token followed by the document id, so both the
        // preference and the intent extra reach the query.
        assertTrue(shadowOf(translation).getLastLoadedUrl().endsWith("token=t1&id=10001"));
        controller.destroy();

        controller = open("10002", null);
        TextView request = await(controller.get().getWindow().getDecorView(), DocumentDetailsView.class).findViewById(R.id.tv_original_request);
        request.performClick();
        // The request is checked twice: the button text changes to "已催更", and the first feedback
        // ServerStandIn recorded carries documentId 10002.
        Idle.until("the full-text request", () -> "已催更".equals(request.getText().toString()));
        assertEquals("10002", ServerStandIn.feedback().get(0).get("documentId").getAsString());
        controller.destroy();

        // requested before, then signed out: the figures still come
        for (String token : new String[]{"t1", ""}) {
            // With "t1" the earlier request is remembered and the button reads "已催更". With the
            // empty token it reads "求全文". Either way the single figure must still load.
            SPUtils.getInstance("spz").put("token", token);
            controller = open("10002", null);
            DocumentDetailsView again = await(controller.get().getWindow().getDecorView(), DocumentDetailsView.class);
            assertEquals(token.isEmpty() ? "求全文" : "已催更", ((TextView) again.findViewById(R.id.tv_original_request)).getText().toString());
            RecyclerView figure = again.findViewById(R.id.chartRecycle);
            Idle.until("the figure", () -> figure.getAdapter() != null && figure.getAdapter().getItemCount() == 1);
            controller.destroy();
        }
    }

    @Test
    public void pdfQuestionSpeedReadingAndInterpretationStreamOverTheSocket() {
        // isReturnCompletion is static, so it is reset first. The true value asserted after the
        // speed-reading page can then only come from this run.
        AiChatDocumentDetailsActivity.isReturnCompletion = false;
        // The service is created before the activity opens and destroyed last, so the socket is
        // there for all three streamed pages.
        ServiceController<MessageService> socket = Robolectric.buildService(MessageService.class).create();
        ActivityController<AiChatDocumentDetailsActivity> controller = open("10001", "对话PDF");
        View root = controller.get().getWindow().getDecorView();
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        AiChatConversationPDFView chat = await(root, AiChatConversationPDFView.class);
        chat.onSendContentListener("中位无进展生存期是多少");
        RecyclerView replies = chat.findViewById(R.id.recyclerviewChat);
        // scrolledTo sits inside the condition, so the row at position 3 has a holder before its
        // text is read. Four items are expected once the answer arrives.
        Idle.until("the answer about the PDF", () -> replies.getAdapter().getItemCount() == 4
                && scrolledTo(replies, 3)
                && Idle.text(replies.findViewHolderForAdapterPosition(3).itemView).contains("中位无进展生存期分别为18.9个月和10.2个月"));

        // Page 5 is the speed-reading view and page 6 the interpretation. The latter is located
        // through the fragment whose "tabTitle" argument is "AI解读", not by view class.
        pager.setCurrentItem(5);
        TextView speedReading = await(root, AiChatLiteratureSpeedReadingView.class).findViewById(R.id.markdownView);
        Idle.until("the speed reading", () -> speedReading.getText().toString().contains("奥希替尼"));
        assertTrue(AiChatDocumentDetailsActivity.isReturnCompletion);

        pager.setCurrentItem(6);
        Idle.until("the interpretation", () -> controller.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> "AI解读".equals(f.getArguments().getString("tabTitle")) && f.getView() != null
                        && ((TextView) f.getView().findViewById(R.id.tv_content)).getText().toString().contains("奥希替尼")));
        controller.destroy();
        socket.destroy();
    }

    /**
     * scrollToPosition only requests the move, so the holder can still be null right after it.
     * Returning false then lets the caller's Idle.until try again on its next pass.
     */
    private static boolean scrolledTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Idle.until("the scroll", () -> true);
        return list.findViewHolderForAdapterPosition(position) != null;
    }

    @Test
    public void theQiniuUrlDecidesTheTabs() {
        // Each pair is a document id and its expected tab count. 10001 and 10004 get 8 tabs with
        // the tab strip visible, while 10002 gets 2 and the strip is GONE.
        String[][] cases = {{"10001", "8"}, {"10004", "8"}, {"10002", "2"}};
        for (String[] c : cases) {
            ActivityController<AiChatDocumentDetailsActivity> controller = open(c[0], null);
            SlidingTabLayout tabs = controller.get().findViewById(R.id.tabLayout);
            // The document id is the assertion message, so a failure names the case.
            assertEquals(c[0], Integer.parseInt(c[1]), tabs.getTabCount());
            assertEquals(c[0], c[1].equals("8") ? View.VISIBLE : View.GONE, tabs.getVisibility());
            controller.destroy();
        }
    }
}
