/*
 * Keeps the login token for the circle feature and obtains it by posting credentials. The token
 * lives in memory and in the growing_profile shared preferences under the key token. getToken
 * reloads it from preferences when memory is empty, login replaces it after a successful reply,
 * and clearToken blanks both copies. ApiClient reads the token for every request, including the
 * login request itself.
 */
package com.growingio.android.sdk.circle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.growingio.android.sdk.collection.CollectionManager;
import com.growingio.android.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginApi {
  private static LoginApi instance;
  private static final Object instanceLock = new Object();
  private static final String LOG_TAG = "Tracker.LoginAPI";
  public static final Object tokenLock = new Object();
  private String token;

  private LoginApi() {
  }

  public static LoginApi getInstance() {
    LoginApi loginApi;
    synchronized (instanceLock) {
      if (instance == null) {
        instance = new LoginApi();
      }
      loginApi = instance;
    }
    return loginApi;
  }

  /**
   * Sends the email and password as JSON to the host's /mobile/sessions path. Only a 200 reply
   * with a non-empty body updates the token, and every reply is returned for the caller to
   * inspect.
   */
  Pair login(String email, String encryptedPassword) {
    String LOGIN_URL = EventApi.getHost() + "/mobile/sessions";
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("email", email);
      jsonObject.put("password", encryptedPassword);
    } catch (JSONException e) {
      Log.d(LOG_TAG, "gen login json error");
    }
    Pair response = getApiClient().request(LOGIN_URL, "POST", jsonObject.toString().getBytes());
    if ((int) response.first == 200 && ((byte[]) response.second).length > 0) {
      synchronized (tokenLock) {
        try {
          // If the body is not JSON or has no token key, the old in-memory value stays, and that
          // value is what gets written below.
          JSONObject tokenJson = new JSONObject(new String((byte[]) response.second));
          token = tokenJson.getString("token");
        } catch (JSONException e) {
          Logger.log(LOG_TAG, "parse the token error");
        }
        getCollectionManager().getContext().getSharedPreferences("growing_profile", Context.MODE_PRIVATE).edit().putString("token", token).apply();
      }
    }
    return response;
  }

  CollectionManager getCollectionManager() {
    return CollectionManager.getInstance();
  }

  ApiClient getApiClient() {
    return ApiClient.getInstance();
  }

  String getToken() {
    synchronized (tokenLock) {
      // An empty or null token triggers the preference read. After clearToken, every call
      // therefore rereads preferences and gets an empty string until a login succeeds.
      if (TextUtils.isEmpty(token)) {
        token = getCollectionManager().getContext()
                .getSharedPreferences("growing_profile", Context.MODE_PRIVATE)
                .getString("token", "");
      }
    }
    return token;
  }

  void clearToken() {
    getCollectionManager().getContext().getSharedPreferences("growing_profile", Context.MODE_PRIVATE).edit().putString("token", "").apply();
    token = "";
  }
}
