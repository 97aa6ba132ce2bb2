/*
 * Takes the target picked in the share popup and shares the page's url, title and description
 * there, with no image. ShareHelper ignores targets other than WeChat, and completion needs no
 * action.
 */
package fm.jihua.here.webview;

import fm.jihua.here.post.ShareTarget;
import fm.jihua.here.ui.posts.PostCallback;
import fm.jihua.here.utils.ShareHelper;
import fm.jihua.here.webview.model.JsShare;

class WebShareListener implements PostCallback {
    final WebViewActivity activity;
    final JsShare share;

    WebShareListener(WebViewActivity activity, JsShare share) {
        this.activity = activity;
        this.share = share;
    }

    @Override
    public void onResult(ShareTarget target) {
        ShareHelper.getInstance().shareWebPage(activity, share.url, share.title, share.description, null, target);
    }

    @Override
    public void onCompleted() {
    }
}
