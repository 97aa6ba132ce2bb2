/*
 * Callbacks through which the web view clients and the bridge methods report to the screen that
 * hosts the page.
 */
package fm.jihua.here.webview;

import fm.jihua.here.webview.model.JsConfig;
import fm.jihua.here.webview.model.JsShare;

public interface WebViewListener {

    void onPageFinished();

    void onJsConfig(JsConfig config);

    void onWebEventStart(WebViewEvent event);

    void onWebEventEnd(WebViewEvent event);

    void onClose();

    void onShare(JsShare share);
}
