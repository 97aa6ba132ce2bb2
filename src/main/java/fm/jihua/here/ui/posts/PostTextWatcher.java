/*
 * Updates AddPostsActivity as the name text changes. It shows how many characters are left out of
 * 200, turns the counter red at 9 or fewer, and calls animateStatusBar(true) when there is an
 * image or the length is between 1 and 200.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.R;
import fm.jihua.here.ui.widget.BaseTextWatcher;
import fm.jihua.here.utils.DisplayUtils;

class PostTextWatcher extends BaseTextWatcher
{
  final AddPostsActivity activity;

  PostTextWatcher(AddPostsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Show how many of the 200 allowed characters are left
    int i = DisplayUtils.getTextLength(text.toString());
    // The remaining count goes negative past the limit, e.g. a length of 205 shows -5 and stays
    // red.
    int j = 200 - i;
    this.activity.mNameEditView.getTvCount().setText(String.valueOf(j));
    if (j <= 9)
      this.activity.mNameEditView.getTvCount().setTextColor(this.activity.getResources().getColor(R.color.main_red));
    else
      this.activity.mNameEditView.getTvCount().setTextColor(this.activity.getResources().getColor(R.color.color_b2));
    // An attached image leads to animateStatusBar(true) even when the text is empty or longer than
    // 200.
    if (this.activity.imageFile != null)
      this.activity.animateStatusBar(true);
    else if ((i > 0) && (i <= 200))
      this.activity.animateStatusBar(true);
    else
      this.activity.animateStatusBar(false);
  }
}
