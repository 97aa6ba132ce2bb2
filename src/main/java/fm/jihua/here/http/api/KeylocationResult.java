package fm.jihua.here.http.api;

import com.d.a.a.c_2;

/**
 * The key location stays null unless the response sets it.
 */
public class KeylocationResult extends BaseResult{
    @c_2(a = "key_location")
    public KeyLocation keyLocation;
}
