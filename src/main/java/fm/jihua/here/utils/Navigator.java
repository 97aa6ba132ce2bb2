/*
 * Static helpers that start the app's screens. Route strings and URIs all pass through openRoute
 * and openUri, which hand a VIEW intent to RouteActivity. The other helpers build an explicit
 * intent for one activity class and put the extras that screen reads under fixed keys, so renaming
 * a key here means renaming it in the receiving activity too. The helpers that take a request code
 * start from a fragment or activity, so the result comes back to that caller's onActivityResult.
 */
package fm.jihua.here.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import fm.jihua.here.R;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.app.RouteActivity;
import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.http.api.Topic;
import fm.jihua.here.post.PostSourceType;
import fm.jihua.here.ui.imageviewer.ImageInfo;
import fm.jihua.here.ui.imageviewer.ImageViewerActivity;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.me.NotificationsActivity;
import fm.jihua.here.ui.me.PortalActivity;
import fm.jihua.here.ui.posts.AddPostsActivity;
import fm.jihua.here.ui.posts.EditLocationTagActivity;
import fm.jihua.here.ui.posts.MyPostsActivity;
import fm.jihua.here.ui.posts.PostCommentsActivity;
import fm.jihua.here.ui.posts.PostsActivity;
import fm.jihua.here.ui.posts.RuleActivity;
import fm.jihua.here.ui.setting.AboutActivity;
import fm.jihua.here.ui.setting.IntegralRuleActivity;
import fm.jihua.here.ui.setting.NotificationSettingActivity;
import fm.jihua.here.ui.setting.SettingActivity;

public class Navigator {

    /**
     * Same as openRoute; taking an Activity only narrows what callers may pass.
     */
    public static void open(Activity activity, String url) {
        openRoute(activity, url);
    }

    public static void openRoute(Context context, String route) {
        if (!route.contains("://")) {
            route = context.getString(R.string.scheme) + "://" + route;
        }
        openUri(context, Uri.parse(route));
    }

    /**
     * Setting the class makes the intent explicit, so RouteActivity receives every route even if
     * another app could handle the URI. No helper here adds FLAG_ACTIVITY_NEW_TASK, so the context
     * is expected to be an Activity.
     */
    public static void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setClass(context, RouteActivity.class);
        context.startActivity(intent);
    }

    public static void openMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running MainActivity: the screens above it are closed,
     * and it gets the "tab" extra through onNewIntent instead of being recreated.
     */
    public static void openMain(Context context, String tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public static void openAbout(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    public static void openNotificationSettings(Context context) {
        context.startActivity(new Intent(context, NotificationSettingActivity.class));
    }

    public static void openNotifications(Context context) {
        context.startActivity(new Intent(context, NotificationsActivity.class));
    }

    public static void openPortal(Context context) {
        context.startActivity(new Intent(context, PortalActivity.class));
    }

    public static void openIntegralRule(Context context) {
        context.startActivity(new Intent(context, IntegralRuleActivity.class));
    }

    public static void openMyPosts(Context context, boolean created) {
        Intent intent = new Intent(context, MyPostsActivity.class);
        intent.putExtra("is_created", created);
        context.startActivity(intent);
    }

    /**
     * Opens the screen by post id only and sets can_slide to false, while
     * openPostCommentsForResult passes the whole post and sets it to true.
     */
    public static void openPostComments(Context context, String postId) {
        Intent intent = new Intent(context, PostCommentsActivity.class);
        intent.putExtra("post_id", postId);
        intent.putExtra("can_slide", false);
        context.startActivity(intent);
    }

    /**
     * Starting from the fragment sends the result to that fragment's onActivityResult with
     * requestCode. postListState travels under post_data_adapter_bundle.
     */
    public static void openPostCommentsForResult(Fragment fragment, Post post, String locationName,
            String umengParam, Bundle postListState, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PostCommentsActivity.class);
        intent.putExtra("post", post);
        intent.putExtra("location_name", locationName);
        intent.putExtra("umeng_param", umengParam);
        intent.putExtra("post_data_adapter_bundle", postListState);
        intent.putExtra("can_slide", true);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void openPosts(Context context, PostSourceType type, Topic topic, KeyLocation keyLocation) {
        Intent intent = new Intent(context, PostsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("topic", topic);
        intent.putExtra("key_location", keyLocation);
        context.startActivity(intent);
    }

    /**
     * Unlike openPosts, this passes only the topic id, under topic_id, with the type fixed to
     * topicPosts; openNearbySchoolPosts does the same with key_location_id.
     */
    public static void openTopicPosts(Context context, String topicId) {
        Intent intent = new Intent(context, PostsActivity.class);
        intent.putExtra("type", PostSourceType.topicPosts);
        intent.putExtra("topic_id", topicId);
        context.startActivity(intent);
    }

    public static void openNearbySchoolPosts(Context context, String keyLocationId) {
        Intent intent = new Intent(context, PostsActivity.class);
        intent.putExtra("type", PostSourceType.nearbySchoolPosts);
        intent.putExtra("key_location_id", keyLocationId);
        context.startActivity(intent);
    }

    /**
     * topic.url goes through openRoute, so a url without "://" gets the app scheme.
     */
    public static void openTopic(Context context, Topic topic) {
        openRoute(context, topic.url);
    }

    /**
     * While the "enter_add_post" preference is enabled, RuleActivity opens instead of
     * AddPostsActivity, with the same extras.
     */
    public static void openAddPost(Context context, String topicId, boolean imageEnable, String umengParam) {
        Class<?> target = AppPrefs.isEnabled("enter_add_post") ? RuleActivity.class : AddPostsActivity.class;
        Intent intent = new Intent(context, target);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("image_enable", imageEnable);
        intent.putExtra("umeng_param", umengParam);
        context.startActivity(intent);
    }

    public static void openEditLocationTag(Activity activity, String name, double lat, double lon,
            ArrayList<String> existingNames, int requestCode) {
        Intent intent = new Intent(activity, EditLocationTagActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putStringArrayListExtra("location_tag_names", existingNames);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Wraps the single image in a list and starts at position 0. overridePendingTransition(0, 0)
     * must follow startActivity to turn off the opening animation.
     */
    public static void openImageViewer(Activity activity, ImageInfo info, int topMargin, int bottomMargin) {
        ArrayList<ImageInfo> infos = new ArrayList<ImageInfo>();
        infos.add(info);
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putParcelableArrayListExtra("imageview_infos", infos);
        intent.putExtra("enter_position", 0);
        intent.putExtra("top_margin", topMargin);
        intent.putExtra("bottom_margin", bottomMargin);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
