/*
 * Click handler for notification snackbars that keeps the event it was made for. A tap opens the
 * entity's route through Navigator, or opens the notification list when the route is null or
 * empty.
 */
package fm.jihua.here.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import fm.jihua.here.event.NotificationState;
import fm.jihua.here.ui.me.NotificationsActivity;
import fm.jihua.here.utils.Navigator;

class NotificationClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final NotificationState event;

    NotificationClickListener(BaseActivity activity, NotificationState event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onClick(View view) {
        String url = event.getEntity().getRoute();
        if (TextUtils.isEmpty(url)) {
            activity.startActivity(new Intent(activity, NotificationsActivity.class));
        } else {
            Navigator.open(activity, url);
        }
    }
}
