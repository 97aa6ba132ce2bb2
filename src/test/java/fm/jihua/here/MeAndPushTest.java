/*
 * Exercises the me tab and push messages against the stub API server and the push SDK's delivery
 * hook. The me tests tap the tab's rows and follow each to the screen it opens, bind a school
 * through the portal, and check the failure path. The push tests deliver payloads and then check
 * the saved client id, notifications, unread counters, the snackbar and the notifications list.
 * Every test starts and ends by dropping the message database held in static fields, so that no
 * messages carry over.
 */
package fm.jihua.here;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.igexin.sdk.PushManager;

import java.net.HttpURLConnection;
import java.net.URL;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.app.RouteActivity;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.database.dao.DaoMaster;
import fm.jihua.here.stubs.ApiServer;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.me.BindSchoolResultActivity;
import fm.jihua.here.ui.me.NotificationsActivity;
import fm.jihua.here.ui.me.PortalActivity;
import fm.jihua.here.ui.posts.MyPostsActivity;
import fm.jihua.here.ui.setting.NotificationSettingActivity;
import fm.jihua.here.utils.UserManager;
import fm.jihua.here.webview.WebViewActivity;

public class MeAndPushTest extends AppTestBase {

    /** MessageRepository keeps its database in static fields, which outlive one test's application. */
    @Before
    @After
    public void forgetTheMessagesDatabase() {
        // The open database is closed before the fields are cleared, so the next application can
        // open its own instead of reusing one bound to a finished test.
        DaoMaster master = ReflectionHelpers.getStaticField(MessageRepository.class, "daoMaster");
        if (master != null) {
            master.getDatabase().close();
        }
        ReflectionHelpers.setStaticField(MessageRepository.class, "daoMaster", null);
        ReflectionHelpers.setStaticField(MessageRepository.class, "daoSession", null);
    }

    @Test
    public void meTabShowsTheUserOpensItsRowsAndReloadsWhenComingBackFromTheStore() throws Exception {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.tab_my));
        // A fresh user shows zero score and zero posts and is not bound to any school.
        assertEquals("0", text(main, R.id.tv_score));
        assertEquals("0", text(main, R.id.tv_posts_count));
        assertEquals(main.getString(R.string.bind_right_now), text(main, R.id.tv_school));
        tap(main.findViewById(R.id.tv_my_posts));
        // Both post rows open the same screen and differ only in the is_created extra: true for
        // created posts, false for commented ones.
        assertTrue(next(MyPostsActivity.class).getIntent().getBooleanExtra("is_created", false));
        tap(main.findViewById(R.id.tv_my_comments));
        assertFalse(next(MyPostsActivity.class).getIntent().getBooleanExtra("is_created", true));
        tap(main.findViewById(R.id.layout_my_notification));
        next(NotificationsActivity.class);
        tap(main.findViewById(R.id.layout_my_school));
        next(PortalActivity.class);
        tap(main.findViewById(R.id.layout_my_score));
        next(RouteActivity.class);
        assertEquals("http://h5.webapp.example/score_details/", next(WebViewActivity.class).getIntent().getDataString());

        String userId = new UserManager().getUser().id;
        // The request object is kept so that a later user reload can be told apart from this one
        // by identity.
        ApiServer.Request loaded = server.lastRequest("/v2/users/" + userId);
        tap(main.findViewById(R.id.layout_exchange_gift));
        next(RouteActivity.class);
        assertEquals("http://h5.webapp.example/store_v1/", next(WebViewActivity.class).getIntent().getDataString());
        // Marking a daily activity directly through the API stands in for earning a point in the
        // store page, so the reload has a changed score to show.
        HttpURLConnection markEdau = (HttpURLConnection) new URL(server.url() + "/v2/mark_edau?token=" + HereApp.getInstance().getToken()).openConnection();
        markEdau.setRequestMethod("POST");
        assertEquals(200, markEdau.getResponseCode());
        // Pausing and resuming by hand is how the test returns from the store, which must refetch
        // the user.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // Both conditions are needed: a new request object proves the reload happened, and the
        // score text proves its result reached the view.
        waitFor(() -> server.lastRequest("/v2/users/" + userId) != loaded && "1".equals(text(main, R.id.tv_score)));
        assertEquals("1", text(main, R.id.tv_total_log));
        assertEquals("1", text(main, R.id.tv_log));
    }

    @Test
    public void portalShowsTheNearestSchoolAtTheLastLocationAndBindsIt() {
        MainActivity main = startMain();
        PortalActivity portal = openPortal(main);
        assertEquals(portal.getString(R.string.key_location_name, "北京大学"), text(portal, R.id.tv_school));
        // The map centres on the last location converted from GPS to the map's coordinate system.
        // The expected point is converted the same way and compared within 1e-4 degrees.
        LatLng expected = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(new LatLng(39.99, 116.31)).convert();
        LatLng target = ((MapView) portal.findViewById(R.id.mapview)).getMap().getMapStatus().target;
        assertEquals(expected.latitude, target.latitude, 1e-4);
        assertEquals(expected.longitude, target.longitude, 1e-4);

        tap(portal.findViewById(R.id.tv_next_step));
        // Confirming the bind dialog must open the result screen, send the bind request, close the
        // portal and relabel the me tab's school row.
        answerDialog(BUTTON_POSITIVE);
        assertEquals("北京大学", text(next(BindSchoolResultActivity.class), R.id.tv_school_name));
        assertTrue(server.lastRequest("/v2/users/bind_key_location") != null);
        assertTrue(portal.isFinishing());
        assertEquals(main.getString(R.string.binded), text(main, R.id.tv_school));
        tap(main.findViewById(R.id.layout_my_school));
        // Once bound, the school row opens the result screen instead of the portal.
        assertEquals("北京大学", text(next(BindSchoolResultActivity.class), R.id.tv_school_name));
    }

    @Test
    public void schoolThatCannotBeBoundDisablesTheNextStep() {
        // A position nearest to a school that cannot be bound, so the next step stays disabled
        // with its not-supported label.
        System.setProperty("here.location", "39.9702,116.3181");
        MainActivity main = startMain();
        PortalActivity portal = openPortal(main);
        assertEquals(portal.getString(R.string.key_location_name, "中国人民大学"), text(portal, R.id.tv_school));
        assertFalse(portal.findViewById(R.id.tv_next_step).isEnabled());
        assertEquals(portal.getString(R.string.bind_not_support), text(portal, R.id.tv_next_step));
    }

    @Test
    public void bindingThatFailsShowsTheErrorAndStaysOnThePortal() {
        MainActivity main = startMain();
        PortalActivity portal = openPortal(main);
        // With the server stopped, the bind request fails. The portal must stay open with a
        // network error toast, and the me tab must still offer binding.
        server.stop();
        tap(portal.findViewById(R.id.tv_next_step));
        answerDialog(BUTTON_POSITIVE);
        waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals(portal.getString(R.string.error_network_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(portal.isFinishing());
        assertEquals(main.getString(R.string.bind_right_now), text(main, R.id.tv_school));
    }

    @Test
    public void pushSendsTheClientIdAndSavesNotifiesAndAnnouncesMessages() {
        MainActivity main = startMain();
        // On start, the push client id is sent to the user info endpoint and also saved in
        // preferences under getui_clientid.
        ApiServer.Request info = waitFor(() -> server.lastRequest("/v2/users/info"));
        assertEquals(PushManager.getInstance().getClientid(main), info.field("user[getui_id]"));
        assertEquals(info.field("user[getui_id]"), AppPrefs.getString("getui_clientid"));
        tap(main.findViewById(R.id.tab_my));

        push("here://message_center", "official", "欢迎", 1000);
        // The lambda yields null until exactly one notification exists, and then it returns that
        // notification.
        Notification notification = waitFor(() -> notifications().length == 1 ? notifications()[0] : null);
        assertEquals("欢迎", shadowOf(notification).getContentText().toString());
        // Only the sound and vibrate bits are masked out, and both must be set while the settings
        // keep their defaults.
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, notification.defaults & (Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE));
        assertEquals("1", text(main, R.id.tv_notification_count));
        assertEquals("1", text(main, R.id.tv_notification));
        ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
        // The snackbar is taken as the last child added to the content frame, and its texts must
        // show the title label and the message.
        View snackbar = content.getChildAt(content.getChildCount() - 1);
        assertEquals("[标题] [欢迎] ", texts(snackbar));

        // A second message with the same route raises the unread count to 2 but leaves a single
        // notification.
        push("here://message_center", "official", "欢迎", 1001);
        waitFor(() -> "2".equals(text(main, R.id.tv_notification)));
        assertEquals(1, notifications().length);

        // The notification's content intent is started by hand from its saved intent, and it must
        // go through RouteActivity to the notifications list.
        Intent tapped = shadowOf(notifications()[0].contentIntent).getSavedIntent();
        assertEquals(RouteActivity.class.getName(), tapped.getComponent().getClassName());
        Robolectric.buildActivity(RouteActivity.class, tapped).setup();
        ListView rows = (ListView) next(NotificationsActivity.class).findViewById(R.id.list);
        // Opening the list clears both unread badges on the me tab.
        waitFor(() -> main.findViewById(R.id.tv_notification).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.tv_notification_count).getVisibility());
        shadowOf(rows).populateItems();
        shadowOf(rows).performItemClick(0);
        // A row whose route is the message centre itself starts no further screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A tap on the snackbar routes to the notifications list in the same way.
        snackbar.performClick();
        next(RouteActivity.class);
        next(NotificationsActivity.class);

        launch();
        next(MainActivity.class);
        // The identical request object shows that relaunching with the client id already saved
        // sent no new user info request.
        assertTrue(server.lastRequest("/v2/users/info") == info);
    }

    @Test
    public void notificationSwitchesAreHonoured() {
        MainActivity main = startMain();
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // Switching off sound and vibration must leave both default bits clear on the next
        // notification.
        tap(settings.findViewById(R.id.toggle_sound));
        tap(settings.findViewById(R.id.toggle_vibration));
        push("here://message_center", "official", "安静", 1000);
        Notification quiet = waitFor(() -> notifications().length == 1 ? notifications()[0] : null);
        assertEquals(0, quiet.defaults & (Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE));

        // With notifications stopped, the message is still counted, so the badge reaches 2, but no
        // second notification appears.
        AppPrefs.setBoolean("is_stop_notification", true);
        push("here://settings", "official", "不提醒", 1001);
        waitFor(() -> "2".equals(text(main, R.id.tv_notification_count)));
        assertEquals(1, notifications().length);

        tap(settings.findViewById(R.id.toggle_switch));
        // After the main toggle is switched, the delivery hook must report the payload as not
        // handled.
        assertFalse(PushManager.getInstance().deliverPayload(main, payload("p1002", "here://settings", "official", "关闭", 1002).getBytes()));
    }

    @Test
    public void notificationsListNewestFirst_aTapMarksItsRouteReadAndOpensIt_markAllRead() {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.tab_my));
        // Push times are in seconds, so each message's age is set relative to now.
        long now = System.currentTimeMillis() / 1000;
        push("here://my_posts/commented", "comment_on_post", "有人评论", now - 3 * 86400);
        push("here://my_posts/created", "post_popular", "帖子火了", now - 2 * 3600);
        push("here://my_posts/commented", "comment_on_post", "又有人评论", now - 3600 - 60);
        push("here://my_posts/commented", "comment_on_post", "有人评论", now - 120);
        waitFor(() -> "4".equals(text(main, R.id.tv_notification)));
        tap(main.findViewById(R.id.layout_my_notification));
        NotificationsActivity list = next(NotificationsActivity.class);
        ListView listView = (ListView) list.findViewById(R.id.list);
        shadowOf(listView).populateItems();
        // The 4 messages form 3 rows, because the two with the same route and content are merged.
        // Their newest time is 120 seconds ago, which gives the first row's 2-minute label and its
        // count of 2.
        assertEquals(3, listView.getCount());
        assertEquals("[评论] [2分钟前] [有人评论 2] ", texts(listView.getChildAt(0)));
        // 3660 seconds is 61 minutes and shows as 1 hour, while 7200 seconds shows as 2 hours, so
        // the rows are ordered newest first.
        assertEquals("[评论] [1小时前] [又有人评论] ", texts(listView.getChildAt(1)));
        assertEquals("[热门] [2小时前] [帖子火了] ", texts(listView.getChildAt(2)));

        // Tapping the merged row opens its route with is_created false and marks read every
        // message on that route. That is 3 of the 4, so 1 unread message remains, from the
        // created-posts route.
        shadowOf(listView).performItemClick(0);
        next(RouteActivity.class);
        assertFalse(next(MyPostsActivity.class).getIntent().getBooleanExtra("is_created", true));
        waitFor(() -> "1".equals(text(main, R.id.tv_notification)));
        assertEquals("1", text(main, R.id.tv_notification_count));
        // Once read, the merged row shows its content without the count.
        assertEquals("有人评论", text(listView.getChildAt(0), R.id.tv_content));

        shadowOf(list).clickMenuItem(R.id.mark_all_readed);
        waitFor(() -> main.findViewById(R.id.tv_notification).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.tv_notification_count).getVisibility());
        // A second mark-all with nothing unread only shows a dialog that says so.
        shadowOf(list).clickMenuItem(R.id.mark_all_readed);
        assertEquals(list.getString(R.string.no_unreaded_notification), answerDialog(BUTTON_POSITIVE));
    }

    private static String text(Object parent, int id) {
        // The parent may be an activity or a view, and either one is searched for the id.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** From the main screen, once the place is known, through the me tab's school row to the portal. */
    private static PortalActivity openPortal(MainActivity main) {
        // Waits for the key location to be known before entering the portal.
        waitFor(() -> AppPrefs.getKeyLocation());
        tap(main.findViewById(R.id.tab_my));
        tap(main.findViewById(R.id.layout_my_school));
        return next(PortalActivity.class);
    }

    /** A push message whose id comes from its time reaches the app. */
    private static void push(String route, String type, String content, long createAt) {
        // The message id is "p" plus the time, so two pushes with the same time share an id; the
        // tests give each push its own time. The delivery hook must accept every payload.
        assertTrue(PushManager.getInstance().deliverPayload(RuntimeEnvironment.getApplication(), payload("p" + createAt, route, type, content, createAt).getBytes()));
        waitFor(() -> true);
    }
}
