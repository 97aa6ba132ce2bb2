/*
 * List item listener that passes only the clicked row's position to
 * NotificationsActivity.onItemClick, dropping the parent, view and row id; the activity then looks
 * up the entry by that index in its own list.
 */
package fm.jihua.here.ui.me;

import android.view.View;
import android.widget.AdapterView;

class NotificationItemClickListener implements AdapterView.OnItemClickListener {
  final NotificationsActivity$$ViewBinder binder;
  final NotificationsActivity activity;

  NotificationItemClickListener(NotificationsActivity$$ViewBinder binder, NotificationsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(
    AdapterView<?> parent,
    View view,
    int position,
    long id
  ) {
    activity.onItemClick(position);
  }
}
