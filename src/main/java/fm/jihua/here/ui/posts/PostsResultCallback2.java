/*
 * Turns a post-list API reply into presenter state and view calls. A failed reply goes to
 * onLoadFailed with the page that was being requested. A successful reply updates the paging
 * counters, hands the PostsResult to the view and saves any key location to AppPrefs. For the all
 * and hot lists, it also posts a LocationEvent when the key location changes.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.event.LocationEvent;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.http.api.PostsResult;
import fm.jihua.here.utils.Logger;

import de.greenrobot.event.EventBus;

class PostsResultCallback2 extends BaseCallback<PostsResult> {
    final PostsPresenter presenter;

    public PostsResultCallback2(PostsPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onResult(ApiResult<PostsResult> result) {
        if (!result.isSuccess()) {
            if(result.getErrorType() != null) {
                // currentPage still holds the last loaded page, so currentPage + 1 is the
                // requested one; a failure after page 3 reports page 4.
                presenter.listener.onLoadFailed(result.getErrorMessage(), result.getErrorType(), presenter.currentPage + 1);
            } else {
                presenter.listener.onLoadFailed(result.getErrorMessage(), null, presenter.currentPage + 1);
            }
            return;
        }
        Logger.logTagged(PostsPresenter.TAG, "get post data: " + presenter.type + "-" + result.getData().currentPage + "/" + result.getData().totalPages);
        // Counters are set before onPostsLoaded, so a hasMore call made from inside it sees the
        // new values.
        presenter.currentPage = result.getData().currentPage;
        presenter.totalPages = result.getData().totalPages;
        presenter.listener.onPostsLoaded(result.getData());
        if(result.getData().keyLocation != null) {
            AppPrefs.setKeyLocation(result.getData().keyLocation);
        }
        if(presenter.type == PostType.all || presenter.type == PostType.hot) {
            KeyLocation location = result.getData().keyLocation;
            // An event is posted whenever currentKeyLocation is null, even for a null location;
            // otherwise only when the id differs, and a null new location counts as different.
            if(presenter.currentKeyLocation == null) {
                presenter.currentKeyLocation = location;
                EventBus.getDefault().post(new LocationEvent(location));
            } else if(!presenter.currentKeyLocation.id.equals(location != null ? location.id : null)) {
                presenter.currentKeyLocation = location;
                EventBus.getDefault().post(new LocationEvent(location));
            }
        }
    }
}
