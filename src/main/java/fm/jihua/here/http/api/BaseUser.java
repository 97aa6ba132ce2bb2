package fm.jihua.here.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.d.a.a.a_2;
import com.d.a.a.c_2;

/**
 * Abstract, so every concrete subclass needs its own CREATOR that calls BaseUser(Parcel).
 */
public abstract class BaseUser extends BaseResult implements Parcelable {

    @c_2(a = "id")
    public String id;
    @c_2(a = "score")
    public Long score;

    @a_2
    @c_2(a = "token")
    protected String token;

    @c_2(a = "mobile_number")
    public String mobileNumber;

    @c_2(a = "getui_id")
    public String getuiId;
    @c_2(a = "device_token")
    public String deviceToken;

    @c_2(a = "bound_key_location")
    public KeyLocation boundKeyLocation;

    @c_2(a = "all_active_days_count")
    public int allActiveDaysCount;

    @c_2(a = "continuous_active_days_count")
    public int continuousActiveDaysCount;

    @c_2(a = "created_posts_count")
    public int createdPostsCount;

    @c_2(a = "commented_posts_count")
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
     * The write order here must match the read order in BaseUser(Parcel) exactly. Adding a field
     * means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // score is a boxed Long and is written with writeValue, so a null score comes back as null
        // rather than 0.
        dest.writeValue(this.score);
        dest.writeString(this.token);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.getuiId);
        dest.writeString(this.deviceToken);
        // boundKeyLocation may be null; writeParcelable and readParcelable carry null through.
        dest.writeParcelable(this.boundKeyLocation, 0);
        dest.writeInt(this.allActiveDaysCount);
        dest.writeInt(this.continuousActiveDaysCount);
        dest.writeInt(this.createdPostsCount);
        dest.writeInt(this.commentedPostsCount);
    }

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
