/*
 * Wraps HereService with request assembly and duplicate-request suppression. Write actions (favor,
 * oppose, comment, reply, report, post) build a key from their path and content, register it in
 * the static pendingRequests set through tryAcquireRequest, and hand the key to the callback
 * wrapper they pass to the service. A second call with the same key is dropped without a request
 * while that key stays in the set. Read methods pick between hot/newest or created/commented
 * endpoints and forward the caller's callback unchanged. service and userStore are never assigned
 * here and must be set before any call.
 */
package fm.jihua.here.http;

import android.content.Context;
import android.text.TextUtils;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.http.api.BaseResult;
import fm.jihua.here.http.api.Color;
import fm.jihua.here.http.api.CreateCommentResult;
import fm.jihua.here.http.api.CreatePostResult;
import fm.jihua.here.http.api.LocationTag;
import fm.jihua.here.http.api.PostsResult;
import fm.jihua.here.http.api.ReplyInfoResult;
import fm.jihua.here.http.api.User;
import fm.jihua.here.http.api.UserResult;
import fm.jihua.here.utils.Logger;
import fm.jihua.here.utils.UserManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class HereApiClient {
    static final String TAG = HereApiClient.class.getSimpleName();

    /**
     * Static, so keys are shared by every HereApiClient instance; keys are only added in this
     * code.
     */
    static HashSet<String> pendingRequests = new HashSet<String>();

    HereService service;

    UserManager userStore;

    public HereApiClient() {
    }

    public HereService getService() {
        return service;
    }


    /**
     * Fetches the stored user's profile; UserInfoCallback saves the result into userStore before
     * passing it on.
     */
    public void loadUser(BaseCallback<UserResult> listener) {
        User user = userStore.getUser();
        // With no stored user or an empty id the method returns without a request and without
        // calling the listener.
        if (user == null || TextUtils.isEmpty(user.id)) {
            return;
        }

        // A null listener gives a null context; UserInfoCallback skips forwarding when its
        // listener is null.
        Context context = listener != null ? listener.getContext() : null;
        UserInfoCallback callback = new UserInfoCallback(this, context, listener);

        service.getUser(user.id, callback);
    }

    // returns false if a request with the same key is already registered
    private synchronized boolean tryAcquireRequest(String requestKey) {
        // Check and insert happen inside one synchronized method, so two threads using the same
        // client cannot both register one key.
        if (pendingRequests.contains(requestKey)) {
            Logger.logWarning(TAG, "duplicate request " + requestKey);
            return false;
        }

        Logger.logTagged(TAG, "add request key: " + requestKey);
        pendingRequests.add(requestKey);

        return true;
    }

    public boolean favor(String itemType, String itemId, Callback<BaseResult> callback) {
        // For example, favor("posts", "42", cb) uses the key "/v1/posts/42/favor".
        String requestKey = String.format("/v1/%s/%s/%s", itemType, itemId, "favor");
        // Returns false without a request and without invoking the callback when the same key is
        // already pending.
        if (tryAcquireRequest(requestKey)) {
            Callback<BaseResult> c = new RequestKeyCallback<BaseResult>(this, callback, requestKey);
            service.favor(itemType, itemId, c);
            return true;
        }

        return false;
    }

    public boolean oppose(String itemType, String itemId, Callback<BaseResult> callback) {
        // The "opposition" suffix keeps this key distinct from the favor key, so a favor and an
        // oppose on the same item are not treated as duplicates.
        String requestKey = String.format("/v1/%s/%s/%s", itemType, itemId, "opposition");
        if (tryAcquireRequest(requestKey)) {
            Callback<BaseResult> c = new RequestKeyCallback<BaseResult>(this, callback, requestKey);
            service.opposition(itemType, itemId, c);
            return true;
        }

        return false;
    }

    public void createComment(String post_id, String content, String name, String nameColorID, BaseCallback<CreateCommentResult> callback) {
        // The content is appended with no separator: post "7" with "hi" gives
        // "/v1/posts/7/commentshi". Different text on the same post is a separate request;
        // identical text is rejected while its key is pending.
        String requestKey = "/v1/posts/" + post_id + "/comments" + content;
        // A duplicate is dropped silently: no return value and no callback.
        if (tryAcquireRequest(requestKey)) {
            Context context = callback != null ? callback.getContext() : null;
            CreateCommentCallback callbackAgent = new CreateCommentCallback(this, context, callback, requestKey);

            service.createComment(post_id, content, name, nameColorID, callbackAgent);
        }
    }

    public void createCommentReply(String post_id, String content, String replied_comment_id, String name, String nameColorID, BaseCallback<CreateCommentResult> callback) {
        // Appending the replied comment id lets the same text replying to different comments go
        // through as separate requests.
        String requestKey = "/v1/posts/" + post_id + "/comments" + content + "/" + replied_comment_id;
        if (tryAcquireRequest(requestKey)) {
            Context context = callback != null ? callback.getContext() : null;
            CreateCommentListenerCallback callbackAgent = new CreateCommentListenerCallback(this, context, callback, requestKey);
            service.createCommentReply(post_id, content, replied_comment_id, name, nameColorID, callbackAgent);
        }
    }

    public void report(String itemType, String itemId, Callback<BaseResult> callback) {
        String requestKey = String.format("/v1/%s/%s/%s", itemType, itemId, "report");
        // Unlike favor and oppose, the result of acquiring the key is not returned to the caller.
        if (tryAcquireRequest(requestKey)) {
            Callback<BaseResult> c = new RequestKeyCallback<BaseResult>(this, callback, requestKey);
            service.report(itemType, itemId, c);
        }
    }

    public void createPost(String cityGuid, String name, Color nameColor, String content, ArrayList<String> images, LocationTag locationTag, BaseCallback<CreatePostResult> callback, List<String> stickers) {
        // City, name and content are joined without separators to form the key.
        String requestKey = "/v2/posts/" + cityGuid + name + content;
        if (tryAcquireRequest(requestKey)) {

            Context context = callback != null ? callback.getContext() : null;
            CreatePostCallback callbackAgent = new CreatePostCallback(this, context, callback, requestKey);


            MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();

            // topic_id is only sent for a non-empty cityGuid.
            if (!TextUtils.isEmpty(cityGuid)) {
                multipartTypedOutput.addPart("topic_id", new TypedString(cityGuid));
            }

            // The name color is only sent together with a non-empty name.
            if (!TextUtils.isEmpty(name)) {
                multipartTypedOutput.addPart("post[name]", new TypedString(name));
                if (nameColor != null) {
                    if (!TextUtils.isEmpty(nameColor.id)) {
                        multipartTypedOutput.addPart("name_color_id", new TypedString(nameColor.id));
                    }
                }

            }

            // Content is always added as a part, whatever its value.
            multipartTypedOutput.addPart("post[content]", new TypedString(content));

            // images must be non-null; empty paths and files that do not exist are skipped. Each
            // remaining file becomes a repeated part under the same array-style name, sent as
            // "image/jpeg".
            if (images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    String imagePath = images.get(i);
                    if (!TextUtils.isEmpty(imagePath)) {

                        File file = new File(imagePath);
                        if (file.exists()) {
                            multipartTypedOutput.addPart("post[images_attributes][][image]", new TypedFile("image/jpeg", file));
                        }
                    }

                }
            }
            // stickers must be non-null; each entry becomes its own repeated "post[stickers][]"
            // part.
            for (int i = 0; i < stickers.size(); i++) {
                multipartTypedOutput.addPart("post[stickers][]",new TypedString(stickers.get(i)));
            }

            if (locationTag != null) {
                // A tag with an id is sent by id only; otherwise lat, lon and visibility are
                // always sent, with bid and name only when they are non-empty.
                if (!TextUtils.isEmpty(locationTag.id)) {
                    multipartTypedOutput.addPart("location_tag[id]", new TypedString(locationTag.id));
                } else {
                    if (!TextUtils.isEmpty(locationTag.bid)) {
                        multipartTypedOutput.addPart("location_tag[bid]", new TypedString(locationTag.bid));
                    }
                    // Numeric coordinates are turned into strings by concatenating with "".
                    multipartTypedOutput.addPart("location_tag[lat]", new TypedString(locationTag.lat + ""));
                    multipartTypedOutput.addPart("location_tag[lon]", new TypedString(locationTag.lon + ""));
                    multipartTypedOutput.addPart("location_tag[visible]", new TypedString(locationTag.isVisible() + ""));
                    if (!TextUtils.isEmpty(locationTag.name)) {
                        multipartTypedOutput.addPart("location_tag[name]", new TypedString(locationTag.name));
                    }
                }
            }

            // The finished multipart body is passed as the whole request body.
            service.createPost(multipartTypedOutput, callbackAgent);
        }
    }

    /**
     * Sends the mark request at most once per local calendar day by comparing today's "yyyyMMdd"
     * string with the stored "mark_edau" preference. The preference is not written here;
     * MarkDateCallback receives todayString.
     */
    public void markEdau() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String todayString = format.format(System.currentTimeMillis());
        String edauDate = AppPrefs.getString("mark_edau");
        // The isEmpty check runs first, so a missing preference (null) never reaches equals.
        if (!TextUtils.isEmpty(edauDate) && edauDate.equals(todayString)) {
            Logger.logVerboseTagged("mark_edau","today has marked");
            return;
        }
        MarkDateCallback markDateCallback = new MarkDateCallback(this, null, todayString);
        service.markEdau(markDateCallback);
    }


    /**
     * offset is sent as the "page" query parameter; no duplicate guard applies to reads.
     */
    public void loadTopicPosts(String topicId, boolean isHot, int offset, Callback<PostsResult> callback) {
        if (isHot) {
            service.getTopicHotPosts(topicId, offset, callback);
        } else {
            service.getTopicPosts(topicId, offset, callback);
        }
    }

    public void loadKeyLocationPosts(String keyLocationId, boolean isHot, int offset, Callback<PostsResult> callback) {
        if (isHot) {
            service.getKeyLocationHotPosts(keyLocationId, offset, callback);
        } else {
            service.getKeyLocationPosts(keyLocationId, offset, callback);
        }
    }

    public void loadMyPosts(boolean isCreated, int offset, Callback<PostsResult> callback) {
        if (isCreated) {
            service.getMyCreated(offset, callback);
        } else {
            service.getMyCommented(offset, callback);
        }
    }

    /**
     * No duplicate guard; GetuiRegisterCallback receives both ids.
     */
    public void updateGetuiId(String getuiId, String deviceToken) {
        GetuiRegisterCallback callback = new GetuiRegisterCallback(this, null, getuiId, deviceToken);
        service.updateGetuiId(getuiId, deviceToken, callback);
    }

    /**
     * The post id is passed to the callback as well as to the request.
     */
    public void loadReplyInfo(String id, BaseCallback<ReplyInfoResult> listener) {
        Context context = listener != null ? listener.getContext() : null;
        ReplyInfoCallback callback = new ReplyInfoCallback(this, context, id, listener);
        service.getReplyInfo(id, callback);
    }

    /**
     * Note the parameter order, callback before offset, which differs from the other list loaders.
     */
    public void loadNearbyPosts(boolean isHot, Callback<PostsResult> callback, int offset) {
        fetchNearbyPosts(isHot, callback, offset);
    }

    private void fetchNearbyPosts(boolean isHot, Callback<PostsResult> callback, int offset) {
        if (isHot) {
            service.getNearbyHot(offset, callback);
        } else {
            service.getNearbyNewest(offset, callback);
        }
    }


}
