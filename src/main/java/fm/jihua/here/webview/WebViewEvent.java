package fm.jihua.here.webview;

import org.json.JSONObject;

public class WebViewEvent {
    public final String name;
    public final JSONObject data;

    public WebViewEvent(String name, JSONObject data) {
        this.name = name;
        this.data = data;
    }
}
