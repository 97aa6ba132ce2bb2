/*
 * Finishes the share popup's dismissal once the fade-out ends. It removes the mask view from the
 * activity's decor view and marks the SharePopupHelper as no longer shown.
 */
package fm.jihua.here.ui.posts;

import android.view.ViewGroup;
import android.view.animation.Animation;

class RemovePopupAnimationListener
  implements Animation.AnimationListener
{
  final PopupDismissListener dismissListener;

  RemovePopupAnimationListener(PopupDismissListener dismissListener)
  {
    this.dismissListener = dismissListener;
  }

  @Override
  public void onAnimationEnd(Animation animation)
  {
    ((ViewGroup)this.dismissListener.owner.activity.getWindow().getDecorView()).removeView(this.dismissListener.owner.maskLayout);
    // shown turns false only after the removal, so the mask is already gone when the owner counts
    // as hidden.
    this.dismissListener.owner.shown = false;
  }

  @Override
  public void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public void onAnimationStart(Animation animation)
  {
  }
}
