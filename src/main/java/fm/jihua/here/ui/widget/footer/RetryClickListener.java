/*
 * Retry handler for the error footer: it marks the adapter as loading, which swaps in the loading
 * view and notifies observers, then requests the next load.
 */
package fm.jihua.here.ui.widget.footer;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final LoadMoreAdapter owner;

    RetryClickListener(LoadMoreAdapter loadMoreAdapter) {
        owner = loadMoreAdapter;
    }

    public void onClick(View v) {
        owner.setState(LoadState.loading);
        owner.loadMore();
    }
}
