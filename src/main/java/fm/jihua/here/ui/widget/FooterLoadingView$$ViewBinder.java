/*
 * Wires the three view fields of a FooterLoadingView: bind looks up each view by resource id in
 * source through the ButterKnife Finder, which fails on a missing required view, and casts it into
 * the matching field; unbind clears the same fields to null.
 */
package fm.jihua.here.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FooterLoadingView$$ViewBinder<T extends FooterLoadingView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558548, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, 2131558548, "field 'mProgressbar'");
    view = finder.findRequiredView(source, 2131558830, "field 'mLayoutFooterContent'");
    target.mLayoutFooterContent = finder.castView(view, 2131558830, "field 'mLayoutFooterContent'");
    view = finder.findRequiredView(source, 2131558831, "field 'mTvLoading'");
    target.mTvLoading = finder.castView(view, 2131558831, "field 'mTvLoading'");
  }

  @Override public void unbind(T target) {
    target.mProgressbar = null;
    target.mLayoutFooterContent = null;
    target.mTvLoading = null;
  }
}
