/*
 * Android service that keeps one OkHttp WebSocket open to the server endpoint, passing the stored
 * token and a device session id in the query string. onCreate registers the service on EventBus,
 * builds the client and the main-thread handler, and opens the socket. Text frames are forwarded
 * to PushMessageManager. Once a socket opens, it sends "ping" every 10 seconds, and a failure
 * schedules a new socket 3 seconds later. Bus events with ids 1024, 1028 and 1030 send text, send
 * a ping or close the socket. onDestroy sets the destroyed flag, leaves the bus and closes the
 * socket.
 */
package com.example.infoxmed_android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.example.infoxmed_android.App;
import com.example.infoxmed_android.net.Urls;
import com.example.infoxmed_android.util.SystemUtil;
import com.yf.module_base.util.sp.SpzUtils;
import com.yf.module_data.event.EventMessageBean;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe：
 * websocket 推送
 */
public class MessageService extends Service {
    private final String TAG = "MessageService";
    /**
     * Built once, when the service instance is constructed, so the token and session id read here
     * are used by every later reconnect of this instance.
     */
    private final String WEBSOCKET_HOST_AND_PORT = Urls.BASEURL + "ws/endpoint2" +
            "?token=" + URLEncoder.encode(SpzUtils.getString("token")) +
            "&sessionId=" + SystemUtil.getUUID(App.getContextObject());

    private OkHttpClient mClient;
    private WebSocket mWebSocket;
    private PushMessageManager pushMessageManager;

    // 初始化 Handler 和 Runnable 用于定时向服务端发送 "ping"
    private static final long HEARTBEAT_INTERVAL = 10000;  // 10秒 ping 一次服务端
    private Handler handler;
    /** Set in onDestroy: a reconnect still pending then opens no socket. */
    private boolean mDestroyed;


    @Override
    public void onCreate() {
        super.onCreate();
        //注册订阅
        EventBus.getDefault().register(this);
        //创建websocket
        mClient = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
        // Bound to the main looper, so heartbeat sends and reconnect attempts run on the main
        // thread even though the listener is called on OkHttp threads.
        handler = new Handler(Looper.getMainLooper());
        pushMessageManager = new PushMessageManager();
        initSocket();

    }

    /**
     * Reposts itself after every run, so once started it pings every 10 seconds until
     * stopHeartbeat removes it.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (mWebSocket != null) {
                LogUtils.d(TAG, "Sending ping...");
                mWebSocket.send("ping");
            }
            // 定时器循环
            handler.postDelayed(this, HEARTBEAT_INTERVAL);
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 订阅消息
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean messageEvent) {
        if (messageEvent.getId() == 1024) {
            LogUtils.d(TAG, "---------发送数据---------" + messageEvent.getMessage());
            // Sends the event's message text unchanged as one text frame.
            mWebSocket.send(messageEvent.getMessage());
        } else if (messageEvent.getId() == 1028) {
            LogUtils.d(TAG, "---------检测是否断开---------");
            if (mWebSocket != null) {
                LogUtils.d(TAG, "Sending ping...");
                mWebSocket.send("ping");
            }
        } else if (messageEvent.getId() == 1030) {
            //客户端断开链接,主动关闭
            LogUtils.d(TAG, "---------客户端连接主动关闭---------");
            // Code 1000 is the normal-closure status; the listener's onClosed then stops the
            // heartbeat.
            mWebSocket.close(1000, "客户端连接主动关闭");
        }

    }

    private void initSocket() {
        Request request = new Request.Builder().url(WEBSOCKET_HOST_AND_PORT).build();
        // Each call replaces mWebSocket, so sends and pings always go to the newest socket.
        mWebSocket = mClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // The heartbeat starts only after the handshake succeeds, not when the socket is
                // requested.
                startHeartbeat();
                LogUtils.d(TAG + "---------onOpen---------");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                //接收数据 处理
                pushMessageManager.handleMessage(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {

                LogUtils.d(TAG + "---------onMessage---------");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Returns the server's close code and reason so the closing handshake can
                // complete.
                webSocket.close(code, reason);
                stopHeartbeat();
                LogUtils.d(TAG + "---------onClosing---------reason：" + reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // 断开后取消定时发送 ping 的定时器
                stopHeartbeat();
                LogUtils.d(TAG + "---------onClosed---------reason：" + reason);

            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                stopHeartbeat();
                // 3秒后尝试重连
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A retry posted before onDestroy opens no new socket once the service is
                        // gone.
                        if (!mDestroyed) {
                            reconnect();
                        }
                    }
                }, 3000);
                LogUtils.d(TAG, "---------onFailure---------");
            }
        });
    }

    // 启动心跳 ping 消息
    private void startHeartbeat() {
        handler.postDelayed(heartBeatRunnable, HEARTBEAT_INTERVAL);
    }

    // 取消心跳 ping 消息
    private void stopHeartbeat() {
        handler.removeCallbacks(heartBeatRunnable);
    }

    //重连机制
    private void reconnect() {
        // Removes any pending ping so the heartbeat chain of the old socket cannot carry over to
        // the new one.
        stopHeartbeat();
        //初始化链接
        initSocket();
    }

    public void close() {
        if (mWebSocket != null) {
            // Stopping the heartbeat here too means no ping is posted between this close request
            // and the closed callback.
            mWebSocket.close(1000, "Android客户端主动关闭");
            stopHeartbeat(); // 关闭时停止心跳
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before close() so a failure raised while closing cannot lead to a reconnect.
        mDestroyed = true;
        EventBus.getDefault().unregister(this);
        close();
    }
}
