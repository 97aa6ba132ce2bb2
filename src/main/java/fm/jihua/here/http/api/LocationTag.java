/*
 * A place tag attached to a post, built either from JSON, from a Baidu map search result or from a
 * Parcel. The PoiInfo constructor turns the Baidu location into WGS-84 lat and lon through
 * CoordTransform and keeps the map point in mLatLng. The private fields hold the tag's client-side
 * state: its index in a tag set, whether it is the editing tag, and whether it shows.
 * writeToParcel and the Parcel constructor carry all of that too, in one shared order.
 */
package fm.jihua.here.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.annotations.SerializedName;

import fm.jihua.here.geo.CoordTransform;
import fm.jihua.here.geo.Coordinate;

public class LocationTag implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;
    @SerializedName("bid")
    public String bid;

    @SerializedName("lat")
    public double lat;
    @SerializedName("lon")
    public double lon;

    // 在标签集合中的位置
    private int mTempIndex;
    // 是否是编辑 tag 的那种 tag
    private boolean mIsEditableTag = false;
    // 是否可见
    private boolean mIsVisible = true;

    /**
     * Only the PoiInfo constructor or a Parcel sets this, so tags filled from JSON return null
     * from getLatLng.
     */
    private HereLatLng mLatLng;

    public LocationTag() {
    }

    public HereLatLng getLatLng() {
        return mLatLng;
    }

    /**
     * Builds a tag from a map search hit, whose uid becomes bid.
     */
    public LocationTag(PoiInfo info) {
        // A tag made from a search hit has no server id yet; only the map uid is known.
        id = null;
        bid = info.uid;
        name = info.name;
        // lat and lon keep the converted values, while mLatLng is built from the unconverted
        // PoiInfo.
        Coordinate coordinate = CoordTransform.bd09ToWgs84(info.location.latitude, info.location
                .longitude);
        lat = coordinate.getLatitude();
        lon = coordinate.getLongitude();
        mLatLng = new HereLatLng(info);
    }

    public void setTempIndex(int tempIndex) {
        mTempIndex = tempIndex;
    }

    public int getTempIndex() {
        return mTempIndex;
    }

    public void setIsEditableTag(boolean isEditableTag) {
        mIsEditableTag = isEditableTag;
    }

    public boolean isEditableTag() {
        return mIsEditableTag;
    }

    public void setIsVisible(boolean isVisible) {
        mIsVisible = isVisible;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Reads each field in the order writeToParcel wrote it, including the three client-side fields
     * and the nested HereLatLng.
     */
    protected LocationTag(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.bid = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.mTempIndex = in.readInt();
        this.mIsEditableTag = in.readByte() != 0;
        this.mIsVisible = in.readByte() != 0;
        // readParcelable uses HereLatLng's class loader and gives null back when a null was
        // written.
        mLatLng = in.readParcelable(HereLatLng.class.getClassLoader());
    }

    public static final Creator<LocationTag> CREATOR = new Creator<LocationTag>() {
        public LocationTag createFromParcel(Parcel source) {
            return new LocationTag(source);
        }

        public LocationTag[] newArray(int size) {
            return new LocationTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The client-side fields are parcelled too, so index, editing and visibility survive moving
     * between Android components.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.bid);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeInt(this.mTempIndex);
        dest.writeByte(mIsEditableTag ? (byte) 1 : (byte) 0);
        dest.writeByte(mIsVisible ? (byte) 1 : (byte) 0);
        dest.writeParcelable(mLatLng, 0);
    }
}
