/*
 * Negative button of the GetSecurityCodeCallback dialog: it closes the security-code screen with
 * RESULT_OK, reaching the activity through the callback that built the dialog.
 */
package fm.jihua.here.ui.setting;

import android.app.Activity;
import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
  final GetSecurityCodeCallback callback;

  FinishDialogListener(GetSecurityCodeCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    callback.activity.setResult(Activity.RESULT_OK);
    callback.activity.finish();
  }
}
