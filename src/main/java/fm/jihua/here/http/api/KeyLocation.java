package fm.jihua.here.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.d.a.a.c_2;

/**
 * The field order in writeToParcel and KeyLocation(Parcel) must stay identical.
 */
public class KeyLocation implements Parcelable {

    @c_2(a = "id")
    public String id;
    @c_2(a = "name")
    public String name;
    @c_2(a = "posts_count")
    public int postsCount;
    @c_2(a = "lat")
    public double lat;
    @c_2(a = "lon")
    public double lon;
    @c_2(a = "bind_enable")
    public boolean bindEnable;
    @c_2(a = "image_enable")
    public boolean imageEnable;
    @c_2(a = "default_hot_enable")
    public boolean defaultHotEnable;

    public KeyLocation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three booleans go out as single bytes of 1 or 0, after the two doubles.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.postsCount);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeByte(bindEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(imageEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(defaultHotEnable ? (byte) 1 : (byte) 0);
    }

    /**
     * The reads mirror writeToParcel. Any nonzero byte reads as true.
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
