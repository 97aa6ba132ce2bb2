/*
 * Gson target for the page's config call: a title and optional share data.
 */
package fm.jihua.here.webview.model;

public class JsConfig {
    public String title;
    public JsShare share;
}
