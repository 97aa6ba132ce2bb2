/*
 * When the name field is cleared through the NameIconClearListener callback, focus moves to the
 * activity's content editor.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.ui.posts.views.NameIconClearListener;

class EditorFocusListener
  implements NameIconClearListener
{
  final AddPostsActivity activity;

  EditorFocusListener(AddPostsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onNameCleared()
  {
    this.activity.mEditContent.requestFocus();
  }
}
