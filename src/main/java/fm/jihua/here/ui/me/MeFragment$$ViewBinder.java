/*
 * Wires MeFragment's layout to its fields and click handlers. bind looks up each view by id,
 * stores fifteen of them in fields and attaches six click listeners that forward to the fragment's
 * click methods; unbind clears the fifteen fields again. The string passed with each lookup names
 * the field and method tied to that id, and it appears in the error when a required view is
 * absent.
 */
package fm.jihua.here.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import fm.jihua.here.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the id is not in the inflated layout, so every
    // id used here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.layout_my_score, "field 'mLayoutMyScore' and method 'onScoreClick'");
    target.mLayoutMyScore = finder.castView(view, R.id.layout_my_score, "field 'mLayoutMyScore'");
    // Each listener gets this binder and the target fragment; the description string names
    // onScoreClick as the method for this view.
    view.setOnClickListener(new ScoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_my_posts, "field 'mTvMyPosts' and method 'onMyPostsClick'");
    // mTvMyPosts and mTvMyComments are plain View fields, so the found view is assigned without
    // castView.
    target.mTvMyPosts = view;
    view.setOnClickListener(new MyPostsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_my_comments, "field 'mTvMyComments' and method 'onMyCommentsClick'");
    target.mTvMyComments = view;
    view.setOnClickListener(new MyCommentsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_notification, "field 'mTvNotification'");
    target.mTvNotification = finder.castView(view, R.id.tv_notification, "field 'mTvNotification'");
    view = finder.findRequiredView(source, R.id.layout_my_notification, "field 'mLayoutMyNotification' and method 'onNotificationClick'");
    target.mLayoutMyNotification = finder.castView(view, R.id.layout_my_notification, "field 'mLayoutMyNotification'");
    view.setOnClickListener(new NotificationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.layout_content, "field 'mLayoutContent'");
    // The id tv_school fills mTvBinding and layout_my_school fills mLayoutMyBinding, so these
    // field names do not match their ids.
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvBinding'");
    target.mTvBinding = finder.castView(view, R.id.tv_school, "field 'mTvBinding'");
    view = finder.findRequiredView(source, R.id.layout_my_school, "field 'mLayoutMyBinding' and method 'onBindingClick'");
    target.mLayoutMyBinding = finder.castView(view, R.id.layout_my_school, "field 'mLayoutMyBinding'");
    view.setOnClickListener(new BindingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_posts_count, "field 'mTvPostsCount'");
    target.mTvPostsCount = finder.castView(view, R.id.tv_posts_count, "field 'mTvPostsCount'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.iv_arrow_notify, "field 'mIvArrowNotify'");
    target.mIvArrowNotify = finder.castView(view, R.id.iv_arrow_notify, "field 'mIvArrowNotify'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.tv_total_log, "field 'mTvTotalLog'");
    target.mTvTotalLog = finder.castView(view, R.id.tv_total_log, "field 'mTvTotalLog'");
    view = finder.findRequiredView(source, R.id.tv_log, "field 'mTvLog'");
    target.mTvLog = finder.castView(view, R.id.tv_log, "field 'mTvLog'");
    // layout_exchange_gift is looked up only to attach the store listener; no field keeps it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_exchange_gift, "method 'onStoreClick'");
    view.setOnClickListener(new StoreClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to their views.
    target.mTvScore = null;
    target.mLayoutMyScore = null;
    target.mTvMyPosts = null;
    target.mTvMyComments = null;
    target.mTvNotification = null;
    target.mLayoutMyNotification = null;
    target.mLayoutContent = null;
    target.mTvBinding = null;
    target.mLayoutMyBinding = null;
    target.mTvPostsCount = null;
    target.mTvCommentCount = null;
    target.mIvArrowNotify = null;
    target.mIvArrow = null;
    target.mTvTotalLog = null;
    target.mTvLog = null;
  }
}
