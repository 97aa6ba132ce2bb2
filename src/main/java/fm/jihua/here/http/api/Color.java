/*
 * Color entry with an id and a name. Gson maps it from the JSON keys "id" and "name", and it
 * travels through a Parcel as two strings.
 */
package fm.jihua.here.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Color implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public Color() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel holds no field names, so Color(Parcel) must read in this exact order: id, then
        // name.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected Color(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild Color objects and arrays when unparceling, including Post's
     * nameColor.
     */
    public static final Parcelable.Creator<Color> CREATOR = new Parcelable.Creator<Color>() {
        public Color createFromParcel(Parcel source) {
            return new Color(source);
        }

        public Color[] newArray(int size) {
            return new Color[size];
        }
    };
}
