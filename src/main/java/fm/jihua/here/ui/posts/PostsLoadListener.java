/*
 * Location callback queued by PostsPresenter for the nearby lists. Once a fix arrives, it requests
 * the captured page of nearby posts, hot or newest, with the captured callback; lat and lng are
 * not passed on. If no fix arrives, it reports onLocationFailed to the presenter's listener
 * instead.
 */
package fm.jihua.here.ui.posts;

import retrofit.Callback;

import fm.jihua.here.geo.LocationCallback;
import fm.jihua.here.http.HereApiClient;

class PostsLoadListener implements LocationCallback {
    final PostsPresenter presenter;
    final HereApiClient api;
    final boolean hot;
    final Callback callback;
    final int page;

    PostsLoadListener(PostsPresenter presenter,HereApiClient api,boolean hot,Callback callback,int page){this.presenter = presenter;this.api = api;this.hot = hot;this.callback = callback;this.page = page;}

    @Override
    public void onResult(boolean success, double lat, double lng) {
        if (success) {
            api.loadNearbyPosts(hot, callback, page);
        } else {
            presenter.listener.onLocationFailed();
        }
    }
}
