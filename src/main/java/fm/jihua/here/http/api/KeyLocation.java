/*
 * A key location from the server: its id, name, post count, coordinates and three feature flags.
 * Gson fills it from JSON, and it also crosses Android components as a Parcel through
 * writeToParcel, the protected Parcel constructor and CREATOR. BaseUser and PostsResult hold it,
 * and BaseUser writes it in its own Parcel with writeParcelable.
 */
package fm.jihua.here.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class KeyLocation implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("posts_count")
    public int postsCount;
    @SerializedName("lat")
    public double lat;
    @SerializedName("lon")
    public double lon;
    @SerializedName("bind_enable")
    public boolean bindEnable;
    @SerializedName("image_enable")
    public boolean imageEnable;
    @SerializedName("default_hot_enable")
    public boolean defaultHotEnable;

    public KeyLocation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields go out in declaration order; the Parcel constructor reads them back in that same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.postsCount);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        // Each flag takes one byte, 1 for true and 0 for false, in the order bindEnable,
        // imageEnable, defaultHotEnable.
        dest.writeByte(bindEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(imageEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(defaultHotEnable ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read every field in the order writeToParcel wrote it, since Parcel reads are
     * positional.
     */
    protected KeyLocation(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.postsCount = in.readInt();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.bindEnable = in.readByte() != 0;
        this.imageEnable = in.readByte() != 0;
        this.defaultHotEnable = in.readByte() != 0;
    }

    /**
     * Android finds this field by name to rebuild KeyLocation objects, including when BaseUser
     * reads boundKeyLocation.
     */
    public static final Parcelable.Creator<KeyLocation> CREATOR = new Parcelable
            .Creator<KeyLocation>() {
        public KeyLocation createFromParcel(Parcel source) {
            return new KeyLocation(source);
        }

        public KeyLocation[] newArray(int size) {
            return new KeyLocation[size];
        }
    };
}
