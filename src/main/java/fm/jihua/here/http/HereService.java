/*
 * Retrofit interface for the REST API; RestAdapter.create turns it into an implementation whose
 * void methods run asynchronously and report through the Callback argument. Every path begins with
 * {api_version}, which none of the methods supply; ParamsInterceptor fills it with "v2" and adds
 * the common query parameters to each call. @Path values fill the matching braces, @Query values
 * are appended to the URL, @Field values form a URL-encoded body and @Part values a multipart
 * body.
 */
package fm.jihua.here.http;

import fm.jihua.here.http.api.BaseResult;
import fm.jihua.here.http.api.BindMobileResult;
import fm.jihua.here.http.api.Color;
import fm.jihua.here.http.api.CommentsResult;
import fm.jihua.here.http.api.CreateCommentResult;
import fm.jihua.here.http.api.CreatePostResult;
import fm.jihua.here.http.api.GetSecurityCodeResult;
import fm.jihua.here.http.api.KeyLocationsResult;
import fm.jihua.here.http.api.KeylocationResult;
import fm.jihua.here.http.api.LocationTagsResult;
import fm.jihua.here.http.api.PostDetailResult;
import fm.jihua.here.http.api.PostsResult;
import fm.jihua.here.http.api.ReplyInfoResult;
import fm.jihua.here.http.api.StickerGroupsResult;
import fm.jihua.here.http.api.StickersResult;
import fm.jihua.here.http.api.TopicResult;
import fm.jihua.here.http.api.TopicsResult;
import fm.jihua.here.http.api.User;
import fm.jihua.here.http.api.UserResult;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.MultipartTypedOutput;

public interface HereService {


    /**
     * postId replaces {id}, for example "/v2/posts/42".
     */
    @GET("/{api_version}/posts/{id}")
    void getPost(@Path("id") String postId, Callback<PostDetailResult> callback);

    /**
     * page carries the offset from HereApiClient's list loaders.
     */
    @GET("/{api_version}/posts/nearby")
    void getNearbyNewest(@Query("page") int page, Callback<PostsResult> callback);

    /**
     * hot=1 is fixed in the relative URL; page and the interceptor's parameters are appended after
     * it.
     */
    @GET("/{api_version}/posts/nearby?hot=1")
    void getNearbyHot(@Query("page") int page, Callback<PostsResult> callback);

    @GET("/{api_version}/posts/commented")
    void getMyCommented(@Query("page") int page, Callback<PostsResult> callback);

    @GET("/{api_version}/posts/created")
    void getMyCreated(@Query("page") int page, Callback<PostsResult> callback);

    @GET("/{api_version}/topics/{id}")
    void getTopic(@Path("id") String topicId, Callback<TopicResult> callback);

    @GET("/{api_version}/key_locations/{id}")
    void getKeylocation(@Path("id") String id, Callback<KeylocationResult> callback);

    /**
     * Newest and hot variants differ only by the fixed hot=1 query.
     */
    @GET("/{api_version}/key_locations/{id}/posts")
    void getKeyLocationPosts(@Path("id") String id, @Query("page") int page, Callback<PostsResult> callback);

    @GET("/{api_version}/key_locations/{id}/posts?hot=1")
    void getKeyLocationHotPosts(@Path("id") String id, @Query("page") int page, Callback<PostsResult> callback);

    @GET("/{api_version}/topics/{topic_id}/posts?hot=1")
    void getTopicHotPosts(@Path("topic_id") String id, @Query("page") int page, Callback<PostsResult> callback);

    @GET("/{api_version}/topics/{topic_id}/posts")
    void getTopicPosts(@Path("topic_id") String id, @Query("page") int page, Callback<PostsResult> callback);

    @GET("/{api_version}/users/me")
    void getMySelf(@Path("id") String userId, Callback<UserResult> callback);

    @GET("/{api_version}/users/{id}")
    void getUser(@Path("id") String userId, Callback<UserResult> callback);

    /**
     * A multipart PUT with two string parts, used by HereApiClient.updateGetuiId.
     */
    @PUT("/{api_version}/users/info")
    @Multipart
    void updateGetuiId(@Part("user[getui_id]") String id, @Part("user[device_token]") String deviceToken, Callback<UserResult> callback);

    /**
     * Sends no parameters of its own beyond those the interceptor adds.
     */
    @POST("/{api_version}/users/bind_key_location")
    void bindKeylocation(Callback<UserResult> callback);

    @FormUrlEncoded
    @POST("/{api_version}/users/bind_mobile_number")
    void bindMobileNumber(@Field("mobile_number") String id, @Field("security_code") String code, Callback<BindMobileResult> callback);

    @GET("/{api_version}/key_locations")
    void getKeyLocation(Callback<KeyLocationsResult> callback);

    @GET("/{api_version}/key_locations/nearby")
    void getKeyLocationNearBy(Callback<KeyLocationsResult> callback);

    /**
     * Same URL as createCommentReply; only the extra replied_comment_id field tells a reply apart.
     */
    @FormUrlEncoded
    @POST("/{api_version}/posts/{post_id}/comments")
    void createComment(@Path("post_id") String id, @Field("comment[content]") String content, @Field("comment[name]") String name, @Field("name_color_id") String nameColorId, Callback<CreateCommentResult> callback);

    @FormUrlEncoded
    @POST("/{api_version}/posts/{post_id}/comments")
    void createCommentReply(@Path("post_id") String id, @Field("comment[content]") String content, @Field("replied_comment_id") String replied_comment_id, @Field("comment[name]") String name, @Field("name_color_id") String nameColorId, Callback<CreateCommentResult> callback);

    /**
     * getComments pages by number, while getLastComments on the same path filters by
     * last_comment_id.
     */
    @GET("/{api_version}/posts/{post_id}/comments")
    void getComments(@Path("post_id") String id, @Query("page") int page, Callback<CommentsResult> callback);

    @GET("/{api_version}/posts/{post_id}/comments")
    void getLastComments(@Path("post_id") String id, @Query("last_comment_id") String lastCommentId, Callback<CommentsResult> callback);

    /**
     * All three values are strings, including page.
     */
    @GET("/{api_version}/location_tags")
    void getLocationTags(@Query("location_lat") String lat, @Query("location_lon") String lon, @Query("page") String page, Callback<LocationTagsResult> callback);

    @POST("/{api_version}/mark_edau")
    void markEdau(Callback<BaseResult> callback);

    /**
     * The response is a bare list of Color, not wrapped in a result object.
     */
    @GET("/{api_version}/posts/name_colors")
    void getNameColors(Callback<ArrayList<Color>> callback);

    @GET("/{api_version}/topics")
    void getTopics(Callback<TopicsResult> callback);

    @GET("/{api_version}/posts/{post_id}/reply")
    void getReplyInfo(@Path("post_id") String id, Callback<ReplyInfoResult> callback);

    /**
     * The item type is a path segment: favor("posts", "42", cb) posts to "/v2/posts/42/favor".
     */
    @POST("/{api_version}/{item_type}/{item_id}/favor")
    void favor(@Path("item_type") String itemType, @Path("item_id") String itemId, Callback<BaseResult> callback);

    @POST("/{api_version}/{item_type}/{item_id}/opposition")
    void opposition(@Path("item_type") String itemType, @Path("item_id") String itemId, Callback<BaseResult> callback);

    /**
     * DELETE requests carry only the id in the path plus the interceptor's query parameters.
     */
    @DELETE("/{api_version}/posts/{id}")
    void deletePost(@Path("id") String id, Callback<BaseResult> callback);

    @DELETE("/{api_version}/comments/{id}")
    void deleteComment(@Path("id") String id, Callback<BaseResult> callback);

    @POST("/{api_version}/{item_type}/{item_id}/report")
    void report(@Path("item_type") String itemType, @Path("item_id") String itemId, Callback<BaseResult> callback);

    @POST("/{api_version}/posts")
    void createPost(@Body MultipartTypedOutput output, Callback<CreatePostResult> callback);

    @FormUrlEncoded
    @POST("/{api_version}/users/generate_security_code")
    void getSecurityCode(@Field("mobile_number") String mobileNumber, Callback<BaseResult> callback);

    @FormUrlEncoded
    @POST("/{api_version}/users/validate_security_code")
    void validateSecurityCode(@Field("mobile_number") String mobileNumber, @Field("security_code") String securityCode, Callback<GetSecurityCodeResult> callback);

    @GET("/{api_version}/sticker_groups")
    void getStickerGroups(Callback<StickerGroupsResult> callback);

    @GET("/{api_version}/sticker_groups/{id}/stickers")
    void getStickers(@Path("id") String id, Callback<StickersResult> callback);

    /**
     * The response is deserialized straight into User, not a result wrapper.
     */
    @FormUrlEncoded
    @POST("/{api_version}/users")
    void createUser(@Field("user[imei]") String imei, Callback<User> callback);
}
