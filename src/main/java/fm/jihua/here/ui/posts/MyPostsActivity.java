/*
 * Shows either the user's sent posts or commented posts in one HerePostsFragment, chosen by the
 * is_created extra. It sets the matching title and analytics page names. As the fragment's
 * KeyLocationListener host, it supplies only a top padding value, returns null dimensions, and
 * ignores notices and key locations.
 */
package fm.jihua.here.ui.posts;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.http.api.KeyLocation;

public class MyPostsActivity extends BaseActivity implements KeyLocationListener {

    private boolean created;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.layout_toolbar)
    View mLayoutToolbar;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_posts);
        ButterKnife.bind(this);

        addTopView(mToolbar);

        // A missing extra defaults to the sent-posts list.
        created = getIntent().getBooleanExtra("is_created", true);
        if (created) {
            mTvTitle.setText(R.string.posted);
        } else {
            mTvTitle.setText(R.string.commented);
        }

        HerePostsFragment herePostsFragment = HerePostsFragment.newInstanceForType(created ? PostType.myPosts : PostType.myComments);
        // Marks the list visible before it is added, so its refresh checks pass once its view
        // exists.
        herePostsFragment.setUserVisibleHint(true);
        FragmentTransaction ftx = getSupportFragmentManager().beginTransaction();
        ftx.attach(herePostsFragment);
        ftx.add(R.id.list_container,herePostsFragment);
        ftx.commit();

        trackPage();
        // Paired with removeTopView in onDestroy.
        addTopView(mLayoutToolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        removeTopView(mLayoutToolbar);
    }

    private void trackPage() {
        if (created) {
            AnalyticsHelper.trackEvent(this, "post_list", "SentPostListAll");
        } else {
            AnalyticsHelper.trackEvent(this, "post_list", "CommentedPostListAll");
        }
    }

    @Override
    protected void onPause() {
        if (created) {
            AnalyticsHelper.pageEnd("SentPostListAll");
        } else {
            AnalyticsHelper.pageEnd("CommentedPostListAll");
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (created) {
            AnalyticsHelper.pageStart("SentPostListAll");
        } else {
            AnalyticsHelper.pageStart("CommentedPostListAll");
        }
        super.onResume();
    }

    @Override
    public void setNotice(String notice) {

    }

    /**
     * Returning null makes the fragment's school name null.
     */
    @Override
    public KeyLocation loadDimensions() {
        return null;
    }

    @Override
    public void setKeyLocation(KeyLocation keyLocation) {

    }

    /**
     * The fragment uses this value in pixels as the list's top padding.
     */
    @Override
    public int getLocationCount() {
        return HereApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.action_bar_stacked_tab_max_width);
    }

}
