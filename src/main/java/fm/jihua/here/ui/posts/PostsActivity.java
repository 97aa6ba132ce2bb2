/*
 * Shows a list of posts from one of three sources chosen by the launching intent: the user's
 * school, a topic, or a nearby key location. readIntent fills the type, topic and key location
 * fields. loadPosts then either adds a PostsListPagerFragment at once or first fetches the missing
 * topic or key location through the API client. The activity owns the title bar and the newest/hot
 * tab strip, moving a triangle marker under the tabs as the fragment's pager scrolls and animating
 * the header when the base class asks. It also plays a refresh sound and reports page views to
 * analytics.
 */
package fm.jihua.here.ui.posts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.http.api.Topic;
import fm.jihua.here.post.PostSourceType;
import fm.jihua.here.utils.SoundPlayer;

/**
 * Implements the two listener interfaces whose methods below react to pager scrolling and
 * selection and supply the key location and map size.
 */
public class PostsActivity extends BaseActivity implements KeyLocationListener,
        PostsPageListener {
    @Bind(R.id.tv_newest)
    TextView mTvNewest;

    @Bind(R.id.tv_hot)
    TextView mTvHot;

    @Bind(R.id.layout_title_tab)
    LinearLayout mLayoutTitleTab;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.layout_container)
    FrameLayout mLayoutContainer;

    @Bind(R.id.layout_title)
    View mLayoutTitle;
    @Bind(R.id.pb_content)
    ProgressBar mPbContent;
    @Bind(R.id.tv_retry)
    TextView mTvRetry;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.layout_title_tab_wrapper)
    RelativeLayout mLayoutTitleTabWrapper;
    @Bind(R.id.iv_triangle)
    ImageView mIvTriangle;
    @Bind(R.id.layout_tab_divider)
    View mLayoutTabDivider;
    @Bind(R.id.layout_newest_wrapper)
    FrameLayout mLayoutNewestWrapper;
    @Bind(R.id.layout_hot_wrapper)
    FrameLayout mLayoutHotWrapper;
    @Bind(R.id.iv_tab_background)
    ImageView mIvTabBackground;

    /**
     * The fragment last created by showPosts, null until then. Menu and tab handlers check
     * isAdded() because this reference can outlive the fragment's attachment, for example after
     * onNewIntent removes it.
     */
    private PostsListPagerFragment listFragment;

    /**
     * Never assigned in this class; onCreate calls inject before loadPosts, the first path that
     * can use it.
     */
    HereApiClient apiService;

    /**
     * Only used to fetch the topic by topicId when the intent carried an id but no topic object.
     */
    Topic topic = null;
    private String topicId = null;

    /**
     * Only used to fetch the key location by keyLocationId when the intent carried an id but no
     * key location object.
     */
    KeyLocation keyLocation = null;
    private String keyLocationId = null;

    /**
     * Not null after readIntent, which falls back to mySchoolPosts; loadPosts switches on it.
     */
    private PostSourceType postsType = null;

    private SoundPlayer soundPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posts);
        ButterKnife.bind(this);

        // Injection has to come before loadPosts, which may call apiService.
        ComponentProvider.getComponent().inject(this);

        setSupportActionBar(mToolbar);

        // These views are handed to the base class, which later calls animateTopViews to slide
        // them; onDestroy removes the toolbar and title again.
        addTopView(mToolbar);
        addTopView(mLayoutTitleTabWrapper);
        addTopView(mLayoutTitle);

        // readIntent must run before loadPosts and the title text below, which both read the
        // fields it sets.
        readIntent(getIntent());
        loadPosts();

        // Only a topic or key location that arrived in the intent sets the title here; one fetched
        // later by id doesn't pass through this branch.
        if (topic != null) {
            mTvTitle.setText(topic.name);
        } else if (keyLocation != null) {
            mTvTitle.setText(keyLocation.name);
        }

        soundPlayer = new SoundPlayer();
        // Registers R.raw.share under sound id 1, the id the refresh menu item plays.
        soundPlayer.loadSound(this, 1, R.raw.share);

        // Runs ShowTriangleRunnable on the UI thread 100 ms later, after onCreate has returned.
        mIvTriangle.postDelayed(new ShowTriangleRunnable(this), 100);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
        // The old fragment is removed in its own transaction, whose commit is asynchronous; the
        // reload is posted 100 ms later through ReloadRunnable.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        if (listFragment != null) {
            t.remove(listFragment);
        }
        t.commit();

        new Handler().postDelayed(new ReloadRunnable(this), 100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_posts, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Refresh is offered for school and topic lists and hidden whenever a key location is set.
        if (keyLocation == null) {
            menu.findItem(R.id.menu_action_refresh).setVisible(true);
        } else {
            menu.findItem(R.id.menu_action_refresh).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_action_refresh) {
            // Refresh only acts while the fragment is attached; the item is still consumed by
            // returning true either way.
            if (listFragment != null && listFragment.isAdded()) {
                // The default of 0 means a missing system setting counts as off, so the app plays
                // its own sound.
                int state = Settings.System.getInt(getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0);
                boolean enable = state != 0;

                // system sound effects are off, so play the refresh sound here if the app setting allows it
                if (!enable) {
                    soundPlayer.playSound(1, AppPrefs.getBoolean("APP_SOUND", true));
                }

                // A key location takes precedence over a topic; with neither, as for the school
                // list, images stay disabled.
                boolean imageEnable = false;
                if (keyLocation != null) {
                    imageEnable = keyLocation.imageEnable;
                } else if (topic != null) {
                    imageEnable = topic.imageEnable;
                }
                listFragment.refreshPosts(imageEnable);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Read intent and set the posts type, topic and key location fields.
     *
     * @param intent starting activity to this activity
     */
    private void readIntent(Intent intent) {
        postsType = null;
        keyLocation = null;
        topic = null;
        topicId = null;

        postsType = (PostSourceType) intent.getSerializableExtra("type");

        if (postsType == null) {
            postsType = PostSourceType.mySchoolPosts;
        }

        topic = intent.getParcelableExtra("topic");
        topicId = intent.getStringExtra("topic_id");

        keyLocation = intent.getParcelableExtra("key_location");
        keyLocationId = intent.getStringExtra("key_location_id");
    }


    /**
     * Dispatches on postsType. School posts need no extra data. Topic and nearby posts show at
     * once when the object came in the intent, and otherwise fetch it by its id first. Example:
     * type topicPosts with only topic_id set goes to loadTopic.
     */
    final void loadPosts() {
        switch (postsType) {
            case mySchoolPosts:
                showPosts((Topic) null, null);
                break;
            case topicPosts:
                if (topic == null) {
                    loadTopic();
                } else {
                    showPosts(topic, null);
                }
                break;
            case nearbySchoolPosts:
                if (keyLocation == null) {
                    loadKeyLocation();
                } else {
                    showPosts(null, keyLocation);
                }
                break;
        }
    }

    /**
     * Switches to the loading state and requests the key location by keyLocationId, passing this
     * activity twice to KeyLocationCallback.
     */
    final void loadKeyLocation() {
        showLoadState(LoadState.loading);
        apiService.getService().getKeylocation(keyLocationId,
                new KeyLocationCallback(this, this));
    }

    /**
     * Same pattern as loadKeyLocation, for a topic requested by topicId through TopicCallback.
     */
    final void loadTopic() {
        showLoadState(LoadState.loading);
        apiService.getService().getTopic(topicId,
                new TopicCallback(this, this));
    }

    /**
     * The tabs are clickable only in the loaded state. Loading shows the progress bar, error shows
     * the retry text, and both keep the tabs disabled.
     */
    void showLoadState(LoadState newLoadState) {
        switch (newLoadState) {
            case loaded:
                mPbContent.setVisibility(View.INVISIBLE);
                mTvRetry.setVisibility(View.INVISIBLE);
                mTvNewest.setEnabled(true);
                mTvHot.setEnabled(true);
                break;
            case loading:
                mPbContent.setVisibility(View.VISIBLE);
                mTvRetry.setVisibility(View.INVISIBLE);
                mTvNewest.setEnabled(false);
                mTvHot.setEnabled(false);
                break;
            case error:
                mPbContent.setVisibility(View.INVISIBLE);
                mTvRetry.setVisibility(View.VISIBLE);
                mTvNewest.setEnabled(false);
                mTvHot.setEnabled(false);
                break;
        }
    }


    /**
     * Adds a new fragment without removing any existing one, so code that replaces the list must
     * remove the old fragment first, as onNewIntent does.
     */
    void showPosts(Topic topic, KeyLocation keyLocation) {
        listFragment = PostsListPagerFragment.newInstance(topic, keyLocation);
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.add(R.id.layout_container, listFragment);
        t.commit();
    }


    @Override
    protected void onDestroy() {
        // Releases the sound player from onCreate and removes the toolbar and title from the base
        // class's top views.
        super.onDestroy();
        soundPlayer.release();
        removeTopView(mToolbar);
        removeTopView(mLayoutTitle);
    }

    /**
     * Moves the triangle marker to follow the pager. Each tab's centre is its wrapper's left edge
     * plus half the wrapper's width plus the tab text's current translation. Between pages the
     * marker's centre is interpolated linearly. Example: newest centre 100, hot centre 300 and
     * offset 0.25 give 150, and a 40 px triangle then gets a translation of 130.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float newestX = mLayoutNewestWrapper.getLeft() + mLayoutNewestWrapper.getWidth() / 2.0f + mTvNewest.getTranslationX();
        float hotX = mLayoutHotWrapper.getLeft() + mLayoutHotWrapper.getWidth() / 2.0f + mTvHot.getTranslationX();

        // At rest the offset is 0 and the position alone picks the tab: position 0 is newest, any
        // other is hot.
        if (positionOffset == 0) {
            if (position == 0) {
                mIvTriangle.setTranslationX(newestX - mIvTriangle.getWidth() / 2.0f);
            } else {
                mIvTriangle.setTranslationX(hotX - mIvTriangle.getWidth() / 2.0f);
            }
        } else {
            float x = newestX + (hotX - newestX) * positionOffset;

            x = x - mIvTriangle.getWidth() / 2.0f;
            mIvTriangle.setTranslationX(x);
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab selection in step with the pager; mTvHot's selected state is what pageName
        // and the analytics calls read as the current tab.
        boolean isNewestSelected = position == 0;
        mTvNewest.setSelected(isNewestSelected);
        mTvHot.setSelected(!isNewestSelected);

        AnalyticsHelper.trackPostList(this, topic, keyLocation, mTvHot.isSelected(), false);
    }

    @Override
    protected void onResume() {
        // pageStart here and pageEnd in onPause each take the name for the tab selected at that
        // moment, so a tab switch while resumed doesn't start a new page.
        AnalyticsHelper.pageStart(pageName(mTvHot.isSelected()));
        super.onResume();
        AnalyticsHelper.trackPostList(this, topic, keyLocation, mTvHot.isSelected(), false);

    }

    @Override
    protected void onPause() {
        AnalyticsHelper.pageEnd(pageName(mTvHot.isSelected()));
        super.onPause();
    }

    /**
     * Tab taps are ignored until the fragment is attached; index 0 is newest and 1 is hot,
     * matching onPageSelected.
     */
    @OnClick(R.id.tv_newest)
    void onClickNewest() {
        if (listFragment != null && listFragment.isAdded()) {
            listFragment.selectTab(0);
        }
    }


    @OnClick(R.id.tv_hot)
    void onClickHot() {
        if (listFragment != null && listFragment.isAdded()) {
            listFragment.selectTab(1);
        }
    }

    /**
     * Builds the analytics name from the source and the tab. A topic wins over a key location, and
     * the school list is the fallback. Example: a topic with the hot tab gives TopicListHot; no
     * topic or key location with newest gives MySchoolListAll.
     */
    private String pageName(boolean isHot) {
        String pageName;
        String tab = isHot ? "Hot" : "All";
        if (topic != null) {
            pageName = "TopicList" + tab;
        } else if (keyLocation != null) {
            pageName = "KeyLocationList" + tab;
        } else {
            pageName = "MySchoolList" + tab;
        }
        return pageName;
    }

    @Override
    public void setNotice(String error) {

    }

    @Override
    public KeyLocation loadDimensions() {
        return keyLocation;
    }

    @Override
    public void setKeyLocation(KeyLocation keyLocation) {

    }

    @Override
    public int getLocationCount() {
        // Returns twice the list_map_height dimension in pixels, read through the application's
        // resources.
        return HereApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.list_map_height) * 2;
    }

    /**
     * Slides the header in or out. distance is half the free space around the newest text in its
     * wrapper: a 200 wide wrapper, 80 wide text and padding of 10 and 10 give 50. When hiding, the
     * two tab texts move that far towards each other and the triangle shifts the same way as the
     * selected tab, so it stays centred under it. Showing reverses each move. Every animation
     * lasts 300 ms and decelerates.
     */
    @Override
    protected void animateTopViews(boolean show) {
        animateViewVisibility(mLayoutTitle, show);
        mLayoutTabDivider.setVisibility(show ? View.VISIBLE : View.GONE);

        float distance = (mLayoutNewestWrapper.getWidth() - mTvNewest.getWidth() - mTvNewest.getPaddingLeft() - mTvNewest.getPaddingRight()) / 2.0f;

        if (mTvNewest.isSelected()) {
            float x = mLayoutNewestWrapper.getLeft() + mLayoutNewestWrapper.getWidth() / 2.0f + mTvNewest.getTranslationX() - mIvTriangle.getWidth() / 2.0f;
            mIvTriangle.animate().translationX(show ? x - distance : x + distance)
                    .setDuration(300).setInterpolator(new DecelerateInterpolator());

        } else {
            float x = mLayoutHotWrapper.getLeft() + mLayoutHotWrapper.getWidth() / 2.0f + mTvHot.getTranslationX() - mIvTriangle.getWidth() / 2.0f;

            mIvTriangle.animate().translationX(show ? x + distance : x - distance)
                    .setDuration(300).setInterpolator(new DecelerateInterpolator());
        }


        if (show) {
            mLayoutTitleTabWrapper.animate().translationY(0).setDuration(300).setInterpolator(new DecelerateInterpolator());
            mIvTabBackground.animate().translationY(0).setDuration(300).setInterpolator(new DecelerateInterpolator());

            mTvNewest.animate().translationX(0).setDuration(300).setInterpolator(new DecelerateInterpolator());
            mTvHot.animate().translationX(0).setDuration(300).setInterpolator(new DecelerateInterpolator());
        } else {
            // Hiding lifts the tab strip and its background by the title's bottom edge, the same
            // amount animateViewVisibility lifts the title itself.
            mLayoutTitleTabWrapper.animate().translationY(-mLayoutTitle.getBottom()).setDuration(300).setInterpolator(new DecelerateInterpolator());
            mIvTabBackground.animate().translationY(-mLayoutTitle.getBottom()).setDuration(300).setInterpolator(new DecelerateInterpolator());

            mTvNewest.animate().translationX(distance).setDuration(300).setInterpolator(new DecelerateInterpolator());
            mTvHot.animate().translationX(-distance).setDuration(300).setInterpolator(new DecelerateInterpolator());
        }
    }

    /**
     * Visible returns the view to its laid-out position. Hidden lifts it by its own bottom
     * coordinate, so its bottom edge lands at the parent's top.
     */
    private void animateViewVisibility(View view, boolean visible) {
        if (visible) {
            view.animate().translationY(0)
                    .setDuration(300).setInterpolator(new DecelerateInterpolator());
        } else {
            view.animate().translationY(-view.getBottom())
                    .setDuration(300).setInterpolator(new DecelerateInterpolator());
        }
    }
}
