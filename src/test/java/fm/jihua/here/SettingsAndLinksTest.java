/*
 * Drives the app's screens under Robolectric against the server field's API: the settings screens
 * (cache, sound, traffic stats, notifications, about, score rules), binding and rebinding a phone
 * number with a security code, the app-scheme links that RouteActivity forwards, and the web page
 * screen whose injected bridge takes config, share, close and request calls. Screens are reached
 * by clicking or through Navigator, and the screens they open are taken up with next. The request
 * helper numbers its callbacks with the calls field, so each page request waits only for its own
 * reply.
 */
package fm.jihua.here;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.app.RouteActivity;
import fm.jihua.here.stubs.ApiServer;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.me.NotificationsActivity;
import fm.jihua.here.ui.me.PortalActivity;
import fm.jihua.here.ui.posts.MyPostsActivity;
import fm.jihua.here.ui.posts.PostCommentsActivity;
import fm.jihua.here.ui.posts.PostsActivity;
import fm.jihua.here.ui.posts.RuleActivity;
import fm.jihua.here.ui.setting.AboutActivity;
import fm.jihua.here.ui.setting.IntegralRuleActivity;
import fm.jihua.here.ui.setting.NotificationSettingActivity;
import fm.jihua.here.ui.setting.SettingActivity;
import fm.jihua.here.ui.setting.SyncInputSecurityCodeActivity;
import fm.jihua.here.ui.setting.SyncMobileInputActivity;
import fm.jihua.here.ui.setting.SyncSettingActivity;
import fm.jihua.here.utils.FileUtils;
import fm.jihua.here.utils.Navigator;
import fm.jihua.here.utils.UserManager;
import fm.jihua.here.webview.WebViewActivity;

/**
 * Has Robolectric instrument the classes in the settings screens' package.
 */
@Config(instrumentedPackages = "fm.jihua.here.ui.setting")
public class SettingsAndLinksTest extends AppTestBase {
    /**
     * Counts bridge requests so that each one gets its own callback name (done1, done2, ...);
     * request raises it before it sends.
     */
    private int calls;

    @Test
    public void settingsSwitchesClearsCacheShowsStatsNotificationsAboutAndScoreRules() throws Exception {
        MainActivity main = startMain();
        // A 2048-byte file in the image folder makes the cache label show a known size: 2048 /
        // 1024 = 2.00, shown as "(2.00K)".
        File image = new File(FileUtils.getImageDir(main), "a.jpg");
        image.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(image);
        out.write(new byte[2048]);
        out.close();
        main.findViewById(R.id.tab_my).performClick();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingActivity settings = next(SettingActivity.class);

        TextView cache = (TextView) settings.findViewById(R.id.tv_clear_cache);
        String label = settings.getString(R.string.setting_item_clear_cache);
        // The size is filled in after the screen opens, so the test waits for the label instead of
        // reading it once.
        waitFor(() -> cache.getText().toString().equals(label + " (2.00K)"));
        cache.performClick();
        answerDialog(BUTTON_POSITIVE);
        // Confirming the dialog clears the cache, so the size suffix drops off the label and the
        // file is deleted.
        waitFor(() -> cache.getText().toString().equals(label));
        assertFalse(image.exists());

        settings.findViewById(R.id.toggle_sound).performClick();
        // The default passed is true, so reading false proves that the toggle wrote the
        // preference.
        assertFalse(AppPrefs.getBoolean("APP_SOUND", true));

        settings.findViewById(R.id.tv_traffic_stats).performClick();
        // Only checks that the traffic dialog's message holds the fixed text, and closes the
        // dialog.
        assertTrue(answerDialog(BUTTON_POSITIVE).contains("流量"));

        settings.findViewById(R.id.action_notification).performClick();
        NotificationSettingActivity notifications = next(NotificationSettingActivity.class);
        // Each of the three toggles starts on, so one click turns it off, as the next three
        // assertions check.
        notifications.findViewById(R.id.toggle_switch).performClick();
        notifications.findViewById(R.id.toggle_sound).performClick();
        notifications.findViewById(R.id.toggle_vibration).performClick();
        assertFalse(PushManager.getInstance().isPushTurnedOn(main));
        assertFalse(AppPrefs.getBoolean("notification_sound_switch", true));
        assertFalse(AppPrefs.getBoolean("notification_vibration_switch", true));
        // A second notification screen, opened through Navigator; one click on its switch turns
        // push back on.
        Navigator.openNotificationSettings(main);
        next(NotificationSettingActivity.class).findViewById(R.id.toggle_switch).performClick();
        assertTrue(PushManager.getInstance().isPushTurnedOn(main));

        // The settings screen is still held from before, so its about item can be clicked after
        // the notification screens were opened.
        settings.findViewById(R.id.action_about).performClick();
        AboutActivity about = next(AboutActivity.class);
        // The label is "v" followed by the package's versionName; a versionName of 1.2 would be
        // shown as v1.2.
        assertEquals("v" + main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName,
                ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        // A route name first opens RouteActivity, which then starts the target screen; both are
        // taken up in that order.
        Navigator.openRoute(main, "score_rules");
        next(RouteActivity.class);
        IntegralRuleActivity rules = next(IntegralRuleActivity.class);
        assertEquals("0", ((TextView) rules.findViewById(R.id.tv_integral)).getText().toString());
    }

    @Test
    public void bindPhoneNumberThenChangeIt() {
        MainActivity main = startMain();
        Navigator.openSettings(main);
        SettingActivity settings = next(SettingActivity.class);
        TextView status = (TextView) settings.findViewById(R.id.tv_sync_status);
        // Before any number is bound, the sync status shows the not-logged-in text.
        assertEquals(settings.getString(R.string.action_no_login), status.getText().toString());

        settings.findViewById(R.id.action_sync).performClick();
        // The first binding and the later change each expect their own message resource in the
        // final dialog.
        bind(next(SyncMobileInputActivity.class), "13800138000", R.string.sync_another_mobile_number_tips);
        assertEquals(settings.getString(R.string.action_already_login), status.getText().toString());

        Navigator.openRoute(main, "bind_mobile_number");
        next(RouteActivity.class);
        SyncSettingActivity sync = next(SyncSettingActivity.class);
        // The screen shows the bound number in the hint's format string.
        assertEquals(sync.getString(R.string.sync_setting_mobile_hint, "13800138000"),
                ((TextView) sync.findViewById(R.id.tv_mobile_number)).getText().toString());
        sync.findViewById(R.id.tv_change_mobile_number).performClick();
        bind(next(SyncMobileInputActivity.class), "13900139000", R.string.sync_has_bound_mobile_number_tips);
        // The change also reaches the locally stored user, not only the server.
        assertEquals("13900139000", new UserManager().getUser().mobileNumber);
    }

    @Test
    public void bindingRefusesMalformedNumberAndWrongCode_resendCountsDown_numberOfAnotherAccountCannotBeUsed() throws Exception {
        Navigator.openSettings(startMain());
        next(SettingActivity.class).findViewById(R.id.action_sync).performClick();
        SyncMobileInputActivity input = next(SyncMobileInputActivity.class);
        EditText number = (EditText) input.findViewById(R.id.et_phone_number);
        // Ten digits, twelve digits and eleven characters with a letter each keep the next button
        // disabled; only the eleven-digit number below enables it.
        for (String malformed : new String[] {"1380013800", "138001380001", "1380013800a"}) {
            number.setText(malformed);
            assertFalse(malformed, input.findViewById(R.id.tv_next_step).isEnabled());
        }
        // This number is already bound to another account on the server, so its binding fails only
        // at the final step.
        String other = otherAccountWithNumber();
        number.setText(other);
        assertTrue(input.findViewById(R.id.tv_next_step).isEnabled());
        input.findViewById(R.id.tv_next_step).performClick();
        answerDialog(BUTTON_POSITIVE);
        SyncInputSecurityCodeActivity code = next(SyncInputSecurityCodeActivity.class);
        TextView resend = (TextView) code.findViewById(R.id.tv_sent_again);
        EditText codeText = (EditText) code.findViewById(R.id.et_phone_number);
        // Five characters leave the next button disabled. Seven are cut to six, so the field holds
        // at most six.
        codeText.setText("abcde");
        assertFalse(code.findViewById(R.id.tv_next_step).isEnabled());
        codeText.setText("abcdefg");
        assertEquals("abcdef", codeText.getText().toString());
        assertTrue(code.findViewById(R.id.tv_next_step).isEnabled());
        // "abcdef" is not the code the server sent, so the failure dialog shows and the code
        // screen stays open.
        code.findViewById(R.id.tv_next_step).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals(code.getString(R.string.failed_to_get_security_code_try_later), answerDialog(BUTTON_POSITIVE));
        assertFalse(code.isFinishing());

        // The resend button is disabled right after a code is sent. One second later it reads the
        // ended text with 59 (60 - 1), and after 60 more seconds it is enabled again.
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(code.getString(R.string.sync_code_ended) + "(59)", resend.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resend.isEnabled());
        // Keeps the first code so the wait below can tell when resending has produced a new one on
        // the server.
        String firstCode = server.securityCode(other);
        resend.performClick();
        answerDialog(BUTTON_POSITIVE);
        waitFor(() -> !firstCode.equals(server.securityCode(other)));
        // The code is now right, but the number belongs to the other account, so the dialog
        // refuses it; answering with the negative button closes the code screen.
        codeText.setText(server.securityCode(other));
        code.findViewById(R.id.tv_next_step).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals(code.getString(R.string.sync_mobile_cannot_be_used), answerDialog(BUTTON_NEGATIVE));
        waitFor(() -> code.isFinishing());
    }

    @Test
    public void appLinksOpenTheirScreens() {
        MainActivity main = startMain();
        // Each row holds a link path, the screen it must open, and the extra's key and value to
        // check; a null key means no extra is checked. The extras differ in type: "posts/7" gives
        // the string "7", while "my_posts/created" gives the boolean true.
        Object[][] links = {
                {"posts/7", PostCommentsActivity.class, "post_id", "7"},
                {"topic/3", PostsActivity.class, "topic_id", "3"},
                {"keylocation/5", PostsActivity.class, "key_location_id", "5"},
                {"settings", SettingActivity.class, null, null},
                {"my_posts/commented", MyPostsActivity.class, "is_created", false},
                {"my_posts/created", MyPostsActivity.class, "is_created", true},
                {"tab/mine", MainActivity.class, "tab", "mine"},
                {"score_rules", IntegralRuleActivity.class, null, null},
                {"message_center", NotificationsActivity.class, null, null},
                {"bind_mobile_number", SyncMobileInputActivity.class, null, null},
                {"bind_key_location", PortalActivity.class, null, null},
                {"create_post/9", RuleActivity.class, "topic_id", "9"},
        };
        for (Object[] link : links) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.scheme) + "://" + link[0]));
            ActivityInfo handler = main.getPackageManager().resolveActivity(view, 0).activityInfo;
            // The package manager must resolve every such link to RouteActivity.
            assertEquals(RouteActivity.class.getName(), handler.name);
            // Runs RouteActivity on the link with setup, which takes it through create, start and
            // resume so it forwards the link.
            Robolectric.buildActivity(RouteActivity.class, view.setClassName(handler.packageName, handler.name)).setup();
            // The activity that RouteActivity started is its forwarded intent; the link's path is
            // the message of each assertion that follows.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals((String) link[0], ((Class<?>) link[1]).getName(), opened.getComponent().getClassName());
            assertEquals((String) link[0], link[3], link[2] == null ? null : opened.getExtras().get((String) link[2]));
        }
    }

    @Test
    public void webLinkOpensPageWhoseBridgeConfiguresSharesAndCloses() throws Exception {
        MainActivity main = startMain();
        WebViewActivity web = openPage(main, server.url() + "/store_v1/");
        WebView view = (WebView) web.findViewById(R.id.web_view);
        // The page loads its own URL first, and the loading bar stays visible until the page has
        // finished.
        assertEquals(server.url() + "/store_v1/", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.pb_loading).getVisibility());
        // At full progress the screen loads a javascript: URL holding the bridge script, whose
        // text must name every bridge method and the HereBridge name.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        String bridge = shadowOf(view).getLastLoadedUrl();
        for (String method : new String[] {"'config'", "'share'", "'close'", "'request'", "'HereBridge'"}) {
            assertTrue(bridge, bridge.startsWith("javascript:") && bridge.contains(method));
        }
        shadowOf(view).getWebViewClient().onPageFinished(view, server.url() + "/store_v1/");
        assertEquals(View.GONE, web.findViewById(R.id.pb_loading).getVisibility());

        // config sets the title and the share data; texts collects the window's texts, among which
        // the configured title must be found.
        js(view, "config", "{'title': 'Gift store', 'share': {'title': 'Gifts', 'description': 'Swap points', 'url': 'http://here.example/store'}}");
        assertTrue(texts(web.getWindow().getDecorView()).contains("[Gift store]"));
        shadowOf(web).clickMenuItem(R.id.action_share);
        shadowOf(Looper.getMainLooper()).idle();
        latestPopup().getContentView().findViewById(R.id.layout_wechat_friend).performClick();
        // The share menu uses the URL that config gave; lastRequest holds the last request sent to
        // WeChat.
        assertEquals("http://here.example/store", ((WXWebpageObject) WXAPIFactory.lastRequest.message.mediaObject).webpageUrl);

        // share opens the share popup itself and replaces the URL; its title has no description
        // here.
        js(view, "share", "{'title': 'Gifts', 'url': 'http://here.example/other'}");
        shadowOf(Looper.getMainLooper()).idle();
        latestPopup().getContentView().findViewById(R.id.layout_wechat_moments).performClick();
        assertEquals("http://here.example/other", ((WXWebpageObject) WXAPIFactory.lastRequest.message.mediaObject).webpageUrl);

        // Returning true means the page screen took the app-scheme link and sent it through
        // RouteActivity to the settings screen.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, main.getString(R.string.scheme) + "://settings"));
        next(RouteActivity.class);
        next(SettingActivity.class);
        js(view, "close", "{}");
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageRequestsReachServerSignedWithCommonParams() throws Exception {
        MainActivity main = startMain();
        String userId = new UserManager().getUser().id;
        WebView view = (WebView) openPage(main, server.url() + "/score_details/").findViewById(R.id.web_view);

        // The page's path /users/<id> reaches the server as /v2/users/<id>. The reply is embedded
        // in a script as escaped JSON, hence the \" around id.
        assertTrue(request(view, "{'method': 'GET', 'path': '/users/" + userId + "', 'params': {'page': 2}}").contains("\\\"id\\\":\\\"" + userId));
        ApiServer.Request get = server.lastRequest("/v2/users/" + userId);
        assertEquals("2", get.query("page"));
        // Each request also carries the app token and the device type, and a signature header over
        // the full request URI.
        assertEquals(HereApp.getInstance().getToken(), get.query("token"));
        assertEquals("android", get.query("device_type"));
        assertEquals(ApiServer.sign(server.url() + get.rawUri), get.headers.getFirst("signature"));

        // A path without a leading slash reaches /v2 as well, and the server then holds a
        // six-digit code for the number.
        request(view, "{'method': 'POST', 'path': 'users/generate_security_code', 'params': {'mobile_number': '13600136000'}}");
        assertTrue(server.securityCode("13600136000").matches("\\d{6}"));
        assertTrue(request(view, "{'method': 'PUT', 'path': 'users/info', 'params': {'user': {'getui_id': 'page-client'}}}").contains("page-client"));

        // A MULTIPART request sends the nested params as fields and each base64 entry as a file;
        // the 12 base64 characters with one '=' give 12 / 4 * 3 - 1 = 8 bytes.
        String post = request(view, "{'method': 'MULTIPART', 'path': 'posts', 'params': {'post': {'content': 'from the page', 'name': 'Page'}},"
                + " 'multipartParams': [{'name': 'post[images_attributes][][image]', 'fileName': 'a.png', 'base64': 'iVBORw0KGgo='}]}");
        ApiServer.Request created = server.lastRequest("/v2/posts");
        assertEquals("from the page", created.field("post[content]"));
        assertEquals("a.png", created.files.get(0).fileName);
        assertEquals(8, created.files.get(0).bytes.length);
        // Pulls the new post's id out of the escaped JSON in the callback script.
        String postId = post.replaceAll(".*?\\\\\"post\\\\\":\\{\\\\\"id\\\\\":\\\\\"(\\d+).*", "$1");
        // The callback's first argument is the HTTP status: the first DELETE gives 200, and
        // repeating it on the deleted post gives 404.
        assertTrue(request(view, "{'method': 'DELETE', 'path': 'posts/" + postId + "'}").contains("(200,"));
        assertEquals("DELETE", server.lastRequest("/v2/posts/" + postId).method);
        assertTrue(request(view, "{'method': 'DELETE', 'path': 'posts/" + postId + "'}").contains("(404,"));
    }

    /** Follows a web link the way a notification or page link does and brings up the page screen. */
    private static WebViewActivity openPage(MainActivity main, String url) {
        // A full web URL also goes through RouteActivity, which then opens the page screen.
        Navigator.openRoute(main, url);
        next(RouteActivity.class);
        return next(WebViewActivity.class);
    }

    /** Calls the page bridge as the injected script's prompt does (single quotes stand for JSON's double quotes). */
    private static void js(WebView view, String method, String data) throws Exception {
        // JsPromptResult is built through reflection on its constructor that takes the hidden
        // JsResult.ResultReceiver; a proxy that does nothing stands in as that receiver.
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        JsPromptResult result = (JsPromptResult) JsPromptResult.class.getConstructor(receiver)
                .newInstance(Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[] {receiver}, (proxy, m, args) -> null));
        // The message is JSON with method and data, and HereBridge is passed as the default value;
        // onJsPrompt must return true. Every single quote becomes a double quote, so data cannot
        // hold an apostrophe.
        assertTrue(shadowOf(view).getWebChromeClient().onJsPrompt(view, view.getUrl(),
                ("{'method': '" + method + "', 'data': " + data + "}").replace('\'', '"'), "HereBridge", result));
    }

    /** Sends a page request through the bridge and returns the script that hands its answer back to the page. */
    private String request(WebView view, String data) throws Exception {
        // Adds a callback key before the final brace: "{'method': 'GET'}" becomes "{'method':
        // 'GET', 'callback': 'done1'}" when calls was 0. data must end with "}", or no key is
        // added.
        js(view, "request", data.replaceFirst("\\}$", ", 'callback': 'done" + ++calls + "'}"));
        // The loading bar shows while the request is pending and hides once the reply has come.
        assertEquals(View.VISIBLE, ((View) view.getParent()).findViewById(R.id.pb_loading).getVisibility());
        // The lambda gives null until the last loaded URL starts with javascript:doneN( for this
        // call's number, and then gives that URL, which is returned as the script.
        String script = waitFor(() -> shadowOf(view).getLastLoadedUrl().startsWith("javascript:done" + calls + "(") ? shadowOf(view).getLastLoadedUrl() : null);
        assertEquals(View.GONE, ((View) view.getParent()).findViewById(R.id.pb_loading).getVisibility());
        return script;
    }

    /** Another device creates its account and binds a number on the server; returns the number. */
    private String otherAccountWithNumber() throws Exception {
        // A token for another device, so the number is bound to an account other than the app's.
        String token = token("860000000000002");
        api("POST", "users/generate_security_code", token, "mobile_number", "13700137000");
        // Binds with the code that the server has just made for that number.
        api("POST", "users/bind_mobile_number", token, "mobile_number", "13700137000", "security_code", server.securityCode("13700137000"));
        return "13700137000";
    }

    /** Enters the number, confirms, enters the code the server sent, answers the dialog (expected message) with bind. */
    private void bind(SyncMobileInputActivity input, String number, int expectedMessage) {
        ((EditText) input.findViewById(R.id.et_phone_number)).setText(number);
        // The confirm dialog must show the entered number before the code screen opens.
        input.findViewById(R.id.tv_next_step).performClick();
        assertTrue(answerDialog(BUTTON_POSITIVE).contains(number));
        SyncInputSecurityCodeActivity code = next(SyncInputSecurityCodeActivity.class);
        // The server must have been asked for a code for this number; that code is then typed in.
        assertEquals(number, server.lastRequest("/v2/users/generate_security_code").field("mobile_number"));
        ((EditText) code.findViewById(R.id.et_phone_number)).setText(server.securityCode(number));
        code.findViewById(R.id.tv_next_step).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals(code.getString(expectedMessage), answerDialog(BUTTON_POSITIVE));
        waitFor(() -> code.isFinishing());
        // The code screen finishes with RESULT_OK after a successful binding.
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        assertEquals(number, server.lastRequest("/v2/users/bind_mobile_number").field("mobile_number"));
        // Hands that result back to the number screen as its activity result, which makes the
        // number screen finish.
        shadowOf(input).receiveResult(new Intent(input, SyncInputSecurityCodeActivity.class), Activity.RESULT_OK, null);
        assertTrue(input.isFinishing());
    }
}
