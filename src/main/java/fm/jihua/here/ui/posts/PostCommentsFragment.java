/*
 * Shows one post with its comments in a list, loads comments from the API, and keeps the shown
 * data in step with events on the global EventBus. The post and location name come from the
 * arguments that newInstance sets. onViewCreated injects dependencies, marks the post read,
 * registers for events and starts the first load, and onDestroyView unbinds the views and
 * unregisters. The comments list is handed to the adapter, so each change to it is followed by
 * notifyDataSetChanged. Taps and menus go either to the hosting activity's CommentActionListener
 * or to a share popup and an action sheet.
 */
package fm.jihua.here.ui.posts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.base.BaseFragmentActivity;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.event.CommentCountEvent;
import fm.jihua.here.event.CommentPostEvent;
import fm.jihua.here.event.NotificationState;
import fm.jihua.here.event.VoteEvent;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.Comment;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.ui.widget.ActionSheet;
import fm.jihua.here.ui.widget.highlight.HighlightGuide;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.SmartBarUtils;
import fm.jihua.here.utils.UserManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PostCommentsFragment extends BaseFragmentActivity {

    HereApiClient apiClient;
    UserManager sessionManager;

    PostCommentListAdapter adapter;
    /**
     * Backing list handed to the adapter in setupAdapter; addComment appends to it and vote events
     * change its items in place, each followed by a notify.
     */
    final List<Comment> comments = new ArrayList<>();
    final Set<String> commentIds = new LinkedHashSet<>();
    int pageIndex = 0;
    MessageRepository messageRepository;

    @Bind(R.id.message_listview) ListView mListView;

    HighlightGuide textHighlighter;

    Post post;
    String locationName;

    /**
     * Set in onAttach only when the host activity implements CommentActionListener, so it stays
     * null otherwise.
     */
    CommentActionListener callback;
    SharePopupHelper sharePopup;
    ActionSheet commentActionSheet;
    /**
     * Overlay that onActivityResult fades out, and only while it is still attached to a parent.
     */
    FrameLayout fadeView;

    @Bind(R.id.post_comments_root)
    RelativeLayout mRoot;
    @Bind(R.id.pb_content) ProgressBar mPbContent;

    @OnClick(R.id.post_comments_root) void onRootClick() {
        callback.loadDimensions();
    }

    /**
     * Packs the post as a Parcelable and the location name into the arguments bundle, which
     * onCreate and readArguments read back under the same keys.
     */
    public static PostCommentsFragment newInstance(Post post, String locationName) {
        PostCommentsFragment fragment = new PostCommentsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("post", post);
        arguments.putString("location_name", locationName);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        post = getArguments().getParcelable("post");
        locationName = getArguments().getString("location_name");
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_comments, container, false);

        ButterKnife.bind(this, view);

        mListView.setOnScrollListener(new CommentListScrollListener(this));
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Injection has to run before markPostsRead and initialLoad, because messageRepository and
        // apiClient are only set here.
        ComponentProvider.getComponent().inject(this);

        if (SmartBarUtils.hasSmartBar()) {
            mListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        }

        // post must be read before markPostsRead, which uses its id.
        readArguments();
        initSharePopup();

        messageRepository.markPostsRead(post.id);

        // Registering before the first load means comment, vote and notification events that
        // arrive during the request are already handled; the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
        initialLoad();
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CommentActionListener) {
            callback = (CommentActionListener) activity;
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_post_fragment, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_post_fragment_dots) {
            if (post != null) {
                AnalyticsHelper.trackEvent(getActivity(), "details_dots");
                showPostMenu(false);
            }
            // The dots item is reported as handled even when post is null, so the superclass never
            // sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The dots item is offered only once a post is present; setupAdapter calls
        // supportInvalidateOptionsMenu, which makes this check run again.
        if (post != null) {
            menu.findItem(R.id.action_post_fragment_dots).setVisible(true);
        } else {
            menu.findItem(R.id.action_post_fragment_dots).setVisible(false);
        }
    }

    private void readArguments() {
        locationName = getArguments().getString("location_name");
        post = getArguments().getParcelable("post");
    }

    private void initSharePopup() {
        sharePopup = new SharePopupHelper(getActivity());
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK starts the fade, and only if the overlay is still
        // attached; it goes from full to zero opacity over 200 ms, and
        // RemoveOverlayAnimationListener gets this fragment for the end of the animation.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && fadeView != null && fadeView.getParent() != null) {
            AlphaAnimation alphaOut = new AlphaAnimation(1, 0);
            alphaOut.setDuration(200);
            alphaOut.setAnimationListener(new RemoveOverlayAnimationListener(this));
            fadeView.startAnimation(alphaOut);
        }
    }

    private void initialLoad() {
        // The adapter must exist before its load-more state is set; the footer shows loading until
        // the page 1 response arrives.
        setupAdapter();
        adapter.setLoadMoreState(LoadMoreState.loading);
        adapter.notifyDataSetChanged();
        loadComments(1);
    }

    private void setupAdapter() {
        getActivity().supportInvalidateOptionsMenu();
        adapter = new PostCommentListAdapter(post);
        adapter.setComments(comments);
        mListView.setAdapter(adapter);

        adapter.setLoadMoreListener(new LoadMoreListener(this));
        adapter.setCommentListener(new CommentListener(this));
        adapter.setPostListener(new PostViewListener(this));
    }

    private void loadMoreComments() {
        // With nothing loaded there is no last id to continue from, so it restarts at page 1 with
        // the loading footer; otherwise it asks for the comments after the id of the last one
        // shown.
        if (comments.size() == 0) {
            comments.clear();
            adapter.setLoadMoreState(LoadMoreState.loading);
            adapter.notifyDataSetChanged();
            loadComments(1);
        } else {
            Comment lastComment = comments.get(comments.size() - 1);
            apiClient.getService().getLastComments(post.id, lastComment.id, new CommentsFirstPageCallback(this,
                    getActivity()));
        }
    }

    /**
     * Fetches one page of comments for the post by page number; both callers in this file ask for
     * page 1, and CommentsPageCallback handles the response.
     */
    void loadComments(int page) {
        apiClient.getService().getComments(post.id, page, new CommentsPageCallback(this, getActivity()));
    }

    public void onEvent(CommentPostEvent event) {
        // Comments posted to any other post are ignored.
        if (post != null && event.post.id.equals(post.id)) {
            addComment(event.comment);
        }
    }

    public void onEvent(VoteEvent event) {
        // A vote on the post itself updates the adapter's post; any other vote is matched against
        // comment ids. The shown count is the event's count plus one: a favorable vote with count
        // 4 shows 5 and sets voteStatus 1, while an opposed vote sets voteStatus 2.
        if (event.getPost().isPost()) {
            Post post = adapter.getPost();
            if (post != null && post.isPost() && post.id.equals(event.getPost().id)) {
                if (event.isFavorable()) {
                    post.voteStatus = 1;
                    post.favorableVotesCount = event.getFavorableCount() + 1;
                } else {
                    post.voteStatus = 2;
                    post.opposedVotesCount = event.getOpposedCount() + 1;
                }
            }
        } else {
            // Every comment whose id matches is updated, because the loop does not stop at the
            // first match.
            for (int i = 0; i < comments.size(); i++) {
                Comment comment = comments.get(i);
                if (comment.id.equals(event.getPost().id)) {
                    if (event.isFavorable()) {
                        comment.voteStatus = 1;
                        comment.favorableVotesCount = event.getFavorableCount() + 1;
                    } else {
                        comment.voteStatus = 2;
                        comment.opposedVotesCount = event.getOpposedCount() + 1;
                    }
                }
            }
        }

        // Runs for every vote event, whether or not anything matched.
        adapter.notifyDataSetChanged();
    }

    public void onEvent(CommentCountEvent event) {
        Post post = adapter.getPost();
        if (post != null && post.isPost() && post.id.equals(event.getPostId())) {
            // The shown total adds comments and replies, so 3 comments and 2 replies give 5.
            post.commentsCount = event.getCommentCount() + event.getReplyCount();
            adapter.notifyDataSetChanged();
        }
    }


    public void onEvent(NotificationState notificationState) {
        // The route for this post is the app's URI scheme followed by ://posts/ and the post id; a
        // notification with exactly that route pulls in newer comments.
        String postAction = getString(R.string.uri_scheme) + "://posts/" + post.id;
        if (!TextUtils.isEmpty(notificationState.getEntity().getRoute()) && notificationState.getEntity().getRoute()
                .equals(postAction)) {
            loadMoreComments();
        }
    }



    public void scrollToBottom() {
        if (!comments.isEmpty()) {
            // Delayed by 100 ms so the list has laid out its latest items before it scrolls.
            mListView.postDelayed(new ScrollToLastRunnable(this), 100);
        }
    }

    public void showCommentMenu(Comment comment) {
        // Non-operable comments get no menu. Comments by other users go to the host's
        // onCommentSelected, and only the user's own comments build the action sheet with reply,
        // delete and cancel.
        if (comment.isOperable) {
            boolean isOwnComment = comment.user != null && comment.user.id.equals(sessionManager.getUser().id);
            if (!isOwnComment) {
                if (callback != null) {
                    callback.onCommentSelected(comment);
                }
                return;
            }
            if (commentActionSheet == null) {
                commentActionSheet = new ActionSheet(getActivity());
            }
            // The reused sheet is dismissed before its items and listener are replaced.
            commentActionSheet.dismiss();
            String[] items = {getString(R.string.text_reply_comment), getString(R.string.text_delete),
                    getString(android.R.string.cancel)
            };
            commentActionSheet.setItems(items);
            commentActionSheet.setListener(new CommentOptionsListener(this, comment));

            EditText commentEditText = (EditText) getActivity().findViewById(R.id.et_new_comment);
            // RefreshRunnable runs 100 ms after the keyboard is hidden.
            DisplayUtils.hideKeyboard(commentEditText);
            commentEditText.postDelayed(new RefreshRunnable(this), 100);
        }
    }

    public void showPostMenu(boolean hideOptionsButton) {
        // Own posts get a delete option and other posts a report option. That option is hidden
        // when the caller asks; otherwise it is shown only for operable posts that are not topics.
        // Sharing is always offered.
        boolean isOwnPost = post.user != null && post.user.id.equals(sessionManager.getUser().id);
        if (sharePopup == null) {
            sharePopup = new SharePopupHelper(getActivity());
        }
        sharePopup.dismiss();
        sharePopup.setOption1Text(isOwnPost ? R.string.text_delete : R.string.text_report);
        if(hideOptionsButton) {
            sharePopup.setOption1Visible(false);
        } else {
            sharePopup.setOption1Visible(post.isOperable && !post.isTopic);
        }
        sharePopup.setShareVisible(true);
        sharePopup.setListener(new PostActionListener(this, isOwnPost));

        // As in showCommentMenu, the keyboard is hidden and a runnable, here LoadMoreRunnable,
        // runs 100 ms later.
        EditText commentEditText = (EditText) getActivity().findViewById(R.id.et_new_comment);
        DisplayUtils.hideKeyboard(commentEditText);
        commentEditText.postDelayed(new LoadMoreRunnable(this), 100);
    }

    public void addComment(Comment comment) {
        comments.add(comment);
        adapter.notifyDataSetChanged();
        // The event carries the post's current comment count, 1 and the post id, and this
        // fragment's own CommentCountEvent handler receives it too.
        EventBus.getDefault().post(new CommentCountEvent(post.commentsCount, 1, post.id));
        // Scrolls after 100 ms so the appended comment is already in the list.
        mListView.postDelayed(new ScrollToBottomRunnable(this), 100);
    }

}
