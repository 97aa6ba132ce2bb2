/*
 * Callback that gets a result carrying a ShareTarget and a separate completion signal.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.post.ShareTarget;

public abstract interface PostCallback
{
  public abstract void onCompleted();

  public abstract void onResult(ShareTarget shareTarget);
}
