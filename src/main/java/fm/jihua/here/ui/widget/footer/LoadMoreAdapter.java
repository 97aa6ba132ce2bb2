/*
 * Adds one footer row after the wrapped adapter's items that shows a loading or error view
 * depending on a LoadState. Callers drive it with showWaiting, showError and hideFooter. Drawing
 * the footer in the wait state switches it to loading and calls loadMore, and tapping the error
 * view does the same through RetryClickListener. Each real state change notifies observers, so the
 * list re-reads the count and views.
 */
package fm.jihua.here.ui.widget.footer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public abstract class LoadMoreAdapter extends ListAdapterWrapper {

    /**
     * Starts hidden, with no footer row until showWaiting or showError is called.
     */
    private LoadState loadState = LoadState.no_need;
    private View footerView = null;
    private View errorView = null;

    public LoadMoreAdapter(ListAdapter wrapped) {
        super(wrapped);
    }

    protected abstract View createLoadingView(ViewGroup parent);

    protected abstract View createErrorView(ViewGroup parent);

    protected abstract void loadMore();


    public void showWaiting() {
        setState(LoadState.wait);
    }

    public void showError() {
        setState(LoadState.error);
    }

    public void hideFooter() {
        setState(LoadState.no_need);
    }


    /**
     * Example: 10 wrapped items in state wait give 11 rows, and row 10 is the footer.
     */
    public int getCount() {
        if (loadState != LoadState.no_need) {
            return super.getCount() + 1;
        } else {
            return super.getCount();
        }

    }

    public int getItemViewType(int position) {
        return position == getWrappedAdapter().getCount() ? IGNORE_ITEM_VIEW_TYPE : super.getItemViewType(position);
    }

    public int getViewTypeCount() {
        // One extra view type is reserved for the footer slot.
        return super.getViewTypeCount() + 1;
    }

    public Object getItem(int position) {
        // Covers the footer position, which has no data item behind it.
        if (position >= super.getCount()) {
            return null;
        }
        return super.getItem(position);
    }

    public boolean areAllItemsEnabled() {
        return false;
    }

    public boolean isEnabled(int position) {
        if (position >= super.getCount()) {
            return false;
        }
        return super.isEnabled(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // super.getCount() is the wrapped count, so this matches only the footer row, and only
        // while a footer is shown. The footer ignores convertView and returns its single cached
        // view.
        if (position == super.getCount() && loadState != LoadState.no_need) {
            switch (loadState) {
                case wait:
                    if (footerView == null) {
                        footerView = createLoadingView(parent);
                    }
                    // The state switches to loading before loadMore runs, so a later redraw of the
                    // footer does not request another load.
                    setState(LoadState.loading);
                    loadMore();
                    view = footerView;
                    break;
                case loading:
                    if (footerView == null) {
                        footerView = createLoadingView(parent);
                    }
                    // The state is already loading, so setState finds no change and sends no
                    // notification.
                    setState(LoadState.loading);
                    view = footerView;
                    break;
                case error:
                    if (errorView == null) {
                        errorView = createErrorView(parent);
                    }
                    // A fresh retry listener is attached on every draw of the error row, while the
                    // error view itself is reused.
                    errorView.setOnClickListener(new RetryClickListener(this));
                    view = errorView;
                    break;
            }
        } else {
            view = super.getView(position, convertView, parent);
        }

        return view;
    }

    void setState(LoadState state) {
        // diff is true when the new state equals the current one, and observers are notified only
        // on a real change such as wait to loading. This keeps getView's repeated loading calls
        // from triggering redraw loops.
        boolean diff = (state == loadState);
        loadState = state;
        if (!diff)
            notifyDataSetChanged();
    }



}
