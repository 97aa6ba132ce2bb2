package fm.jihua.here.ui.widget;

import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Ends BasePopupWindow's dismissal once the overlay's fade-out animation finishes.
 */
class PopupAnimationListener implements Animation.AnimationListener {

    final PopupDismissListener owner;

    PopupAnimationListener(PopupDismissListener owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removes the overlay from the decor view, then clears dismissing. show() ignores calls
        // until this has run.
        ViewGroup viewGroup = (ViewGroup) owner.popup.activity.getWindow().getDecorView();
        viewGroup.removeView(owner.popup.container);
        owner.popup.dismissing = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
