/*
 * Image reference with a full URL, a tiny URL, and integer width and height. Gson fills it from
 * JSON, and it is parceled field by field.
 */
package fm.jihua.here.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Image implements Parcelable {

    @SerializedName("url")
    public String url;
    /**
     * Gson fills this field from the JSON key tiny_url.
     */
    @SerializedName("tiny_url")
    public String tinyUrl;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;

    public Image() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel fields are positional, so the order url, tinyUrl, width, height must match the
        // reads in Image(Parcel).
        dest.writeString(this.url);
        dest.writeString(this.tinyUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected Image(Parcel in) {
        this.url = in.readString();
        this.tinyUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild Image objects and arrays, including Post's image list
     * through createTypedArrayList.
     */
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
