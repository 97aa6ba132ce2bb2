/*
 * Receives a selected image path and the photograph, select-picture and delete taps.
 */
package fm.jihua.here.ui.posts.photo;

public interface PhotoPopListener {
    void onPathSelected(String path);

    void onPhotographClick();

    void onSelectPictureClick();

    void onDeleteClick();
}
