/*
 * Renders stored notifications as list rows using the notification item layout. bindView styles
 * the content text according to the entity's status, shows the creation time as a relative age,
 * and picks a label and a coloured dot icon from the type string. Any type outside the known ones
 * has its label hidden.
 */
package fm.jihua.here.ui.me;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import fm.jihua.here.R;
import fm.jihua.here.database.dao.NotificationEntity;
import fm.jihua.here.ui.adapter.BaseListAdapter;
import fm.jihua.here.ui.adapter.BaseViewHolder;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.TimeUtils;

public class NotificationListAdapter extends BaseListAdapter<NotificationEntity> {

    @Override
    protected int getLayoutId() {
        return R.layout.view_notification_item;
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new NotificationListAdapter$ViewHolder();
    }

    @Override
    protected void bindView(NotificationEntity message, BaseViewHolder holder, int index) {
        NotificationListAdapter$ViewHolder viewHolder = (NotificationListAdapter$ViewHolder) holder;
        // Status 0 shows plain text and status 1 parses the content as HTML; every other status
        // value is passed to formatWithStatus together with the content. NotificationsActivity
        // resets an entry to status 0 when it marks the entry read.
        if (message.getStatus() == 0) {
            viewHolder.mTvContent.setText(message.getContent());
        } else if (message.getStatus() == 1) {
            Spannable spannable = DisplayUtils.formatHtml(viewHolder.mTvContent.getContext(), message.getContent());
            viewHolder.mTvContent.setText(spannable, TextView.BufferType.SPANNABLE);
        } else {
            Spannable spannable = DisplayUtils.formatWithStatus(viewHolder.mTvContent.getContext(),
                    message.getContent(), message.getStatus());
            viewHolder.mTvContent.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        // createTime is treated as seconds and multiplied by 1000 to get milliseconds, so
        // 1500000000 becomes 1500000000000 before it is formatted as an age.
        viewHolder.mTvTime.setText(TimeUtils.formatTimeAgo(message.getCreateTime().longValue() * 1000L));
        // -1 means no icon was chosen; each known type below assigns a drawable id, and the res >
        // 0 check afterwards detects that.
        int res = -1;
        if (message.getType().equals("comment_on_post") || message.getType().equals("topic_has_new_comment")) {
            viewHolder.mTvType.setText(R.string.notification_type_comment);
            res = R.drawable.ic_redpoint_red;
        } else if (message.getType().equals("topic_post_passed")) {
            viewHolder.mTvType.setText(R.string.notification_type_topic_post_passed);
            res = R.drawable.ic_redpoint_yellow;
        } else if (message.getType().equals("post_popular") || message.getType().equals("comment_popular")) {
            viewHolder.mTvType.setText(R.string.notification_type_popular);
            res = R.drawable.ic_redpoint_blue;
        } else if (message.getType().equals("official")) {
            viewHolder.mTvType.setText(R.string.notification_type_offical);
            res = R.drawable.ic_redpoint_green;
        } else {
            // Visibility is set in both directions, hidden here and shown again below, so the
            // label's state does not depend on an earlier bind of the same row view.
            viewHolder.mTvType.setVisibility(View.GONE);
        }
        if (res > 0) {
            viewHolder.mTvType.setVisibility(View.VISIBLE);
            Drawable drawable = viewHolder.mTvType.getResources().getDrawable(res);
            // setCompoundDrawables draws a drawable only within its bounds, so the intrinsic size
            // is applied first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            viewHolder.mTvType.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
