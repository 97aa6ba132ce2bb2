/*
 * Binds SyncSettingActivity's three views by id and clears them on unbind. Each lookup goes
 * through findRequiredView, whose description string names the field, and the method for the
 * change-number view, in the error raised when the id is missing. The change-number view also gets
 * a ChangeMobileNumberClickListener.
 */
package fm.jihua.here.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import fm.jihua.here.R;

public class SyncSettingActivity$$ViewBinder<T extends SyncSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_mobile_number, "field 'mTvMobileNumber'");
    target.mTvMobileNumber = finder.castView(view, R.id.tv_mobile_number, "field 'mTvMobileNumber'");
    view = finder.findRequiredView(source, R.id.tv_change_mobile_number, "field 'mTvChangeMobileNumber' and method 'onChangeMobileNumberClick'");
    target.mTvChangeMobileNumber = finder.castView(view, R.id.tv_change_mobile_number, "field 'mTvChangeMobileNumber'");
    view.setOnClickListener(
      new ChangeMobileNumberClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views, so the detached views can
    // be collected.
    target.mToolbar = null;
    target.mTvMobileNumber = null;
    target.mTvChangeMobileNumber = null;
  }
}
