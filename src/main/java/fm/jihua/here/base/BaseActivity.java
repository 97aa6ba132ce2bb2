/*
 * Base for the app's activities: it fixes portrait orientation, tints the system bars on API 21
 * and later, and stays registered with EventBus from onCreate to onDestroy. New-notification
 * events become snackbars, but only while the activity is resumed. For lists, bindScrollListener
 * installs a ScrollListener that sends coarse scroll signals to applyScrollDelta. applyScrollDelta
 * sums them and calls setStatusBarVisible, which animates the status bar color and slides the
 * registered top and bottom views. A view with id shimmer, looked up in setContentView(int), can
 * show a timed shimmering message.
 */
package fm.jihua.here.base;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.romainpiel.shimmer.ShimmerTextView;
import com.romainpiel.shimmer.Shimmer;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.event.NotificationState;
import fm.jihua.here.event.NotificationType;
import fm.jihua.here.ui.widget.HereSnackbar.Callback;
import fm.jihua.here.ui.widget.HereSnackbar.HereSnackbar;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity {
    /**
     * ArgbEvaluator blends each color channel on its own; animating the raw int would pass through
     * unrelated colors between black and primaryColor.
     */
    protected static final TypeEvaluator colorEvaluator = new ArgbEvaluator();

    /**
     * While false, setStatusBarVisible acts only when the bars are hidden, and then animates them
     * shown; while true, it follows each requested state. loadDimensions and hideStatusBar set it,
     * showStatusBar clears it.
     */
    private boolean statusBarLocked = false;
    /**
     * Pixel sizes from dimens; both stay 0 until bindScrollListener loads them.
     */
    private int scrollThreshold = 0;
    private int scrollMinOffset = 0;
    /**
     * Sum of clamped deltas since the last change of scroll direction; -scrollThreshold or lower
     * means the user scrolled back far enough to show the bars.
     */
    private int accumulatedScroll = 0;
    private boolean statusBarVisible = true;
    /**
     * Views that slide up and fade out when the bars hide; bottomViews slide down instead. The add
     * and remove helpers keep each view in a list at most once.
     */
    protected ArrayList<View> topViews = new ArrayList<View>();
    protected ArrayList<View> bottomViews = new ArrayList<View>();
    /**
     * First visible row minus header rows at the last scroll callback; ScrollListener compares the
     * new row with it to get the direction.
     */
    int lastScrollPosition;
    /**
     * When true, ScrollListener stops forcing the bars shown near the end of the list.
     */
    boolean scrollLocked;
    protected int primaryColor;
    /**
     * Kept so that a new color animation can cancel one still running.
     */
    protected ObjectAnimator statusBarAnimator;

    /**
     * True between onPause and onResume; onEvent shows no snackbar during that time.
     */
    private boolean paused = false;
    /**
     * Non-null while a snackbar is shown, so a new message updates it in place; SnackbarCallback
     * clears it on dismissal.
     */
    protected HereSnackbar snackbar = null;

    /**
     * Null when the layout has no shimmer view, which turns both shimmer methods into no-ops.
     */
    ShimmerTextView shimmerView;
    final Shimmer shimmerAnimator = new Shimmer();

    /**
     * Single instances, so that removeCallbacks can find and cancel the copies already posted.
     */
    private Runnable startShimmerTask = new ShimmerStartTask(this);
    private Runnable hideShimmerTask = new HideShimmerTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Window.setStatusBarColor and setNavigationBarColor exist from API 21;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the window paint those colors.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // Resolved once here as the end color animateStatusBar uses when showing the bars.
        this.primaryColor = getResources().getColor(R.color.colorPrimaryDark);
        // register notification callback
        EventBus.getDefault().register(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up after super.setContentView, since the view exists only once the layout is in
        // the window.
        shimmerView = (ShimmerTextView)findViewById(R.id.shimmer);
        if (shimmerView != null) {
            shimmerView.setGradientX(11.0f);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus would keep the destroyed
        // activity and still call onEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // The toolbar's built-in title is turned off; FrameToolbarActivity shows its title in a
        // separate TextView.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle((CharSequence) null);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        AnalyticsHelper.init(this);
        // Cleared after analytics resume so that notifications arriving from now on can show
        // snackbars.
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        paused = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The toolbar's up arrow closes this activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    protected void addTopView(View view) {
        // The contains check keeps duplicates out, so one view is never animated twice for a
        // single change.
        if (!topViews.contains(view)) {
            topViews.add(view);
        }
    }

    protected void addBottomView(View view) {
        if (!bottomViews.contains(view)) {
            bottomViews.add(view);
        }
    }

    protected void removeTopView(View view) {
        if (topViews.contains(view)) {
            topViews.remove(view);
        }
    }

    protected void removeBottomView(View view) {
        if (bottomViews.contains(view)) {
            bottomViews.remove(view);
        }
    }

    public void showStatusBar() {
        statusBarLocked = false;
        setStatusBarVisible(true);
    }

    /**
     * Only arms scroll-driven hiding; nothing hides until a later scroll calls
     * setStatusBarVisible(false).
     */
    public void hideStatusBar() {
        statusBarLocked = true;
    }

    private void loadDimensions() {
        // Arming the lock here lets scrolling hide the bars as well as show them.
        statusBarLocked = true;
        scrollMinOffset = getResources().getDimensionPixelSize(R.dimen.scroll_min_offset);
        scrollThreshold = getResources().getDimensionPixelSize(R.dimen.scroll_threshold);
    }

    public void setScrollLocked(boolean locked) {
        scrollLocked = locked;
    }

    /**
     * Assumes the pull-to-refresh list's refreshable view is a ListView. lastScrollPosition is
     * seeded first so the first onScroll sees no false jump. A null list still loads the
     * dimensions and arms the lock, but no listener is installed.
     */
    public void bindScrollListener(PullToRefreshListView listView, AbsListView.OnScrollListener listener, boolean canRefresh) {
        loadDimensions();
        if (listView != null) {
            lastScrollPosition = ((ListView)listView.getRefreshableView()).getFirstVisiblePosition() - ((ListView)listView.getRefreshableView()).getHeaderViewsCount();
            listView.setOnScrollListener(new ScrollListener(this, listener, listView, canRefresh));
        }
    }

    void applyScrollDelta(int currentScroll, int delta) {
        // ScrollListener passes Integer.MIN_VALUE, Integer.MAX_VALUE or 0, which clamping turns
        // into -T, T or 0, so the sum cannot overflow in one step. If dimensions were never
        // loaded, T is 0, the sum stays 0 and the bars always show.
        if (delta > scrollThreshold) {
            delta = scrollThreshold;
        } else if (delta < -scrollThreshold) {
            delta = -scrollThreshold;
        }
        
        // Example with T = 10: the sum is 10 after scrolling down, then a scroll up gives -10. The
        // signs differ, so the sum becomes -10 rather than 0 and the bars show at once. A delta of
        // 0 has sign 0 and adds nothing.
        if (Math.signum((float)delta) * Math.signum((float)accumulatedScroll) < 0) {
            // if direction changed, set (not add)
            accumulatedScroll = delta;
        } else {
            accumulatedScroll += delta;
        }

        // ScrollListener passes currentScroll as 0 near the top of the list and Integer.MAX_VALUE
        // elsewhere, so the bars show near the top whenever scrollMinOffset is positive.
        setStatusBarVisible(currentScroll < scrollMinOffset || accumulatedScroll <= -scrollThreshold);

    }

    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    public void setStatusBarVisible(boolean visible) {
        if (!statusBarLocked) {
            if (!statusBarVisible) {
                statusBarVisible = visible;
                animateBars(true);
            }
        } else {
            // Animates only on a real change, so repeated scroll callbacks asking for the same
            // state do not restart the animations.
            if (visible != statusBarVisible) {
                statusBarVisible = visible;
                animateBars(visible);
            }
        }
    }

    protected void animateBars(boolean visible) {
        animateStatusBar(visible);
        animateTopViews(visible);
        animateBottomViews(visible);
    }

    private void animateStatusBar(boolean visible) {
        if (statusBarAnimator != null) {
            statusBarAnimator.cancel();
        }
        // ObjectAnimator calls setStatusBarColor(int) on this activity through the property name;
        // showing runs from black to primaryColor over 250 ms, hiding runs the reverse.
        statusBarAnimator = ObjectAnimator.ofInt(
                this,
                "statusBarColor",
                visible? Color.BLACK : primaryColor, 
                visible? primaryColor : Color.BLACK
        ).setDuration(250);
        statusBarAnimator.setEvaluator(colorEvaluator);
        statusBarAnimator.start();
    }

    protected void animateTopViews(boolean visible) {
        for (View view : topViews) {
            if (visible) {
                // view.animate() starts by itself; translation 0 and alpha 1 restore the laid-out
                // position.
                view.animate()
                        .translationY(0)
                        .alpha(1)
                        .setDuration(300)
                        .setInterpolator(new DecelerateInterpolator());
            } else {
                // Shifting up by the view's bottom coordinate moves its bottom edge to its
                // parent's top, so the whole view leaves the parent's area.
                view.animate()
                        .translationY(-view.getBottom())
                        .alpha(0)
                        .setDuration(300)
                        .setInterpolator(new DecelerateInterpolator());
            }
        }
    }

    private void animateBottomViews(boolean visible) {
        for (View view : bottomViews) {
            if (visible) {
                view.animate()
                        .translationY(0)
                        .alpha(1)
                        .setDuration(300)
                        .setInterpolator(new DecelerateInterpolator());
            } else {
                // Shifting down by its own height moves the view one full height below its
                // laid-out place.
                view.animate()
                        .translationY(view.getHeight())
                        .alpha(0)
                        .setDuration(300)
                        .setInterpolator(new DecelerateInterpolator());
            }
        }
    }

    public void setStatusBarColor(int color) {
        // Before API 21 this does nothing, so the color animation still runs but has no visible
        // effect; the navigation bar gets the same color.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color);
            getWindow().setNavigationBarColor(color);
        }
    }

    public void showSnackbar(CharSequence text, CharSequence action) {
        // Passes -1 as the icon and sets no click listener or callback; onEvent uses the same -1
        // for types it has no icon for.
        showSnackbarInternal(text, action, R.color.p_4, -1, 2000, null, null);
    }

    private void showSnackbarInternal(CharSequence text, CharSequence action, int bgColor, int icon, int duration, Callback callback, View.OnClickListener actionClickListener) {
        // A snackbar still on screen is updated rather than a second one made; a new one is
        // attached to the window's decor view.
        if (snackbar == null) {
            snackbar = HereSnackbar.make(getWindow().getDecorView(), text, action, duration);
        } else {
            snackbar.setText(text);
            snackbar.setActionText(action);
            snackbar.setDuration(duration);
        }
        snackbar.setColorResource(bgColor);
        snackbar.setIcon(icon);
        snackbar.setOnClickListener(actionClickListener);
        snackbar.show();
        getResources().getColor(bgColor);
        // Set on every show, wrapping the caller's callback so that dismissal also clears the
        // snackbar field.
        snackbar.setCallback(new SnackbarCallback(this, callback));
    }

    public void onEvent(NotificationState event) {
        // Only new-notification events that arrive while the activity is resumed become snackbars;
        // others are ignored.
        if (event.getType() == NotificationType.newNotification) {
            if (!paused) {
                int icon = -1;
                // Maps the entity type to an icon, and an unlisted type keeps -1. The title
                // becomes the text and the content the action text, shown for 5000 ms, and a tap
                // goes through NotificationClickListener.
                if (event.getEntity().getType().equals("comment_on_post") || event.getEntity().getType().equals("topic_has_new_comment")) {
                    icon = R.drawable.ic_comment_white_24dp;
                } else if (event.getEntity().getType().equals("topic_post_passed")) {
                    icon = R.drawable.ic_success_white_24dp;
                } else if (event.getEntity().getType().equals("post_popular") || event.getEntity().getType().equals("comment_popular")) {
                    icon = R.drawable.ic_popular_white_24dp;
                } else if (event.getEntity().getType().equals("official")) {
                    icon = R.drawable.ic_error_white_24dp;
                }
                showSnackbarInternal(event.getEntity().getTitle(), event.getEntity().getContent(), R.color.p_12, icon, 5000, null, new NotificationClickListener(this, event));
            }
        }
    }

    public void showShimmerMessage(String message) {
        // Nothing happens for a null or empty message, or when the layout has no shimmer view.
        if (shimmerView != null && !TextUtils.isEmpty(message)) {
            shimmerView.setText(message);
            shimmerView.setVisibility(View.VISIBLE);
            // Drop timers from a previous message so they don't stop or hide this one early; the
            // shimmer runs from now, stops at 4 s, and the view hides at 8 s.
            shimmerView.removeCallbacks(startShimmerTask);
            shimmerView.removeCallbacks(hideShimmerTask);
            shimmerAnimator.start(shimmerView);
            shimmerAnimator.setDuration(2000L);
            shimmerView.postDelayed(startShimmerTask, 4000);
            shimmerView.postDelayed(hideShimmerTask, 8000);
        }
    }

    public void hideShimmerMessage() {
        if (shimmerView != null) {
            // Both pending tasks are removed so a stale stop or hide cannot act on a later
            // message.
            shimmerView.removeCallbacks(hideShimmerTask);
            shimmerView.removeCallbacks(startShimmerTask);
            shimmerView.setVisibility(View.GONE);
        }
    }
}
