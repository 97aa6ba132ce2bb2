/*
 * Looks up the load-more text view and progress bar in a row view by id, casts them and stores
 * them in a LoadMoreViewHolder; unbind clears both fields so the holder stops referring to the
 * views.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import fm.jihua.here.R;

public class PostCommentListAdapter$LoadMoreViewHolder$$ViewBinder<T extends PostCommentListAdapter$LoadMoreViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_load_more, "field 'mTvLoadMore'");
		target.mTvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'mTvLoadMore'");
		view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
		target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
	}

	@Override
	public void unbind(T target) {
		target.mTvLoadMore = null;
		target.mProgressBar = null;
	}
}
