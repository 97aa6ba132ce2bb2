/*
 * Binds the notifications list and its empty-state text into NotificationsActivity by numeric view
 * id. It also installs a NotificationItemClickListener on the list, so row clicks reach the
 * activity's onItemClick with the row position.
 */
package fm.jihua.here.ui.me;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NotificationsActivity$$ViewBinder<T extends fm.jihua.here.ui.me.NotificationsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558585, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, 2131558585, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new NotificationItemClickListener(this, target));
    view = finder.findRequiredView(source, 2131558611, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, 2131558611, "field 'mTvEmpty'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTvEmpty = null;
  }
}
