/*
 * Responds to the popup closing by fading BasePopupWindow's overlay out over 200 ms.
 */
package fm.jihua.here.ui.widget;

import android.view.animation.AlphaAnimation;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final BasePopupWindow popup;

    PopupDismissListener(BasePopupWindow popup){
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        AlphaAnimation fadeOut = new AlphaAnimation(1f,0f);
        fadeOut.setDuration(200);
        // The overlay leaves the decor view only when this fade ends, through
        // PopupAnimationListener.
        fadeOut.setAnimationListener(new PopupAnimationListener(this));
        popup.container.startAnimation(fadeOut);
    }
}
