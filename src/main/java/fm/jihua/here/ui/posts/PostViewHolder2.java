/*
 * Plain holder that keeps a single PostView reference for reuse.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.ui.posts.views.PostView;

class PostViewHolder2 {
    PostView postView;
    PostViewHolder2(){}
}
