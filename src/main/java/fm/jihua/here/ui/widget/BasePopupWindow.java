/*
 * Shows a popup pinned to the bottom of the screen, with content built by a subclass, and places a
 * tinted full-screen overlay in the activity's decor view behind it. show() fades the overlay in,
 * adds it, then shows the popup. When the popup closes, PopupDismissListener fades the overlay out
 * and PopupAnimationListener removes it and clears dismissing. While that flag is set, show() does
 * nothing.
 */
package fm.jihua.here.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import fm.jihua.here.R;
import fm.jihua.here.utils.DisplayUtils;

public abstract class BasePopupWindow {
    final Activity activity;

    private PopupWindow popupWindow;

    boolean dismissing = false;

    FrameLayout container;

    public BasePopupWindow(Activity activity){
        this.activity = activity;
        // The constructor calls createContentView(), so a subclass's version runs before that
        // subclass's own fields are initialised.
        View popupView = createContentView();
        /// 处理 Android 5.0 下底部的虚拟按键
        if(Build.VERSION.SDK_INT == 21 && DisplayUtils.hasNavigationBar(this.activity)) {
            popupView.setPadding(0, 0, 0, DisplayUtils.getNavigationBarHeight(this.activity));
        }
        container = new FrameLayout(activity);
        //加个背景色经过渡
        container.setForeground(new ColorDrawable(activity.getResources().getColor(R.color
                .here___popup_window_divider_color)));
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        popupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setAnimationStyle(R.style.Here___GrowWindowVerticalAnimationStyle);

        if(Build.VERSION.SDK_INT >= 22){
            popupWindow.setAttachedInDecor(true);
        }
        // A non-null background lets a focusable PopupWindow close on an outside touch or a back
        // press.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap)null));
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    protected abstract View createContentView();

    public Activity getActivity(){
        return activity;
    }

    public void show(){
        // Needs the decor view attached, with a window token, and no overlay still fading out.
        if(activity.getWindow().getDecorView().getWindowToken() != null && !dismissing){
            dismissing = true;

            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(200);
            container.setAnimation(fadeIn);

            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            // Removing the overlay first avoids addView failing on a child that already has a
            // parent.
            viewGroup.removeView(container);
            viewGroup.addView(container);

            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss(){
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
}
