/*
 * Robolectric tests drive the app into the analytics SDK's circle mode and check its floating tip,
 * the shake-opened mode dialog, sign-in, tagging views by dragging the tip, and the web circle
 * socket, all against a local VendorServer stub. startVendor points the SDK at the stub through
 * system properties and fakes an accelerometer, and stopVendor clears both, with resetSdk dropping
 * the SDK singletons on each side so no state crosses tests. enterCircle brings up the circle-mode
 * main screen, shake and signIn open dialogs that dialog() finds by fragment tag, and dragTo and
 * touch feed raw motion events into the tip. restartApp simulates a new process by resetting the
 * singletons while shared preferences survive.
 */
package fm.jihua.here;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.growingio.android.sdk.charting.charts.LineChart;
import com.growingio.android.sdk.charting.d.k;
import com.growingio.android.sdk.circle.CircleManager;
import com.growingio.android.sdk.circle.DraggableTipView;
import com.growingio.android.sdk.circle.EventManager;
import com.growingio.android.sdk.circle.LoginApi;
import com.growingio.android.sdk.collection.CollectionManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import fm.jihua.here.stubs.VendorServer;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.main.SplashActivity;

public class CircleModeTest extends AppTestBase {
    private static final String ACCOUNT = "dev@here.example";
    private static final String PASSWORD = "secret";
    /**
     * Fragment tags that dialog() looks up; the mode dialog's tag is the SDK class's full name,
     * the other two are short names.
     */
    private static final String LOGIN = "LoginDialogFragment";
    private static final String MODES = "com.growingio.android.sdk.circle.CircleModeDialog";
    private static final String QUIT = "QuitDialogFragment";
    /**
     * Reassigned mid-test when a test swaps in a fresh stub, so stopVendor always stops the
     * current one.
     */
    private VendorServer vendor;

    @Before
    public void startVendor() {
        // Reset first as well, in case an earlier test class left SDK singletons behind.
        resetSdk();
        vendor = VendorServer.start();
        // The stub's URLs and the sign-in credentials go in as system properties; stopVendor
        // clears the same four keys.
        System.setProperty("growingio.host", vendor.url());
        System.setProperty("growingio.ws", vendor.wsUrl());
        System.setProperty("growingio.account", ACCOUNT);
        System.setProperty("growingio.password", PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        // Without this sensor, getDefaultSensor in shake() would return null and the shake
        // listener would have nothing to attach to.
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The first test reads the shadow vibrator after a shake, which needs this permission
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.VIBRATE);
    }

    @After
    public void stopVendor() {
        vendor.stop();
        // Stop the stub before resetting so no SDK object is left talking to a dead server in the
        // next test.
        resetSdk();
        for (String key : new String[] {"growingio.host", "growingio.ws", "growingio.account", "growingio.password"}) {
            System.clearProperty(key);
        }
    }

    @Test
    public void broadcastEntersCircleMode_tipShows_shakeAndTapOpenTheModeDialog_modeKeptAfterRestart() {
        MainActivity main = enterCircle();
        assertTrue(ShadowToast.showedToast("已启用了圈选功能，使用摇一摇选择圈选模式"));
        // "APP" is the tip's label in app mode, the mode in effect right after the broadcast.
        assertEquals("APP", tip(main).getText().toString());

        // A sideways acceleration of 25 counts as a shake; shakeIsIgnoredWhenWeakOrWhileEditing
        // shows that 15 does not.
        shake(25);
        assertEquals(200, shadowOf(main.getSystemService(Vibrator.class)).getMilliseconds());
        // No token is stored yet, so the shake leads to the sign-in dialog before the mode dialog.
        signIn(main, LOGIN, ACCOUNT, PASSWORD);
        View modes = dialog(main, MODES);
        assertTrue(texts(modes).contains("[当前版本: 0.6.3-1512031631]"));
        modes.findViewById(R.id.btn_negative).performClick();
        // Wait for the fragment to go, or dialog() below would return the old dialog instead of
        // the one the tip tap opens.
        waitFor(() -> main.getFragmentManager().findFragmentByTag(MODES) == null);
        tapTip(tip(main));
        dialog(main, MODES);

        MainActivity again = restartApp(main);
        // After the restart the tip is not shown until the mode dialog is opened again by a shake.
        assertNull(tip(again));
        shake(-25);
        dialog(again, MODES);
        assertNotNull(tip(again));
        // One events fetch per simulated process: the second dialog in the first process did not
        // fetch again.
        assertEquals(2, vendor.count("GET /mobile/events"));
    }

    @Test
    public void signIn_wrongAccountShowsServerError_rightOneKeepsToken_403AsksAgain() {
        MainActivity main = enterCircle();
        shake(25);
        View login = signIn(main, LOGIN, ACCOUNT, "wrong");
        // The error panel appears asynchronously once the stub rejects the password.
        waitFor(() -> login.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        assertEquals("邮箱或密码错误", ((TextView) login.findViewById(R.id.tv_error)).getText().toString());
        // The confirm button hides the error and shows the form again.
        login.findViewById(R.id.btn_sure).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login_form).getVisibility());
        signIn(main, LOGIN, ACCOUNT, PASSWORD);
        dialog(main, MODES);
        String token = savedToken();
        assertFalse(token.isEmpty());
        // The stored token is sent as the "token" header on the events fetch.
        assertEquals(token, vendor.lastHeader("GET /mobile/events", "token"));

        // The fresh stub does not know the stored token, so the fetch after the restart is refused
        // and sign-in reopens, this time under the tag "Login".
        vendor.stop();
        vendor = VendorServer.start();
        System.setProperty("growingio.host", vendor.url());
        MainActivity again = restartApp(main);
        shake(25);
        signIn(again, "Login", ACCOUNT, PASSWORD);
        waitFor(() -> !token.equals(savedToken()));
        // Counted on the new stub only, which started from zero.
        assertEquals(1, vendor.count("POST /mobile/sessions"));
    }

    @Test
    public void draggingTheTipTagsAView_pageFirst_savedWithXpathContentAndScreenshots() {
        MainActivity main = signedIn();
        View tab = main.findViewById(R.id.tab_discovery);
        // Offset (2, 2) puts the finger near the tab's corner, where two stacked views are
        // candidates.
        PopupWindow element = dragTo(main, tab, 2, 2);
        ListView candidates = (ListView) element.getContentView().findViewById(R.id.lv_screenshots);
        assertEquals(2, candidates.getAdapter().getCount());

        // Waits for a newer popup than the element window; the page window opens on top because
        // the page itself has not been defined yet.
        PopupWindow page = waitFor(() -> latestPopup() != element ? latestPopup() : null);
        assertTrue(ShadowToast.showedToast("请先定义当前页面"));
        assertEquals("定义页面", text(page, R.id.tv_title));
        page.getContentView().findViewById(R.id.tv_save).performClick();
        waitFor(() -> !page.isShowing());
        assertTrue(element.isShowing());

        // Item 1 is the text label; picking it copies its text into the content field.
        TextView label = (TextView) candidates.getAdapter().getItem(1);
        candidates.performItemClick(null, 1, 1);
        assertEquals(label.getText().toString(), text(element, R.id.et_content));
        ((CheckBox) element.getContentView().findViewById(R.id.cb_content)).setChecked(true);
        ((EditText) element.getContentView().findViewById(R.id.et_name)).setText("发现入口");
        element.getContentView().findViewById(R.id.tv_save).performClick();
        waitFor(() -> !element.isShowing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonArray events = vendor.events();
        // Saved in order: the page definition first, then the element.
        assertEquals(2, events.size());
        JsonObject pageEvent = events.get(0).getAsJsonObject();
        assertEquals("page", pageEvent.get("eventType").getAsString());
        assertEquals("MainActivity", pageEvent.getAsJsonObject("attrs").get("path").getAsString());
        JsonObject saved = events.get(1).getAsJsonObject();
        assertEquals("发现入口", saved.get("name").getAsString());
        assertEquals(xpath(label), saved.getAsJsonObject("attrs").get("xpath").getAsString());
        assertEquals(label.getText().toString(), saved.getAsJsonObject("filter").get("content").getAsString());
        JsonObject shot = saved.getAsJsonObject("screenshot");
        assertTrue(shot.get("target").getAsString().startsWith("data:image/jpeg;base64,/9j/"));
        assertTrue(shot.get("viewport").getAsString().startsWith("data:image/jpeg;base64,/9j/"));
        // The screenshot width is 1.5 times the view's width in integer arithmetic, e.g. width 101
        // gives 101 * 3 / 2 = 151.
        assertEquals(String.valueOf(label.getWidth() * 3 / 2), shot.get("w").getAsString());
    }

    @Test
    public void savedEventsLoadOnce_editorShowsTheSavedEventWithItsChart() {
        MainActivity main = enterCircle();
        TextView tab = (TextView) main.findViewById(R.id.tab_here);
        // Pre-saved events on the stub: the page and an element whose xpath and content match the
        // "here" tab.
        vendor.addEvent(event("page", "首页", null, null));
        String id = vendor.addEvent(event("elem", "这里入口", xpath(tab), tab.getText().toString())).get("id").getAsString();
        shake(25);
        signIn(main, LOGIN, ACCOUNT, PASSWORD);
        // The positive button starts app circling with app mode selected.
        dialog(main, MODES).findViewById(R.id.btn_positive).performClick();

        // Dragging onto the tab matches the saved xpath, so the editor opens with the saved name
        // and content filter.
        PopupWindow editor = dragTo(main, tab, 10, 10);
        assertEquals("这里入口", text(editor, R.id.et_name));
        assertTrue(((CheckBox) editor.getContentView().findViewById(R.id.cb_content)).isChecked());
        LineChart chart = (LineChart) editor.getContentView().findViewById(R.id.line_chart);
        // The chart data arrives asynchronously; the private field stays null until it is set.
        k data = waitFor(() -> ReflectionHelpers.getField(chart, "data"));
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals("保存次数", data.getDataSets().get(0).getLabel());
        // Slot 6 of the x values is today's date, and its entry counts the one save.
        assertEquals(new SimpleDateFormat("dd/MM", Locale.CHINESE).format(new Date()), data.getXVals().get(6));
        assertEquals(1f, data.getDataSets().get(0).getEntries().get(6).getVal(), 0f);
        assertEquals(id, vendor.lastBody("POST /mobile/events/chart").get("id").getAsString());
        // No page window opens here, because the page event already exists.
        assertTrue(latestPopup() == editor);

        editor.getContentView().findViewById(R.id.tv_cancel).performClick();
        tapTip(tip(main));
        dialog(main, MODES);
        // Reopening the mode dialog by tap does not fetch the saved events again.
        assertEquals(1, vendor.count("GET /mobile/events"));
    }

    @Test
    public void webCircle_sendsInitAndHeartbeats_answersEditorReady_closesOnEditorQuit() throws Exception {
        MainActivity main = enterCircle();
        shake(25);
        signIn(main, LOGIN, ACCOUNT, PASSWORD);
        View modes = dialog(main, MODES);
        ((RadioGroup) modes.findViewById(R.id.rg_tab)).check(R.id.rb_web);
        modes.findViewById(R.id.btn_positive).performClick();
        assertEquals("开始WEB圈选", ShadowToast.getTextOfLatestToast());
        assertEquals("WEB", tip(main).getText().toString());

        // The first socket message carries the project id in "ai" and the package name in "spn";
        // heartbeats repeat "spn".
        JsonObject init = vendor.awaitMessage("android_client_init");
        assertEquals("YOUR_GROWINGIO_PROJECT_ID", init.get("ai").getAsString());
        assertEquals("fm.jihua.here", init.get("spn").getAsString());
        assertEquals("fm.jihua.here", vendor.awaitMessage("heartbeat").get("spn").getAsString());
        // The screenshot info is only sent after the stub signals that the editor is ready.
        vendor.editorReady();
        JsonObject screen = vendor.awaitMessage("android_screenshot_info");
        assertEquals("MainActivity", screen.get("page").getAsString());
        assertTrue(screen.get("screenshot").getAsString().startsWith("/9j/"));
        // The "impress" list names visible views by their text in "v".
        assertTrue(screen.get("impress").toString().contains("\"v\":\"发现\""));

        vendor.editorQuit();
        // The client answers the editor's quit with its own quit message before closing the
        // sockets.
        vendor.awaitMessage("android_quit");
        assertTrue(vendor.awaitSocketsClosed());
        waitFor(() -> "服务端已退出".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void quitHidesTheTip_logOutAlsoClearsTheToken() {
        MainActivity main = signedIn();
        tapTip(tip(main));
        // The positive quit button only leaves circle mode and keeps the token.
        quit(main, R.id.btn_positive);
        assertNull(tip(main));
        assertFalse(savedToken().isEmpty());

        shake(25);
        dialog(main, MODES);
        assertNotNull(tip(main));
        // The negative quit button also logs out, clearing the stored token, so the next shake
        // asks for sign-in.
        quit(main, R.id.btn_negative);
        assertNull(tip(main));
        assertEquals("", savedToken());
        shake(25);
        dialog(main, LOGIN);
    }

    @Test
    public void signInChecksFieldsFirst_andReportsAnUnreachableServer() {
        MainActivity main = enterCircle();
        shake(25);
        // Empty fields are caught on the form itself; no session request reaches the stub.
        View login = signIn(main, LOGIN, "", PASSWORD);
        assertEquals("邮箱不能为空", String.valueOf(((EditText) login.findViewById(R.id.et_email)).getError()));
        signIn(main, LOGIN, ACCOUNT, "");
        assertEquals("密码不能为空", String.valueOf(((EditText) login.findViewById(R.id.et_password)).getError()));
        assertEquals(0, vendor.count("POST /mobile/sessions"));

        // With the stub stopped the request cannot connect, and the generic server error is shown.
        vendor.stop();
        signIn(main, LOGIN, ACCOUNT, PASSWORD);
        waitFor(() -> login.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        assertEquals("Opps 服务器发生错误了！", ((TextView) login.findViewById(R.id.tv_error)).getText().toString());
    }

    @Test
    public void pageWindow_rejectedSaveStaysOpen_cancellingItClosesTheElementWindow() {
        MainActivity main = signedIn();
        PopupWindow element = dragTo(main, main.findViewById(R.id.tab_here), 10, 10);
        PopupWindow page = waitFor(() -> latestPopup() != element ? latestPopup() : null);
        ((EditText) page.getContentView().findViewById(R.id.et_name)).setText(" ");
        page.getContentView().findViewById(R.id.tv_save).performClick();
        waitFor(() -> "事件名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isShowing());
        // The loading overlay is hidden again after the refusal, leaving the window usable.
        assertEquals(View.GONE, page.getContentView().findViewById(R.id.rl_loading).getVisibility());

        page.getContentView().findViewById(R.id.tv_cancel).performClick();
        // Cancelling the page window closes the element window too, and nothing is saved.
        waitFor(() -> !element.isShowing());
        assertEquals(0, vendor.events().size());
    }

    @Test
    public void shakeIsIgnoredWhenWeakOrWhileEditing() {
        MainActivity main = signedIn();
        shake(15);
        assertNull(main.getFragmentManager().findFragmentByTag(MODES));
        PopupWindow element = dragTo(main, main.findViewById(R.id.tab_here), 10, 10);
        shake(25);
        // Lets queued work run, so a dialog shown asynchronously would be there before the absence
        // is checked.
        waitFor(() -> true);
        assertNull(main.getFragmentManager().findFragmentByTag(MODES));
        // Once the edit window is gone, shakes open the dialog again.
        element.dismiss();
        shake(25);
        dialog(main, MODES);
    }

    /** From the main screen, the vendor's circle broadcast relaunches the app; returns the main screen it reaches. */
    private static MainActivity enterCircle() {
        startMain();
        // The broadcast sends the app through its splash screen, which then starts the main
        // screen.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.growingio.android.sdk.action.CIRCLE"));
        SplashActivity splash = next(SplashActivity.class);
        Intent main = startedIntent(MainActivity.class);
        // Pauses the splash as a real transition would before the main screen is built from the
        // splash's intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(splash);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The shown window is visible to the user (Robolectric's window session reports it as not).
        ReflectionHelpers.setField(ReflectionHelpers.getField(activity.getWindow().getDecorView(), "mAttachInfo"), "mWindowVisibility", View.VISIBLE);
        // Width > 0 means the tip is laid out, which tapTip and dragTo need for their coordinates.
        waitFor(() -> tip(activity) != null && tip(activity).getWidth() > 0);
        return activity;
    }

    /** In circle mode, signed in, app mode chosen. */
    private MainActivity signedIn() {
        MainActivity main = enterCircle();
        shake(25);
        signIn(main, LOGIN, ACCOUNT, PASSWORD);
        dialog(main, MODES).findViewById(R.id.btn_positive).performClick();
        // Waiting for the fragment to go leaves the main screen free for touches.
        waitFor(() -> main.getFragmentManager().findFragmentByTag(MODES) == null);
        return main;
    }

    /** The process goes away behind the current screen and the app is started again from its launcher. */
    private static MainActivity restartApp(Activity current) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(current);
        // Dropping the singletons stands for process death; shared preferences, including the
        // token, live on.
        resetSdk();
        launch();
        return next(MainActivity.class);
    }

    private static void resetSdk() {
        // Unregister first, otherwise the old manager would keep getting activity callbacks after
        // the new one is created.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(CircleManager.getInstance());
        ReflectionHelpers.setStaticField(CircleManager.class, "instance", null);
        ReflectionHelpers.setStaticField(LoginApi.class, "instance", null);
        ReflectionHelpers.setStaticField(CollectionManager.class, "instance", null);
        // A fresh EventManager built through its constructor by reflection replaces the shared
        // instance and drops any cached events.
        EventManager.INSTANCE = ReflectionHelpers.callConstructor(EventManager.class);
    }

    private static View signIn(Activity activity, String tag, String email, String password) {
        // Returns the dialog view even when sign-in fails, so callers can read field and panel
        // errors.
        View login = dialog(activity, tag);
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_positive).performClick();
        return login;
    }

    private static void quit(Activity activity, int button) {
        dialog(activity, MODES).findViewById(R.id.tv_quit).performClick();
        dialog(activity, QUIT).findViewById(button).performClick();
        waitFor(() -> activity.getFragmentManager().findFragmentByTag(QUIT) == null);
    }

    private static View dialog(Activity activity, String tag) {
        return waitFor(() -> {
            Fragment dialog = activity.getFragmentManager().findFragmentByTag(tag);
            // Only a fragment that is added and has a view counts; until then waitFor keeps
            // polling.
            return dialog != null && dialog.isAdded() ? dialog.getView() : null;
        });
    }

    private static TextView tip(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The tip is a direct child of the decor view; null means circle mode is not showing it.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof DraggableTipView) {
                return (TextView) decor.getChildAt(i);
            }
        }
        return null;
    }

    private static void shake(float x) {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, 9.8f, 0f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    /** A finger tap in the middle of the tip. */
    private static void tapTip(View tip) {
        touch(tip, MotionEvent.ACTION_DOWN, tip.getWidth() / 2, tip.getHeight() / 2, true);
        touch(tip, MotionEvent.ACTION_UP, tip.getWidth() / 2, tip.getHeight() / 2, true);
    }

    /** Drags the tip so the finger ends at (dx, dy) inside the target, which gets outlined, releases, and returns the edit window opened. */
    private static PopupWindow dragTo(Activity activity, View target, int dx, int dy) {
        View tip = tip(activity);
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        // Down at the tip's centre, in tip-local coordinates, before the finger moves to screen
        // coordinates.
        touch(tip, MotionEvent.ACTION_DOWN, tip.getWidth() / 2, tip.getHeight() / 2, true);
        touch(tip, MotionEvent.ACTION_MOVE, at[0] + dx, at[1] + dy, false);
        // The second identical move after queued work has run is the one the outline checks below
        // rely on.
        waitFor(() -> true);
        touch(tip, MotionEvent.ACTION_MOVE, at[0] + dx, at[1] + dy, false);
        // The outline is the decor child right after the tip; its width equal to the target's
        // shows the view under the finger was found.
        View outline = ((ViewGroup) tip.getParent()).getChildAt(((ViewGroup) tip.getParent()).indexOfChild(tip) + 1);
        assertEquals(View.VISIBLE, outline.getVisibility());
        assertEquals(target.getWidth(), outline.getLayoutParams().width);
        touch(tip, MotionEvent.ACTION_UP, at[0] + dx, at[1] + dy, false);
        return latestPopup();
    }

    /** Sends a touch at (x, y), given inside the tip when local, else on the screen. */
    private static void touch(View tip, int action, float x, float y, boolean local) {
        int[] at = new int[2];
        tip.getLocationOnScreen(at);
        // Local points are shifted by the tip's screen position, e.g. tip at (40, 300) and local
        // (10, 5) give raw (50, 305).
        float rawX = local ? at[0] + x : x;
        float rawY = local ? at[1] + y : y;
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, rawX, rawY, 0);
        // Offsetting makes getX/getY relative to the tip while getRawX/getRawY keep the screen
        // position, as a real touch would.
        event.offsetLocation(-at[0], -at[1]);
        tip.dispatchTouchEvent(event);
    }

    private static String text(PopupWindow window, int id) {
        return ((TextView) window.getContentView().findViewById(id)).getText().toString();
    }

    private static String savedToken() {
        // "" when no token is stored, which the logout check compares against.
        return RuntimeEnvironment.getApplication().getSharedPreferences("growing_profile", Context.MODE_PRIVATE).getString("token", "");
    }

    /** The view's path from the content root, as the vendor's editor names views. */
    private static String xpath(View view) {
        // The root is the decor's first child; the view must lie under it for the climb to end.
        View root = ((ViewGroup) view.getRootView()).getChildAt(0);
        String path = "";
        for (View v = view; v != root; v = (View) v.getParent()) {
            // Each step prefixes "/Class[index in parent]", e.g. a TextView at index 2 in a
            // LinearLayout at index 0 gives
            // "MainWindow/FrameLayout[0]/LinearLayout[0]/TextView[2]" if the root is a
            // FrameLayout.
            path = "/" + v.getClass().getSimpleName() + "[" + ((ViewGroup) v.getParent()).indexOfChild(v) + "]" + path;
        }
        return "MainWindow/" + root.getClass().getSimpleName() + "[0]" + path;
    }

    private static JsonObject event(String type, String name, String xpath, String content) {
        JsonObject attrs = new JsonObject();
        attrs.addProperty("domain", "fm.jihua.here");
        attrs.addProperty("path", "MainActivity");
        // Null xpath and content, as for page events, become JSON nulls.
        attrs.addProperty("xpath", xpath);
        attrs.addProperty("content", content);
        JsonObject event = new JsonObject();
        event.addProperty("name", name);
        event.addProperty("eventType", type);
        event.addProperty("platform", "Android");
        event.add("attrs", attrs);
        // The same attrs object serves as both attrs and filter.
        event.add("filter", attrs);
        event.add("screenshot", new JsonObject());
        return event;
    }
}
