/*
 * Loads the next page when the footer is clicked, but only while the footer shows the error state;
 * clicks in any other state are ignored.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import fm.jihua.here.ui.widget.ViewState;

class RetryClickListener implements View.OnClickListener {
    final HerePostsFragment fragment;

    RetryClickListener(HerePostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        if (fragment.footerView.getStatus() == ViewState.error) {
            fragment.loader.loadNextPage();
        }
    }
}
