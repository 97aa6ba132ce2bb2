/*
 * Wraps an optional caller callback for a HereSnackbar: each of the three overridden events runs
 * the base handler, then the caller's. On dismissal it also clears the activity's snackbar field,
 * so the next show builds a new snackbar rather than reusing a dismissed one.
 */
package fm.jihua.here.base;

import fm.jihua.here.ui.widget.HereSnackbar.Callback;
import fm.jihua.here.ui.widget.HereSnackbar.HereSnackbar;

class SnackbarCallback extends Callback {
    final BaseActivity activity;
    final Callback userCallback;

    SnackbarCallback(BaseActivity activity, Callback userCallback) {
        this.activity = activity;
        this.userCallback = userCallback;
    }

    @Override
    public void onDismissed(HereSnackbar snackbar, int event) {
        super.onDismissed(snackbar, event);
        activity.snackbar = null;
        if (userCallback != null) {
            userCallback.onDismissed(snackbar, event);
        }
    }

    @Override
    public void onShown(HereSnackbar hereSnackbar) {
        super.onShown(hereSnackbar);
        if (userCallback != null) {
            userCallback.onShown(hereSnackbar);
        }
    }

    @Override
    public void onShowing(HereSnackbar hereSnackbar) {
        super.onShowing(hereSnackbar);
        if (userCallback != null) {
            userCallback.onShowing(hereSnackbar);
        }
    }
}
