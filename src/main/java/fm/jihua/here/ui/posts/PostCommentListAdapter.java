/*
 * Lays out one post and its comments as a single list: the post is always row 0, a load-more row
 * follows when the load-more state is not disable, and the comments fill the rest. With no
 * comments and load-more disabled, row 1 becomes a retry row instead. getCount, getItem and
 * getItemViewType all derive positions from the same load-more state, and getView builds or
 * recycles the matching view for each of the four row types. setComments must be called before the
 * list asks for its count.
 */
package fm.jihua.here.ui.posts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fm.jihua.here.R;
import fm.jihua.here.http.api.Comment;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.ui.posts.views.CommentView;
import fm.jihua.here.ui.posts.views.CommentViewListener;
import fm.jihua.here.ui.posts.views.PostView;
import fm.jihua.here.ui.posts.views.PostViewListener;

import java.util.List;

public class PostCommentListAdapter extends BaseAdapter {
    private final Post post;
    CommentViewListener commentListener;
    private List<Comment> comments;
    private PostViewListener postListener;
    private LoadMoreAction loadMoreListener;
    /**
     * Starts as disable, so until setLoadMoreState is called no load-more row exists.
     */
    private LoadMoreState loadMoreState = LoadMoreState.disable;

    public PostCommentListAdapter(Post post) {
        this.post = post;
    }

    public Post getPost() {
        return post;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setLoadMoreListener(LoadMoreAction listener) {
        loadMoreListener = listener;
    }

    public void setPostListener(PostViewListener listener) {
        postListener = listener;
    }

    public void setCommentListener(CommentViewListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setLoadMoreState(LoadMoreState state) {
        loadMoreState = state;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row, post and comments alike, is clickable only when the post accepts actions.
        return post.isOperable;
    }

    @Override
    public int getCount() {
        // Comments are required; without a setComments call the list fails here rather than
        // counting zero rows.
        if (comments == null) {
            throw new IllegalArgumentException("post can't be null");
        }

        // Example: 3 comments with load-more shown give 5 rows: the post, the load-more row, then
        // the comments at rows 2 to 4.
        if (loadMoreState != LoadMoreState.disable) {
            return comments.size() + 2;
        }

        // Without load-more, an empty list still reports 2 rows so that row 1 can show the retry
        // view.
        return comments.size() == 0 ? 2 : comments.size() + 1;
    }

    @Override
    public int getViewTypeCount() {
        // One type each for post (0), load-more (1), retry (2) and comment (3), matching
        // getItemViewType.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        if (position == 0) {
            return post;
        }

        // Comment rows are shifted by 2 when the load-more row is present and by 1 otherwise, e.g.
        // row 3 maps to comment 1 or comment 2.
        if (loadMoreState != LoadMoreState.disable) {
            if (position == 1) {
                return loadMoreState;
            } else {
                return comments.get(position - 2);
            }
        } else {
            if (position - 1 < comments.size()) {
                return comments.get(position - 1);
            } else {
                // Reached for the retry row, which exists only when there are no comments.
                return null;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }

        if (loadMoreState != LoadMoreState.disable) {
            if (position == 1) return 1;
        } else {
            // no comments and no load-more row: show the retry view
            if (comments.size() == 0 && position == 1) return 2;
        }

        // Every remaining row is a comment.
        return 3;
    }

    @Override
    public View getView(int position, View reuse, ViewGroup viewGroup) {
        // The list hands back only recycled views of the same type, so the tag cast below matches
        // the holder created in this branch.
        if (getItemViewType(position) == 1) {
            PostCommentListAdapter$LoadMoreViewHolder viewHolder;
            if (reuse == null) {
                reuse = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_comment_load_more, viewGroup, false);
                viewHolder = new PostCommentListAdapter$LoadMoreViewHolder();
                viewHolder.bindView(reuse);
                reuse.setTag(viewHolder);
            } else {
                viewHolder = (PostCommentListAdapter$LoadMoreViewHolder) reuse.getTag();
            }

            viewHolder.bindState(loadMoreListener, loadMoreState == LoadMoreState.loading);
        } else if (getItemViewType(position) == 2) {
            if (reuse == null) {
                reuse = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_load_comments_load_failed, viewGroup, false);
                // The retry listener is attached only when inflating; a recycled retry view keeps
                // the listener it already has.
                reuse.setOnClickListener(new PostCommentRetryClickListener(this));
            }
        } else if (getItemViewType(position) == 0) {
            PostViewHolder viewHolder;
            if (reuse == null) {
                reuse = new PostView(viewGroup.getContext(), 2);
                viewHolder = new PostViewHolder();
                viewHolder.postView = (PostView) reuse;
                reuse.setTag(viewHolder);
            } else {
                viewHolder = (PostViewHolder) reuse.getTag();
            }

            Post p = (Post) getItem(position);
            viewHolder.postView.populate(p, postListener);
        } else {
            CommentViewHolder viewHolder;
            if (reuse == null) {
                reuse = new CommentView(viewGroup.getContext());
                viewHolder = new CommentViewHolder();
                viewHolder.commentView = (CommentView) reuse;
                reuse.setTag(viewHolder);
            } else {
                viewHolder = (CommentViewHolder) reuse.getTag();
            }

            Comment comment = (Comment) getItem(position);
            viewHolder.commentView.populate(comment, commentListener);
        }

        return reuse;
    }
}
