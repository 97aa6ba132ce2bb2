/*
 * Binds the three text views of a notification row into its view holder. Each view is looked up by
 * numeric id in the source and cast to the field's type, and findRequiredView throws, naming the
 * quoted field, when a view is missing. unbind clears the same three fields so the holder no
 * longer references the views.
 */
package fm.jihua.here.ui.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NotificationListAdapter$ViewHolder$$ViewBinder<T extends fm.jihua.here.ui.me.NotificationListAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558413, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131558413, "field 'mTvContent'");
    view = finder.findRequiredView(source, 2131558825, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, 2131558825, "field 'mTvTime'");
    view = finder.findRequiredView(source, 2131558869, "field 'mTvType'");
    target.mTvType = finder.castView(view, 2131558869, "field 'mTvType'");
  }

  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvType = null;
  }
}
