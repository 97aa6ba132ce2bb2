/*
 * Gson target for the share data a page sends: title, description and url.
 */
package fm.jihua.here.webview.model;

public class JsShare {
    public String title;
    public String description;
    public String url;
}
