/*
 * Shows one pull-to-refresh list of posts. Its PostType and optional topic or key location come
 * from the arguments set by the three factory methods. onCreate takes the PostList for that type
 * from the injected cache and empties it. onViewCreated builds a PostsPresenter whose results
 * return through PostsResultCallback, wires the adapter, refresh and load-more listeners, and
 * starts a delayed refresh. Each load ends in onLoadFinished, which resets the footer and empty
 * view and redraws. Between onViewCreated and onDestroyView, EventBus events update the listed
 * posts in place for votes, comment counts, new posts and deletions.
 */
package fm.jihua.here.ui.posts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.extras.SoundPullEventListener;

import de.greenrobot.event.EventBus;

import fm.jihua.here.R;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.base.BaseFragmentActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.event.ActionType;
import fm.jihua.here.event.CommentCountEvent;
import fm.jihua.here.event.EmptyEvent;
import fm.jihua.here.event.PostChangeEvent;
import fm.jihua.here.event.VoteEvent;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.http.api.Topic;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.posts.cache.PostList;
import fm.jihua.here.ui.posts.cache.PostListCache;
import fm.jihua.here.ui.widget.FooterLoadingView;
import fm.jihua.here.ui.widget.ViewState;
import fm.jihua.here.ui.widget.highlight.HighlightGuide;
import fm.jihua.here.utils.Logger;
import fm.jihua.here.utils.Navigator;
import fm.jihua.here.utils.SoundPlayer;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class HerePostsFragment extends BaseFragmentActivity {
    /**
     * Used as the log tag when a refresh starts.
     */
    static final String TAG = HerePostsFragment.class.getName();

    /**
     * Created in onViewCreated. Its saved state goes to the comment screen in openPostDetail and
     * is restored from that screen's result in onActivityResult.
     */
    PostsPresenter loader;

    @Bind(R.id.list)
    protected PullToRefreshListView mListView;
    protected PostsListAdapter adapter;

    /**
     * Handed to the host activity in onViewCreated and exposed through getScrollListener.
     */
    private AbsListView.OnScrollListener scrollListener = new PostsScrollListener(this);

    /**
     * Set by refresh just before the delayed refresh is posted, and cleared only by
     * clearRefreshPending. While it is true, refreshIfNeeded does nothing and refreshDelayed is
     * allowed to run.
     */
    protected boolean refreshPending = false;

    /**
     * Backs the adapter. Every event handler searches and edits this list, then calls
     * notifyDataSetChanged so the change is shown.
     */
    PostList postList;
    PostListCache postListFactory;
    HereApiClient apiService;

    /**
     * Loads its sound in onViewCreated and is released in onDestroyView.
     */
    SoundPlayer progressHelper;

    PostType type;
    private Topic topic;
    private KeyLocation keyLocation;
    /**
     * Equals type.getValue() from the arguments. A comment-screen result is accepted only when its
     * request code matches this value.
     */
    private int commentRequestCode;

    /**
     * Faded out in onActivityResult when a 4102 result arrives while the view has a parent.
     */
    FrameLayout fadeView;

    /**
     * Shown with error status after a failed load that still has posts; clicking it retries.
     */
    FooterLoadingView footerView;

    private SharePopupHelper sharePopup;

    private TextView emptyText;
    private View emptyView;
    /**
     * Makes setEmptyView run once per view; reset in onDestroyView so a recreated view gets its
     * empty view again.
     */
    private boolean emptyViewShown = false;

    HighlightGuide highlightHelper;

    /**
     * Non-null only when the attached activity implements KeyLocationListener. When it is null,
     * getSchoolName returns null and the list gets no extra top padding.
     */
    KeyLocationListener host;
    private PostsView loadListener = new PostsResultCallback(this);

    /**
     * True when the day string stored under "mark_edau" equals today's; recomputed on every
     * onResume.
     */
    boolean shownToday = false;

    /**
     * The comment request code is the type's own value, so each list type uses a distinct code,
     * for example myPosts.getValue() for the sent-posts list.
     */
    public static HerePostsFragment newInstanceForType(PostType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putInt("request_code_for_comment", type.getValue());
        HerePostsFragment fragment = new HerePostsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * hot selects topicHot, otherwise topicAll. The topic must be non-null, because openPostDetail
     * and getSourceName read topic.name for these types.
     */
    public static HerePostsFragment newInstanceForTopic(Topic topic, boolean hot) {
        Bundle bundle = new Bundle();
        PostType type = hot ? PostType.topicHot : PostType.topicAll;
        bundle.putSerializable("type", type);
        bundle.putParcelable("topic", topic);
        bundle.putInt("request_code_for_comment", type.getValue());
        HerePostsFragment fragment = new HerePostsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * hot selects keyLocationHot, otherwise keyLocationAll. keyLocation.name is read later, so the
     * key location must be non-null.
     */
    public static HerePostsFragment newInstanceForKeyLocation(KeyLocation keyLocation, boolean hot) {
        Bundle bundle = new Bundle();
        PostType type = hot ? PostType.keyLocationHot : PostType.keyLocationAll;
        bundle.putSerializable("type", type);
        bundle.putParcelable("key_location", keyLocation);
        bundle.putInt("request_code_for_comment", type.getValue());
        HerePostsFragment fragment = new HerePostsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentProvider.getComponent().inject(this);
        type = (PostType) getArguments().getSerializable("type");
        // Emptied so this instance starts from no posts and fills the list through its own
        // refresh.
        postList = postListFactory.getOrCreate(type);
        postList.clear();
        topic = getArguments().getParcelable("topic");
        keyLocation = getArguments().getParcelable("key_location");
        commentRequestCode = getArguments().getInt("request_code_for_comment");
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Hosts that do not implement the interface leave host null instead of failing.
        if (activity instanceof KeyLocationListener) {
            host = (KeyLocationListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.here_posts_view, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both values are yyyyMMdd strings, so the equality check is per calendar day in the
        // default time zone. A missing or empty stored value counts as not shown today.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String today = simpleDateFormat.format(System.currentTimeMillis());
        String lastDate = AppPrefs.getString("mark_edau");
        if (!TextUtils.isEmpty(lastDate) && lastDate.equals(today)) {
            shownToday = true;
        } else {
            shownToday = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the comment screen opened by openPostDetail carries the presenter state
        // back. That state is restored and redisplayed through onLoadFinished(false), and the list
        // then scrolls to the post that was opened.
        if (resultCode == Activity.RESULT_OK && requestCode == commentRequestCode) {
            Bundle bundle = data.getBundleExtra("post_list_bundle");
            loader.restoreState(bundle);
            onLoadFinished(false);

            Post post = data.getParcelableExtra("post");
            int index = postList.indexOf(post);
            ListView listView = mListView.getRefreshableView();
            // Header rows come before the adapter rows, so they are added to the index. For
            // example, with one header and the post at index 3, the list selects position 4.
            listView.setSelectionFromTop(index + listView.getHeaderViewsCount(), 0);
        } else if (requestCode == 4102 && resultCode == Activity.RESULT_OK
                && fadeView != null && fadeView.getParent() != null) {
            // Fades the view from opaque to transparent over 200 ms; RemoveViewOnAnimationEnd acts
            // when the animation finishes.
            AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(200);
            anim.setAnimationListener(new RemoveViewOnAnimationEnd(this));
            fadeView.startAnimation(anim);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before anything touches mListView, which is null until it is bound here.
        ButterKnife.bind(this, view);

        progressHelper = new SoundPlayer();
        progressHelper.loadSound(getActivity(), 1, R.raw.progress);

        // Built here rather than in onCreate because its callback updates views. It relies on
        // type, topic and keyLocation, which onCreate already read.
        loader = new PostsPresenter(getActivity(), type, loadListener);
        loader.setSource(topic, keyLocation);

        // Inflated against mListView only for layout params and not attached. onLoadFinished or
        // showEmptyView installs it later through setEmptyView.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, mListView, false);
        emptyText = (TextView) emptyView.findViewById(R.id.empty_text);

        footerView = new FooterLoadingView(getActivity());
        // A tap on the error footer retries the load.
        footerView.setOnClickListener(new RetryClickListener(this));

        adapter = new PostsListAdapter();
        adapter.setItems(postList.getItems());
        adapter.setPostViewListener(new HerePostsViewCallback(this));
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(new PostsRefreshListener(this));
        mListView.setOnLastItemVisibleListener(new PostsLoadMoreListener(this));

        // Requests a refresh only when none is pending; refresh itself also checks that the list
        // is visible and added.
        refreshIfNeeded();

        // Registration is paired with unregister in onDestroyView, so events reach only a live
        // view.
        EventBus.getDefault().register(this);
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity) {
            // The sent/commented posts screen passes false as the third argument; every other
            // BaseActivity host passes true.
            if (activity instanceof MyPostsActivity) {
                ((BaseActivity) activity).bindScrollListener(mListView, scrollListener, false);
            } else {
                ((BaseActivity) activity).bindScrollListener(mListView, scrollListener, true);
            }
            if (activity instanceof MainActivity) {
                ((MainActivity) getActivity()).showHighlight((ViewGroup) mListView.getRefreshableView());
                ((ListView) mListView.getRefreshableView()).setClipToPadding(false);
            }
        }
        // Offsets the list's top padding by the host's getLocationCount value in pixels and keeps
        // the other three sides unchanged.
        if (host != null) {
            mListView.getRefreshableView().setPadding(mListView.getRefreshableView().getPaddingLeft(), host.getLocationCount(), mListView.getRefreshableView().getPaddingRight(), mListView.getRefreshableView().getPaddingBottom());
        }

        updatePullSoundListener();
    }

    /**
     * Picks a source name and an analytics label for the current type. It passes the presenter's
     * saved state and commentRequestCode, so onActivityResult can restore the same list when the
     * comment screen returns.
     */
    void openPostDetail(Post post) {
        switch (type) {
            case all:
                Navigator.openPostCommentsForResult(this, post, getSchoolName(), "MySchoolListAll", loader.saveState(), commentRequestCode);
                break;
            case hot:
                Navigator.openPostCommentsForResult(this, post, getSchoolName(), "MySchoolListHot", loader.saveState(), commentRequestCode);
                break;
            case topicAll:
                Navigator.openPostCommentsForResult(this, post, topic.name, "TopicListAll", loader.saveState(), commentRequestCode);
                break;
            case topicHot:
                Navigator.openPostCommentsForResult(this, post, topic.name, "TopicListHot", loader.saveState(), commentRequestCode);
                break;
            case keyLocationAll:
                Navigator.openPostCommentsForResult(this, post, keyLocation.name, "KeyLocationListAll", loader.saveState(), commentRequestCode);
                break;
            case keyLocationHot:
                Navigator.openPostCommentsForResult(this, post, keyLocation.name, "KeyLocationListHot", loader.saveState(), commentRequestCode);
                break;
            case myPosts:
                Navigator.openPostCommentsForResult(this, post, AppPrefs.getKeyLocationName(), "SentPostListAll", loader.saveState(), commentRequestCode);
                break;
            case myComments:
                Navigator.openPostCommentsForResult(this, post, AppPrefs.getKeyLocationName(), "CommentedPostListAll", loader.saveState(), commentRequestCode);
                break;
        }
    }

    /**
     * Null when there is no host or the host returns no dimensions; MyPostsActivity always returns
     * null there.
     */
    private String getSchoolName() {
        return host != null && host.loadDimensions() != null ? host.loadDimensions().name : null;
    }

    /**
     * Switches on the fragment's own type and uses the same source-name mapping as openPostDetail.
     */
    String getSourceName(PostType type) {
        String source = null;
        switch (this.type) {
            case myPosts:
            case myComments:
                source = AppPrefs.getKeyLocationName();
                break;
            case hot:
            case all:
                source = getSchoolName();
                break;
            case topicAll:
            case topicHot:
                source = topic.name;
                break;
            case keyLocationAll:
            case keyLocationHot:
                source = keyLocation.name;
                break;
        }
        return source;
    }

    public PullToRefreshListView getListView() {
        return mListView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        progressHelper.release();
        emptyViewShown = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        refreshIfNeeded();
    }

    public void scrollToTop() {
        if (mListView != null && mListView.getRefreshableView() != null) {
            ListView listView = mListView.getRefreshableView();
            listView.smoothScrollToPositionFromTop(0, 0, 0);
        }
    }

    /**
     * Skips the request while a refresh is already pending.
     */
    private void refreshIfNeeded() {
        if (!refreshPending) refresh();
    }

    /**
     * Runs only while a refresh is pending and the list is visible and added; RefreshStartRunnable
     * starts it 100 ms later.
     */
    public void refreshDelayed() {
        if (getUserVisibleHint() && isAdded() && refreshPending) {
            mListView.postDelayed(new RefreshStartRunnable(this), 100);
        }
    }

    /**
     * Clears the pending flag and empties the shown list in one step; does nothing when no refresh
     * is pending.
     */
    public void clearRefreshPending() {
        if (refreshPending) {
            refreshPending = false;
            postList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The pending flag is set before the delayed RefreshingRunnable is posted, so repeated calls
     * within those 100 ms do not start a second refresh.
     */
    private void refresh() {
        if (getUserVisibleHint() && isAdded()) {
            Logger.logTagged(TAG, "refresh: " + this);
            refreshPending = true;
            mListView.postDelayed(new RefreshingRunnable(this), 100);
        }
    }

    /**
     * The APP_SOUND preference defaults to true. When sound is on, a bounce plays on
     * RELEASE_TO_REFRESH; when it is off, the pull listener is removed.
     */
    private void updatePullSoundListener() {
        if (AppPrefs.getBoolean("APP_SOUND", true)) {
            SoundPullEventListener<ListView> listener = new SoundPullEventListener<ListView>(getActivity());
            listener.addSoundEvent(PullToRefreshBase.State.RELEASE_TO_REFRESH, R.raw.bounce);
            mListView.setOnPullEventListener(listener);
        } else {
            mListView.setOnPullEventListener(null);
        }
    }

    /**
     * Re-reads the sound preference so a settings change takes effect without rebuilding the view.
     */
    public void onEvent(EmptyEvent event) {
        updatePullSoundListener();
    }

    /**
     * Events for posts not in this list are ignored. voteStatus 1 marks a favorable vote and 2 an
     * opposed one. The count becomes the event's count plus one, so a favorable count of 4 is
     * shown as 5.
     */
    public void onEvent(VoteEvent event) {
        Post post = postList.findPost(event.getPost().id);
        if (post != null) {
            if (event.isFavorable()) {
                post.voteStatus = 1;
                post.favorableVotesCount = event.getFavorableCount() + 1;
            } else {
                post.voteStatus = 2;
                post.opposedVotesCount = event.getOpposedCount() + 1;
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void onEvent(CommentCountEvent event) {
        Post post = postList.findPost(event.getPostId());
        if (post != null) {
            // Comments and replies are summed, so 3 comments and 2 replies show as 5.
            post.commentsCount = event.getCommentsCount() + event.getRepliesCount();
            adapter.notifyDataSetChanged();
        }
    }

    public void onEvent(PostChangeEvent event) {
        // The subclass hook gets every event, including ones dropped by the isPost check below.
        onPostEvent(event);

        if (!event.getPost().isPost()) return;

        if (event.getAction() == ActionType.create) {
            if (!TextUtils.isEmpty(event.getMessage()) && (getActivity() instanceof BaseActivity)) {
                ((BaseActivity) getActivity()).showShimmerMessage(event.getMessage());
            }
            // Only the all list adds a newly created non-topic post. It goes into the list and the
            // list jumps to the first row.
            if (type == PostType.all && !event.getPost().isTopic) {
                postList.insertPost(event.getPost());
                adapter.notifyDataSetChanged();
                ListView listView = mListView.getRefreshableView();
                listView.setSelection(0);
            }
        } else {
            // Of the non-create actions, only delete changes the list, and only when the post is
            // present.
            Post post = postList.findPost(event.getPost().id);
            if (post != null) {
                switch (event.getAction()) {
                    case delete:
                        postList.removePost(post);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    protected void onPostEvent(PostChangeEvent event) {
        // Do nothing, child class should override this method
    }

    /**
     * Installs the empty view once per view, the same guard onLoadFinished uses.
     */
    protected void showEmptyView() {
        if (!emptyViewShown) {
            emptyViewShown = true;
            mListView.setEmptyView(emptyView);
        }
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so they are set to the drawable's
     * intrinsic size. The icon appears above the message text.
     */
    protected void setEmptyMessage(int resId, int msgId) {
        emptyText.setText(msgId);
        Drawable drawable = HereApp.getInstance().getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        emptyText.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Does nothing once detached from an activity. The footer is always removed and is re-added in
     * error state only when a failed load leaves existing posts; a failed load with no posts falls
     * back to the empty view. The refresh indicator is completed 100 ms later.
     */
    void onLoadFinished(boolean error) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setScrollLocked(false);
            footerView.setStatus(ViewState.gone);
            ((ListView) mListView.getRefreshableView()).removeFooterView(footerView);
            if (error && (postList.size() > 0)) {
                ((ListView) mListView.getRefreshableView()).addFooterView(footerView);
                footerView.setStatus(ViewState.error);
            }

            if (!emptyViewShown) {
                emptyViewShown = true;
                mListView.setEmptyView(emptyView);
            }
            adapter.notifyDataSetChanged();

            mListView.postDelayed(new CompleteRefreshRunnable(this), 100);
        }
    }

    /**
     * The popup is created on first use and reused afterwards. It is dismissed before being
     * reconfigured for the new post, with option 1 hidden and sharing shown.
     */
    void showSharePopup(final Post post) {
        if (sharePopup == null) {
            sharePopup = new SharePopupHelper(getActivity());
        }
        sharePopup.dismiss();
        sharePopup.setOption1Visible(false);
        sharePopup.setShareVisible(true);
        sharePopup.setListener(new PostShareListener(this, post));
        sharePopup.show();
    }

    public AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }
}
