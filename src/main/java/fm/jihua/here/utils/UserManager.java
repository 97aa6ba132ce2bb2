/*
 * Keeps the current user in memory and persists it as JSON in app preferences under user_data,
 * loading it lazily on the first getUser. The nickname lives under a separate preference key,
 * independent of the user object.
 */
package fm.jihua.here.utils;

import android.text.TextUtils;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.http.api.User;

public class UserManager {

    private User user;

    public void setMobileNumber(String mobileNumber) {
        if (user == null) {
            // Loads from preferences first. If nothing is stored, user stays null and the next
            // line throws.
            getUser();
        }
        user.mobileNumber = mobileNumber;
        setUser(user);
    }

    public void setUser(User actualUser) {
        // A null argument is ignored and the stored user is left unchanged.
        if (actualUser != null) {
            String token = null;
            if (user != null) {
                // The incoming user's own token is replaced. The previous in-memory user's token
                // is kept, or null if no user was loaded yet.
                token = user.getToken();
            }
            user = actualUser;
            user.setToken(token);
            AppPrefs.setString("user_data", GsonHolder.getGson().toJson(user));
        }
    }

    public User getUser() {
        if (user == null) {
            String userData = AppPrefs.getString("user_data");
            if (!TextUtils.isEmpty(userData)) {
                user = GsonHolder.getGson().fromJson(userData, User.class);
            }
        }
        return user;
    }

    public static String getNickName() {
        return AppPrefs.getString("user_nick_name");
    }

    public static void setNickName(String nickName) {
        AppPrefs.setString("user_nick_name", nickName);
    }
}
