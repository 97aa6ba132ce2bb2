/*
 * Lists location tags using the location_tag_item layout and marks one row as selected. The
 * editing controls appear only on an editable first row that is selected. Clicks on the edit
 * control go to LocationTagClickListener, created with this adapter and the row's tag.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import fm.jihua.here.R;
import fm.jihua.here.http.api.LocationTag;
import fm.jihua.here.ui.adapter.BaseListAdapter;
import fm.jihua.here.ui.adapter.BaseViewHolder;

class LocationTagListAdapter extends BaseListAdapter<LocationTag> {
    LocationSelectListener listener;
    /**
     * Row position that shows the check icon; starts at 0, so the first row is selected until set
     * otherwise.
     */
    private int selectedIndex;

    public LocationTagListAdapter() {}

    public void setListener(LocationSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws every row so the check icon moves to the new position.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.location_tag_item;
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new LocationTagListAdapter$FirstViewHolder();
    }

    @Override
    protected void bindView(final LocationTag data, BaseViewHolder holder, int position) {
        LocationTagListAdapter$FirstViewHolder firstViewHolder = (LocationTagListAdapter$FirstViewHolder) holder;
        firstViewHolder.mTvLocName.setText(data.name);

        // All three conditions must hold. With the selection at 0 and an editable first tag, the
        // edit link and hint show; moving the selection to 1 hides them again. The listener is
        // cleared otherwise, so a recycled row cannot edit the wrong tag.
        if (position == 0 && position == selectedIndex && data.isEditableTag()) {
            firstViewHolder.mTvEditLoc.setVisibility(View.VISIBLE);
            firstViewHolder.mTvLocationHint.setVisibility(View.VISIBLE);
            firstViewHolder.mTvEditLoc.setOnClickListener(new LocationTagClickListener(this, data));
        } else {
            firstViewHolder.mTvEditLoc.setVisibility(View.GONE);
            firstViewHolder.mTvLocationHint.setVisibility(View.GONE);
            firstViewHolder.mTvEditLoc.setOnClickListener(null);
        }

        if (position == selectedIndex) {
            firstViewHolder.mIvCheckedIcon.setVisibility(View.VISIBLE);
        } else {
            firstViewHolder.mIvCheckedIcon.setVisibility(View.GONE);
        }

    }
}
