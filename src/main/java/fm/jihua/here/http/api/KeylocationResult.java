/*
 * Response wrapping a single key location from the server.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

public class KeylocationResult extends BaseResult{
    @SerializedName("key_location")
    public KeyLocation keyLocation;
}
