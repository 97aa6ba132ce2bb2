/*
 * Topic settings: id, name, content type, URL and the imageEnable and defaultHotEnable switches.
 * Gson maps them from JSON, and they are parceled in a fixed order.
 */
package fm.jihua.here.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Topic implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    /**
     * Integer code taken from the JSON key content_type; this class only carries it.
     */
    @SerializedName("content_type")
    public int contentType;
    @SerializedName("url")
    public String url;
    @SerializedName("image_enable")
    public boolean imageEnable;
    @SerializedName("default_hot_enable")
    public boolean defaultHotEnable;

    public Topic() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.contentType);
        dest.writeString(this.url);
        // Each switch is written as one byte, 1 or 0. Topic(Parcel) restores it as true for any
        // nonzero byte.
        dest.writeByte(imageEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(defaultHotEnable ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in writeToParcel's order: id, name, contentType, url, then the two switch bytes.
     */
    protected Topic(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.contentType = in.readInt();
        this.url = in.readString();
        this.imageEnable = in.readByte() != 0;
        this.defaultHotEnable = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild Topic objects and arrays, including the topic nested in a
     * Post.
     */
    public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
        public Topic createFromParcel(Parcel source) {
            return new Topic(source);
        }

        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
