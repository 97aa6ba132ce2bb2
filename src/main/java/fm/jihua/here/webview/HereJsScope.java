/*
 * Holds the functions a page can call through the bridge named JS_NAME. Each public static method
 * with the bridge signature becomes a JS function of the same name, so adding such a method
 * exposes it to pages.
 */
package fm.jihua.here.webview;

import android.webkit.WebView;

import org.json.JSONObject;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.http.JsonRequestSender;
import fm.jihua.here.utils.GsonHolder;
import fm.jihua.here.webview.model.JsConfig;
import fm.jihua.here.webview.model.JsShare;

public class HereJsScope {

    public static final String JS_NAME = "HereBridge";

    public static void config(WebView view, WebViewListener listener, JSONObject data) {
        listener.onJsConfig(GsonHolder.getGson().fromJson(data.toString(), JsConfig.class));
    }

    public static void share(WebView view, WebViewListener listener, JSONObject data) {
        listener.onShare(GsonHolder.getGson().fromJson(data.toString(), JsShare.class));
    }

    public static void close(WebView view, WebViewListener listener, JSONObject data) {
        listener.onClose();
    }

    /**
     * The start of the request is reported before sending, and JsRequestCallback reports its end.
     * The "method" field picks the call: POST and PUT both use sendJson and differ only in the
     * boolean, and an absent or unknown value such as "PATCH" falls back to GET.
     */
    public static void request(WebView view, WebViewListener listener, JSONObject data) {
        WebViewEvent event = new WebViewEvent(data);
        listener.onWebEventStart(event);
        JsRequestCallback callback = new JsRequestCallback(view, listener, event);
        JsonRequestSender sender = HereApp.getInstance().getHttpClient();
        switch (data.optString("method", "GET")) {
            case "POST":
                sender.sendJson(true, data, callback);
                break;
            case "PUT":
                sender.sendJson(false, data, callback);
                break;
            case "DELETE":
                sender.sendDelete(data, callback);
                break;
            case "MULTIPART":
                sender.postMultipart(data, callback);
                break;
            default:
                sender.sendGet(data, callback);
                break;
        }
    }
}
