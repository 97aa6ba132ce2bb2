/*
 * Plain holder carrying a single CommentView reference for a row.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.ui.posts.views.CommentView;

class CommentViewHolder {
    CommentView commentView;
}
