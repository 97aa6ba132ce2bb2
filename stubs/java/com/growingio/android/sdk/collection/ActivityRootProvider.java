// Stand-in for the analytics SDK's activity root wrapper (the SDK can't be had): overlays on the decor view, whose first child is the content, and an interval task run on the main thread every second.
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ActivityRootProvider {
    private static final long INTERVAL_MILLIS = 1000;
    private static final Map<Activity, ActivityRootProvider> providers = new WeakHashMap<>();
    private final WeakReference<Activity> activityRef;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IntervalTaskProvider intervalTaskProvider;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            IntervalTaskProvider provider = intervalTaskProvider;
            if (provider != null) {
                if (provider.isEnabled()) {
                    provider.getIntervalTask().run();
                }
                handler.postDelayed(this, INTERVAL_MILLIS);
            }
        }
    };

    private ActivityRootProvider(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static ActivityRootProvider forActivity(Activity activity) {
        synchronized (providers) {
            ActivityRootProvider provider = providers.get(activity);
            if (provider == null) {
                provider = new ActivityRootProvider(activity);
                providers.put(activity, provider);
            }
            return provider;
        }
    }

    public static ViewGroup getRootView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    public void addView(View view, FrameLayout.LayoutParams params) {
        getRootView(activityRef.get()).addView(view, params);
    }

    public void removeView(View view) {
        getRootView(activityRef.get()).removeView(view);
    }

    public void setIntervalTask(IntervalTaskProvider provider) {
        handler.removeCallbacks(tick);
        intervalTaskProvider = provider;
        if (provider != null) {
            handler.postDelayed(tick, INTERVAL_MILLIS);
        }
    }
}
