/*
 * Web view client that sends every URL a card page tries to load to the app's Navigator instead of
 * the web view.
 */
package fm.jihua.here.ui.posts.views;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import fm.jihua.here.utils.Navigator;

public class CardWebViewClient extends WebViewClient {

    final CardWebView view;

    public CardWebViewClient(final CardWebView view) {
        super();
        this.view = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Navigator.openRoute(this.view.getContext(), url);
        // Returning true stops the WebView from loading the URL itself.
        return true;
    }
}
