/*
 * Three display states a view can take.
 */
package fm.jihua.here.ui.widget;

public enum ViewState {
    loading,
    error,
    gone
}
