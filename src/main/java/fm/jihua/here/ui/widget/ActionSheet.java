/*
 * Builds a popup list of tappable text rows inside the container that createContentView inflates
 * and keeps in itemContainer. setItems replaces all rows with one per string, each wired to a
 * TabClickListener carrying its index, while addItem, addPlainItem and addCancelButton append
 * single rows with the caller's click handler. Because setItems clears the container first, rows
 * appended before it are lost, so appends belong after it.
 */
package fm.jihua.here.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import fm.jihua.here.R;
import fm.jihua.here.utils.DisplayUtils;

public class ActionSheet extends BasePopupWindow {

    private LinearLayout itemContainer;

    OnIndexSelectedListener listener;

    public ActionSheet(Activity activity) {
        super(activity);
    }

    public void setListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createContentView() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.partial_action_sheet, null, false);
        itemContainer = (LinearLayout) v.findViewById(R.id.layout_content);
        return v;
    }

    /**
     * Does nothing while itemContainer is null, that is before createContentView has run. With
     * three items, rows 0 and 1 get a 16 dp bottom margin and row 2 none, so no gap trails the
     * last row; an empty array just clears the container.
     */
    public void setItems(String[] items) {
        if (itemContainer != null) {
            itemContainer.removeAllViews();
            for (int i = 0; i < items.length; ++i) {

                TextView childActionView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.partial_sheet_action, itemContainer, false);
                childActionView.setText(items[i]);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i != items.length - 1) {
                    params.bottomMargin = DisplayUtils.dpToPx(16.0);
                }
                childActionView.setOnClickListener(new TabClickListener(this, i));
                itemContainer.addView(childActionView, params);
            }
        }
    }

    /**
     * Unlike setItems, always adds the 16 dp bottom margin and uses the caller's listener instead
     * of an index listener; itemContainer must already be set.
     */
    public void addItem(int resId, View.OnClickListener l) {
        TextView childActionView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.partial_sheet_action, itemContainer, false);
        childActionView.setText(resId);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DisplayUtils.dpToPx(16.0);
        itemContainer.addView(childActionView, params);
        childActionView.setOnClickListener(l);
    }

    /**
     * Adds the row with no explicit layout params, so it gets no bottom margin.
     */
    public void addPlainItem(int resId, View.OnClickListener l) {
        TextView childActionView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.partial_sheet_action, itemContainer, false);
        childActionView.setText(resId);
        itemContainer.addView(childActionView);
        childActionView.setOnClickListener(l);
    }

    public void addCancelButton() {
        addPlainItem(android.R.string.cancel, new DismissClickListener(this));
    }


}
