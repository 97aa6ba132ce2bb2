/*
 * A push message that comes from JSON or from a local database row and can move between components
 * as a Parcel. initFromCursor fills every field from a cursor row by column position and builds a
 * new Message for the nested data. writeToParcel and the package-private Parcel constructor carry
 * the push ids, the nested Message and the read flag in the same order.
 */
package fm.jihua.here.http.api;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import fm.jihua.here.database.IdCheck;

public class PushMessage implements Parcelable {

    @SerializedName("push_id")
    public String pushId;

    @SerializedName("push_message")
    public String pushMessage;

    @SerializedName("message")
    public Message message;

    /**
     * Local row id, filled only by initFromCursor or setId and never taken from JSON.
     */
    private long id;

    private boolean isRead = false;

    public PushMessage() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    /**
     * Columns are read by position, so the query must return id, push id, push text, route,
     * content, type, creation time and read state in that order.
     */
    public void initFromCursor(Cursor cursor) {
        // Read with getInt, so the row id is taken as an int before being widened to long.
        id = cursor.getInt(0);
        pushId = cursor.getString(1);
        pushMessage = cursor.getString(2);
        message = new Message();
        message.route = cursor.getString(3);
        message.content = cursor.getString(4);
        message.type = cursor.getString(5);
        message.createAt = cursor.getLong(6);
        // The read state comes from a long column and is turned into a boolean by IdCheck.isIdOne.
        isRead = IdCheck.isIdOne(cursor.getLong(7));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nested Message is written with writeParcelable, so its class must implement Parcelable
     * for the reader to rebuild it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pushId);
        dest.writeString(this.pushMessage);
        dest.writeParcelable(this.message, 0);
        dest.writeByte(isRead ? (byte) 1 : (byte) 0);
    }

    PushMessage(Parcel in) {
        this.pushId = in.readString();
        this.pushMessage = in.readString();
        this.message = in.readParcelable(Message.class.getClassLoader());
        this.isRead = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PushMessage> CREATOR = new Parcelable
            .Creator<PushMessage>() {
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
