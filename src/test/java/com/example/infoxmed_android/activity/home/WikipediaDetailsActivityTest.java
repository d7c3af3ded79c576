/*
 * Opens the details screen for id "201" and checks what it shows from ServerStandIn: the name, the
 * section text, section switching by tabs, and a similar-literature list. A similar-literature row
 * opens LiteratureActivity with the document's id. A second test builds the screen while requests
 * fail and checks that the loading dialog closes and a failure toast appears.
 */
package com.example.infoxmed_android.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.stub.ServerStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WikipediaDetailsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; both the details and the similar-literature replies come
        // from it.
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
    }


    @Test
    public void showsSectionsAndSimilarLiteratureThatOpensTheDocument() {
        // The "id" extra picks which entry is fetched, and "201" is the entry whose reply holds
        // the texts asserted below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WikipediaDetailsActivity.class).putExtra("id", "201");
        WikipediaDetailsActivity activity = Robolectric.buildActivity(WikipediaDetailsActivity.class, intent).setup().get();
        RecyclerView related = activity.findViewById(R.id.rv_related);
        // The related list fills from its own reply, so the test waits for its first row before
        // checking any text.
        Idle.until("similar literature", () -> related.findViewHolderForAdapterPosition(0) != null);
        assertEquals("肺癌", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        TextView details = activity.findViewById(R.id.tv_details);
        assertEquals("肺癌是起源于支气管黏膜或腺体的恶性肿瘤，分为非小细胞肺癌和小细胞肺癌。", details.getText().toString());

        RecyclerView tabs = activity.findViewById(R.id.rv_details);
        // Tapping tab 2 replaces the text of the single shared tv_details view instead of adding a
        // new view.
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("胸部CT、支气管镜及病理活检，基因检测指导治疗。", details.getText().toString());
        // Tab 8 lies beyond the laid-out rows, so it is scrolled to and waited for until its view
        // holder exists. Its section has no text and shows "暂无".
        tabs.scrollToPosition(8);
        Idle.until("the follow-up tab", () -> tabs.findViewHolderForAdapterPosition(8) != null);
        tabs.findViewHolderForAdapterPosition(8).itemView.performClick();
        assertEquals("暂无", details.getText().toString());

        TextView first = related.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("Osimertinib versus gefitinib as first-line treatment of EGFR-mutated advanced non-small cell lung cancer: a randomized phase III trial",
                first.getText().toString());
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row tap starts LiteratureActivity, carrying the related document's id "10001".
        Intent literature = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiteratureActivity.class.getName(), literature.getComponent().getClassName());
        assertEquals("10001", literature.getStringExtra("id"));
    }

    @Test
    public void aFailedRequestClosesTheLoadingDialogAndSaysSo() {
        Idle.withServerGone(() -> {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WikipediaDetailsActivity.class).putExtra("id", "201");
            Robolectric.buildActivity(WikipediaDetailsActivity.class, intent).setup();
            // Right after setup the latest dialog is the loading dialog. It is captured before the
            // failure is handled so that its closing can be watched.
            Dialog loading = ShadowDialog.getLatestDialog();
            Idle.until("the dialog closed", () -> !loading.isShowing());
            // Only the prefix of the toast is compared, so any text after it may vary.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络请求失败"));
        });
    }
}
