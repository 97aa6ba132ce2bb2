/*
 * Represents one stored notification: push identifiers, the raw push payload string, routing and
 * display fields, a creation time, a read flag and an int status. An instance is filled either
 * from a PushMessage, for a newly received push, or field by field through the other constructors
 * and setters. It can pass between Android components as a Parcelable whose write and read sides
 * use one fixed field order.
 */
package fm.jihua.here.database.dao;

import android.os.Parcel;
import android.os.Parcelable;

import fm.jihua.here.http.api.PushMessage;

public class NotificationEntity implements Parcelable {

    private Long notificationId;
    private String pushId;
    private String pushMessage;
    private String route;
    private String type;
    private String content;
    private Long createTime;
    private Boolean read;
    private String title;
    private String snapshot;
    /**
     * A primitive int, so it is 0 after the no-arg constructor and is parceled with writeInt
     * rather than as a nullable value.
     */
    private int status;

    /**
     * Copies the top-level ids and payload, then reads route, type, content, createAt, title and
     * snapshot from pushMessage.message. A null argument or a null message therefore throws
     * NullPointerException here. New entries start unread with status 1, and notificationId stays
     * null until setNotificationId is called.
     */
    public NotificationEntity(PushMessage pushMessage) {
        this.pushId = pushMessage.pushId;
        this.pushMessage = pushMessage.pushMessage;
        this.route = pushMessage.message.route;
        this.type = pushMessage.message.type;
        this.content = pushMessage.message.content;
        this.createTime = pushMessage.message.createAt;
        this.read = false;
        this.title = pushMessage.message.title;
        this.snapshot = pushMessage.message.snapshot;
        this.status = 1;
    }

    /**
     * Leaves all object fields null and status at 0.
     */
    public NotificationEntity() {}

    public NotificationEntity(Long notificationId, String pushId, String pushMessage, String route, String type, String content, Long createTime,  Boolean read, String title, String snapshot, int status) {
        this.notificationId = notificationId;
        this.pushId = pushId;
        this.pushMessage = pushMessage;
        this.route = route;
        this.type = type;
        this.content = content;
        this.createTime = createTime;
        this.read = read;
        this.title = title;
        this.snapshot = snapshot;
        this.status = status;
    }

    public Long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }


    public String getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the boxed flag, which is null for an entity from the no-arg constructor until
     * setRead runs, so callers that unbox it must allow for null.
     */
    public Boolean isRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven values in a fixed order that the Parcel constructor reads back one to one.
     * notificationId, createTime and read go through writeValue so null survives; strings go
     * through writeString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.notificationId);
        dest.writeString(this.pushId);
        dest.writeString(this.pushMessage);
        dest.writeString(this.route);
        dest.writeString(this.type);
        dest.writeString(this.content);
        dest.writeValue(this.createTime);
        dest.writeValue(this.read);
        dest.writeString(this.title);
        dest.writeString(this.snapshot);
        dest.writeInt(this.status);
    }

    /**
     * Private, so CREATOR is the only way to build one from a Parcel. Each read must match the
     * write at the same position; for example, the third read is pushMessage.
     */
    private NotificationEntity(Parcel in) {
        this.notificationId = (Long) in.readValue(Long.class.getClassLoader());
        this.pushId = in.readString();
        this.pushMessage = in.readString();
        this.route = in.readString();
        this.type = in.readString();
        this.content = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.read = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.title = in.readString();
        this.snapshot = in.readString();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<NotificationEntity> CREATOR = new Parcelable.Creator<NotificationEntity>() {
        public NotificationEntity createFromParcel(Parcel source) {
            return new NotificationEntity(source);
        }

        public NotificationEntity[] newArray(int size) {
            return new NotificationEntity[size];
        }
    };

}
