/*
 * Runs MyPresenterImpl's getpost against a MockWebServer. The static Urls.BASEURL is pointed at
 * the server before each test and restored after, and a MyView stub records every success or error
 * result together with the thread it arrived on. The tests check the request's method, path and
 * body, and that a parsed reply comes back as the requested class. They also check that an HTTP
 * 500 and an unparsable body both end in error, with every callback on the main looper's thread.
 */
package com.example.infoxmed_android.persenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.infoxmed_android.net.Urls;
import com.example.infoxmed_android.view.MyView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MyPresenterImplTest {

    /**
     * The reply's code and msg keys match these fields; the test reads msg directly, which the
     * nesting allows even though it is private.
     */
    public static class CodeBean {
        private int code;
        private String msg;
    }

    private final MockWebServer mServer = new MockWebServer();
    private final List<Object> mResults = new ArrayList<>();
    private final List<Thread> mThreads = new ArrayList<>();
    private String mBaseUrl;

    private final MyView mView = new MyView() {
        @Override
        public void success(Object data) {
            mThreads.add(Thread.currentThread());
            mResults.add(data);
        }

        @Override
        public void error(String error) {
            mThreads.add(Thread.currentThread());
            mResults.add("error:" + error);
        }
    };

    @Before
    public void setUp() throws Exception {
        mServer.start(); // a free port: other builds may hold 18089
        mBaseUrl = Urls.BASEURL;
        Urls.BASEURL = mServer.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        Urls.BASEURL = mBaseUrl;
        mServer.shutdown();
    }

    /**
     * Polls up to 250 times at 20 ms, about 5 s of real time, idling the main looper each round so
     * callbacks posted there can run. Afterwards the count must be exact and every recorded thread
     * must be the main looper's.
     */
    private void awaitResults(int count) throws InterruptedException {
        for (int i = 0; i < 250 && mResults.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, mResults.size());
        for (Thread thread : mThreads) {
            assertTrue(thread == Looper.getMainLooper().getThread());
        }
    }

    private static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    @Test
    public void postsJsonToTheBaseAddressAndHandsBackTheRequestedClass() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\"}"));
        new MyPresenterImpl(mView).getpost("home/getFigures", json("{\"pmid\":\"123\"}"), CodeBean.class);

        RecordedRequest request = mServer.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/home/getFigures", request.getPath());
        assertEquals("{\"pmid\":\"123\"}", request.getBody().readUtf8());
        awaitResults(1);
        CodeBean bean = (CodeBean) mResults.get(0);
        assertNotNull(bean);
        assertEquals("ok", bean.msg);
    }

    @Test
    public void aServerFailureOrABadAnswerReachesError() throws Exception {
        mServer.enqueue(new MockResponse().setResponseCode(500));
        mServer.enqueue(new MockResponse().setBody("not json"));
        MyPresenterImpl presenter = new MyPresenterImpl(mView);
        presenter.getpost("home/search", json("{}"), CodeBean.class);
        // Waiting for the first request to arrive before sending the second fixes the order, so
        // the 500 answers the first call and "not json" the second.
        mServer.takeRequest();
        presenter.getpost("home/search", json("{}"), CodeBean.class);
        awaitResults(2);
        for (Object result : mResults) {
            assertTrue(String.valueOf(result), String.valueOf(result).startsWith("error:"));
        }
    }
}
