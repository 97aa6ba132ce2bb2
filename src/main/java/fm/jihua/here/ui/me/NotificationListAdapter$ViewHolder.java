/*
 * Row holder for one notification item; its time, type and content TextView fields are filled by
 * its view binder from the annotated ids.
 */
package fm.jihua.here.ui.me;

import android.widget.TextView;

import butterknife.Bind;

import fm.jihua.here.R;
import fm.jihua.here.ui.adapter.BaseViewHolder;

class NotificationListAdapter$ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_content)
        TextView mTvContent;
    }
