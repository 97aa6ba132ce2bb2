package fm.jihua.here;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import fm.jihua.here.app.RouteActivity;
import fm.jihua.here.stubs.ApiServer;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.main.SplashActivity;
import fm.jihua.here.ui.posts.AddPostsActivity;
import fm.jihua.here.ui.posts.RuleActivity;

/** Runs the app as it joins itself (HereApp, its component, real activities) against the API replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String HERE = "39.99,116.31";
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debouncing is static: a click whose re-enable never ran must not carry over.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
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
    public static MainActivity startMain() {
        passGuide();
        return next(MainActivity.class);
    }

    /** First start from the launcher through the guide and the location consent, up to where the main screen is started. */
    public static void passGuide() {
        launch();
        next(fm.jihua.here.ui.main.NewGuideActivity.class).findViewById(R.id.layout_start).performClick();
        answerDialog(android.content.DialogInterface.BUTTON_POSITIVE);
    }

    /** Waits for the activity to start the next screen of the given class and brings that screen up. */
    public static <A extends Activity> A next(Class<A> type) {
        return Robolectric.buildActivity(type, startedIntent(type)).setup().get();
    }

    /** Waits for the intent that starts a screen of the given class; intents for other screens on the way are dropped. */
    public static Intent startedIntent(Class<? extends Activity> type) {
        return waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (started != null && !type.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return started;
        });
    }

    /** Brings up the very next screen the app starts, which must be of the given class. */
    public static <A extends Activity> A nextIs(Class<A> type) {
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Opens a link the way the system does: the activity that answers the VIEW intent gets it. */
    public static void open(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        android.content.pm.ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        Robolectric.buildActivity(RouteActivity.class, intent).setup();
    }

    /** From the main screen's new-post action past the rules to the add-post screen. */
    public static AddPostsActivity openAddPost(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        next(RuleActivity.class).findViewById(R.id.agree_btn).performClick();
        return next(AddPostsActivity.class);
    }

    /** Types the text on the add-post screen, publishes and waits for the screen to finish. */
    public static void publish(AddPostsActivity add, String text) {
        ((EditText) add.findViewById(R.id.edit_content)).setText(text);
        add.findViewById(R.id.action_new_post).performClick();
        waitFor(add::isFinishing);
    }

    /** Answers the dialog on top with the given button (DialogInterface.BUTTON_POSITIVE ...) and returns its message. */
    public static String answerDialog(int which) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog());
        String message = String.valueOf(shadowOf(dialog).getMessage());
        dialog.getButton(which).performClick();
        return message;
    }

    /** The layout once it holds the given number of children. */
    public static LinearLayout children(Activity activity, int id, int count) {
        return waitFor(() -> {
            LinearLayout layout = (LinearLayout) activity.findViewById(id);
            return layout.getChildCount() == count ? layout : null;
        });
    }

    /** The popup window shown last, or null. */
    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A tap, then the app runs (ButterKnife drops a second click until the main looper has run). */
    public static void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /** A push message as the push SDK hands it to the app; the push id tells messages apart. */
    public static String payload(String pushId, String route, String type, String content, long createAt) {
        return "{\"push_id\":\"" + pushId + "\",\"message\":{\"route\":\"" + route + "\",\"type\":\"" + type
                + "\",\"content\":\"" + content + "\",\"title\":\"标题\",\"create_at\":" + createAt + "}}";
    }

    /** The notifications the app shows. */
    public static Notification[] notifications() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getAllNotifications().toArray(new Notification[0]);
    }

    /** A JPEG of the given size in one colour. */
    public static byte[] singleColourJpeg(int width, int height, int rgb) throws java.io.IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        return jpeg.toByteArray();
    }

    // ---- seeding through the server's API as another user ----

    /** Creates (or finds) the user of the device with this IMEI on the server and returns its token. */
    protected String token(String imei) {
        return api("POST", "users", null, "user[imei]", imei).get("token").getAsString();
    }

    /** Creates a post here as the token's user, with further form fields (which the server reads before the query's); returns its id. */
    protected String post(String token, String content, String... fields) {
        String[] form = new String[fields.length + 2];
        form[0] = "post[content]";
        form[1] = content;
        System.arraycopy(fields, 0, form, 2, fields.length);
        return api("POST", "posts", token, form).getAsJsonObject("post").get("id").getAsString();
    }

    /** Calls the API replacement the way the app does (form fields; place and token in the query) and returns its JSON; an error answer fails the test. */
    protected JsonObject api(String method, String path, String token, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            String[] at = HERE.split(",");
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/v2/" + path + "?lat=" + at[0] + "&lon=" + at[1]
                    + (token == null ? "" : "&token=" + token)).openConnection();
            c.setRequestMethod(method);
            if (fields.length > 0) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int n; (n = in.read()) >= 0; ) {
                    body.write(n);
                }
                if (c.getResponseCode() >= 400) {
                    throw new AssertionError(method + " " + path + ": " + c.getResponseCode() + " " + body.toString("UTF-8"));
                }
                return new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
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
