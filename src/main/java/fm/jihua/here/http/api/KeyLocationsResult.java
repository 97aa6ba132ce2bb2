package fm.jihua.here.http.api;

import com.d.a.a.c_2;

import java.util.ArrayList;

/**
 * Starts as an empty list rather than null.
 */
public class KeyLocationsResult extends BaseResult {
    @c_2(a = "key_locations")
    public ArrayList<KeyLocation> keyLocations = new ArrayList<KeyLocation>();
}
