/*
 * Shows a share popup at the bottom of an activity, with a dimming mask laid over the window's
 * decor view. The constructor inflates and binds the layout, pads it for the navigation bar where
 * needed and configures the PopupWindow with a PopupDismissListener holding this helper. show adds
 * the mask and displays the popup. Each share option records an analytics event, reports its
 * ShareTarget to the PostCallback given to setListener and closes the popup; the extra option
 * closes it and then calls onCompleted.
 */
package fm.jihua.here.ui.posts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.post.ShareTarget;
import fm.jihua.here.utils.DisplayUtils;

public class SharePopupHelper {
    final Activity activity;
    private PopupWindow popupWindow;
    @Bind(R.id.share_layout)
    LinearLayout mLayoutShare;
    @Bind(R.id.layout_wechat_friend)
    LinearLayout mLayoutWechatFriend;
    @Bind(R.id.layout_wechat_moments)
    LinearLayout mLayoutWechatMoments;
    @Bind(R.id.layout_qq_friends)
    LinearLayout mLayoutQqFriends;
    @Bind(R.id.layout_qq_zone)
    LinearLayout mLayoutQqZone;
    @Bind(R.id.tv_option1)
    TextView mTvOption1;
    @Bind(R.id.root_layout)
    View mRootLayout;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    FrameLayout maskLayout;
    /**
     * Set by show, which returns early while it is true, so repeated calls cannot stack masks or
     * popups.
     */
    boolean shown = false;

    public SharePopupHelper(final Activity activity) {
        this.activity = activity;
        View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_posts_action, null, false);
        ButterKnife.bind(this, popupView);
        // Only on API 21 and only when a navigation bar exists, the root gets bottom padding equal
        // to that bar's height.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (DisplayUtils.hasNavigationBar(this.activity)) {
                mRootLayout.setPadding(0, 0, 0, DisplayUtils.getNavigationBarHeight(this.activity));
            }
        }
        // A full-size frame whose foreground is the mask_cover color; it is not shown until show
        // adds it to the decor view.
        maskLayout = new FrameLayout(activity);
        maskLayout.setForeground(new ColorDrawable(activity.getResources().getColor(R.color.mask_cover)));
        maskLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The popup spans the width, wraps its height and is focusable (the last argument), so it
        // takes focus while open.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.BottomSlideAnim);
        // setAttachedInDecor only exists from API 22, hence the version check.
        if (Build.VERSION.SDK_INT >= 22) {
            popupWindow.setAttachedInDecor(true);
        }
        // A non-null background, even one with no bitmap, is what older PopupWindow releases need
        // to handle outside touches and the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    public void setOption1Visible(boolean visible) {
        mTvOption1.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShareVisible(boolean visible) {
        mLayoutShare.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOption1Text(int textResId) {
        mTvOption1.setText(textResId);
    }

    /**
     * May stay null; every handler checks it before calling.
     */
    private PostCallback listener;

    public void setListener(PostCallback listener) {
        this.listener = listener;
    }

    @OnClick(R.id.layout_wechat_friend)
    void onShareWechatFriendsClick() {
        AnalyticsHelper.trackEvent(activity, "share", "weixin_friend");
        // Each share handler follows the same order: record the analytics event, notify the
        // listener, then dismiss.
        if (listener != null) {
            listener.onResult(ShareTarget.wechatFriends);
        }
        popupWindow.dismiss();
    }

    @OnClick(R.id.layout_wechat_moments)
    void onShareWechatTimeLineClick() {
        AnalyticsHelper.trackEvent(activity, "share", "weixin_moments");
        if (listener != null) {
            listener.onResult(ShareTarget.wechatTimeLine);
        }
        popupWindow.dismiss();
    }

    @OnClick(R.id.layout_qq_friends)
    void oncShareQQClick() {
        AnalyticsHelper.trackEvent(activity, "share", "qq");
        if (listener != null) {
            listener.onResult(ShareTarget.qqFriends);
        }
        popupWindow.dismiss();
    }

    @OnClick(R.id.layout_qq_zone)
    void onQQZoneClick() {
        AnalyticsHelper.trackEvent(activity, "share", "qzone");
        if (listener != null) {
            listener.onResult(ShareTarget.qqZone);
        }
        popupWindow.dismiss();
    }

    @OnClick(R.id.tv_option1)
    void onOptionClick() {
        // Unlike the share handlers, the popup closes before the listener hears about the choice.
        popupWindow.dismiss();
        if (listener != null) {
            listener.onCompleted();
        }
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        popupWindow.dismiss();
    }

    public void show() {
        // Without a window token the decor view is not attached yet and showAtLocation could not
        // display the popup, so nothing happens; a second call while shown is also ignored.
        if (activity.getWindow().getDecorView().getWindowToken() == null || shown) {
            return;
        }
        shown = true;
        // The mask fades in from transparent to opaque over 200 ms.
        AlphaAnimation animation = new AlphaAnimation(0, 1f);
        animation.setDuration(200);
        maskLayout.setAnimation(animation);
        final ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
        // Removing first guarantees the mask has no parent when re-added, since addView rejects a
        // view that is already attached.
        vg.removeView(maskLayout);
        vg.addView(maskLayout);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        // Calling this when the popup is not showing does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
