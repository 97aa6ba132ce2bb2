/*
 * Keeps a list of items for an Android BaseAdapter and answers count and item lookups from it,
 * treating a null list as empty.
 */
package fm.jihua.here.ui.adapter;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {

    protected List<T> items;

    public void setItems(List<T> items) {
        // The caller's list is kept by reference, not copied.
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItemAt(int position) {
        // Positions at or past the end give null; a negative position goes on to List.get.
        return items != null && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items move.
        return position;
    }

}
