// Stand-in for the analytics SDK's entry class (the SDK can't be had): startTracing sets up CollectionManager and re-attaches circle mode when it was enabled before.
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.app.Application;

import com.growingio.android.sdk.circle.CircleManager;

public class GrowingIO {

    public static void startTracing(Activity activity, String projectId) {
        CollectionManager.getInstance().start(activity, projectId);
        if (SdkSettings.getInstance().isCircleEnabled()) {
            Application application = activity.getApplication();
            application.unregisterActivityLifecycleCallbacks(CircleManager.getInstance());
            application.registerActivityLifecycleCallbacks(CircleManager.getInstance());
        }
    }
}
