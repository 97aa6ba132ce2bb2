/*
 * ButterKnife view binder for the splash screen. bind looks up six required views by id, stores
 * each on the target, and attaches a debounced click listener to the retry text. unbind sets those
 * six fields back to null.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import fm.jihua.here.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    // The root is stored without castView because its field is a plain View.
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.layout_locate, "field 'mLayoutLocate'");
    target.mLayoutLocate = finder.castView(view, R.id.layout_locate, "field 'mLayoutLocate'");
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'mIvSplash'");
    target.mIvSplash = finder.castView(view, R.id.iv_splash, "field 'mIvSplash'");
    view = finder.findRequiredView(source, R.id.tv_location_message, "field 'mTvLocationMessage'");
    target.mTvLocationMessage = finder.castView(view, R.id.tv_location_message, "field 'mTvLocationMessage'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    view = finder.findRequiredView(source, R.id.tv_retry, "field 'mTvRetry' and method 'onRetryClick'");
    target.mTvRetry = finder.castView(view, R.id.tv_retry, "field 'mTvRetry'");
    // Clicks on tv_retry call the target's onRetryClick through this listener.
    view.setOnClickListener(new SplashRetryClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mRootView = null;
    target.mLayoutLocate = null;
    target.mIvSplash = null;
    target.mTvLocationMessage = null;
    target.mPbLoading = null;
    target.mTvRetry = null;
  }
}
