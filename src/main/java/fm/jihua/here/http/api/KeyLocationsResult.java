/*
 * Response listing key locations, with an empty list rather than null when the key is absent.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KeyLocationsResult extends BaseResult {
    @SerializedName("key_locations")
    public ArrayList<KeyLocation> keyLocations = new ArrayList<KeyLocation>();
}
