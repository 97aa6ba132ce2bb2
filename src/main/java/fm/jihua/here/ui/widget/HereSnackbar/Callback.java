package fm.jihua.here.ui.widget.HereSnackbar;

/**
 * Hooks of a HereSnackbar's life: showing starts, shown, dismissed with the cause.
 */
public abstract class Callback {

    public static final int DISMISS_EVENT_ACTION = 1;
    public static final int DISMISS_EVENT_TIMEOUT = 2;

    public void onDismissed(HereSnackbar snackbar, int event) {
    }

    public void onShown(HereSnackbar snackbar) {
    }

    public void onShowing(HereSnackbar snackbar) {
    }
}
