/*
 * Implements the recycled-row getView for list adapters. A new row is inflated from getLayoutId,
 * gets a holder from createViewHolder that binds its views, and keeps that holder as its tag. A
 * recycled row reuses its tag, and subclasses fill the row in bindView.
 */
package fm.jihua.here.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseListAdapter<T> extends ItemListAdapter<T> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            holder = createViewHolder();
            holder.bind(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows must have been built by this adapter, or this cast fails.
            holder = (BaseViewHolder) convertView.getTag();
        }
        // May be null past the end of the list, and that null goes to bindView.
        T item = getItemAt(position);
        bindView(item, holder, position);
        return convertView;
    }

    protected abstract int getLayoutId();

    protected abstract BaseViewHolder createViewHolder();

    protected abstract void bindView(T item, BaseViewHolder holder, int position);

}
