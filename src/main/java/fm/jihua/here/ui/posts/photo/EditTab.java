package fm.jihua.here.ui.posts.photo;

/**
 * The two panels of the photo editor.
 */
enum EditTab {
    sticker,
    filter
}
