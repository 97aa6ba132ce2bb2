/*
 * Screen that lists the locally stored notifications, newest first, and lets the user open them or
 * mark them read. One ArrayList owned by the activity backs the adapter and is refilled from the
 * messages DAO on create and whenever a NotificationState event arrives. Marking read sets read to
 * true and status to 0 in memory, writes the entities back through the DAO and posts a
 * readNotification event. Opening an unread row also cancels the system notifications of every row
 * that shares its route before navigating to that route.
 */
package fm.jihua.here.ui.me;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import fm.jihua.here.R;
import fm.jihua.here.base.FrameToolbarActivity;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.database.dao.MessagesDao;
import fm.jihua.here.database.dao.NotificationEntity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.event.NotificationState;
import fm.jihua.here.event.NotificationType;
import fm.jihua.here.utils.AlertBuilder;
import fm.jihua.here.utils.Navigator;
import fm.jihua.here.utils.NotificationUtils;
import fm.jihua.here.utils.SmartBarUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NotificationsActivity extends FrameToolbarActivity {
    /**
     * Set by the component's inject call in onCreate; every query and update on this screen goes
     * through its DAO session.
     */
    MessageRepository daoSession;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Bind(R.id.list)
    ListView mListView;
    /**
     * The same list instance the adapter displays. It is cleared and refilled in place and never
     * replaced, so the adapter sees the current data after notifyDataSetChanged.
     */
    private final ArrayList<NotificationEntity> notifications = new ArrayList<>();
    private NotificationListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before reloadNotifications below, which dereferences daoSession.
        ComponentProvider.getComponent().inject(this);
        setContentView(R.layout.activity_list);
        // Views are bound after setContentView so the list and the empty text exist; the adapter
        // setup that follows needs mListView.
        ButterKnife.bind(this);
        adapter = new NotificationListAdapter();
        adapter.setItems(notifications);
        mListView.setAdapter(adapter);
        // When the list has no rows, mTvEmpty is shown in its place.
        mListView.setEmptyView(mTvEmpty);
        if (SmartBarUtils.hasSmartBar()) {
            mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        reloadNotifications();
    }

    private void reloadNotifications() {
        notifications.clear();
        // Loads every stored entity ordered by createAt descending, so index 0 is the newest, and
        // adapter positions match indexes in this list.
        List<NotificationEntity> messageEntities = daoSession.getDaoSession().getMessagesDao().queryBuilder()
                .orderDesc(MessagesDao.Properties.createAt).build().list();
        notifications.addAll(messageEntities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mark_read, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mark_all_readed) {
            markAllRead();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationUtils.cancelAll2(this);
    }

    @Override
    public void onEvent(NotificationState state) {
        reloadNotifications();
    }

    void markAllRead() {
        // Becomes true only if some entry had status above 0; only those entries are changed in
        // memory.
        boolean markRead = false;
        for (NotificationEntity message : notifications) {
            if (message.getStatus() > 0) {
                markRead = true;
                message.setRead(true);
                message.setStatus(0);
            }
        }
        adapter.notifyDataSetChanged();
        // The whole list is written back in one transaction, including entries that were already
        // read.
        daoSession.getDaoSession().getMessagesDao().updateInTx(notifications);
        EventBus.getDefault().post(new NotificationState(NotificationType.readNotification));
        // Nothing was unread: tell the user
        if (!markRead) {
            AlertBuilder builder = new AlertBuilder(this);
            builder.setMessage(R.string.no_unreaded_notification);
            builder.setPositiveButton(R.string.i_see, null);
            builder.showDialog();
        }
    }


    @OnItemClick(R.id.list)
    void onItemClick(int position) {
        // position indexes the notifications list directly, which works because the adapter is
        // backed by this same list.
        NotificationEntity message = notifications.get(position);
        // Only an entry with status above 0 starts the mark-read sweep; an entry that is already
        // read goes straight to navigation.
        if (message.getStatus() > 0) {
            // Mark every notification that shares this route as read
            for (int i = 0; i < notifications.size(); i++) {
                NotificationEntity nextMessage = notifications.get(i);
                // getNotificationId() is dereferenced for every matching entry, so it must be
                // non-null.
                if (TextUtils.equals(nextMessage.getRoute(), message.getRoute())) {
                    NotificationUtils.cancelNotification(this, nextMessage.getNotificationId().intValue());
                    nextMessage.setRead(true);
                    nextMessage.setStatus(0);
                    daoSession.getDaoSession().getMessagesDao().update(nextMessage);
                    // One event is posted for each matching entry, so three rows sharing a route
                    // post three events.
                    EventBus.getDefault().post(new NotificationState(NotificationType.readNotification));
                }
            }
            adapter.notifyDataSetChanged();
        }
        // Navigation happens whether or not the entry was unread, but only when the route is
        // non-empty and its URI host is not message_center; a route whose host is message_center
        // keeps the user on this screen.
        if (!TextUtils.isEmpty(message.getRoute()) && !"message_center".equals(Uri.parse(message.getRoute()).getHost()))
            Navigator.openUri(this, Uri.parse(message.getRoute()));
    }
}
