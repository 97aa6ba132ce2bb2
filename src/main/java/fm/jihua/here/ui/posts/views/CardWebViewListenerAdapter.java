/*
 * Web view listener for a card web view whose callbacks all have empty bodies: page finish, JS
 * config, web event start and end, close and share all do nothing. It holds the view it was
 * created for.
 */
package fm.jihua.here.ui.posts.views;

import fm.jihua.here.webview.WebViewEvent;
import fm.jihua.here.webview.WebViewListener;
import fm.jihua.here.webview.model.JsConfig;
import fm.jihua.here.webview.model.JsShare;

class CardWebViewListenerAdapter implements WebViewListener {
    final CardWebView view;

    CardWebViewListenerAdapter(CardWebView view) {
        this.view = view;
    }

    @Override
    public void onPageFinished() {

    }

    @Override
    public void onJsConfig(JsConfig config) {

    }

    @Override
    public void onWebEventStart(WebViewEvent event) {

    }

    @Override
    public void onWebEventEnd(WebViewEvent event) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onShare(JsShare share) {
    }
}
