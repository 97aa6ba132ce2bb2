/*
 * Chrome client for a card web view that keeps its view and, whenever the app cache is full,
 * grants a quota of twice the requested storage.
 */
package fm.jihua.here.ui.posts.views;

import android.webkit.WebStorage;

import fm.jihua.here.webview.BaseWebChromeClient;

public class CardWebChromeClient extends BaseWebChromeClient {

    final CardWebView view;

    public CardWebChromeClient(final CardWebView view, final String interfaceName, final Class clientClass) {
        super(interfaceName, clientClass);
        this.view = view;
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        // For example, a request for 5 MB raises the quota to 10 MB.
        quotaUpdater.updateQuota(requiredStorage * 2);
    }
}
