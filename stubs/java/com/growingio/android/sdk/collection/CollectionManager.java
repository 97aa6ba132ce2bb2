// Stand-in for the analytics SDK's collection core (the SDK can't be had): app context, resumed activity, main-thread handler, project id from GrowingIO.startTracing, websocket URL from the system property growingio.ws, else growingio.host.
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class CollectionManager {
    private static final Object lock = new Object();
    private static CollectionManager instance;
    private static String projectId = "";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private Activity currentActivity;
    private boolean tracking;

    public static CollectionManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new CollectionManager();
            }
            return instance;
        }
    }

    public static String getAccountId() {
        return projectId;
    }

    public static String getProjectId() {
        return projectId;
    }

    void start(Activity activity, String id) {
        projectId = id;
        context = activity.getApplicationContext();
        currentActivity = activity;
        if (!tracking) {
            tracking = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    currentActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (currentActivity == activity) {
                        currentActivity = null;
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    public Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("GrowingIO.startTracing has not run", e);
            }
        }
        return context;
    }

    public Handler getHandler() {
        return handler;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public String getProjectName() {
        return getContext().getPackageName();
    }

    public String getWsUrl() {
        String host = System.getProperty("growingio.ws", System.getProperty("growingio.host"));
        if (host == null) {
            return "wss://www.analytics.example/circle/socket/android";
        }
        return host.replaceFirst("^http", "ws") + "/circle/socket/android";
    }
}
