package fm.jihua.here.http.api;

import com.d.a.a.c_2;

/**
 * The user stays null unless the response sets it.
 */
public class UserResult extends BaseResult {

    @c_2(a = "user")
    public User user;
}
