/*
 * Implements ButterKnife's ViewBinder for the post-share overlay. It looks up the hint root and
 * hint text by numeric id, assigns them to the target, and clears both on unbind.
 */
package fm.jihua.here.ui.widget.highlight;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class PostShareHighlightView$$ViewBinder<T extends PostShareHighlightView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558850, "field 'mHintRootView'");
    target.mHintRootView = view;
    view = finder.findRequiredView(source, 2131558851, "field 'mHintContentTextView'");
    // castView converts the view to TextView for the field, and reports the field description if
    // that conversion fails.
    target.mHintContentTextView = finder.castView(view, 2131558851, "field 'mHintContentTextView'");
  }

  @Override public void unbind(T target) {
    target.mHintRootView = null;
    target.mHintContentTextView = null;
  }
}
