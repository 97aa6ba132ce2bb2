/*
 * Routes user actions from post views to HerePostsFragment: a data change refreshes the adapter, a
 * tap opens the post detail, and a long press opens the share popup. The first view tap shows a
 * one-time highlight guide around the tapped view. Image taps open the image viewer with insets
 * that depend on status bar visibility. Location taps open the map screen for a result and dim the
 * window with a fade overlay kept on the fragment.
 */
package fm.jihua.here.ui.posts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import fm.jihua.here.R;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.http.api.Image;
import fm.jihua.here.http.api.LocationTag;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.ui.imageviewer.ImageInfo;
import fm.jihua.here.ui.posts.views.PostViewListener;
import fm.jihua.here.ui.widget.highlight.HighlightGuide;
import fm.jihua.here.ui.widget.highlight.HighlightTarget;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.Navigator;

class HerePostsViewCallback implements PostViewListener {
    final HerePostsFragment fragment;

    HerePostsViewCallback(HerePostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPostAction() {
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onPostClick(Post post) {
        fragment.openPostDetail(post);
    }

    @Override
    public void onPostLongClick(Post post) {
        fragment.showSharePopup(post);
    }

    @Override
    public void onPostViewClick(View view) {
        // The guide appears once: the flag is disabled right after showing, so later taps do
        // nothing here.
        if (AppPrefs.isEnabled("first_like_to_share")) {
            Activity activity = fragment.getActivity();
            // The guide is created lazily and kept on the fragment for reuse.
            if (fragment.highlightHelper == null) {
                fragment.highlightHelper = new HighlightGuide(HighlightTarget.postShare, activity);
            }

            int listPaddingTop = 0;
            int listPaddingBottom = 0;
            // List paddings are applied only when the host is a BaseActivity with a visible status
            // bar; otherwise both stay 0.
            if (activity instanceof BaseActivity && ((BaseActivity) activity).isStatusBarVisible()) {
                listPaddingTop = ((ListView) fragment.mListView.getRefreshableView()).getPaddingTop();
                listPaddingBottom = ((ListView) fragment.mListView.getRefreshableView()).getPaddingBottom();
            }
            // Allowed area spans the full screen width, from below the status bar plus the top
            // list padding down to the screen height minus the bottom padding. For example, a 50px
            // status bar with zero padding on a 1080x1920 screen gives (0, 50, 1080, 1920).
            RectF highlightScreen = new RectF(0, listPaddingTop + DisplayUtils.getStatusBarHeight(activity),
                    activity.getResources().getDisplayMetrics().widthPixels,
                    activity.getResources().getDisplayMetrics().heightPixels - listPaddingBottom);
            fragment.highlightHelper.setBounds(highlightScreen);

            // The view's window coordinates are the origin for both rectangles below.
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int smallOffset = DisplayUtils.dpToPx(4.0D);
            int baseOffset = DisplayUtils.dpToPx(8.0D);
            // The target is the view's box moved left by 8dp and grown by 4dp at top and bottom;
            // the muted box doubles both offsets. At density 2 (8dp=16px, 4dp=8px), a 60x40 view
            // at (100,200) with no padding gives target (84,192,144,248) and muted
            // (68,184,128,256).
            RectF highlightTarget = new RectF(left + view.getPaddingLeft() - baseOffset,
                    top + view.getPaddingTop() - smallOffset,
                    left + view.getWidth() + view.getPaddingRight() - baseOffset,
                    top + view.getHeight() - view.getPaddingBottom() + smallOffset);
            RectF mutedScreen = new RectF(left + view.getPaddingLeft() - 2 * baseOffset,
                    top + view.getPaddingTop() - 2 * smallOffset,
                    left + view.getWidth() + view.getPaddingRight() - 2 * baseOffset,
                    top + view.getHeight() - view.getPaddingBottom() + 2 * smallOffset);
            // Tapping the highlight replays a click on the original view through
            // HighlightClickCallback.
            fragment.highlightHelper.show(highlightTarget, mutedScreen, new HighlightClickCallback(this, view));
            AppPrefs.disableFlag("first_like_to_share");
        }
    }

    @Override
    public void onImageClick(ImageView view, Image image) {
        // Viewer insets: with the status bar visible, top is twice the action bar height and
        // bottom is the list's bottom padding. With it hidden, top is the navigation bar height
        // and bottom is 0. A non-BaseActivity host gets 0 and 0.
        int imagePaddingTop = 0;
        int imagePaddingBottom = 0;
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof BaseActivity) {
            if (((BaseActivity) activity).isStatusBarVisible()) {
                imagePaddingTop = (int) (fragment.getResources().getDimension(R.dimen.default_actionbar_height) * 2.0F);
                imagePaddingBottom = ((ListView) fragment.mListView.getRefreshableView()).getPaddingBottom();
            } else {
                imagePaddingTop = DisplayUtils.getNavigationBarHeight(fragment.getActivity());
            }
        }

        ImageInfo imageInfo = new ImageInfo(view);
        // The viewer's large image comes from tinyUrl and its original from url.
        imageInfo.largeUri = Uri.parse(image.tinyUrl);
        imageInfo.originalUri = Uri.parse(image.url);
        Navigator.openImageViewer(fragment.getActivity(), imageInfo, imagePaddingTop, imagePaddingBottom);
    }

    @Override
    public void onLocationClick(LocationTag locationTag) {
        Intent intent = new Intent(fragment.getActivity(), LocationTagMapActivity.class);
        intent.putExtra("lat", locationTag.lat);
        intent.putExtra("lon", locationTag.lon);
        // Started from the parent fragment with request code 4102, so the result goes to that
        // parent fragment.
        fragment.getParentFragment().startActivityForResult(intent, 4102);
        fragment.getActivity().overridePendingTransition(R.anim.translate_from_bottom_in, R.anim.alpha_out);

        // One overlay is reused across taps; it is created once with the black_alpha_50 color as
        // foreground, matching its parent in both dimensions.
        if (fragment.fadeView == null) {
            fragment.fadeView = new FrameLayout(fragment.getActivity());
            fragment.fadeView.setForeground(new ColorDrawable(fragment.getActivity().getResources().getColor(R.color.black_alpha_50)));
            fragment.fadeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        }
        // A fresh 200 ms fade-in is attached on each tap.
        AlphaAnimation fadeInAnim = new AlphaAnimation(0.0F, 1.0F);
        fadeInAnim.setDuration(200L);
        fragment.fadeView.setAnimation(fadeInAnim);
        ViewGroup decorView = (ViewGroup) fragment.getActivity().getWindow().getDecorView();
        // Removing first matters because addView throws if the overlay still has a parent from an
        // earlier tap.
        decorView.removeView(fragment.fadeView);
        decorView.addView(fragment.fadeView);
    }
}
