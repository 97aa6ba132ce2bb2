/*
 * Three states of a load-more control: showing the prompt, loading, or disabled.
 */
package fm.jihua.here.ui.posts;

public enum LoadMoreState {
    showLoadMore, loading, disable
}
