/*
 * Wires the share popup's inflated view into SharePopupHelper: each view is found by id, cast and
 * stored in its field, and clickable ones get a listener object that forwards to the matching
 * handler. findRequiredView fails with the quoted description when a view is missing, so the popup
 * layout must contain all eight ids. unbind nulls the same eight fields but leaves the click
 * listeners on the views.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import fm.jihua.here.R;

public class SharePopupHelper$$ViewBinder<T extends SharePopupHelper> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_layout, "field 'mLayoutShare'");
    target.mLayoutShare = finder.castView(view, R.id.share_layout, "field 'mLayoutShare'");
    // This view is both stored and clickable, which is why its description names a field and a
    // method.
    view = finder.findRequiredView(source, R.id.tv_option1, "field 'mTvOption1' and method 'onOptionClick'");
    target.mTvOption1 = finder.castView(view, R.id.tv_option1, "field 'mTvOption1'");
    view.setOnClickListener(
      new ShareOptionClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onCancelClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(
      new ShareCancelClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    // The root layout is kept as a plain View, so no cast is needed.
    target.mRootLayout = view;
    view = finder.findRequiredView(source, R.id.layout_wechat_friend, "field 'mLayoutWechatFriend' and method 'onShareWechatFriendsClick'");
    target.mLayoutWechatFriend = finder.castView(view, R.id.layout_wechat_friend, "field 'mLayoutWechatFriend'");
    view.setOnClickListener(
      new ShareWechatFriendsClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.layout_wechat_moments, "field 'mLayoutWechatMoments' and method 'onShareWechatTimeLineClick'");
    target.mLayoutWechatMoments = finder.castView(view, R.id.layout_wechat_moments, "field 'mLayoutWechatMoments'");
    view.setOnClickListener(
      new ShareWechatTimelineClickListener(this, target)
    );
    // The description spells the handler oncShareQQClick, matching the method name in
    // SharePopupHelper.
    view = finder.findRequiredView(source, R.id.layout_qq_friends, "field 'mLayoutQqFriends' and method 'oncShareQQClick'");
    target.mLayoutQqFriends = finder.castView(view, R.id.layout_qq_friends, "field 'mLayoutQqFriends'");
    view.setOnClickListener(
      new ShareQQClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.layout_qq_zone, "field 'mLayoutQqZone' and method 'onQQZoneClick'");
    target.mLayoutQqZone = finder.castView(view, R.id.layout_qq_zone, "field 'mLayoutQqZone'");
    view.setOnClickListener(
      new SharePopupQzoneClickListener(this, target)
    );
  }

  /**
   * Only field references are cleared here; the popup view itself is left untouched.
   */
  @Override public void unbind(T target) {
    target.mLayoutShare = null;
    target.mTvOption1 = null;
    target.mTvCancel = null;
    target.mRootLayout = null;
    target.mLayoutWechatFriend = null;
    target.mLayoutWechatMoments = null;
    target.mLayoutQqFriends = null;
    target.mLayoutQqZone = null;
  }
}
