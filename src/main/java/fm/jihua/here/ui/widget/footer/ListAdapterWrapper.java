/*
 * Pass-through BaseAdapter that hands each ListAdapter query to a wrapped adapter, so subclasses
 * override only what they change. It registers an observer on the wrapped adapter at construction,
 * so changes in the inner data reach this wrapper's own observers.
 */
package fm.jihua.here.ui.widget.footer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public class ListAdapterWrapper extends BaseAdapter {

    private ListAdapter wrappedAdapter = null;

    public ListAdapterWrapper(ListAdapter wrapped) {
        wrappedAdapter = wrapped;
        // wrapped must be non-null, because it is dereferenced here to register the forwarding
        // observer.
        wrapped.registerDataSetObserver(new AdapterDataObserver(this));
    }

    public Object getItem(int position) {
        return wrappedAdapter.getItem(position);
    }

    public int getCount() {
        return wrappedAdapter.getCount();
    }


    public int getViewTypeCount() {
        return wrappedAdapter.getViewTypeCount();
    }

    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    public boolean areAllItemsEnabled() {
        return wrappedAdapter.areAllItemsEnabled();
    }

    public boolean isEnabled(int position) {
        return wrappedAdapter.isEnabled(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return wrappedAdapter.getView(position, convertView, parent);
    }

    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    /**
     * Lets subclasses query the inner adapter directly, bypassing their own overrides such as the
     * extra footer row.
     */
    protected ListAdapter getWrappedAdapter(){
        return wrappedAdapter;
    }
}
