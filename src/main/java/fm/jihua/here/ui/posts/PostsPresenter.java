/*
 * Loads paged post lists for one PostType and reports outcomes to a PostsView. loadPage picks the
 * request by type: all and hot wait for a location fix through the LocationRequestQueue, and the
 * other types call HereApiClient at once. Each request gets a new PostsResultCallback2, which
 * writes currentPage and totalPages back here. Those counters drive loadNextPage and hasMore.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

import fm.jihua.here.R;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.geo.LocationRequestQueue;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.http.api.Topic;
import fm.jihua.here.utils.Logger;

import retrofit.Callback;

public class PostsPresenter {
    static final String TAG;

    static {
        TAG = PostsPresenter.class.getName();
    }

    @Inject
    HereApiClient api;
    /**
     * Key location from the last nearby reply; PostsResultCallback2 compares ids against it so
     * that a LocationEvent is posted only on a change.
     */
    KeyLocation currentKeyLocation;
    private Context context;
    private KeyLocation keyLocation;
    @Inject
    LocationRequestQueue loader;
    PostsView listener;
    int currentPage = 0;
    int totalPages = 0;
    PostType type;
    private Topic topic;

    public PostType getType() {
        return type;
    }

    /**
     * Only injects dependencies: type and listener stay null until restoreState and setListener
     * set them, and context is never set on this path.
     */
    public PostsPresenter(Context context) {
        ComponentProvider.getComponent().inject(this);
    }

    public PostsPresenter(Context context, PostType type, PostsView listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
        ComponentProvider.getComponent().inject(this);
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putParcelable("topic", topic);
        state.putParcelable("key_location", keyLocation);
        state.putSerializable("type", type);
        state.putInt("current_page", currentPage);
        state.putInt("total_pages", totalPages);
        return state;
    }

    /**
     * A Bundle lacking these keys yields 0 counters and a null type, and the switch in loadPage
     * then throws NullPointerException.
     */
    public void restoreState(Bundle savedInstanceState) {
        topic = savedInstanceState.getParcelable("topic");
        keyLocation = savedInstanceState.getParcelable("key_location");
        type = (PostType) savedInstanceState.getSerializable("type");
        currentPage = savedInstanceState.getInt("current_page");
        totalPages = savedInstanceState.getInt("total_pages");
    }

    public void setListener(PostsView listener) {
        this.listener = listener;
    }

    public void setSource(Topic topic, KeyLocation keyLocation) {
        this.keyLocation = keyLocation;
        this.topic = topic;
    }

    public void loadNextPage() {
        // currentPage advances only when a reply succeeds, so two calls made before a reply
        // request the same page twice.
        loadPage(currentPage + 1);
    }

    public void refresh() {
        // Set back to 0 so the next request is page 1; the log below still shows 0 because the
        // counter waits for the reply.
        currentPage = 0;
        loadNextPage();
        Logger.logTagged(TAG, type + ", " + currentPage);
    }

    // string resource ids of the list titles
    public int getTitleResId() {
        // Topic and key-location types each share one string for newest and hot; every constant
        // has a case, so the last return serves only as a default.
        switch (type) {
            case all:
                return R.string.empty_newest;
            case hot:
                return R.string.empty_hot;
            case topicAll:
                return R.string.empty_topic_post;
            case topicHot:
                return R.string.empty_topic_post;
            case keyLocationAll:
                return R.string.empty_key_location;
            case keyLocationHot:
                return R.string.empty_key_location;
            case myPosts:
                return R.string.empty_created;
            case myComments:
                return R.string.empty_comment;
        }
        return R.string.empty_key_location;
    }

    private void loadPage(int page) {
        PostsResultCallback2 callback = new PostsResultCallback2(this, context);
        switch (type) {
            case all:
                requestPosts(api, callback, false, page);
                break;
            case hot:
                requestPosts(api, callback, true, page);
                break;
            case topicAll:
                // Needs a non-null topic from setSource or restoreState; the key-location cases
                // likewise need keyLocation.
                api.loadTopicPosts(topic.id, false, page, callback);
                break;
            case topicHot:
                api.loadTopicPosts(topic.id, true, page, callback);
                break;
            case keyLocationAll:
                api.loadKeyLocationPosts(keyLocation.id, false, page, callback);
                break;
            case keyLocationHot:
                api.loadKeyLocationPosts(keyLocation.id, true, page, callback);
                break;
            case myPosts:
                api.loadMyPosts(true, page, callback);
                break;
            case myComments:
                api.loadMyPosts(false, page, callback);
        }
    }


    public boolean hasMore() {
        // Example: after page 2 of 5, 5 > 2 is true; after page 5 of 5 it is false; before any
        // load, 0 > 0 is false.
        return totalPages > currentPage;
    }

    private void requestPosts(final HereApiClient api, final Callback callback, final boolean hot, int page) {
        // PostsLoadListener runs once the queue reports a location result, then either makes the
        // request or calls onLocationFailed.
        loader.enqueue(new PostsLoadListener(this, api, hot, callback, page));
    }
}
