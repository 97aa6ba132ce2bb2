/*
 * Wires DiscoveryFragment's view fields for ButterKnife. bind looks up each required view in the
 * source by resource id and assigns it, cast to the field's type. unbind sets the same fields back
 * to null. The quoted field names describe the field in the error raised when a lookup or cast
 * fails.
 */
package fm.jihua.here.ui.discovery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is absent from the view tree, so the layout must
    // contain every listed id.
    view = finder.findRequiredView(source, 2131558657, "field 'mTvTopic'");
    // castView converts to the target field's type; a view of another class makes the bind fail
    // here.
    target.mTvTopic = finder.castView(view, 2131558657, "field 'mTvTopic'");
    view = finder.findRequiredView(source, 2131558659, "field 'mLayoutRecommend'");
    target.mLayoutRecommend = finder.castView(view, 2131558659, "field 'mLayoutRecommend'");
    view = finder.findRequiredView(source, 2131558660, "field 'mTvNearby'");
    target.mTvNearby = finder.castView(view, 2131558660, "field 'mTvNearby'");
    view = finder.findRequiredView(source, 2131558662, "field 'mLayoutNearby'");
    target.mLayoutNearby = finder.castView(view, 2131558662, "field 'mLayoutNearby'");
    view = finder.findRequiredView(source, 2131558661, "field 'mPbNearby'");
    target.mPbNearby = finder.castView(view, 2131558661, "field 'mPbNearby'");
    view = finder.findRequiredView(source, 2131558658, "field 'mPbTopic'");
    target.mPbTopic = finder.castView(view, 2131558658, "field 'mPbTopic'");
    view = finder.findRequiredView(source, 2131558531, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, 2131558531, "field 'mLayoutContent'");
    view = finder.findRequiredView(source, 2131558656, "field 'mOverScrollView'");
    target.mOverScrollView = finder.castView(view, 2131558656, "field 'mOverScrollView'");
    view = finder.findRequiredView(source, 2131558663, "field 'mIvEggs'");
    target.mIvEggs = finder.castView(view, 2131558663, "field 'mIvEggs'");
    view = finder.findRequiredView(source, 2131558524, "field 'mRootView'");
    // mRootView is a plain View field, so it is assigned without a cast.
    target.mRootView = view;
  }

  @Override public void unbind(T target) {
    // Clears every field set in bind, so the fragment stops holding the old view tree; the fields
    // stay null until the next bind.
    target.mTvTopic = null;
    target.mLayoutRecommend = null;
    target.mTvNearby = null;
    target.mLayoutNearby = null;
    target.mPbNearby = null;
    target.mPbTopic = null;
    target.mLayoutContent = null;
    target.mOverScrollView = null;
    target.mIvEggs = null;
    target.mRootView = null;
  }
}
