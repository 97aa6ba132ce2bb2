/*
 * Binds CardViewHolder's three fields to the top divider, the web view and the bottom divider
 * found by id in the card row, casting each to its field's type. unbind sets them back to null.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import fm.jihua.here.R;

public class PostsListAdapter$CardViewHolder$$ViewBinder<T extends PostsListAdapter.CardViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_divider_top, "field 'mIvDividerTop'");
    target.mIvDividerTop = finder.castView(view, R.id.iv_divider_top, "field 'mIvDividerTop'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.iv_divider_bottom, "field 'mIvDividerBottom'");
    target.mIvDividerBottom = finder.castView(view, R.id.iv_divider_bottom, "field 'mIvDividerBottom'");
  }

  @Override public void unbind(T target) {
    target.mIvDividerTop = null;
    target.mWebView = null;
    target.mIvDividerBottom = null;
  }
}
