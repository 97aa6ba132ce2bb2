/*
 * Connects PostView's annotated fields to the views of its inflated layout. bind looks up each of
 * twelve views by numeric id through the Finder, casts it where the field has a narrower type, and
 * assigns it to target; unbind clears all twelve fields. The share text and the image also get
 * click listeners that call target.onShareClick and target.onImageClick. Since every lookup is
 * required, whichever layout PostView inflates must contain all twelve ids.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class PostView$$ViewBinder<T extends PostView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558765, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131558765, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131558413, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131558413, "field 'mTvContent'");
    view = finder.findRequiredView(source, 2131558841, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, 2131558841, "field 'mTvComment'");
    view = finder.findRequiredView(source, 2131558825, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, 2131558825, "field 'mTvTime'");
    view = finder.findRequiredView(source, 2131558822, "field 'mVoteLayout'");
    target.mVoteLayout = finder.castView(view, 2131558822, "field 'mVoteLayout'");
    view = finder.findRequiredView(source, 2131558531, "field 'mLayoutContent'");
    // mLayoutContent is declared as a plain View, so the found view is assigned without castView.
    // The same holds for mLayoutTimeComment below.
    target.mLayoutContent = view;
    view = finder.findRequiredView(source, 2131558824, "field 'mLayoutTimeComment'");
    target.mLayoutTimeComment = view;
    view = finder.findRequiredView(source, 2131558842, "field 'mShareLayout'");
    target.mShareLayout = finder.castView(view, 2131558842, "field 'mShareLayout'");
    // A missing id or a wrong view type fails here, and the quoted description names both the
    // field and the method.
    view = finder.findRequiredView(source, 2131558843, "field 'mTvShare' and method 'onShareClick'");
    target.mTvShare = finder.castView(view, 2131558843, "field 'mTvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, 2131558665, "field 'mIvImage' and method 'onImageClick'");
    target.mIvImage = finder.castView(view, 2131558665, "field 'mIvImage'");
    // Debounced like the share listener, so a quick double tap calls onImageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onImageClick();
      }
    });
    view = finder.findRequiredView(source, 2131558835, "field 'mIvDividerBottom'");
    target.mIvDividerBottom = finder.castView(view, 2131558835, "field 'mIvDividerBottom'");
    view = finder.findRequiredView(source, 2131558840, "field 'mTvLocationTag'");
    target.mTvLocationTag = finder.castView(view, 2131558840, "field 'mTvLocationTag'");
  }

  /**
   * Drops the target's references to all twelve views bound above.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvComment = null;
    target.mTvTime = null;
    target.mVoteLayout = null;
    target.mLayoutContent = null;
    target.mLayoutTimeComment = null;
    target.mShareLayout = null;
    target.mTvShare = null;
    target.mIvImage = null;
    target.mIvDividerBottom = null;
    target.mTvLocationTag = null;
  }
}
