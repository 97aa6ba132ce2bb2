/*
 * Three display states that PostsActivity switches between through showLoadState.
 */
package fm.jihua.here.ui.posts;

enum LoadState {
    loading,
    error,
    loaded
}
