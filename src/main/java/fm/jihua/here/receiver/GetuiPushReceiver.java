/*
 * Handles broadcasts from the push SDK for two commands: a message payload and a client id. A
 * payload is parsed from JSON into a PushMessage and stored through MessageRepository. It may then
 * be shown as a system notification, and it is announced on the default EventBus. A client id is
 * sent to the server through HereApiClient when a user is present and the id differs from the one
 * stored in AppPrefs. The four fields are injected at the start of every onReceive.
 */
package fm.jihua.here.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.igexin.sdk.PushConsts;

import de.greenrobot.event.EventBus;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.app.RouteActivity;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.database.dao.NotificationEntity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.event.NotificationState;
import fm.jihua.here.event.NotificationType;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.PushMessage;
import fm.jihua.here.http.api.User;
import fm.jihua.here.utils.DeviceUtils;
import fm.jihua.here.utils.GsonHolder;
import fm.jihua.here.utils.UserManager;

public class GetuiPushReceiver extends BroadcastReceiver {

    MessageRepository database;
    HereApiClient apiClient;
    UserManager userManager;
    HereApp app;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates receiver instances itself, so the fields must be filled here before
        // onMessage or the client-id branch can use them.
        ComponentProvider.getComponent().inject(this);
        Bundle bundle = intent.getExtras();
        // Only message data and client-id commands are handled; any other action falls through to
        // default and is ignored.
        switch (bundle.getInt(PushConsts.CMD_ACTION)) {
            case PushConsts.GET_MSG_DATA:
                // The bytes are decoded with the platform default charset before Gson parses them
                // into a PushMessage.
                String payload = new String(bundle.getByteArray("payload"));
                onMessage(context, GsonHolder.getGson().fromJson(payload, PushMessage.class));
                break;
            case PushConsts.GET_CLIENTID:
                String clientId = bundle.getString("clientid");
                User user = userManager.getUser();
                // The server call is skipped when no user is present or the id equals the one
                // stored under getui_clientid.
                if (user != null && !clientId.equals(AppPrefs.getString("getui_clientid"))) {
                    apiClient.updateGetuiId(clientId, DeviceUtils.getDeviceUniqueId(app));
                }
                break;
            default:
                break;
        }
    }

    private void onMessage(Context context, PushMessage pushMessage) {
        // The message is saved first, because the saved entity supplies the notification id,
        // route, title and content used below.
        NotificationEntity entity = database.saveMessage(pushMessage);
        // When is_stop_notification is true, only the system notification is skipped; the message
        // is still stored and still posted on the EventBus.
        if (!AppPrefs.getBoolean("is_stop_notification", false)) {
            showNotification(context, entity);
        }
        NotificationState state = new NotificationState(NotificationType.newNotification);
        state.setEntity(entity);
        // Subscribers receive a newNotification state carrying the saved entity, whether or not a
        // notification was shown.
        EventBus.getDefault().post(state);
    }

    private void showNotification(Context context, NotificationEntity entity) {
        // The same id serves as the PendingIntent request code and as the notification id. Each
        // stored message therefore gets its own notification and its own intent extras; for
        // example, ids 7 and 8 never overwrite each other.
        int notifyId = entity.getNotificationId().intValue();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getRoute()), context, RouteActivity.class);
        // Needed because the activity is launched from a receiver context, outside any existing
        // activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notify_id", notifyId);
        intent.putExtra("push_message", entity);
        // FLAG_UPDATE_CURRENT makes a PendingIntent that already exists under the same request
        // code take on these new extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Lights are always on. Sound and vibration are added unless their switches are off, and
        // both switches default to on. For example, sound on and vibration off gives
        // DEFAULT_LIGHTS | DEFAULT_SOUND.
        int defaults = Notification.DEFAULT_LIGHTS;
        if (AppPrefs.getBoolean("notification_sound_switch", true)) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (AppPrefs.getBoolean("notification_vibration_switch", true)) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        // Uses the application's own icon as the small icon. Because auto-cancel is set, tapping
        // the notification dismisses it as the intent fires.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(entity.getTitle())
                .setContentText(entity.getContent())
                .setTicker(entity.getContent())
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(defaults)
                .setContentIntent(pendingIntent);
        NotificationManagerCompat.from(context).notify(notifyId, builder.build());
    }
}
