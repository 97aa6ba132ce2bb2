/*
 * States of the load-more footer: only no_need hides the row, and wait starts a load when the row
 * is drawn.
 */
package fm.jihua.here.ui.widget.footer;

public enum LoadState {
    loading,
    wait,
    error,
    no_need,
}
