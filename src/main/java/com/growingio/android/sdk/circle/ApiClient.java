/*
 * Sends authenticated JSON requests for the circle feature through one shared HttpRequest builder.
 * Each request carries the token from LoginApi and the account id from CollectionManager. A 403
 * reply schedules the login dialog on the collection handler, and the reply is still returned to
 * the caller.
 */
package com.growingio.android.sdk.circle;

import android.annotation.TargetApi;
import android.os.Handler;
import android.util.Pair;

import com.growingio.android.sdk.collection.CollectionManager;
import com.growingio.android.sdk.utils.HttpRequest;

import java.util.HashMap;
import java.util.Map;

@TargetApi(11)
class ApiClient {
  private static ApiClient instance;
  private static final Object lock = new Object();
  HttpRequest requestBuilder;

  private ApiClient() {
    requestBuilder = new HttpRequest();
  }

  /**
   * Creates the single instance lazily under lock, so concurrent first calls share one client.
   */
  public static ApiClient getInstance() {
    synchronized (lock) {
      if (instance == null) {
        instance = new ApiClient();
      }
      return instance;
    }
  }

  Pair request(String url, String method, byte[] body) {
    Map<String, String> headers = new HashMap<>();
    headers.put("Content-Type", "application/json");
    headers.put("token", getLoginApi().getToken());
    headers.put("accountId", CollectionManager.getAccountId());

    // The result pair holds the status code as an int in first and the body in second, and callers
    // cast both.
    Pair response = requestBuilder.setUrl(url).setMethod(method).setHeaders(headers).setBody(body).build().send();
    if ((int) response.first == 403) {
      CollectionManager collectionManager =
          ApiClient.getCollectionManager();
      Handler handler = collectionManager.getHandler();
      // Posting runs ShowLoginRunnable on the handler's thread instead of the calling one, which
      // may be a background task such as LoginTask.
      handler.post(new ShowLoginRunnable(this));
    }
    return response;
  }

  static CollectionManager getCollectionManager() {
    return CollectionManager.getInstance();
  }

  static LoginApi getLoginApi() {
    return LoginApi.getInstance();
  }
}
