package com.example.infoxmed_android.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServerStandInTest {
    /**
     * Base URL returned by ServerStandIn.start; paths such as home/search are appended with no
     * separator added.
     */
    private static String sBase;
    private final OkHttpClient mClient = new OkHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 asks for any free port; the chosen port is carried in the returned base URL.
        sBase = ServerStandIn.start(0);
    }

    @AfterClass
    public static void stop() throws Exception {
        ServerStandIn.shutdown();
    }

    @Test
    public void literatureSearchAnswersByKeywordsOrderAndPage() throws Exception {
        JsonObject page1 = post("home/search", "{\"keywords\":\"心血管\",\"order\":2,\"category\":3,\"pageNum\":1,\"pageSize\":1}");
        assertEquals(0, page1.get("code").getAsInt());
        JsonArray docs = page1.getAsJsonArray("data");
        assertEquals(1, docs.size());
        // two documents name 心血管; order 2 puts the more cited first
        assertEquals(10002, docs.get(0).getAsJsonObject().get("id").getAsInt());
        // totalHits counts every match (2) and comes back as a string, even though this page holds
        // only one document.
        assertEquals("2", docs.get(0).getAsJsonObject().get("totalHits").getAsString());
        // Page 2 with pageSize 1 and the same order must hold the other of the two matches, here
        // sent without the category field.
        JsonObject page2 = post("home/search", "{\"keywords\":\"心血管\",\"order\":2,\"pageNum\":2,\"pageSize\":1}");
        assertEquals(10004, page2.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void chatRequestStreamsTextEndedByStop() throws Exception {
        // OkHttp calls onMessage on its own thread, so the queue passes frames to the test thread;
        // the 5-second poll makes a silent server fail the test instead of hanging it.
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        // The token is left empty and sessionId is fixed to t1 in the query string.
        WebSocket ws = mClient.newWebSocket(new Request.Builder().url(sBase + "ws/endpoint2?token=&sessionId=t1").build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        received.add(text);
                    }
                });
        // The server greets the new connection before any request; this frame must be taken off
        // the queue first or the loop below would try to parse it.
        assertEquals("连接成功", received.poll(5, TimeUnit.SECONDS));
        ws.send("{\"functionId\":0,\"content\":\"肺癌怎么治疗\",\"isNew\":1}");
        StringBuilder answer = new StringBuilder();
        while (true) {
            // Each frame is a JSON envelope whose message field is itself a JSON string, so it is
            // parsed twice.
            JsonObject push = JsonParser.parseString(received.poll(5, TimeUnit.SECONDS)).getAsJsonObject();
            assertEquals("5", push.get("type").getAsString());
            JsonObject message = JsonParser.parseString(push.get("message").getAsString()).getAsJsonObject();
            assertEquals(8, message.get("messageType").getAsInt());
            // The [stop] chunk only ends the stream and is left out of the collected answer.
            if (message.get("content").getAsString().equals("[stop]")) {
                break;
            }
            answer.append(message.get("content").getAsString());
        }
        assertTrue(answer.toString(), answer.toString().contains("奥希替尼"));
        ws.close(1000, null);
    }

    /**
     * Sends the body as UTF-8 JSON, waits for the reply and closes the response through
     * try-with-resources after reading the body.
     */
    private JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(sBase + path)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))).build();
        try (Response response = mClient.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
