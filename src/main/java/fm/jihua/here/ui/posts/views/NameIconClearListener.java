/*
 * Callback that UserNameEditView uses to report that the nickname has been switched off, either by
 * tapping the icon or because the field is empty.
 */
package fm.jihua.here.ui.posts.views;

public interface NameIconClearListener {
    void onNameCleared();
}
