/*
 * Response wrapping the user object returned by the server.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

public class UserResult extends BaseResult {

    @SerializedName("user")
    public User user;
}
