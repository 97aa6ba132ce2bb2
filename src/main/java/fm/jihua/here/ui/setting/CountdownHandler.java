/*
 * Handler that times from a start message and reports whole elapsed seconds to
 * SyncInputSecurityCodeActivity. It holds the activity through a WeakReference, so a pending
 * message cannot keep a finished activity in memory.
 */
package fm.jihua.here.ui.setting;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CountdownHandler extends Handler {
    /**
     * Wall-clock time of the last what == 2 message; zero until one arrives.
     */
    private long startTimeMillis;

    WeakReference<SyncInputSecurityCodeActivity> activityRef;

    CountdownHandler(SyncInputSecurityCodeActivity activity) {
        activityRef = new WeakReference<SyncInputSecurityCodeActivity>(activity);
    }

    // what == 2 starts the countdown, what == 1 reports the elapsed seconds
    @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (activityRef != null) {
                    SyncInputSecurityCodeActivity activity = activityRef.get();
                    // Null once the activity has been garbage collected, and then the tick is
                    // dropped.
                    if (activity != null) {
                        // Integer division truncates, e.g. 1999 ms elapsed reports 1 second.
                        long elapsedSeconds = (System.currentTimeMillis() - startTimeMillis) / 1000;
                        activity.updateCountdown(elapsedSeconds);
                    }
                }
                break;
            case 2:
                startTimeMillis = System.currentTimeMillis();
                sendEmptyMessageDelayed(1, 1000);
                break;
            default:
                break;
        }
    }
}
