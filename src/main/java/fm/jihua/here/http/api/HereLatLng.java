/*
 * Holds a latitude and longitude pair. It can be built from a Baidu map POI, converted back into a
 * Baidu LatLng, and passed through a Parcel as two doubles.
 */
package fm.jihua.here.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

public class HereLatLng implements Parcelable {

    public double latitude;
    public double longitude;

    /**
     * Copies the coordinates out of info.location, which must therefore be non-null.
     */
    public HereLatLng(PoiInfo info) {
        this.latitude = info.location.latitude;
        this.longitude = info.location.longitude;
    }

    public LatLng toBdLatLng() {
        // Builds a new LatLng on each call, so later edits to the public fields don't change
        // earlier results.
        return new LatLng(latitude, longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Latitude is written before longitude, the same order in which HereLatLng(Parcel) reads
        // them back.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    protected HereLatLng(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Parcelable.Creator<HereLatLng> CREATOR = new Parcelable.Creator<HereLatLng>() {
        public HereLatLng createFromParcel(Parcel source) {
            return new HereLatLng(source);
        }

        public HereLatLng[] newArray(int size) {
            return new HereLatLng[size];
        }
    };
}
