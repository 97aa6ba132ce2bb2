/*
 * Hosts two post lists in a view pager: page 0 shows all posts and page 1 hot posts, scoped to a
 * topic, a key location, or neither. initViews reads the arguments set by newInstance, injects
 * dependencies, installs the adapter and page listener, picks the starting page and registers on
 * the event bus; onDestroyView unbinds views and unregisters. The two child fragments are created
 * lazily by their getters and cached in fields. Tab lifecycle callbacks drive analytics page
 * timing, and for unscoped lists they schedule a delayed refresh of the visible page.
 */
package fm.jihua.here.ui.posts;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.StateHolder;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.event.ActionType;
import fm.jihua.here.event.FlagEvent;
import fm.jihua.here.event.PostChangeEvent;
import fm.jihua.here.geo.BaiduLocator;
import fm.jihua.here.geo.LocationRequestQueue;
import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.http.api.Topic;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.widget.BaseTabFragment;

import java.util.List;

import javax.inject.Inject;

public class PostsListPagerFragment extends BaseTabFragment {
    @Bind(R.id.viewpager)
    ViewPager mViewpager;

    @Inject
    StateHolder appSession;
    @Inject
    LocationRequestQueue requestManager;
    @Inject
    BaiduLocator networkState;

    /**
     * Set only when the attached activity implements PostsPageListener; null otherwise and after
     * onDetach, which skips the starting-page setup in initViews.
     */
    PostsPageListener pagerHost;
    /**
     * Both list fragments stay null until getHotPostsFragment or getAllPostsFragment first runs,
     * so callers other than the getters must null-check them.
     */
    private HerePostsFragment hotPostsFragment;
    private HerePostsFragment allPostsFragment;
    ProgressDialog progressDialog;

    Topic topic;
    KeyLocation keyLocation;

    /**
     * Either argument may be null; with both null the pages show the unscoped all and hot lists.
     */
    public static PostsListPagerFragment newInstance(Topic topic,
        KeyLocation keyLocation) {
        PostsListPagerFragment fragment = new PostsListPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("topic", topic);
        bundle.putParcelable("key_location", keyLocation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_post_list_pager;
    }

    @Override
    protected void initViews(View root) {
        ButterKnife.bind(this, root);
        // Injection must come before anything reads appSession, requestManager or networkState,
        // such as refreshPosts or refreshIfNeeded.
        ComponentProvider.getComponent().inject(this);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));

        Bundle args = getArguments();
        // With no arguments, topic and keyLocation stay null and the lists are unscoped.
        if (args != null) {
            keyLocation = args.getParcelable("key_location");
            topic = args.getParcelable("topic");
        }
        mViewpager.setAdapter(new PostsPagerAdapter2(this, getChildFragmentManager()));
        mViewpager.addOnPageChangeListener(new PostsPagerPageListener(this));

        if (pagerHost != null) {
            // The key location's hot default is checked before the topic's; for example, with no
            // key location and a topic whose defaultHotEnable is true, tab becomes 1.
            int tab = 0;
            if (keyLocation != null && keyLocation.defaultHotEnable) {
                tab = 1;
            } else if (topic != null && topic.defaultHotEnable) {
                tab = 1;
            }
            pagerHost.onPageSelected(tab);
            // If the pager already sits on the chosen page, as page 0 does on a fresh adapter,
            // selectTab scrolls that list to the top instead of switching.
            selectTab(tab);
        }
        // Registration is undone in onDestroyView, so the onEvent methods only run while this view
        // exists.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this fragment are relayed to each child fragment; a null list from
        // the child manager means there is nothing to forward.
        List<android.support.v4.app.Fragment> fragments =
            getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (android.support.v4.app.Fragment frag : fragments) {
                frag.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PostsPageListener) {
            pagerHost = (PostsPageListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        pagerHost = null;
    }

    /**
     * Builds the analytics list name from the scope, whether page 1 (hot) is showing and the
     * connection state, records the create-button tap, shows the progress dialog and queues a
     * ShareResultListener carrying this fragment, the requested flag and that name.
     */
    public void refreshPosts(final boolean requested) {
        final String listName = AnalyticsHelper.buildListName(topic, keyLocation, mViewpager.getCurrentItem() == 1, appSession.isConnected());
        AnalyticsHelper.trackCreateButton(getActivity(), listName);
        progressDialog.show();
        requestManager.enqueue(new ShareResultListener(PostsListPagerFragment.this, requested, listName));
    }

    public void selectTab(int tab) {
        if (mViewpager.getCurrentItem() == tab) {
            refreshCurrentFragment();
        } else {
            mViewpager.setCurrentItem(tab);
        }
    }

    public void refreshCurrentFragment() {
        // The getter creates the fragment if it does not exist yet, so this never works on a null
        // list.
        getFragmentForTab(mViewpager.getCurrentItem() == 1).scrollToTop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only for unscoped lists: it starts analytics timing for the current page and, when the
     * locator has no cached location, asks the visible page to refresh after a delay while
     * clearing any pending refresh on the other.
     */
    private void refreshIfNeeded() {
        if (topic == null && keyLocation == null) {
            AnalyticsHelper.pageStart(AnalyticsHelper.buildListName(topic, keyLocation, mViewpager.getCurrentItem() == 1, appSession.isConnected()));

            if (!networkState.hasCachedLocation()) {
                if (mViewpager.getCurrentItem() == 0) {
                    if (allPostsFragment != null) {
                        allPostsFragment.refreshDelayed();
                    }
                    if (hotPostsFragment != null) {
                        hotPostsFragment.clearRefreshPending();
                    }
                } else {
                    if (hotPostsFragment != null) {
                        hotPostsFragment.refreshDelayed();
                    }
                    if (allPostsFragment != null) {
                        allPostsFragment.clearRefreshPending();
                    }
                }
            }
        }
    }

    @Override
    protected void onTabResume() {
        refreshIfNeeded();
    }

    @Override
    protected void onTabPause() {
        // Ends the analytics page only for unscoped lists, using the name for page 0 (all) or page
        // 1 (hot).
        if (topic == null && keyLocation == null) {
            if (mViewpager.getCurrentItem() == 0) {
                AnalyticsHelper.pageEnd("MySchoolListAll");
            } else {
                AnalyticsHelper.pageEnd("MySchoolListHot");
            }
        }
    }

    @Override
    protected void onEnterTab() {
        refreshIfNeeded();
    }

    @Override
    protected void onLeaveTab() {
        // Ends the analytics page named after whichever page is current.
        if (mViewpager.getCurrentItem() == 0) {
            AnalyticsHelper.pageEnd("MySchoolListAll");
        } else {
            AnalyticsHelper.pageEnd("MySchoolListHot");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void onEvent(PostChangeEvent event) {
        // A newly created post moves unscoped lists to page 0, the all-posts list.
        if (event.getActionType() == ActionType.create) {
            if (topic == null && keyLocation == null) {
                mViewpager.setCurrentItem(0);
            }
        }
    }

    /**
     * true returns the hot fragment and false the all fragment, creating it on first use.
     */
    final HerePostsFragment getFragmentForTab(boolean hot) {
        return hot ? getHotPostsFragment() : getAllPostsFragment();
    }

    public void onEvent(FlagEvent event) {
        // Only acted on while hosted by MainActivity; it then refreshes the visible page after a
        // delay and clears the other page's pending refresh.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            if (mViewpager.getCurrentItem() == 0) {
                allPostsFragment.refreshDelayed();
                hotPostsFragment.clearRefreshPending();
            } else {
                hotPostsFragment.refreshDelayed();
                allPostsFragment.clearRefreshPending();
            }
        }
    }

    final HerePostsFragment getAllPostsFragment() {
        if (allPostsFragment == null) {
            // The topic takes precedence over the key location; with neither, the plain all-posts
            // type is used, and the getter below chooses the same way for hot.
            if (topic != null) {
                allPostsFragment = HerePostsFragment.newInstanceForTopic(topic, false);
            } else if (keyLocation != null) {
                allPostsFragment = HerePostsFragment.newInstanceForKeyLocation(keyLocation, false);
            } else {
                allPostsFragment = HerePostsFragment.newInstanceForType(PostType.all);
            }
        }
        return allPostsFragment;
    }

    final HerePostsFragment getHotPostsFragment() {
        if (hotPostsFragment == null) {
            if (topic != null) {
                hotPostsFragment = HerePostsFragment.newInstanceForTopic(topic, true);
            } else if (keyLocation != null) {
                hotPostsFragment = HerePostsFragment.newInstanceForKeyLocation(keyLocation, true);
            } else {
                hotPostsFragment = HerePostsFragment.newInstanceForType(PostType.hot);
            }
        }
        return hotPostsFragment;
    }

}
