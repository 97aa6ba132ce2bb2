/*
 * Runs after a successful post. It deletes the activity's image file if one exists on disk, then
 * calls broadcastAndFinish on the activity.
 */
package fm.jihua.here.ui.posts;

class FinishPostRunnable
  implements Runnable
{
  final CreatePostCallback callback;

  FinishPostRunnable(CreatePostCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public void run()
  {
    if ((this.callback.activity.imageFile != null) && (this.callback.activity.imageFile.exists()))
      this.callback.activity.imageFile.delete();
    this.callback.activity.broadcastAndFinish();
  }
}
