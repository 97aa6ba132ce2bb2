/*
 * Keeps http and https links inside the WebView, hands every other URL to the app's router, and
 * tells the listener when a page finishes.
 */
package fm.jihua.here.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import fm.jihua.here.utils.Navigator;

public class BaseWebViewClient extends WebViewClient {

    final WebViewListener listener;

    public BaseWebViewClient(WebViewListener listener) {
        this.listener = listener;
    }

    /**
     * The "http" prefix matches both http and https; returning true stops the WebView from loading
     * other schemes itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http")) {
            return false;
        }
        Navigator.openRoute(view.getContext(), url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        listener.onPageFinished();
    }
}
