/*
 * Pass-through activity for view intents such as notification taps and in-app links. It cancels
 * the matching system notification, marks the attached push message read and announces that on the
 * event bus, then maps the URI to a screen and finishes. Links with an http or https scheme go to
 * the web view activity with the original extras. Other links are dispatched on the URI host, each
 * host opening one destination through Navigator or a settings activity. Any intent that is not
 * ACTION_VIEW with data, and any unknown host, just finishes.
 */
package fm.jihua.here.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.database.dao.NotificationEntity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.event.NotificationState;
import fm.jihua.here.event.NotificationType;
import fm.jihua.here.http.api.User;
import fm.jihua.here.ui.setting.SyncMobileInputActivity;
import fm.jihua.here.ui.setting.SyncSettingActivity;
import fm.jihua.here.utils.Navigator;
import fm.jihua.here.utils.NotificationUtils;
import fm.jihua.here.utils.UserManager;
import fm.jihua.here.webview.WebViewActivity;

import de.greenrobot.event.EventBus;

public class RouteActivity extends BaseActivity {

    MessageRepository database;
    UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the intent handling, because database and userManager are
        // used below.
        ComponentProvider.getComponent().inject(this);
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                if (getIntent().hasExtra("notify_id")) {
                    // -1 is only the getIntExtra fallback; hasExtra has already confirmed the
                    // extra is present.
                    NotificationUtils.cancelNotification(this, getIntent().getIntExtra("notify_id", -1));
                }
                NotificationEntity notification = getIntent().getParcelableExtra("push_message");
                if (notification != null) {
                    // Marks the push message read in the repository, then posts a readNotification
                    // state on the default EventBus.
                    database.markRead(notification);
                    EventBus.getDefault().post(new NotificationState(NotificationType.readNotification));
                }
                handleUri(uri);
            }
        }
        // Runs on every path, including non-view intents and a null URI, so this activity always
        // finishes and the started destination is what remains.
        finish();
    }

    public void handleUri(Uri uri) {
        // startsWith("http") matches both the http and https schemes.
        if (uri.getScheme().startsWith("http")) {
            // cloneFilter copies only the filter fields (action, data, type, component and
            // categories), so extras are copied explicitly before the target class is switched to
            // WebViewActivity.
            Intent newIntent = getIntent().cloneFilter();
            if (getIntent().getExtras() != null) {
                newIntent.putExtras(getIntent().getExtras());
            }
            newIntent.setClass(this, WebViewActivity.class);
            startActivity(newIntent);
        } else {
            switch (uri.getHost()) {
                case "posts":
                    // getPath keeps its leading slash: a link with host posts and path /123 gives
                    // "/123", which is trimmed to "123" here.
                    String postId = uri.getPath();
                    if (postId.startsWith("/")) {
                        postId = postId.substring(1);
                    }
                    Navigator.openPostComments(this, postId);
                    break;
                case "topic":
                    // Only the first path segment is used; a link without one opens nothing.
                    if (uri.getPathSegments().size() > 0) {
                        Navigator.openTopicPosts(this, uri.getPathSegments().get(0));
                    }
                    break;
                case "settings":
                    Navigator.openSettings(this);
                    break;
                case "my_posts":
                    String type = uri.getPath();
                    if (type.startsWith("/")) {
                        type = type.substring(1);
                    }
                    // Only the exact path "commented" opens with false; any other path, including
                    // an empty one, opens with true.
                    if (type.equals("commented")) {
                        Navigator.openMyPosts(this, false);
                    } else {
                        Navigator.openMyPosts(this, true);
                    }
                    break;
                case "tab":
                    String tab = uri.getPath();
                    if (tab.startsWith("/")) {
                        tab = tab.substring(1);
                    }
                    // The trimmed path, possibly empty, is handed to openMain as the tab name.
                    Navigator.openMain(this, tab);
                    break;
                case "score_rules":
                    Navigator.openIntegralRule(this);
                    break;
                case "keylocation":
                    if (uri.getPathSegments().size() > 0) {
                        Navigator.openNearbySchoolPosts(this, uri.getPathSegments().get(0));
                    }
                    break;
                case "message_center":
                    Navigator.openNotifications(this);
                    break;
                case "bind_mobile_number":
                    User user = userManager.getUser();
                    // A user with a stored mobile number goes to the sync settings screen; no
                    // user, or an empty number, goes to number entry.
                    if (user != null && !TextUtils.isEmpty(user.mobileNumber)) {
                        startActivity(new Intent(this, SyncSettingActivity.class));
                    } else {
                        startActivity(new Intent(this, SyncMobileInputActivity.class));
                    }
                    break;
                case "bind_key_location":
                    Navigator.openPortal(this);
                    break;
                case "create_post":
                    String schoolId = uri.getPath();
                    if (schoolId.startsWith("/")) {
                        schoolId = schoolId.substring(1);
                    }
                    // The trimmed path is passed as the school id, with "router_create_post" as
                    // the last argument.
                    Navigator.openAddPost(this, schoolId, true, "router_create_post");
                    break;
                // Unrecognised hosts are ignored; onCreate still finishes the activity.
                default:
                    break;
            }
        }
    }
}
