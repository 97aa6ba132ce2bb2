/*
 * Forwards change and invalidation callbacks from the wrapped adapter to the ListAdapterWrapper
 * that registered it, so observers of the wrapper hear about changes to the inner data.
 */
package fm.jihua.here.ui.widget.footer;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {
    final ListAdapterWrapper owner;

    AdapterDataObserver(ListAdapterWrapper listAdapterWrapper) {
        owner = listAdapterWrapper;
    }

    public void onChanged() {
        owner.notifyDataSetChanged();
    }

    public void onInvalidated() {
        owner.notifyDataSetInvalidated();
    }
}
