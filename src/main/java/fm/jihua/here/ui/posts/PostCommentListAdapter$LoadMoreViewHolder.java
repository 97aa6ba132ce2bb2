/*
 * Holds the two views of the load-more row, filled by ButterKnife through bindView, and switches
 * between spinner and text in bindState; bindView must run first, since bindState reads both
 * fields.
 */
package fm.jihua.here.ui.posts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import fm.jihua.here.R;

class PostCommentListAdapter$LoadMoreViewHolder {

	@Bind(R.id.tv_load_more)
	TextView mTvLoadMore;
	@Bind(R.id.progressBar)
	ProgressBar mProgressBar;

	public void bindState(LoadMoreAction loadMoreAction, boolean isLoadingMore)
	{
		// Exactly one of the two views is visible: the spinner while loading, the text otherwise.
		mProgressBar.setVisibility(isLoadingMore?View.VISIBLE:View.GONE);

		mTvLoadMore.setVisibility(isLoadingMore?View.GONE:View.VISIBLE);
		mTvLoadMore.setOnClickListener(new LoadMoreClickListener(this, loadMoreAction));
	}

	public void bindView(View reuse)
	{
		ButterKnife.bind(this, reuse);
	}

}
