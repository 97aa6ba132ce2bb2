package fm.jihua.here.ui.posts;

import android.view.animation.AlphaAnimation;
import android.widget.PopupWindow;

/**
 * Runs when the share popup closes and fades out the dimming mask that was placed behind it.
 */
class PopupDismissListener
  implements PopupWindow.OnDismissListener
{
  final SharePopupHelper owner;

  PopupDismissListener(SharePopupHelper owner)
  {
    this.owner = owner;
  }

  @Override
  public void onDismiss()
  {
    // Fade the mask out; it is removed from the window once the fade ends
    AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
    // Fade lasts 200 ms; the mask stays attached and blocks the window until it ends.
    fadeOut.setDuration(200L);
    fadeOut.setAnimationListener(new RemovePopupAnimationListener(this));
    this.owner.maskLayout.startAnimation(fadeOut);
  }
}
