/*
 * Response to binding a mobile number, echoing the number the server stored.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

public class BindMobileResult extends BaseResult {

    @SerializedName("mobile_number")
    public String mobileNumber;
}
