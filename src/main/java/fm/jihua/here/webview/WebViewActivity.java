/*
 * Shows the page given as the intent's data URI in a WebView with JavaScript and DOM storage on.
 * It installs the bridge for HereJsScope and the link-routing client, and both report back to this
 * activity as its WebViewListener. Page finish and bridge requests drive the progress bar, the
 * page's config call sets the title and the share item, and close finishes the screen.
 */
package fm.jihua.here.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import fm.jihua.here.R;
import fm.jihua.here.base.FrameToolbarActivity;
import fm.jihua.here.ui.posts.SharePopupHelper;
import fm.jihua.here.webview.model.JsConfig;
import fm.jihua.here.webview.model.JsShare;

public class WebViewActivity extends FrameToolbarActivity implements WebViewListener {

    WebView mWebView;
    ProgressBar mPbLoading;
    JsConfig jsConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mWebView = (WebView) findViewById(R.id.web_view);
        mPbLoading = (ProgressBar) findViewById(R.id.pb_loading);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        BaseWebChromeClient chromeClient = new BaseWebChromeClient(HereJsScope.JS_NAME, HereJsScope.class);
        chromeClient.setWebViewListener(this);
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(new BaseWebViewClient(this));

        mPbLoading.setVisibility(View.VISIBLE);
        // The intent must carry a data URI; the loading bar stays visible until onPageFinished.
        mWebView.loadUrl(getIntent().getData().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources once the screen is gone.
        mWebView.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the screen only when there is none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Share shows only after the page's config call has supplied a share object, which is what
        // lets onOptionsItemSelected use jsConfig.share without a null check.
        menu.findItem(R.id.action_share).setVisible(jsConfig != null && jsConfig.share != null);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            onShare(jsConfig.share);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageFinished() {
        mPbLoading.setVisibility(View.GONE);
        // A title from the page's config wins over the document title, whichever of the two
        // arrives first.
        if (jsConfig == null || TextUtils.isEmpty(jsConfig.title)) {
            setTitle(mWebView.getTitle());
        }
    }

    @Override
    public void onJsConfig(JsConfig config) {
        jsConfig = config;
        if (!TextUtils.isEmpty(config.title)) {
            setTitle(config.title);
        }
        // Rebuilds the menu so that onPrepareOptionsMenu shows or hides share for the new config.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onWebEventStart(WebViewEvent event) {
        mPbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWebEventEnd(WebViewEvent event) {
        mPbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onShare(JsShare share) {
        SharePopupHelper popupHelper = new SharePopupHelper(this);
        // Hides option 1 of the popup; the chosen target goes to WebShareListener.
        popupHelper.setOption1Visible(false);
        popupHelper.setListener(new WebShareListener(this, share));
        popupHelper.show();
    }
}
