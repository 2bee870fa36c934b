/*
 * A process-wide analytics sender. initialize stores the server address in static fields and the
 * per-event values on the singleton. Each logging method builds a JSON event from those shared
 * values plus its own fields, then hands it to send. send queues the upload on a single daemon
 * thread, so uploads run one at a time in call order without blocking the caller. A failed or
 * dropped connection clears MinaClient.cf, so the next send starts a new connection.
 */
package com.jalrirex.protollib.util;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.jalrirex.protollib.net.MinaClient;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Analytics client: page, action, error and session events, each sent as a small JSON text to
 * the analytics server through MinaClient on one background thread. Does nothing while no
 * server address is set, and never throws.
 */
public class MATool {

    /**
     * Public and static, and read by send on every call; an empty address or a port of 0 or less
     * disables sending.
     */
    public static String SERVER_IP = "";
    public static int SERVER_PORT = 0;

    private static MATool instance;

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "MATool");
            // A daemon thread, so a pending upload does not keep the process from exiting.
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Added to the local clock in event(): a local time of 1000 s with a timeDiff of 30 stamps
     * 1030.
     */
    private long timeDiff;
    private String appKey = "";
    private String location = "";
    private String userId = "";
    private String appId = "";
    private int channelId;
    /**
     * One random id for the singleton's lifetime, sent with every event so the events of one run
     * can be grouped.
     */
    private final String session = UUID.randomUUID().toString();

    private MATool() {
    }

    public static synchronized MATool getInstance() {
        if (instance == null) {
            instance = new MATool();
        }
        return instance;
    }

    /**
     * Sets the server address and the values sent with every event.
     *
     * @param timeDiff server time minus local time, in seconds
     */
    public static synchronized void initialize(Context context, long timeDiff, String key, String ip, int port,
                                               String location, String userId, String appId, int channelId) {
        // Compared before the fields are overwritten: the same ip and port keep the current
        // connection, while any change or a null ip forces a new one.
        if (ip == null || !ip.equals(SERVER_IP) || port != SERVER_PORT) {
            // a new address needs a new connection
            MinaClient.cf = null;
        }
        // A null ip is stored as "", which send treats as disabled.
        SERVER_IP = ip == null ? "" : ip;
        SERVER_PORT = port;
        MATool tool = getInstance();
        tool.timeDiff = timeDiff;
        tool.appKey = key;
        tool.location = location;
        tool.userId = userId;
        tool.appId = appId;
        tool.channelId = channelId;
    }

    public static void onResumeCdtv(Context context) {
        JSONObject event = getInstance().event("resume");
        event.put("page", pageOf(context));
        getInstance().send(event);
    }

    /**
     * @param resumeTime the page's resume time, in seconds
     */
    public static void onPauseCdtv(Context context, String page, String resumeTime, String userId) {
        JSONObject event = getInstance().event("page");
        // A null or empty page falls back to the Context's class name.
        event.put("page", page == null || page.length() == 0 ? pageOf(context) : page);
        event.put("start", resumeTime);
        // Replaces the initialized userId that event() put under the same key.
        event.put("user", userId);
        getInstance().send(event);
    }

    public static void onStopCdtv(Context context) {
        JSONObject event = getInstance().event("stop");
        event.put("page", pageOf(context));
        getInstance().send(event);
    }

    public void sendErrorLog(String where, String msg) {
        JSONObject event = event("error");
        event.put("page", where);
        event.put("label", msg);
        send(event);
    }

    public void sendActionLog(Context context, String page, String action, String label) {
        JSONObject event = event("action");
        event.put("page", page);
        event.put("action", action);
        event.put("label", label);
        send(event);
    }

    public void sendClientSession(Context context) {
        send(event("session"));
    }

    private static String pageOf(Context context) {
        // The fully qualified class name of the context, or "" without one.
        return context == null ? "" : context.getClass().getName();
    }

    private JSONObject event(String type) {
        JSONObject event = new JSONObject();
        event.put("type", type);
        event.put("session", session);
        event.put("user", userId);
        event.put("key", appKey);
        event.put("appId", appId);
        event.put("channel", channelId);
        event.put("location", location);
        // Seconds on the server's clock, not milliseconds.
        event.put("time", System.currentTimeMillis() / 1000 + timeDiff);
        return event;
    }

    private void send(final JSONObject event) {
        // Checked on the caller's thread, so no task is queued while sending is disabled.
        if (!ObjTool.isNotNull(SERVER_IP) || SERVER_PORT <= 0) {
            return;
        }
        try {
            // The outer catch covers the executor refusing the task; the inner one covers errors
            // during the upload itself.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A connection is reused only when both the connect future and its session
                        // report connected.
                        if (MinaClient.cf != null && (!MinaClient.cf.isConnected() || !MinaClient.cf.getSession().isConnected())) {
                            // the last connection failed or closed: connect again
                            MinaClient.cf = null;
                        }
                        // userId is read when the task runs, so a later initialize call changes
                        // the value passed here for events already queued.
                        MinaClient.sendMessage(userId, event.toJSONString());
                    } catch (Throwable e) {
                        // Any failure, including one while connecting, clears cf so the next event
                        // tries a fresh connection.
                        MinaClient.cf = null;
                        LogUtils.e("analytics send failed: " + e);
                    }
                }
            });
        } catch (Throwable e) {
            LogUtils.e("analytics send failed: " + e);
        }
    }
}
