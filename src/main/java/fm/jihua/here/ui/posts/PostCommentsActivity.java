/*
 * Shows the comments of one post, or of a swipeable series of posts, with a comment box at the
 * bottom. handleIntent picks the mode: with can_slide it restores a PostsPresenter and the cached
 * post list and pages through them in a ViewPager; otherwise it loads a single post by id from the
 * API. bindPost resets the comment box for whichever post is current, and the reply info callback
 * may later show an avatar through loadAvatar. When sliding was set up, finish hands the presenter
 * state and current post back to the caller.
 */
package fm.jihua.here.ui.posts;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.romainpiel.shimmer.ShimmerTextView;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.geo.LocationRequestQueue;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.Comment;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.ui.posts.cache.PostList;
import fm.jihua.here.ui.posts.cache.PostListCache;
import fm.jihua.here.ui.posts.views.CommentEditText;
import fm.jihua.here.ui.posts.views.UserNameEditView;
import fm.jihua.here.ui.widget.ResizeLayout;
import fm.jihua.here.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class PostCommentsActivity extends BaseActivity implements CommentActionListener{
    @Bind(R.id.mToolbar) Toolbar mToolbar;
    @Bind(R.id.mViewpager) ViewPager mViewpager;
    @Bind(R.id.mLayoutToolbar) RelativeLayout mLayoutToolbar;
    @Bind(R.id.mPbContent) ProgressBar mPbContent;
    @Bind(R.id.mTvReload) TextView mTvReload;
    @Bind(R.id.mEditComment) CommentEditText mEditComment;
    @Bind(R.id.mTvSend) TextView mTvSend;
    @Bind(R.id.mTvCount) TextView mTvCount;
    @Bind(R.id.mLayoutBottom) RelativeLayout mLayoutBottom;
    @Bind(R.id.mLayoutRoot) ResizeLayout mLayoutRoot;
    @Bind(R.id.mIvCommentAvatar) ImageView mIvCommentAvatar;
    @Bind(R.id.mTvTitle) TextView mTvTitle;
    @Bind(R.id.mTvTitleOnlyUsedForNotice) ShimmerTextView mTvTitleOnlyUsedForNotice;
    @Bind(R.id.mLayoutTitle) RelativeLayout mLayoutTitle;
    @Bind(R.id.mNameEditView) UserNameEditView mNameEditView;


    HereApiClient apiClient;
    LocationRequestQueue commentService;
    PostListCache postListFactory;
    MessageRepository postDatabase;

    String locationName;

    int postIndex;
    PostList postList;

    private String postId;
    PostsPresenter postListState;

    Comment selectedComment = null;
    boolean tipShown = false;
    int pendingIndex = -1;
    String avatarUrl = null;
    boolean keyboardShown = false;

    final ArrayList<Post> posts = new ArrayList<>();

    ProgressDialog progressDialog;

    private CommentTextWatcher commentTextWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so apiClient, postListFactory and the other injected fields exist
        // before handleIntent runs; the views are bound before it too, since it touches the pager
        // and progress bar.
        ComponentProvider.getComponent().inject(this);
        setContentView(R.layout.activity_comments);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        AnalyticsHelper.trackPostDetails(this, getIntent().getStringExtra("umeng_param"));
        handleIntent(getIntent(), false);
        initViews();
    }

    private void initViews() {
        mNameEditView.hideCountAndGop();
        mNameEditView.setOnNameFocusChangeListener(new CommentEditFocusListener(this));
        mLayoutRoot.setOnSoftKeyboardListener(new CommentInputFocusListener(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.part_send_post));
        showTipOnThirdVisit();
    }

    private void showTipOnThirdVisit() {
        // The stored count rises on every creation, and the tutorial is scheduled only when it
        // reaches exactly 3, after 300 ms on the toolbar.
        int count = AppPrefs.getPostCommentsCount();
        count++;
        AppPrefs.setPostCommentsCount(count);
        if(count == 3){
            mToolbar.postDelayed(new StartTutorialRunnable(this),300);
        }
    }

    void updateCommentHint(Post post, Comment selected, boolean removePadding) {
        String hint;

        // A closed post overrides any selection; otherwise a selected comment turns the hint into
        // a reply to its floor.
        if (!post.isOperable) {
            hint = post.isTopic
                    ? getString(R.string.topic_disable_reply)
                    : getString(R.string.post_disable_reply);
        } else if (selected != null) {
            hint = getString(R.string.reply_to) + getString(R.string.eater_num, selectedComment.floor);
        } else {
            hint = getString(R.string.comment_on_this_post);
        }

        // removePadding indents the first line by 2.5 text sizes, e.g. 40 px text gives a 100 px
        // indent.
        if (removePadding){
            mEditComment.setIndent((int)(mEditComment.getTextSize() * 2.5f)); //indent
        } else {
            mEditComment.setIndent(0); //indent
        }
        mEditComment.setHint(hint);

        // With an empty box and an avatar, the left padding also leaves room for the avatar: if 16
        // dp is 48 px and the text is 40 px, padding is 48 + 100 = 148 px; once text is typed it
        // falls back to 16 dp.
        if (mEditComment.getText().length() == 0){
            if (TextUtils.isEmpty(avatarUrl)) {
                int padding = DisplayUtils.dpToPx(16.0);
                mEditComment.setPadding(padding, mEditComment.getPaddingTop(), mEditComment.getPaddingRight(), mEditComment.getPaddingBottom());
            } else {
                int px = (int) (DisplayUtils.dpToPx(16.0) +  mEditComment.getTextSize() * 2.5f);
                mEditComment.setPadding(px, mEditComment.getPaddingTop(), mEditComment.getPaddingRight(),mEditComment.getPaddingBottom());
            }
        } else {
            int px = DisplayUtils.dpToPx(16.0);
            mEditComment.setPadding(px, mEditComment.getPaddingTop(), mEditComment.getPaddingRight(), mEditComment.getPaddingBottom());
        }
    }

    @OnClick(R.id.mTvSend) void onSendClick() {
        // The dialog is shown before the submission is queued on commentService with
        // SubmitCommentCallback.
        progressDialog.show();
        commentService.enqueue(new SubmitCommentCallback(this));
    }

    final PostCommentsFragment getCurrentFragment() {
        // Null when there are no posts or no adapter yet; otherwise the fragment at postIndex is
        // taken from the pager adapter.
        return posts.size() > 0 && mViewpager.getAdapter() != null
                ? (PostCommentsFragment) mViewpager.getAdapter()
                    .instantiateItem(mViewpager, postIndex)
                : null;
    }

    @OnClick(R.id.mTvReload) void onReloadClick() {
        reloadPost();
    }

    private void reloadPost() {
        // INVISIBLE keeps the pager's space while the progress bar shows; the post is then fetched
        // again by the current postId.
        mViewpager.setVisibility(View.INVISIBLE);
        mTvReload.setVisibility(View.GONE);
        mPbContent.setVisibility(View.VISIBLE);
        apiClient.getService().getPost(postId, new PostDetailCallback(this, this));
    }

    private void handleIntent(Intent intent, boolean fromNewIntent) {
        locationName = intent.getStringExtra("location_name");

        // Slide mode: the post list comes from the cache for the presenter's type, and postIndex
        // moves to the passed post only if it is found, otherwise keeping its current value.
        if (intent.getBooleanExtra("can_slide", false)) {
            Bundle postListStateBundle = intent.getBundleExtra("post_data_adapter_bundle");
            postListState = new PostsPresenter(this);
            postListState.restoreState(postListStateBundle);
            postListState.setListener(new PostsListener(this));

            postList = postListFactory.getOrCreate(postListState.getType());
            posts.clear();
            posts.addAll(postList.getPosts());

            Post p = intent.getParcelableExtra("post");
            int index = indexOfPost(posts, p);
            if (index >= 0) {
                postIndex = index;
            }

            postId = p.getId();

            setupViewPager();
        } else {
            String postId = intent.getStringExtra("post_id");

            // Same post already showing: jump to the end of its comments and mark it read instead
            // of reloading.
            if (postId.equals(this.postId) && getCurrentFragment() != null) {
                getCurrentFragment().scrollToBottom();
                postDatabase.markPostsRead(postId);
                return;
            }

            // A different post arriving at an existing activity opens a new single-post activity
            // rather than replacing this one's content.
            if (fromNewIntent) {
                Intent search = new Intent(this, PostCommentsActivity.class);
                search.putExtra("post_id", postId);
                search.putExtra("can_slide", false);

                search.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(search);
            } else {
                this.postId = postId;
                // With no presenter, finish returns no result.
                this.postListState = null;
                reloadPost();
            }
        }
    }

    private int indexOfPost(List<Post> posts, Post p) {
        // Linear match by id; -1 when absent.
        for (int i = 0; i < posts.size(); i ++){
            if (posts.get(i).id.equals(p.id)) return i;
        }

        return -1;
    }

    final void setupViewPager() {
        // The comment box is bound to the current post before the adapter is set; setCurrentItem
        // without animation jumps straight to postIndex.
        bindPost(posts.get(postIndex), selectedComment);
        mViewpager.setAdapter(new PostsPagerAdapter(this, getSupportFragmentManager()));
        mViewpager.setCurrentItem(postIndex, false);
        mViewpager.addOnPageChangeListener(new PostPageChangeListener(this));
    }

    public void bindPost(Post post, Comment selected) {
        postId = post.id;

        if (post.isOperable) {
            mEditComment.setEnabled(true);
        } else {
            mEditComment.setEnabled(false);
        }

        updateCommentHint(post, selected, false);

        mTvCount.setVisibility(View.GONE);
        mTvSend.setVisibility(View.GONE);
        mTvSend.setEnabled(false);

        // Removing the previous watcher keeps exactly one watcher attached when bindPost runs
        // again for another post.
        if (commentTextWatcher != null) {
            mEditComment.removeTextChangedListener(commentTextWatcher);
        }
        commentTextWatcher = new CommentTextWatcher(this);
        mEditComment.addTextChangedListener(commentTextWatcher);
        // The avatar stays hidden until the reply info for this post arrives through
        // PostInfoCallback.
        mIvCommentAvatar.setVisibility(View.GONE);

        apiClient.loadReplyInfo(post.id, new PostInfoCallback(this, this, post));
    }

    void showLoadError() {
        mEditComment.setEnabled(false);
    }

    final void loadAvatar() {
        mIvCommentAvatar.setVisibility(View.VISIBLE);
        Picasso.with(this)
                .load(avatarUrl)
                .placeholder(R.drawable.avatar_default_small)
                .fit()
                .into(mIvCommentAvatar);
        // Recomputes the hint with the indent now that the avatar covers the start of the box;
        // this needs a post at postIndex.
        updateCommentHint(posts.get(postIndex), selectedComment, true);
    }

    @Override
    protected void onPause() {
        // Page tracking pairs with pageStart in onResume under the same name.
        AnalyticsHelper.pageEnd("PostDetail");
        super.onPause();
    }

    @Override
    protected void onResume() {
        AnalyticsHelper.pageStart("PostDetail");
        super.onResume();
        mNameEditView.loadNameColors();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        // Only slide mode has presenter state to return; the result is set before super.finish so
        // the caller receives it.
        if (postListState != null) {
            Intent data = new Intent();
            data.putExtra("post_list_bundle", postListState.saveState());
            data.putExtra("post", posts.get(postIndex));
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    @Override public void onCommentSelected(Comment comment) {
        selectedComment = comment;
        // The indent is kept only when an avatar URL is known; HideKeyboardRunnable then runs 200
        // ms later on the edit text.
        updateCommentHint(posts.get(postIndex), selectedComment, !TextUtils.isEmpty(avatarUrl));
        mEditComment.postDelayed(new HideKeyboardRunnable(this), 200);
    }

    @Override public void loadDimensions() {
        // Clearing the selection returns the hint to commenting on the post, then
        // ShowKeyboardRunnable runs 200 ms later.
        selectedComment = null;
        updateCommentHint(posts.get(postIndex), selectedComment, !TextUtils.isEmpty(avatarUrl));
        mEditComment.postDelayed(new ShowKeyboardRunnable(this), 200);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
