package fm.jihua.here.ui.setting;

import android.text.Editable;

import fm.jihua.here.ui.widget.BaseTextWatcher;

/**
 * Enables the confirm button once the security code has its full 6 characters.
 */
class SyncInputSecurityCodeTextWatcher extends BaseTextWatcher {
  final SyncInputSecurityCodeActivity activity;

  SyncInputSecurityCodeTextWatcher(SyncInputSecurityCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    activity.mTvNextStep.setEnabled(s.length() == 6);
  }
}
