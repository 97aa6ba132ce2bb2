package fm.jihua.here.ui.setting;

import android.text.Editable;
import android.text.TextUtils;

import fm.jihua.here.ui.widget.BaseTextWatcher;

/**
 * Enables the next button only for a mobile number of 11 digits.
 */
class SyncMobileInputTextWatcher extends BaseTextWatcher {
  final SyncMobileInputActivity activity;

  SyncMobileInputTextWatcher(SyncMobileInputActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    activity.mTvNextStep.setEnabled(s.length() == 11 && TextUtils.isDigitsOnly(s));
  }
}
