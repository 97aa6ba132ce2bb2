/*
 * Handles interactions on the post view of a comments fragment. A long press records an analytics
 * event and opens the post menu, a view click shows a one-time guide highlighting the tapped
 * container, an image tap opens the image viewer, and a location tap opens the map screen under a
 * fading dark overlay. The guide, the overlay view and the adapter live on the fragment, so the
 * guide and overlay are created once and reused.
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

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.http.api.Image;
import fm.jihua.here.http.api.LocationTag;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.ui.imageviewer.ImageInfo;
import fm.jihua.here.ui.widget.highlight.HighlightGuide;
import fm.jihua.here.ui.widget.highlight.HighlightTarget;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.Navigator;

class PostViewListener implements fm.jihua.here.ui.posts.views.PostViewListener {
    final PostCommentsFragment fragment;

    PostViewListener(PostCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPostAction() {
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onPostClick(Post post) {

    }

    @Override
    public void onPostLongClick(Post post) {
        // The event is recorded before the menu opens, under the list_share name with post_details
        // as its label.
        AnalyticsHelper.trackEvent(fragment.getActivity(), "list_share", "post_details");
        fragment.showPostMenu(true);
    }

    @Override
    public void onPostViewClick(final View container) {
        // one-time guide that highlights the share button
        if (AppPrefs.isEnabled("first_like_to_share")) {
            Activity context = fragment.getActivity();
            // The guide is built once per fragment and reused on later clicks.
            if (fragment.textHighlighter == null) {
                fragment.textHighlighter = new HighlightGuide(HighlightTarget.postShare, context);
            }
            int hotAreaHeight = DisplayUtils.getStatusBarHeight(context);
            // The bounds cover the full screen below the status bar, e.g. 1080x1920 with a 75px
            // status bar gives (0, 75, 1080, 1920).
            RectF hotArea = new RectF(0, hotAreaHeight + 0, context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels - 0);
            fragment.textHighlighter.setBounds(hotArea);
            int[] location = new int[2];
            // The container's top-left corner in window coordinates anchors both rectangles.
            container.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int buttonHighlightPadding = DisplayUtils.dpToPx(4.0);
            int targetRectPadding = DisplayUtils.dpToPx(8.0);
            // The container's padded area, shifted left by 8dp and grown 4dp above and below; e.g.
            // left 100, width 200, no padding, 8dp = 16px, 4dp = 8px gives left 84 and right 284.
            RectF targetRect = new RectF(
                    left + container.getPaddingLeft() - targetRectPadding,
                    top + container.getPaddingTop() - buttonHighlightPadding,
                    left + container.getWidth() - container.getPaddingRight() - targetRectPadding,
                    top + container.getHeight() - container.getPaddingBottom() + buttonHighlightPadding);
            // Both offsets are doubled, so with the same numbers this spans 68 to 268 and reaches
            // 16px above and below.
            RectF buttonRect = new RectF(
                    left + container.getPaddingLeft() - targetRectPadding * 2,
                    top + container.getPaddingTop() - buttonHighlightPadding * 2,
                    left + container.getWidth() - container.getPaddingRight() - targetRectPadding * 2,
                    top + container.getHeight() - container.getPaddingBottom() + buttonHighlightPadding * 2);
            // Tapping the highlight forwards a click to the container through HighlightCallback.
            fragment.textHighlighter.show(targetRect, buttonRect, new HighlightCallback(this, container));
            // The flag is cleared right after showing, so later clicks on any post view skip the
            // guide.
            AppPrefs.disableFlag("first_like_to_share");
        }
    }

    @Override
    public void onImageClick(final ImageView imageView, Image image) {
        FragmentActivity context = fragment.getActivity();
        // This height comes from a dimension resource, not the runtime measurement used for the
        // guide above.
        int statusBarHeight = fragment.getResources().getDimensionPixelSize(R.dimen.status_bar_height);
        ImageInfo info = new ImageInfo(imageView);
        info.largeUri = Uri.parse(image.url);
        // Both the large and the original URI point at the same image URL.
        info.originalUri = Uri.parse(image.url);
        Navigator.openImageViewer(context, info, statusBarHeight, 0);
    }

    @Override
    public void onLocationClick(LocationTag location) {
        Intent intent = new Intent(fragment.getActivity(), LocationTagMapActivity.class);
        intent.putExtra("lat", location.lat);
        intent.putExtra("lon", location.lon);
        // Request code 1 marks the map result when it returns to the fragment.
        fragment.startActivityForResult(intent, 1);
        // The transition is overridden right after starting, so the map slides in from the bottom
        // while this screen fades out.
        fragment.getActivity().overridePendingTransition(R.anim.translate_from_bottom_in, R.anim.alpha_out);

        // dim the screen behind the map while it opens
        if (fragment.fadeView == null) {
            // The overlay is created lazily and kept on the fragment, where
            // RemoveOverlayAnimationListener later detaches it.
            fragment.fadeView = new FrameLayout(fragment.getActivity());
            fragment.fadeView.setForeground(new ColorDrawable(fragment.getActivity().getResources().getColor(R.color.transparent_black_70)));
            fragment.fadeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A 200ms fade from transparent to opaque; the 70% black foreground sets how dark the
        // screen ends up.
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(200);
        // The overlay is removed before it is added again, because adding a view that already has
        // a parent throws.
        fragment.fadeView.setAnimation(fadeInAnimation);
        ((ViewGroup) (fragment.getActivity().getWindow().getDecorView())).removeView(fragment.fadeView);
        ((ViewGroup) (fragment.getActivity().getWindow().getDecorView())).addView(fragment.fadeView);
    }
}
