/*
 * Message record with a route, content, type, creation time, title and snapshot. Gson fills it
 * from JSON, and it is parceled in a fixed field order.
 */
package fm.jihua.here.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Message implements Parcelable {

    @SerializedName("route")
    public String route;
    @SerializedName("content")
    public String content;
    @SerializedName("type")
    public String type;
    /**
     * Gson reads this from the key create_at, not created_at. As a primitive long, it stays 0 when
     * the key is absent.
     */
    @SerializedName("create_at")
    public long createAt;
    @SerializedName("title")
    public String title;
    @SerializedName("snapshot")
    public String snapshot;

    public Message() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five strings and one long are written here. Any change must be mirrored in
        // Message(Parcel), since the reader relies only on position.
        dest.writeString(this.route);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeLong(this.createAt);
        dest.writeString(this.title);
        dest.writeString(this.snapshot);
    }

    /**
     * Reads back in writeToParcel's order: route, content, type, createAt, title, snapshot.
     */
    protected Message(Parcel in) {
        this.route = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        this.createAt = in.readLong();
        this.title = in.readString();
        this.snapshot = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild Message objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
