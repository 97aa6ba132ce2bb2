/*
 * WebSocket client for circle mode that connects to CollectionManager's ws URL, using a TLS socket
 * when the URL starts with "wss". Once open, it sends an init message naming the project, then a
 * heartbeat every second from a single-thread scheduler, which is shut down on close. Incoming
 * JSON is routed by msgId: "android_editor_ready" gets a screenshot of the current activity as a
 * reply, "android_editor_quit" shows a toast through the SDK handler and disconnects, and
 * "heartbeat" is ignored. The ready flag gates both connectSocket and sendScreenshot.
 */
package com.growingio.android.sdk.circle;

import android.app.Activity;
import android.widget.Toast;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import com.growingio.android.sdk.websocket.client.WebSocketClient;
import com.growingio.android.sdk.websocket.handshake.Handshake;
import com.growingio.android.sdk.collection.CollectionManager;
import com.growingio.android.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class WebCircleSocket extends WebSocketClient {

    /*package*/ ScheduledExecutorService scheduler = Executors
            .newSingleThreadScheduledExecutor();
    private Runnable heartbeatTask = new HeartbeatRunnable(this);

    private String projectName;

    WebCircleSocket(String projectName) throws URISyntaxException {
        super(new URI(CollectionManager.getInstance().getWsUrl()));
        if (CollectionManager.getInstance().getWsUrl().startsWith("wss")) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Null key managers, trust managers and random source use the platform defaults.
                // On failure only the stack trace is printed and the client keeps its default
                // socket.
                sslContext.init(null, null, null);
                SSLSocketFactory factory = sslContext.getSocketFactory();
                this.setSocket(factory.createSocket());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        this.projectName = projectName;
    }

    protected CollectionManager getSdkCore() {
        return CollectionManager.getInstance();
    }

    /**
     * Volatile, so writes made from socket callbacks are seen by other threads.
     */
    private volatile boolean ready;

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Logger.log("Analytics.WebCircleSocket", "websocket is closed, and reason is: " + reason);
        setReady(false);
        // shutdownNow cancels the pending heartbeat, and this executor can take no new tasks
        // afterwards.
        scheduler.shutdownNow();
    }

    @Override
    public void onOpen(Handshake handshake) {
        sendInitMessage();
        // The first heartbeat goes out one second after opening, and each later one one second
        // after the previous run ends.
        scheduler.scheduleWithFixedDelay(heartbeatTask, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onError(Exception ex) {
        Logger.log("Analytics.WebCircleSocket", "websocket error", ex);
        setReady(false);
    }

    @Override
    public void onMessage(String message) {
        try {
            JSONObject messageJson = new JSONObject(message);
            String msgId = messageJson.getString("msgId");
            // First maps msgId to a small code and then dispatches on it; unknown ids map to -1
            // and are ignored. A missing msgId throws JSONException, which is logged.
            byte toDo = -1;
            switch (msgId) {
                case "android_editor_ready":
                    toDo = 0;
                    break;
                case "android_editor_quit":
                    toDo = 2;
                    break;
                case "heartbeat":
                    toDo = 1;
                    break;
            }
            switch (toDo) {
                case 0:
                    sendScreenshot();
                    break;
                case 1:
                    break;
                case 2:
                    // Posts the toast, which says the server has quit, to the SDK handler rather
                    // than showing it from this callback's thread.
                    getSdkCore().getHandler().post(new ShowToastRunnable(getSdkCore().getContext(), "服务端已退出"));
                    disconnectSocket();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            Logger.log("Analytics.WebCircleSocket", "parse message error", e);
        }

    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        super.onMessage(bytes);
    }

    void setReady(boolean ready) {
        this.ready = ready;
    }

    boolean isReady() {
        return ready;
    }

    /**
     * 开启socket
     */
    void connectSocket() {
        // Does nothing if already ready. Otherwise it first closes an open connection, then calls
        // connect and sets ready without waiting for onOpen.
        if (!isReady()) {
            if (isOpen()) {
                close();
            }

            // 建立socket连接
            connect();

            setReady(true);
        }
    }

    /**
     * 关闭socket
     */
    void disconnectSocket() {
        // Sends the quit message before closing, and only while the socket is open; ready is
        // cleared either way.
        if (isOpen()) {
            sendQuitMessage();
            close();
        }

        setReady(false);
    }

    /**
     * 设备注册信息，用于标记当前手机端
     */
    void sendInitMessage() {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("msgId", "android_client_init");
            // ai is the project id, and spn is the project name given to the constructor.
            deviceInfo.put("ai", CollectionManager.getProjectId());
            deviceInfo.put("spn", this.projectName);
        } catch (JSONException e) {
            Logger.log("Analytics.WebCircleSocket", "generate register device message failed.", e);
        }

        send(deviceInfo.toString());
    }

    void sendHeartbeat() {
        JSONObject heartBeat = new JSONObject();
        try {
            heartBeat.put("msgId",
                    "heartbeat");
            heartBeat.put("ai", CollectionManager.getProjectId());
            // Unlike the init message, spn here is read from CollectionManager on every heartbeat.
            heartBeat.put("spn", CollectionManager.getInstance().getProjectName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(heartBeat.toString());
    }

    void sendScreenshot() {
        // Needs both the ready flag and a live connection; otherwise nothing is sent.
        if (!isReady()) {
            return;
        }
        if (!isConnected()) {
            return;
        }
        // Sends no reply when there is no current activity.
        Activity activity = CollectionManager.getInstance().getCurrentActivity();

        if (activity != null) {
            ScreenshotInfo screenshotInfo = new ScreenshotInfo(activity);
            JSONObject data = screenshotInfo.getScreenshotData();
            try {
                data.put("msgId", "android_screenshot_info");
            } catch (JSONException e) {
                Logger.log("Analytics.WebCircleSocket", "gen screenshot info message error", e);
            }
            send(data.toString());
            Logger.log("Analytics.WebCircleSocket", "send screenshot message");
        }
    }

    void sendQuitMessage() {
        JSONObject msg = new JSONObject();
        try {
            msg.put("msgId", "android_quit");
        } catch (JSONException e) {
            Logger.log("Analytics.WebCircleSocket", "gen quit message error", e);
        }
        send(msg.toString());
    }
}
