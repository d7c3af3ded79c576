package com.example.infoxmed_android.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.preview.LiveWebView;
import com.example.infoxmed_android.stub.ServerStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiteratureActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
    }


    /**
     * Every test starts signed in with token t1 and a cleared FileProvider cache, so the PDF
     * download resolves under this test's own files directory.
     */
    @Before
    public void signIn() {
        SPUtils.getInstance("spz").put("token", "t1");
        Idle.freshFileProvider();
    }

    /**
     * The Chinese title showing marks that the document's answer has been applied to the screen.
     */
    private LiteratureActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiteratureActivity.class).putExtra("id", id);
        LiteratureActivity activity = Robolectric.buildActivity(LiteratureActivity.class, intent).setup().get();
        Idle.until("the Chinese title", () -> {
            TextView chTitle = activity.findViewById(R.id.tv_literature_ch_title);
            return chTitle != null && chTitle.getText().toString().startsWith("奥希替尼对比吉非替尼");
        });
        return activity;
    }

    @Test
    public void showsDocumentWithFiguresCitationAndPdf() {
        // With ishy true, tapping the original opens the PDF screen instead of the prompt.
        SPUtils.getInstance("spz").put("ishy", true);
        LiteratureActivity activity = open("10001");

        RecyclerView figures = activity.findViewById(R.id.chartRecycle);
        // A holder at position 1 means the figure list has at least two bound rows.
        Idle.until("two figures", () -> figures.getAdapter() != null && figures.findViewHolderForAdapterPosition(1) != null);
        figures.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent big = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewBigPictureActivity.class.getName(), big.getComponent().getClassName());
        // The tapped position and the whole figure list travel in the intent; the big picture
        // title shows position plus one over the count, 2/2.
        assertEquals(1, big.getIntExtra("position", -1));
        assertEquals(2, ((List<?>) big.getSerializableExtra("data")).size());
        ViewBigPictureActivity bigPicture = Robolectric.buildActivity(ViewBigPictureActivity.class, big).setup().get();
        assertEquals("2/2", ((TextView) bigPicture.findViewById(R.id.title_text)).getText().toString());

        activity.findViewById(R.id.tv_reference).performClick();
        TextView citation = activity.findViewById(R.id.tv_ama);
        Idle.until("the AMA citation", () -> citation.getText().toString().endsWith("doi:10.1016/j.jto.2023.01.012"));

        activity.findViewById(R.id.rl_original).performClick();
        // peek leaves the intent queued, so the get below still returns it.
        Idle.until("the PDF screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayStationActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(10001, pdf.getIntExtra("id", 0));
        PlayStationActivity station = Robolectric.buildActivity(PlayStationActivity.class, pdf).setup().get();
        LiveWebView pdfView = station.findViewById(R.id.pdfView);
        Idle.until("the PDF shown", () -> shadowOf(pdfView).getLastLoadedUrl() != null);
        // The PDF reaches the bundled viewer page as a content URI, which depends on the
        // FileProvider roots of this test.
        assertTrue(shadowOf(pdfView).getLastLoadedUrl().startsWith("file:///android_asset/web/pdf/web/viewer.html?file=content://"));
    }

    @Test
    public void withoutMembershipTheOriginalShowsThePrompt() {
        // With ishy false, the tap shows a dialog and starts nothing.
        SPUtils.getInstance("spz").put("ishy", false);
        LiteratureActivity activity = open("10001");
        activity.findViewById(R.id.rl_original).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDocumentWithoutOriginalLoadsItsFiguresSignedOutAndAfterARequest() {
        SPUtils.getInstance("spz").put("userId", "7");
        // The first pass runs without a token, the second signed in.
        String[] tokens = {"", "t1"};
        for (String token : tokens) {
            SPUtils.getInstance("spz").put("token", token);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiteratureActivity.class).putExtra("id", "10002");
            LiteratureActivity activity = Robolectric.buildActivity(LiteratureActivity.class, intent).setup().get();
            TextView request = activity.findViewById(R.id.tv_original_request);
            // Only when signed in does the screen offer the full-text request; after the tap the
            // label changes, and a fresh screen for the same document shows it again from the
            // stored request.
            if (!token.isEmpty()) {
                Idle.until("the request button", () -> request.getVisibility() == View.VISIBLE);
                request.performClick();
                Idle.until("the full-text request", () -> "已催更".equals(request.getText().toString()));
                activity = Robolectric.buildActivity(LiteratureActivity.class, intent).setup().get();
                TextView again = activity.findViewById(R.id.tv_original_request);
                Idle.until("the stored request", () -> "已催更".equals(again.getText().toString()));
            }
            RecyclerView figures = activity.findViewById(R.id.chartRecycle);
            // Both passes must load the document's single figure.
            Idle.until("the figure", () -> figures.getAdapter() != null && figures.getAdapter().getItemCount() == 1);
        }
    }

    @Test
    public void tabsTappedBeforeTheDocumentArrivesWaitForIt() {
        // Every request fails here, so the document never arrives.
        Idle.withServerGone(() -> {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiteratureActivity.class).putExtra("id", "10001");
            LiteratureActivity activity = Robolectric.buildActivity(LiteratureActivity.class, intent).setup().get();
            activity.findViewById(R.id.tv_reference).performClick();
            activity.findViewById(R.id.tv_keyword).performClick();
            activity.findViewById(R.id.tv_type).performClick();
            // A condition that already holds makes until do only its final idle, which lets the
            // failed answers land.
            Idle.until("the failed load", () -> true);
            // The quote section stays hidden: tabs tapped before the document arrived show nothing
            // after a failed load.
            assertEquals(View.GONE, activity.findViewById(R.id.lin_quote).getVisibility());
        });
    }
}
