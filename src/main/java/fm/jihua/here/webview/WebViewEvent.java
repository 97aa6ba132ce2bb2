/*
 * Carries one page request's data from its start callback to its end callback.
 */
package fm.jihua.here.webview;

import org.json.JSONObject;

public class WebViewEvent {
    public final JSONObject data;

    public WebViewEvent(JSONObject data) {
        this.data = data;
    }
}
