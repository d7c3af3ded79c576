package com.example.infoxmed_android.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.Idle;
import com.example.infoxmed_android.activity.home.SelectionTodayActivity;
import com.example.infoxmed_android.activity.home.chat.AiChatDocumentDetailsActivity;
import com.example.infoxmed_android.activity.home.chat.AllSurgicalVideoActivity;
import com.example.infoxmed_android.stub.ServerStandIn;
import com.example.infoxmed_android.weight.dialog.IntegralTranslationDialog;
import com.example.infoxmed_android.weight.popupwindow.AiCharHomeMenuPopupWindow;
import com.example.infoxmed_android.weight.popupwindow.UserEnterpriseWelcomePopupWindown;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Uses the fixed DEFAULT_PORT rather than 0, because no address is handed to the
        // activities under test; the server is not shut down in this class.
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
    }

    @Before
    public void signOut() {
        // Clearing the spz store drops any saved token, which gives the logged-out state the first
        // copy click relies on.
        SPUtils.getInstance("spz").clear();
    }

    /**
     * Depth-first search: true when root or any descendant is an instance of cls. Used to find
     * popup views that were attached under the activity's content view.
     */
    private static boolean holds(View root, Class<?> cls) {
        if (cls.isInstance(root)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (holds(((ViewGroup) root).getChildAt(i), cls)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void eachHubButtonDoesWhatItSays() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the clicks.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        ShadowApplication app = shadowOf(activity.getApplication());
        EditText input = activity.findViewById(R.id.et_context);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // On start, html_text shows rendered HTML that must contain 内容2.
        assertTrue(((TextView) activity.findViewById(R.id.html_text)).getText().toString().contains("内容2"));

        input.setText("SelectionTodayActivity");
        activity.findViewById(R.id.button).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each later check
        // sees only the start caused by its own click.
        assertEquals(SelectionTodayActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.button1).performClick();
        Intent details = app.getNextStartedActivity();
        assertEquals(AiChatDocumentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("23344", details.getStringExtra("documentId"));
        // The captured intent is used to build the details activity, so that activity receives
        // documentId 23344.
        View document = Robolectric.buildActivity(AiChatDocumentDetailsActivity.class, details).setup().get().getWindow().getDecorView();
        // The document title shows up later rather than during setup, so Idle.until keeps checking
        // the decor view's text until it appears.
        Idle.until("document 23344", () -> Idle.text(document).contains("Low-dose atropine eye drops for slowing myopia progression in children"));

        activity.findViewById(R.id.button5).performClick();
        assertEquals(AllSurgicalVideoActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.button3).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof IntegralTranslationDialog);

        View content = activity.findViewById(android.R.id.content);
        activity.findViewById(R.id.button6).performClick();
        assertTrue(holds(content, UserEnterpriseWelcomePopupWindown.class));
        activity.findViewById(R.id.button8).performClick();
        assertTrue(holds(content, AiCharHomeMenuPopupWindow.class));

        // logged out (no token): copy does nothing
        activity.findViewById(R.id.button4).performClick();
        assertFalse(clipboard.hasPrimaryClip());

        // The typed text is stored as the token by button7, which turns the later copy click into
        // a real copy.
        input.setText("token-123");
        activity.findViewById(R.id.button7).performClick();
        activity.findViewById(R.id.button4).performClick();
        // Running the main looper's pending work lets the copy finish before the clipboard is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(clipboard.getPrimaryClip());
        assertEquals("token-123", clipboard.getText().toString());
    }
}
