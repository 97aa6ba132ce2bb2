/*
 * Response to a security code request, which Android can pass on as a Parcel. Gson fills the two
 * fields, and writeToParcel and the package-private Parcel constructor copy them in the same
 * order. CREATOR is how the Android runtime rebuilds instances and arrays from a Parcel.
 */
package fm.jihua.here.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetSecurityCodeResult extends BaseResult implements Parcelable {

    // [string] 获取验证码的号码
    @SerializedName("mobile_number_used")
    public String mobileNumberUsed;

    // [bool] 当前用户是否已经有手机号码
    @SerializedName("current_user_has_mobile_number")
    public boolean hasMobileNumber;

    /**
     * Android finds this static field by name to unparcel the type, so it must stay public and be
     * called CREATOR.
     */
    public static final Parcelable.Creator<GetSecurityCodeResult> CREATOR = new Parcelable
            .Creator<GetSecurityCodeResult>() {
        public GetSecurityCodeResult createFromParcel(Parcel source) {
            return new GetSecurityCodeResult(source);
        }

        public GetSecurityCodeResult[] newArray(int size) {
            return new GetSecurityCodeResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mobileNumberUsed);
        // Parcel has no boolean writer here, so true is stored as byte 1 and the reader treats any
        // non-zero byte as true.
        dest.writeByte(hasMobileNumber ? (byte) 1 : (byte) 0);
    }

    public GetSecurityCodeResult() {
    }

    GetSecurityCodeResult(Parcel in) {
        this.mobileNumberUsed = in.readString();
        this.hasMobileNumber = in.readByte() != 0;
    }
}
