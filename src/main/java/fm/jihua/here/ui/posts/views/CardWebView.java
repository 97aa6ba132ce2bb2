/*
 * WebView for one card in the posts list. init turns on JavaScript, DOM storage and the app cache,
 * hides the scroll bars and installs the card's chrome and web clients. setCard stores the card
 * and loads its url only when it changed. onMeasure uses the stored card to derive the height from
 * the width.
 */
package fm.jihua.here.ui.posts.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import fm.jihua.here.http.api.Card;
import fm.jihua.here.webview.HereJsScope;

/**
 * A web card in the posts list: loads the card's url once, keeps the card's aspect ratio, and
 * sends link taps to the app's router.
 */
public class CardWebView extends WebView {
    private Card card;
    private String loadedUrl;

    public CardWebView(Context context) {
        super(context);
        init();
    }

    public CardWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        CardWebChromeClient chromeClient = new CardWebChromeClient(this, HereJsScope.JS_NAME, HereJsScope.class);
        chromeClient.setWebViewListener(new CardWebViewListenerAdapter(this));
        setWebChromeClient(chromeClient);
        setWebViewClient(new CardWebViewClient(this));
    }

    /**
     * The page is loaded again only when the url differs from the one shown.
     */
    public void setCard(Card card) {
        this.card = card;
        // Layout is requested even when the url is unchanged, because a new card may have a
        // different aspect ratio.
        requestLayout();
        // An empty url leaves the current page showing. Tracking loadedUrl stops a recycled view
        // bound to the same card from reloading.
        if (!TextUtils.isEmpty(card.url) && !card.url.equals(loadedUrl)) {
            loadedUrl = card.url;
            loadUrl(card.url);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a positive card size, the parent's height spec is used unchanged.
        if (card != null && card.width > 0 && card.height > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The product is computed as a long so width × height cannot overflow an int. Example:
            // width 1080 for a 600×400 card gives height 720.
            int height = (int) ((long) width * card.height / card.width);
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
