/*
 * User adds only its own CREATOR to BaseUser, so unparceling yields a User; BaseUser's Parcel
 * constructor does all the reading.
 */
package fm.jihua.here.http.api;

import android.os.Parcel;
import android.os.Parcelable;

public class User extends BaseUser {

    public User() {
    }

    protected User(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
