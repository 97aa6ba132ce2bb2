/*
 * Receives the OkHttp result of a page request on the network thread, stores the code and body,
 * and posts itself to the web view's thread to answer the page.
 */
package fm.jihua.here.webview;

import android.text.TextUtils;
import android.webkit.WebView;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

import java.io.IOException;

class JsRequestCallback implements Callback, Runnable {
    final WebView view;
    final WebViewListener listener;
    final WebViewEvent event;
    int code;
    String body;

    JsRequestCallback(WebView view, WebViewListener listener, WebViewEvent event) {
        this.view = view;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // A failure reaches the page as code 0, with the exception message as the body.
        code = 0;
        body = e.getMessage();
        view.post(this);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        code = response.code();
        body = response.body().string();
        view.post(this);
    }

    /**
     * With data callback "done" and a 200 answer of {"a":1}, the page runs done(200,"{\"a\":1}").
     * onWebEventEnd runs even when no callback name was given.
     */
    @Override
    public void run() {
        String callback = event.data.optString("callback");
        if (!TextUtils.isEmpty(callback)) {
            view.loadUrl("javascript:" + callback + "(" + code + "," + JSONObject.quote(body) + ");");
        }
        listener.onWebEventEnd(event);
    }
}
