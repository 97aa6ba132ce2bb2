/*
 * Runs a three-page main screen whose SmartTabView holds a PostsListPagerFragment at index 0, a
 * DiscoveryFragment at 1, and a page titled "my" at 2. selectTab keeps the bottom tab views, title
 * text, title-tab strip, status bar and options menu in step with the chosen index. Intent extras,
 * bottom-tab clicks and onResume can each lead into it. The activity implements PostsPageListener
 * to slide the triangle under the newest/hot labels and KeyLocationListener to receive locations
 * and notices. A notice waits in pendingTab until index 0 is shown, and the onEvent handlers
 * refresh the unread badge, the discovery red point and the shimmer message.
 */
package fm.jihua.here.ui.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.collection.GrowingIO;
import com.igexin.sdk.PushManager;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.app.StateHolder;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.event.FlagEvent;
import fm.jihua.here.event.NotificationState;
import fm.jihua.here.event.SyncEvent;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.ui.discovery.DiscoveryFragment;
import fm.jihua.here.ui.posts.KeyLocationListener;
import fm.jihua.here.ui.posts.PostsListPagerFragment;
import fm.jihua.here.ui.posts.PostsPageListener;
import fm.jihua.here.ui.widget.SmartTabView;
import fm.jihua.here.ui.widget.highlight.HighlightGuide;
import fm.jihua.here.ui.widget.highlight.HighlightTarget;
import fm.jihua.here.utils.AlertBuilder;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.Logger;
import fm.jihua.here.utils.MiuiUtils;
import fm.jihua.here.utils.Navigator;
import fm.jihua.here.utils.RedPointManager;
import fm.jihua.here.utils.SmartBarUtils;
import fm.jihua.here.utils.SoundPlayer;
import fm.jihua.here.utils.UserManager;

import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements KeyLocationListener, PostsPageListener {
    private static final String TAG = MainActivity.class.getName();
    /**
     * Holds notice text from setNotice while tab 0 is not selected. selectTab(0) passes it to
     * showShimmerMessage and then clears it. A newer notice overwrites an older one still waiting.
     */
    private String pendingTab;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PushManager.getInstance().initialize(getApplicationContext());
        // Injection must come before setupTabs, because updateNotificationCount reads the injected
        // messageStore.
        ComponentProvider.getComponent().inject(this);
        // Binding must precede every use of the view fields, starting with mToolbar on the next
        // line.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(null);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.connecting));
        setupTabs();
        // These views are handed to BaseActivity as top and bottom views. onDestroy removes the
        // toolbar, title and bottom layout again.
        addTopView(mToolbar);
        addTopView(mLayoutTitle);
        addTopView(mLayoutTitleTabWrapper);
        addBottomView(mLayoutBottom);
        Logger.logTagged(TAG, "onDestroy");
        soundHelper = new SoundPlayer();
        // The sound is registered under id 1, which onOptionsItemSelected later plays for the
        // refresh action.
        soundHelper.loadSound(this, 1, R.raw.beep_7);
        schoolPopup = new BindSchoolPop(this);
        schoolPopup.setListener(new TitleTabRevealListener(this));
        locationTabHelper = new KeyLocationView(this, mTvTitle, mIvTabHere);
        locationTabHelper.setCallback(new MainActivityRefreshCallback(this));
        highlightGuide = new HighlightGuide(HighlightTarget.bindSchool, this);
        // Applies any "tab" extra from the launching intent; onNewIntent routes later intents the
        // same way.
        handleIntent(getIntent());
    }

    /**
     * Mirrors the title into mTvTitle as well as the default action bar title.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTvTitle.setText(title);
    }

    private ProgressDialog progressDialog;

    private BindSchoolPop schoolPopup;

    private KeyLocationView locationTabHelper;

    private SoundPlayer soundHelper;

    private HighlightGuide highlightGuide;

    @Bind(R.id.tab_hot) TextView mTvHot;

    @Bind(R.id.tv_tab_my) TextView mIvTabMe;

    @Bind({R.id.tab_here, R.id.tab_discovery, R.id.tab_my}) List<View> mTabs;

    @Bind(R.id.tv_tab_discovery) TextView mIvTabDiscovery;

    @Bind(R.id.tv_notification_count) TextView mTvNotificationCount;

    @Bind(R.id.title_tab) LinearLayout mLayoutTitleTab;

    @Bind(R.id.tab_triangle) ImageView mIvTriangle;

    @Bind(R.id.tv_title) TextView mTvTitle;

    @Bind(R.id.title) RelativeLayout mLayoutTitle;

    @Bind(R.id.tab_newest) TextView mTvNewest;

    @Bind(R.id.title_tab_wrapper) RelativeLayout mLayoutTitleTabWrapper;

    @Bind(R.id.tab_divider) View mLayoutTabDivider;

    @Bind(R.id.newest_wrapper) FrameLayout mLayoutNewestWrapper;

    @Bind(R.id.hot_wrapper) FrameLayout mLayoutHotWrapper;

    @Bind(R.id.tab_discovery_red_point) ImageView mIvDiscoveryRedPoint;

    @Bind(R.id.tab_here) TextView mIvTabHere;

    @Bind(R.id.tab_background) ImageView mIvTabBackground;

    @Bind(R.id.toolbar) Toolbar mToolbar;

    @Bind(R.id.layout_bottom) View mLayoutBottom;

    @Bind(R.id.v_dim) SmartTabView mSmartTabView;

    @Inject MessageRepository messageStore;

    @Inject HereApiClient apiClient;

    @Inject StateHolder schoolManager;

    @Inject UserManager settingsHelper;

    /**
     * Acts only while the title tab strip is visible, so a repeated call does nothing. It hides
     * the strip and triangle and opens the school popup under the divider, passing the current and
     * school location names. Invalidating the menu makes onPrepareOptionsMenu hide refresh while
     * the popup is showing.
     */
    final void collapseTitleTab() {
        if (mLayoutTitleTab.getVisibility() == View.VISIBLE) {
            mLayoutTitleTab.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_top));
            mLayoutTitleTab.setVisibility(View.GONE);
            mIvTriangle.setVisibility(View.GONE);
            // current may be null, and the popup then gets a null name.
            final KeyLocation current = locationTabHelper.getCurrentLocation();
            schoolPopup.show(mLayoutTabDivider, current != null ? current.name : null, locationTabHelper.getSchoolLocation().name);
            supportInvalidateOptionsMenu();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Maps the "tab" extra to a page: "peek" gives 1, "mine" gives 2, and any other value gives 0.
     * For example, "home" selects tab 0, while an intent with no extra leaves the current tab
     * alone.
     */
    private void handleIntent(Intent intent) {
        final String tab = intent.getStringExtra("tab");
        if (tab != null) {
            if (tab.equals("peek")) {
                selectTab(1);
            } else if (tab.equals("mine")) {
                selectTab(2);
            } else {
                selectTab(0);
            }
        }
    }

    /**
     * Offers the shortcut alert only when the create_shortcut flag is on, no shortcut exists, and
     * the device is neither MIUI nor has a SmartBar. The flag is disabled before the alert is
     * shown, so the alert appears once whether the user confirms or cancels.
     */
    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (AppPrefs.isEnabled("create_shortcut")
                && !DisplayUtils.hasShortcut(this)
                && !MiuiUtils.isMiui() && !SmartBarUtils.hasSmartBar()) {
            AppPrefs.disableFlag("create_shortcut");
            AlertBuilder builder = new AlertBuilder(this);
            builder.setMessage(R.string.reshow_shortcut_alert);
            builder.setOkButton(new RestartSplashClickListener(this));
            builder.setCancelButton();
            builder.create().show();
        }
        com.umeng.update.UmengUpdateAgent.update(this);
        GrowingIO.startTracing(this, "YOUR_GROWINGIO_PROJECT_ID");
    }

    /**
     * Releases the sound player loaded in onCreate and flushes pending analytics.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        removeTopView(mToolbar);
        removeTopView(mLayoutTitle);
        removeBottomView(mLayoutBottom);
        soundHelper.release();
        AnalyticsHelper.flush(this);
        Logger.logTagged(TAG, "onDestroy");
    }

    /**
     * Tracks a post-list view only when page 0 is current, reporting whether hot is selected and
     * whether the school state is connected.
     */
    @Override protected void onResume() {
        super.onResume();
        Logger.logTagged(TAG, "onRestoreInstanceState");
        if (mSmartTabView.getCurItem() == 0) {
            AnalyticsHelper.trackPostList(this, null, null, mTvHot.isSelected(), schoolManager.isConnected());
        }
        // Reapplies the current page through selectTab so title, status bar and menu are restored
        // on return. A negative index is treated as 0.
        int item = mSmartTabView.getCurItem();
        if (item < 0) item = 0;
        selectTab(item);
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.logTagged(TAG, "onRestoreInstanceState");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    /**
     * Reruns whenever selectTab or collapseTitleTab invalidates the menu. Page 0 shows refresh
     * only while the school popup is hidden, page 2 shows only settings, and an index outside 0..2
     * falls through to super unchanged.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        switch (mSmartTabView.getCurItem()) {
            case 0:
                menu.findItem(R.id.action_settings).setVisible(false);
                menu.findItem(R.id.action_refresh).setVisible(!schoolPopup.isShowing());
                break;
            case 1:
                // The discovery tab shows no menu
                return false;
            case 2:
                menu.findItem(R.id.action_settings).setVisible(true);
                menu.findItem(R.id.action_refresh).setVisible(false);
                break;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Does nothing beyond calling super when the posts fragment has not been created yet.
            case R.id.action_refresh:
                final PostsListPagerFragment fragment = (PostsListPagerFragment) mSmartTabView.getFragment(0);
                if (fragment != null) {
                    // The system sound-effects setting is read with default 0, so a missing
                    // setting counts as disabled. The app then plays its own beep, passing the
                    // APP_SOUND preference (default true) along with sound id 1.
                    final boolean isSoundEnabled = Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SOUND_EFFECTS_ENABLED, 0) != 0;
                    if (!isSoundEnabled) {
                        soundHelper.playSound(1, AppPrefs.getBoolean("APP_SOUND", true));
                    }
                    final boolean enableImage;
                    // The image flag follows the school location when connected and the current
                    // location otherwise. A null location gives false; for example, connected with
                    // no school location means refreshPosts(false).
                    if (schoolManager.isConnected()) {
                        enableImage = locationTabHelper.getSchoolLocation() != null && locationTabHelper.getSchoolLocation().imageEnable;
                    } else {
                        enableImage = locationTabHelper.getCurrentLocation() != null && locationTabHelper.getCurrentLocation().imageEnable;
                    }
                    fragment.refreshPosts(enableImage);
                }
                return super.onOptionsItemSelected(item);
            case R.id.action_settings:
                Navigator.openSettings(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The adapter and fragment manager are set before the first page is shown. The discovery red
     * point is restored if the new_recommended_topic flag is still held by RedPointManager.
     */
    private void setupTabs() {
        mSmartTabView.setAdapter(new MainActivityFragmentFactory(this));
        mSmartTabView.setFragmentManager(getSupportFragmentManager());
        updateNotificationCount();
        if (RedPointManager.getInstance().containsValue("new_recommended_topic")) {
            mIvDiscoveryRedPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For example, 3 unread messages show a visible badge reading "3", while 0 hides the badge.
     */
    private void updateNotificationCount() {
        final int unreadCount = messageStore.countUnread();
        if (unreadCount > 0) {
            mTvNotificationCount.setVisibility(View.VISIBLE);
            mTvNotificationCount.setText(String.valueOf(unreadCount));
        } else {
            mTvNotificationCount.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.newest_wrapper, R.id.hot_wrapper})
    void onTabWrapperClick() {

    }

    /**
     * A tap on the here tab while the posts fragment reports itself current refreshes its visible
     * page. selectTab(0) runs in every case.
     */
    @OnClick(R.id.tab_here)
    void onTabHereClick() {
        final PostsListPagerFragment pagerFragment = (PostsListPagerFragment) mSmartTabView.getFragment(0);
        if (pagerFragment != null && pagerFragment.isCurrent()) {
            pagerFragment.refreshCurrentFragment();
        }
        selectTab(0);

    }

    @OnClick(R.id.tab_discovery)
    void onTabDiscoveryClick() {
        selectTab(1);
    }

    @OnClick(R.id.tab_my)
    void onTabMeClick() {
        selectTab(2);
    }

    /**
     * Marks only mTabs[index] as selected; the list order here, discovery, my matches the page
     * indices. An index outside 0..2 deselects every tab and skips the title switch below.
     */
    private void selectTab(int index) {
        for (int i = 0; i < mTabs.size(); i++) {
            final View v = mTabs.get(i);
            v.setSelected(index == i);
        }
        mSmartTabView.setCurrentItem(index);
        // The title-tab strip and its background belong to page 0 only. Page 0 also schedules the
        // two triangle runnables 100 ms later on the wrapper.
        mLayoutTitleTabWrapper.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        mIvTabBackground.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        if (index == 0) {
            mLayoutTitleTabWrapper.postDelayed(new TriangleVisibilityRunnable(this), 100);
        }
        if (index != 0) {
            hideShimmerMessage();
        }
        if (index == 0) {
            mLayoutTitleTabWrapper.postDelayed(new TriangleSelectionRunnable(this), 100);
        }
        // The status bar is hidden on page 0 and shown on the other pages.
        if (index != 0) {
            showStatusBar();
        } else {
            hideStatusBar();
        }
        supportInvalidateOptionsMenu();
        switch (index) {
            case 0:
                // Page 0 restores the location title and shows any waiting notice, then clears
                // pendingTab so the notice is shown only once.
                locationTabHelper.refreshTitle();
                showShimmerMessage(pendingTab);
                pendingTab = null;
                break;
            case 1:
                mTvTitle.setCompoundDrawables(null, null, null, null);
                mTvTitle.setText(R.string.discovery);
                // Opening discovery clears both the stored flag and the red point that
                // onEvent(SyncEvent) or setupTabs raised.
                RedPointManager.getInstance().removeValue("new_recommended_topic");
                mIvDiscoveryRedPoint.setVisibility(View.GONE);
                break;
            case 2:
                mTvTitle.setCompoundDrawables(null, null, null, null);
                mTvTitle.setText(R.string.my);
                break;
        }
    }

    /**
     * Switches the posts pager to its first page; the call is skipped if the fragment is not
     * created. onClickHot below does the same for page 1.
     */
    @OnClick(R.id.tab_newest)
    void onClickNewest() {
        final PostsListPagerFragment pagerFragment = (PostsListPagerFragment) mSmartTabView.getFragment(0);
        if (pagerFragment != null) {
            pagerFragment.selectTab(0);
        }
    }

    @OnClick(R.id.tab_hot)
    void onClickHot() {
        final PostsListPagerFragment pagerFragment = (PostsListPagerFragment) mSmartTabView.getFragment(0);
        if (pagerFragment != null) {
            pagerFragment.selectTab(1);
        }
    }

    /**
     * Each label centre is its wrapper's left edge plus half its width plus the label's current
     * translationX. Mid-scroll, the triangle is placed by linear interpolation between the two
     * centres. For example, newest at 0..200, hot at 200..400, no translation, a 20 px triangle
     * and offset 0.5 give 100 + 200 × 0.5 − 10 = 190. At rest, position 0 snaps to newest and any
     * other position snaps to hot.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        final float tabLeft = mLayoutNewestWrapper.getLeft() + mLayoutNewestWrapper.getWidth() / 2.0f + mTvNewest.getTranslationX();
        final float tabRight = mLayoutHotWrapper.getLeft() + mLayoutHotWrapper.getWidth() / 2.0f + mTvHot.getTranslationX();
        if (positionOffset == 0.0f) {
            if (position == 0) {
                mIvTriangle.setTranslationX(tabLeft - mIvTriangle.getWidth() / 2.0f);
            } else {
                mIvTriangle.setTranslationX(tabRight - mIvTriangle.getWidth() / 2.0f);
            }
        } else {
            final float translationX = tabLeft + (tabRight - tabLeft) * positionOffset - mIvTriangle.getWidth() / 2.0f;
            mIvTriangle.setTranslationX(translationX);
        }
    }

    /**
     * Page 0 marks newest selected and fake-bold, and any other page does the same for hot.
     */
    @Override
    public void onPageSelected(int position) {
        mTvNewest.setSelected(position == 0);
        mTvHot.setSelected(position != 0);
        mTvNewest.getPaint().setFakeBoldText(position == 0);
        mTvHot.getPaint().setFakeBoldText(position != 0);
    }

    /**
     * Recounts unread messages after BaseActivity has handled the notification state.
     */
    @Override
    public void onEvent(NotificationState state) {
        super.onEvent(state);
        updateNotificationCount();
    }

    public void onEvent(SyncEvent event) {
        final DiscoveryFragment fragment = (DiscoveryFragment) mSmartTabView.getFragment(1);
        // The red point is raised only when the discovery fragment exists and its isCurrent() check is
        // false. The flag is also stored in RedPointManager.
        if (fragment != null && !fragment.isCurrent()) {
            RedPointManager.getInstance().addValue("new_recommended_topic");
            mIvDiscoveryRedPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the shimmer message on any FlagEvent.
     */
    public void onEvent(FlagEvent event) {
        hideShimmerMessage();
    }

    /**
     * Defers the highlight setup by 100 ms, posting it on the bottom layout together with the
     * given parent.
     */
    public void showHighlight(ViewGroup parent) {
        mLayoutBottom.postDelayed(new TitleTabPaddingRunnable(this, parent), 100);
    }

    /**
     * After the helper takes the new location, the bind-school guide is shown over the title only
     * when binding is possible and first_bind_school is still enabled. Disabling the flag
     * afterwards limits the guide to a single showing.
     */
    @Override
    public void setKeyLocation(KeyLocation location) {
        locationTabHelper.setKeyLocation(location);
        if (locationTabHelper.canBindSchool()) {
            if (AppPrefs.isEnabled("first_bind_school")) {
                highlightGuide.showOnView(mTvTitle, new MainActivityHighlightCallback(this));
                AppPrefs.disableFlag("first_bind_school");
            }
        }
    }

    /**
     * Null or empty notices are ignored. mIvTabHere is the same view as mTabs[0], so its selected
     * state means page 0 is showing, and the notice is displayed at once; otherwise it waits in
     * pendingTab.
     */
    @Override
    public void setNotice(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            pendingTab = notice;
            if (mIvTabHere.isSelected()) {
                showShimmerMessage(pendingTab);
                pendingTab = null;
            }
        }
    }

    /**
     * Returns the school location when connected and the current location otherwise; either one
     * may be null.
     */
    @Override
    public KeyLocation loadDimensions() {
        if (schoolManager.isConnected()) return locationTabHelper.getSchoolLocation();
        return locationTabHelper.getCurrentLocation();
    }

    /**
     * Reads the location_tab_width dimension as a pixel offset from the application's resources.
     */
    @Override
    public int getLocationCount() {
        return HereApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.location_tab_width);
    }

    @Override
    protected void animateTopViews(boolean show) {
        animateViewVisibility(mLayoutTitle, show);
        mLayoutTabDivider.setVisibility(show ? View.VISIBLE : View.GONE);
        // The offset is half the spare width in the newest wrapper beyond the label and its
        // padding. For example, a 200 px wrapper with an 80 px label and 10 px padding on each
        // side gives (200 − 80 − 20) / 2 = 50.
        final float offset = (mLayoutNewestWrapper.getWidth() - mTvNewest.getWidth() - mTvNewest.getPaddingLeft() - mTvNewest.getPaddingRight()) / 2.0f;
        // The triangle target starts from the selected label's current centre, including its
        // present translation. Hiding adds the offset in the direction that label will move, and
        // showing takes it back. For example, with newest shifted by 50, showing gives centre + 50
        // − 50, which is the plain centre.
        if (mTvNewest.isSelected()) {
            final float translateX = mLayoutNewestWrapper.getLeft() + mLayoutNewestWrapper.getWidth() / 2.0f + mTvNewest.getTranslationX() - mIvTriangle.getWidth() / 2.0f;
            mIvTriangle.animate()
                    .translationX(translateX + (show ? -offset : offset))
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
        } else {
            final float translateX = mLayoutHotWrapper.getLeft() + mLayoutHotWrapper.getWidth() / 2.0f + mTvHot.getTranslationX() - mIvTriangle.getWidth() / 2.0f;
            mIvTriangle.animate()
                    .translationX(translateX + (show ? offset : -offset))
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
        }
        // Showing returns the strip, background and both labels to zero translation. Hiding lifts
        // the strip and background by the title's bottom edge and pulls newest right and hot left
        // by the offset.
        if (show) {
            mLayoutTitleTabWrapper.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
            mIvTabBackground.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
            mTvNewest.animate()
                    .translationX(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
            mTvHot.animate()
                    .translationX(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
        } else {
            mLayoutTitleTabWrapper.animate()
                    .translationY(-mLayoutTitle.getBottom())
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
            mIvTabBackground.animate()
                    .translationY(-mLayoutTitle.getBottom())
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
            mTvNewest.animate()
                    .translationX(offset)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
            mTvHot.animate()
                    .translationX(-offset)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
        }
    }

    /**
     * Slides a view over 300 ms with deceleration. Hiding moves it up by its own bottom coordinate
     * so its lower edge reaches the parent's top, and showing restores translationY to 0.
     */
    private void animateViewVisibility(View view, boolean show) {
        if (show) {
            view.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
        } else {
            view.animate()
                    .translationY(-view.getBottom())
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
        }
    }
}
