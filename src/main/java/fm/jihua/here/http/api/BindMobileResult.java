package fm.jihua.here.http.api;

import com.d.a.a.c_2;

/**
 * Holds the mobile number that was bound. It is null if never set.
 */
public class BindMobileResult extends BaseResult {

    @c_2(a = "mobile_number")
    public String mobileNumber;
}
