package fm.jihua.here;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fm.jihua.here.stubs.ApiServer;
import fm.jihua.here.ui.main.SplashActivity;

/** Runs the app as it joins itself (HereApp, its component, real activities) against the API replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String HERE = "39.99,116.31";
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debouncing is static: a click whose re-enable never ran must not carry over.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        server = ApiServer.start();
        System.setProperty("here.api.endpoint", server.url());
        System.setProperty("here.location", HERE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("here.location");
        System.clearProperty("here.umeng.min_version_code");
    }

    /** Lets the main looper and the app's background requests run until the condition holds. */
    public static <T> T waitFor(Callable<T> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                T value = condition.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw new AssertionError("timed out");
    }

    /** Starts the app from its launcher intent. */
    public static ActivityController<SplashActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    /** First start from the launcher through the guide and the location consent to the main screen. */
    public static fm.jihua.here.ui.main.MainActivity startMain() {
        launch();
        next(fm.jihua.here.ui.main.NewGuideActivity.class).findViewById(R.id.layout_start).performClick();
        answerDialog(android.content.DialogInterface.BUTTON_POSITIVE);
        return next(fm.jihua.here.ui.main.MainActivity.class);
    }

    /** Waits for the activity to start the next screen of the given class and brings that screen up. */
    public static <A extends Activity> A next(Class<A> type) {
        Intent intent = waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (started != null && !type.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return started;
        });
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the dialog on top with the given button (DialogInterface.BUTTON_POSITIVE ...) and returns its message. */
    public static String answerDialog(int which) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog());
        String message = String.valueOf(shadowOf(dialog).getMessage());
        dialog.getButton(which).performClick();
        return message;
    }

    /** The texts a screen shows, in view order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
