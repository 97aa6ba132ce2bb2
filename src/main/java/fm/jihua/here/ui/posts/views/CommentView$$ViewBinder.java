/*
 * Connects CommentView's annotated fields to the views of an inflated layout. bind looks up each
 * view by numeric id on source through the Finder, casts it to the field's type and stores it on
 * target, and unbind clears the same eight fields. Two of the lookups also get a click listener,
 * so tapping either the content block or the time row reaches target.onContentClick. bind has to
 * run after the layout is inflated, because every lookup is required.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class CommentView$$ViewBinder<T extends CommentView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the id isn't in the hierarchy, findRequiredView fails with the quoted description.
    // castView fails the same way when the view isn't of the field's type, so a layout mismatch is
    // reported by field name.
    view = finder.findRequiredView(source, 2131558822, "field 'mLayoutVote'");
    target.mLayoutVote = finder.castView(view, 2131558822, "field 'mLayoutVote'");
    view = finder.findRequiredView(source, 2131558823, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, 2131558823, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131558413, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131558413, "field 'mTvContent'");
    view = finder.findRequiredView(source, 2131558531, "field 'mLayoutContent' and method 'onContentClick'");
    target.mLayoutContent = finder.castView(view, 2131558531, "field 'mLayoutContent'");
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier one has been
    // handled, so a quick double tap calls onContentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onContentClick();
      }
    });
    view = finder.findRequiredView(source, 2131558825, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, 2131558825, "field 'mTvTime'");
    view = finder.findRequiredView(source, 2131558826, "field 'mTvFloor'");
    target.mTvFloor = finder.castView(view, 2131558826, "field 'mTvFloor'");
    view = finder.findRequiredView(source, 2131558824, "field 'mLayoutTimeComment' and method 'onContentClick'");
    target.mLayoutTimeComment = finder.castView(view, 2131558824, "field 'mLayoutTimeComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onContentClick();
      }
    });
    view = finder.findRequiredView(source, 2131558765, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131558765, "field 'mTvName'");
  }

  /**
   * Drops the target's references to all eight views bound above.
   */
  @Override public void unbind(T target) {
    target.mLayoutVote = null;
    target.mIvAvatar = null;
    target.mTvContent = null;
    target.mLayoutContent = null;
    target.mTvTime = null;
    target.mTvFloor = null;
    target.mLayoutTimeComment = null;
    target.mTvName = null;
  }
}
