/*
 * Holds the four views of one location tag row; LocationTagListAdapter fills them through the
 * generated binder and updates them in bindView.
 */
package fm.jihua.here.ui.posts;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import fm.jihua.here.R;
import fm.jihua.here.ui.adapter.BaseViewHolder;

class LocationTagListAdapter$FirstViewHolder extends BaseViewHolder {
    @Bind(R.id.iv_checked_icon)
    ImageView mIvCheckedIcon;
    @Bind(R.id.tv_edit_loc)
    TextView mTvEditLoc;
    @Bind(R.id.tv_loc_name)
    TextView mTvLocName;
    @Bind(R.id.tv_location_hint)
    TextView mTvLocationHint;
}
