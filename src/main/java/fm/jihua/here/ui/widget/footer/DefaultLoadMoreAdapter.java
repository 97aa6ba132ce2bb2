/*
 * Concrete load-more footer that inflates fixed loading and error layouts and passes load requests
 * to an optional LoadMoreListener.
 */
package fm.jihua.here.ui.widget.footer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import fm.jihua.here.R;

public class DefaultLoadMoreAdapter extends LoadMoreAdapter {

    private final LoadMoreListener listener;

    public DefaultLoadMoreAdapter(ListAdapter wrapped, LoadMoreListener listener){
        super(wrapped);

        this.listener = listener;
    }

    @Override
    protected View createLoadingView(ViewGroup parent) {
        // With attachToRoot false, the list adds the row itself, and inflating against parent
        // still applies the layout's own params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_loading, parent, false);
    }

    @Override
    protected View createErrorView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_error, parent, false);
    }

    @Override
    protected void loadMore() {
        // A null listener is allowed: the footer still enters the loading state, and it stays
        // there until showWaiting, showError or hideFooter is called.
        if (listener != null){
            listener.onLoadMore();
        }
    }
}
