/*
 * Holds the user fields shared by user responses and lets them move between Android components as
 * a Parcel. Gson fills the fields from the JSON keys named in each annotation. writeToParcel and
 * the Parcel constructor then copy the same eleven fields in one fixed order. The abstract class
 * declares no CREATOR, so each concrete subclass must supply one that calls the protected Parcel
 * constructor.
 */
package fm.jihua.here.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class BaseUser extends BaseResult implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("score")
    public Long score;

    @Expose
    @SerializedName("token")
    protected String token;

    @SerializedName("mobile_number")
    public String mobileNumber;

    @SerializedName("getui_id")
    public String getuiId;
    @SerializedName("device_token")
    public String deviceToken;

    @SerializedName("bound_key_location")
    public KeyLocation boundKeyLocation;

    @SerializedName("all_active_days_count")
    public int allActiveDaysCount;

    @SerializedName("continuous_active_days_count")
    public int continuousActiveDaysCount;

    @SerializedName("created_posts_count")
    public int createdPostsCount;

    @SerializedName("commented_posts_count")
    public int commentedPostsCount;

    public BaseUser() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor field for field, or
     * every later value is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // writeValue tags the value's type, so a null score survives the round trip, which
        // writeLong could not do.
        dest.writeValue(this.score);
        dest.writeString(this.token);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.getuiId);
        dest.writeString(this.deviceToken);
        // writeParcelable also records the class, and the constructor reads it back with
        // KeyLocation's class loader.
        dest.writeParcelable(this.boundKeyLocation, 0);
        dest.writeInt(this.allActiveDaysCount);
        dest.writeInt(this.continuousActiveDaysCount);
        dest.writeInt(this.createdPostsCount);
        dest.writeInt(this.commentedPostsCount);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; subclasses call this from their own Parcel
     * constructors.
     */
    protected BaseUser(Parcel in) {
        this.id = in.readString();
        this.score = (Long) in.readValue(Long.class.getClassLoader());
        this.token = in.readString();
        this.mobileNumber = in.readString();
        this.getuiId = in.readString();
        this.deviceToken = in.readString();
        this.boundKeyLocation = in.readParcelable(KeyLocation.class.getClassLoader());
        this.allActiveDaysCount = in.readInt();
        this.continuousActiveDaysCount = in.readInt();
        this.createdPostsCount = in.readInt();
        this.commentedPostsCount = in.readInt();
    }

}
