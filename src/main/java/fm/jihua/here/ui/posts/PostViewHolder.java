/*
 * Plain holder carrying a single PostView reference for a row.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.ui.posts.views.PostView;

class PostViewHolder {
    PostView postView;
}
