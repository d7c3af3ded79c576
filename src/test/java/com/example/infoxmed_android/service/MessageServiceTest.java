package com.example.infoxmed_android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.chat.AiChatDocumentDetailsActivity;
import com.example.infoxmed_android.activity.my.message.MessageDialog;
import com.example.infoxmed_android.base.BaseWebViewActivity;
import com.example.infoxmed_android.net.Urls;
import com.example.infoxmed_android.stub.ServerStandIn;
import com.example.infoxmed_android.util.ActivityCollectorUtil;
import com.yf.module_data.event.EventMessageBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * App starts MessageService; its socket to the stand-in reconnects after a failure, pings, and turns pushes
 * into MessageDialog and events.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, because bus events arrive on whatever thread posts them while the test
     * thread reads the list.
     */
    private final List<Integer> mEvents = new CopyOnWriteArrayList<>();
    private ServiceController<MessageService> mService;

    @Subscribe
    public void update(EventMessageBean event) {
        mEvents.add(event.getId());
    }

    @After
    public void tearDown() throws Exception {
        // mService is null when the test has already destroyed the service itself, as the second
        // test does.
        if (mService != null) {
            mService.destroy();
        }
        EventBus.getDefault().unregister(this);
        ServerStandIn.shutdown();
    }

    @Test
    public void pushesReachTheDialogAndTheSocketReconnectsAndPings() throws Exception {
        // The app's startup has already requested the service start, and this intent is reused to
        // build the service.
        Intent started = shadowOf(mApp).getNextStartedService();
        assertEquals(MessageService.class.getName(), started.getComponent().getClassName());
        EventBus.getDefault().register(this);
        // screens earlier tests left open (never destroyed) would count as alive and hold back the dialogs
        ((List<?>) ReflectionHelpers.getStaticField(ActivityCollectorUtil.class, "mActivityList")).clear();
        ServerStandIn.shutdown();
        // the server is down: the first connection fails, and the service tries again 3 s later
        mService = Robolectric.buildService(MessageService.class, started).create();
        // Duration.ZERO runs only tasks already due, so this waits in real time for the failed
        // connection to be logged.
        waitFor(() -> logged("onFailure"), Duration.ZERO);
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
        // Each round moves the looper clock 3 s, so the reconnect scheduled after the failure
        // becomes due on the first round.
        waitFor(() -> logged("连接成功"), Duration.ofSeconds(3));

        ServerStandIn.pushSystemMessage("系统通知", "文本", "新版本已发布");
        Intent dialog = waitForActivity();
        assertEquals(MessageDialog.class.getName(), dialog.getComponent().getClassName());
        // The dialog is started outside any activity, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((dialog.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        waitFor(() -> mEvents.contains(1009), Duration.ZERO);
        // Building the dialog from the pushed intent checks that the sender and title extras reach
        // its text views.
        MessageDialog shown = Robolectric.buildActivity(MessageDialog.class, dialog).setup().get();
        assertEquals("系统通知", ((TextView) shown.findViewById(R.id.tv_message_sender)).getText().toString());
        assertEquals("新版本已发布", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());

        // a generated PPT is pushed as type 3; with no document screen open the dialog offers its url
        post("infoxmed20/getSparkPpt", "{\"functionId\":116,\"outline\":\"# 肺癌\",\"template\":\"1\"}");
        Intent ppt = waitForActivity();
        assertEquals("PPT生成成功", ppt.getStringExtra("title"));
        MessageDialog pptDialog = Robolectric.buildActivity(MessageDialog.class, ppt).setup().get();
        pptDialog.findViewById(R.id.tv_open).performClick();
        Intent web = shadowOf(pptDialog).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web screen must receive exactly the url the push put in the dialog's intent.
        assertEquals(ppt.getStringExtra("url"), web.getStringExtra("url"));

        // a finished full-text translation (type 2) offers its document's details
        post("home/getChinesePdfPro", "{\"documentId\":10001}");
        Intent translated = waitForActivity();
        assertEquals("全文翻译", translated.getStringExtra("messageSender"));
        waitFor(() -> mEvents.contains(1014), Duration.ZERO);
        MessageDialog docDialog = Robolectric.buildActivity(MessageDialog.class, translated).setup().get();
        docDialog.findViewById(R.id.tv_open).performClick();
        Intent details = shadowOf(docDialog).getNextStartedActivity();
        assertEquals(AiChatDocumentDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The documentId posted as a JSON number must arrive as the string "10001".
        assertEquals("10001", details.getStringExtra(AiChatDocumentDetailsActivity.DOCUMENT_ID));

        // the first ping goes out 10 s after the socket opened; the stand-in's "pong" comes back (and is dropped)
        waitFor(() -> logged("pong"), Duration.ofSeconds(10));
    }

    @Test
    public void aDestroyedServiceLeavesTheBusAndItsPendingReconnectOpensNoSocket() throws Exception {
        ServerStandIn.shutdown();
        mService = Robolectric.buildService(MessageService.class).create();
        waitFor(() -> logged("onFailure"), Duration.ZERO);
        // destroy() returns the controller, whose get() is the destroyed instance; mService is
        // cleared so tearDown does not destroy it a second time.
        MessageService destroyed = mService.destroy().get();
        mService = null;
        assertFalse(EventBus.getDefault().isRegistered(destroyed));
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the reconnect was due
        // The real-time sleep gives a socket opened by a stale reconnect time to connect and log
        // success before the check.
        Thread.sleep(1000);
        assertFalse(logged("连接成功"));
    }

    private static void post(String path, String json) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(Urls.BASEURL + path)
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build()).execute().close();
    }

    /**
     * True if any captured log message contains text; entries with a null message are skipped.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg != null && log.msg.contains(text));
    }

    /**
     * Runs the main looper, moving its clock by step each round, until the condition holds (at most 30 s real time:
     * the first activity start from a socket thread loads much of the framework).
     */
    private static void waitFor(BooleanSupplier condition, Duration step) throws InterruptedException {
        // Checking first lets a condition that already holds return without sleeping; 300 rounds
        // of 100 ms give the 30 s ceiling.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 300 && !met; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(step);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    private Intent waitForActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in a
        // one-element array, since a lambda cannot assign a local.
        waitFor(() -> (next[0] = shadowOf(mApp).getNextStartedActivity()) != null, Duration.ZERO);
        return next[0];
    }
}
