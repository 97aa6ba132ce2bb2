/*
 * Robolectric tests that check the post lists against the stub API server held by the base class.
 * Each test first creates posts as other users through the token, post and api helpers, or as the
 * app's own user through mainWithPosts. It then starts the app, drives views with clicks, fake
 * pager drags and synthetic touch events, and polls with waitFor until the lists, toasts or
 * recorded server requests match. The list, row and rows helpers read what a HerePostsFragment's
 * ListView currently lays out, so a check only sees rows that are on screen. Static capture fields
 * (WXAPIFactory.lastRequest, Tencent.lastShare) and the here.location system property are shared
 * state that tests set or clear themselves.
 */
package fm.jihua.here;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.app.RouteActivity;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.CreatePostResult;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.stubs.ApiServer;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.posts.AddPostsActivity;
import fm.jihua.here.ui.posts.HerePostsFragment;
import fm.jihua.here.ui.posts.MyPostsActivity;
import fm.jihua.here.ui.posts.PostCommentsActivity;
import fm.jihua.here.ui.posts.PostsActivity;
import fm.jihua.here.ui.posts.views.CardWebView;
import fm.jihua.here.ui.widget.FooterLoadingView;

/**
 * Each test builds its own posts before starting the app, and the stub server and the token, post,
 * api, waitFor and next helpers come from AppTestBase.
 */
public class PostListsTest extends AppTestBase {

    /** A phone's screen is touched: lists keep no selection while scrolled by finger. */
    @Before
    public void touchScreen() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void postsTabShowsNewestAndHotNearHere() {
        String other = token("other");
        String voter = token("voter");
        String first = post(other, "first");
        post(other, "second");
        // This post is made at another place, and the exact-match checks below require it to be
        // absent from both the newest and the hot list.
        postAt(other, "40.0005,116.3266", "far away");
        // One vote from a third user is what lets the older post rank above the newer one in the
        // hot list.
        api("POST", "posts/" + first + "/favor", voter);

        MainActivity main = startMain();
        waitFor(() -> rows(list(main, "all")).equals("second;first;"));

        main.findViewById(R.id.tab_hot).performClick();
        waitFor(() -> rows(list(main, "hot")).equals("first;second;"));
        assertEquals("1", server.lastRequest("/v2/posts/nearby").query("hot"));
        assertTrue(main.findViewById(R.id.tab_hot).isSelected());

        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // Dragging right by 60% of the pager's width turns back to page 0, so the newest tab must
        // become selected from the swipe alone, without a click.
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        waitFor(() -> main.findViewById(R.id.tab_newest).isSelected() && pager.getCurrentItem() == 0);
    }

    @Test
    public void pullRefreshesPageOne_endLoadsNextPage_failedPageRetriesFromFooter() {
        // Every MediaPlayer the app creates is captured here, and the provider gives each source
        // default media info so the players can go through their states.
        List<ShadowMediaPlayer> sounds = new ArrayList<ShadowMediaPlayer>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        String other = token("other");
        // 24 posts plus the later "fresh" one make 25. Pages 1 and 2 end at p6 (fresh and p24 to
        // p6, 20 posts), so each page holds ten posts and page 3 holds p5 to p1.
        for (int i = 1; i <= 24; i++) {
            post(other, "p" + i);
        }
        MainActivity main = startMain();
        ListView list = waitFor(() -> list(main, "all"));
        // The inner ListView sits two levels below the pull-to-refresh wrapper, and the pull
        // gesture must go to the wrapper.
        PullToRefreshListView pull = (PullToRefreshListView) list.getParent().getParent();
        waitFor(() -> rows(list).startsWith("p24;p23;") && !pull.isRefreshing());

        post(other, "fresh");
        // A downward drag from y=10 to y=400 on the wrapper starts a pull refresh, which must
        // fetch page 1 again and put "fresh" first.
        drag(pull, 10, 400);
        waitFor(() -> rows(list).startsWith("fresh;p24;") && !pull.isRefreshing());
        assertEquals("1", server.lastRequest("/v2/posts/nearby").query("page"));
        // The first player created is expected to be the refresh sound, played to its end.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, sounds.get(0).getState());

        // Upward drags scroll toward the footer, and they repeat until a page 2 request has been
        // recorded.
        waitFor(() -> drag(list, 400, 10) && "2".equals(server.lastRequest("/v2/posts/nearby").query("page")));
        // 20 posts are loaded after two pages, so the count of 22 includes two more list items
        // that are not posts.
        waitFor(() -> list.getCount() == 22);
        // With the server stopped, the page 3 request fails and the footer must show the load-more
        // error, while the rows loaded so far stay in place.
        server.stop();
        waitFor(() -> drag(list, 400, 10) && texts(list).contains(main.getString(R.string.load_more_error)));
        assertTrue(rows(list).endsWith("p7;p6;"));
        server.resume();
        // The footer is found among the laid-out children. Tapping it retries the failed page,
        // which must again be page 3 and not the page after it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof FooterLoadingView) {
                list.getChildAt(i).performClick();
            }
        }
        waitFor(() -> drag(list, 400, 10) && rows(list).endsWith("p2;p1;"));
        assertEquals("3", server.lastRequest("/v2/posts/nearby").query("page"));
    }

    @Test
    public void topicAndSchoolPostsByObjectFromDiscovery_byIdWithHeaderRetry() {
        String other = token("other");
        // The extra name/value pairs become form fields, so these three posts fall into topic 1,
        // topic 1 and topic 2.
        post(other, "lunch", "topic_id", "1");
        post(other, "more lunch", "topic_id", "1");
        post(other, "lost key", "topic_id", "2");
        postAt(other, "40.0005,116.3266", "at tsinghua");
        post(other, "at peking");
        MainActivity main = startMain();
        main.findViewById(R.id.tab_discovery).performClick();
        LinearLayout topics = children(main, R.id.layout_recommend, 3);
        topics.getChildAt(0).performClick();
        PostsActivity topic = next(PostsActivity.class);
        // The title comes from the topic the stub serves under id 1, and the list must hold only
        // that topic's two posts, newest first.
        assertEquals("今天吃什么", ((TextView) topic.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> rows(list(topic, "topicAll")).equals("more lunch;lunch;"));
        topic.findViewById(R.id.tv_hot).performClick();
        waitFor(() -> rows(list(topic, "topicHot")).equals("more lunch;lunch;"));
        assertEquals("1", server.lastRequest("/v2/topics/1/posts").query("hot"));

        LinearLayout schools = children(main, R.id.layout_nearby, 3);
        // The second nearby entry is expected to open the list for the place where only the post
        // made by postAt lies.
        schools.getChildAt(1).performClick();
        PostsActivity school = next(PostsActivity.class);
        assertEquals("清华大学", ((TextView) school.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> rows(list(school, "keyLocationAll")).equals("at tsinghua;"));

        // With the server stopped, opening topic 2 by URI cannot load the topic, so the retry view
        // appears and the hot tab stays disabled.
        server.stop();
        open("here://topic/2");
        PostsActivity byId = next(PostsActivity.class);
        View retry = byId.findViewById(R.id.tv_retry);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertFalse(byId.findViewById(R.id.tv_hot).isEnabled());
        server.resume();
        retry.performClick();
        // After the retry, the title, list and hot tab all come from the topic that has now
        // loaded. The retry view becomes INVISIBLE, not GONE.
        waitFor(() -> rows(list(byId, "topicAll")).equals("lost key;"));
        assertEquals("失物招领", ((TextView) byId.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.INVISIBLE, retry.getVisibility());
        assertTrue(byId.findViewById(R.id.tv_hot).isEnabled());
    }

    @Test
    public void myPostsAndPostsICommentedOn() {
        // Made by another user, so it can only reach the app user's lists through the comment
        // below.
        String theirs = post(token("other"), "theirs");
        // These two posts are created through the app's own client and token, so they count as the
        // app user's posts.
        MainActivity main = mainWithPosts(null, "mine one", "mine two");
        // The comment is sent with the app's token, so "theirs" must appear in the commented list
        // and not in the posted list.
        api("POST", "posts/" + theirs + "/comments", HereApp.getInstance().getToken(), "comment[content]", "nice");
        main.findViewById(R.id.tab_my).performClick();
        waitFor(() -> main.findViewById(R.id.tv_my_posts).isShown());
        main.findViewById(R.id.tv_my_posts).performClick();
        MyPostsActivity mine = next(MyPostsActivity.class);
        assertEquals(mine.getString(R.string.posted), ((TextView) mine.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> rows(list(mine, "myPosts")).equals("mine two;mine one;"));

        main.findViewById(R.id.tv_my_comments).performClick();
        MyPostsActivity commented = next(MyPostsActivity.class);
        assertEquals(commented.getString(R.string.commented), ((TextView) commented.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> rows(list(commented, "myComments")).equals("theirs;"));
    }

    @Test
    public void votingCountsAtOnceReachesServerAndOtherLists_postFarAwaySaysWhy() {
        String other = token("other");
        String up = post(other, "vote up");
        // One existing up vote means the app's up vote must bring the count to 2.
        api("POST", "posts/" + up + "/favor", token("voter"));
        String down = post(other, "vote down");
        String far = postAt(other, "40.0005,116.3266", "far");
        MainActivity main = startMain();
        main.findViewById(R.id.tab_hot).performClick();
        // The hot list is loaded first so that it already exists when the vote happens and must
        // pick up the change by itself.
        waitFor(() -> rows(list(main, "hot")).length() > 0);
        main.findViewById(R.id.tab_newest).performClick();
        ListView all = list(main, "all");
        waitFor(() -> rows(all).equals("vote down;vote up;"));

        View upRow = row(all, "vote up");
        // Selection and count are checked right after the click, before any wait, so both must
        // update before the server answers.
        upRow.findViewById(R.id.up_vote).performClick();
        assertTrue(upRow.findViewById(R.id.up_vote).isSelected());
        assertEquals("2", shownCount(upRow));
        waitFor(() -> server.lastRequest("/v2/posts/" + up + "/favor"));
        assertEquals(2, api("GET", "posts/" + up, null).getAsJsonObject("post").get("favorable_votes_count").getAsInt());
        // The lambda returns the hot row only once its up button shows as selected, so waitFor
        // keeps polling until the hot list reflects the vote.
        View hotRow = waitFor(() -> row(list(main, "hot"), "vote up").findViewById(R.id.up_vote).isSelected() ? row(list(main, "hot"), "vote up") : null);
        assertEquals("2", ((TextView) hotRow.findViewById(R.id.vote_count)).getText().toString());

        View downRow = row(all, "vote down");
        downRow.findViewById(R.id.down_vote).performClick();
        // A post with no votes shows -1 after a single down vote.
        assertEquals("-1", shownCount(downRow));
        waitFor(() -> server.lastRequest("/v2/posts/" + down + "/opposition"));
        assertEquals(1, api("GET", "posts/" + down, null).getAsJsonObject("post").get("opposed_votes_count").getAsInt());

        // This list is for the other place, where the far post was created, and voting there is
        // expected to be refused.
        open("here://keylocation/2");
        PostsActivity school = next(PostsActivity.class);
        View farRow = waitFor(() -> row(list(school, "keyLocationAll"), "far"));
        farRow.findViewById(R.id.up_vote).performClick();
        // The toast text begins with the vote_operable string and a newline, followed by further
        // text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(school.getString(R.string.vote_operable) + "\n"));
        assertFalse(farRow.findViewById(R.id.up_vote).isSelected());
        // The condition is already true, so this only passes once through waitFor before the check
        // that no favor request was sent.
        waitFor(() -> true);
        assertNull(server.lastRequest("/v2/posts/" + far + "/favor"));
    }

    @Test
    public void sharingAPostToWeChatAndQQThroughThePopup() throws Exception {
        // A 64x48 JPEG with one colored pixel serves as the photo for the app user's post.
        File photo = File.createTempFile("photo", ".jpg");
        BufferedImage blue = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        blue.setRGB(0, 0, 0x3366ff);
        ImageIO.write(blue, "jpg", photo);
        post(token("other"), "share me");
        MainActivity main = mainWithPosts(photo, "photo post");
        ListView all = list(main, "all");
        View row = waitFor(() -> row(all, "share me"));
        View photoRow = row(all, "photo post");
        assertEquals(View.VISIBLE, photoRow.findViewById(R.id.iv_image).getVisibility());

        // The post in this row has no photo, yet the image shared to the chat scene is still a
        // 720-pixel-wide file.
        share(main, row, R.id.layout_wechat_friend);
        SendMessageToWX.Req friends = waitFor(() -> WXAPIFactory.lastRequest);
        assertEquals(SendMessageToWX.Req.WXSceneSession, friends.scene);
        assertEquals(720, ImageIO.read(new File(((WXImageObject) friends.message.mediaObject).imagePath)).getWidth());
        // The captured request is cleared so the next waitFor sees only the moments share.
        WXAPIFactory.lastRequest = null;
        share(main, photoRow, R.id.layout_wechat_moments);
        SendMessageToWX.Req moments = waitFor(() -> WXAPIFactory.lastRequest);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        // The photo's URL as the server lists it. The app's request for that path must carry no
        // size parameter.
        String photoUrl = api("GET", "posts/nearby", null).getAsJsonArray("posts").get(0).getAsJsonObject()
                .getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString();
        assertNull(server.lastRequest(new URL(photoUrl).getPath()).query("size"));
        assertEquals(720, ImageIO.read(new File(((WXImageObject) moments.message.mediaObject).imagePath)).getWidth());

        share(main, row, R.id.layout_qq_friends);
        // No QQ package is installed yet, so the app must show a toast and make no share call.
        waitFor(() -> main.getString(R.string.qq_not_installed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Tencent.lastShare);
        // Installing a package under this name in the shadow package manager is what lets the
        // second QQ share go through.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(main.getPackageManager()).installPackage(qq);
        share(main, row, R.id.layout_qq_friends);
        Bundle toQq = waitFor(() -> Tencent.lastShare);
        assertEquals(QQShare.SHARE_TO_QQ_TYPE_IMAGE, toQq.getInt(QQShare.SHARE_TO_QQ_KEY_TYPE));
        assertTrue(toQq.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL).endsWith(".jpg"));
        // A share to friends carries no extra flag, while the zone share below must set the
        // auto-open flag.
        assertFalse(toQq.containsKey(QQShare.SHARE_TO_QQ_EXT_INT));
        Tencent.lastShare = null;
        share(main, row, R.id.layout_qq_zone);
        assertEquals(QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN, waitFor(() -> Tencent.lastShare).getInt(QQShare.SHARE_TO_QQ_EXT_INT));
    }

    @Test
    public void tappedPostOpensCommentsWithTheListState_returnRestoresList_deletedPostLeavesTheLists() {
        String other = token("other");
        // 12 posts plus the app user's one give 13, which is more than the ten that page 1 holds.
        for (int i = 1; i <= 12; i++) {
            post(other, "p" + i);
        }
        MainActivity main = mainWithPosts(null, "mine");
        main.findViewById(R.id.tab_hot).performClick();
        waitFor(() -> rows(list(main, "hot")).contains("mine;"));
        main.findViewById(R.id.tab_newest).performClick();
        ListView all = list(main, "all");
        waitFor(() -> rows(all).startsWith("mine;p12;p11;"));

        row(all, "p11").performClick();
        // The intent is peeked and kept so the result of the comments screen can be delivered back
        // by hand below.
        ShadowActivity.IntentForResult opened = shadowOf(main).peekNextStartedActivityForResult();
        PostCommentsActivity comments = next(PostCommentsActivity.class);
        assertEquals("p11", comments.getIntent().<Post>getParcelableExtra("post").content);
        assertEquals("北京大学", comments.getIntent().getStringExtra("location_name"));
        assertEquals("MySchoolListAll", comments.getIntent().getStringExtra("umeng_param"));
        // Only page 1 has loaded, and the rows run mine, p12, p11, so p11 is item 2 of the
        // comments pager.
        assertEquals(1, comments.getIntent().getBundleExtra("post_data_adapter_bundle").getInt("current_page"));
        ViewPager pager = (ViewPager) comments.findViewById(R.id.mViewpager);
        assertEquals(2, pager.getCurrentItem());
        pager.beginFakeDrag();
        // A leftward drag moves to item 3, which is p10. On return, the list must scroll so p10
        // sits at the top padding.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        waitFor(() -> pager.getCurrentItem() == 3);
        comments.finish();
        // The shadow does not route the result by itself, so the finished screen's code and intent
        // are passed to main here.
        shadowOf(main).receiveResult(opened.intent, shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        waitFor(() -> row(all, "p10") != null && row(all, "p10").getTop() == all.getPaddingTop());

        main.findViewById(R.id.tab_hot).performClick();
        waitFor(() -> row(list(main, "hot"), "mine")).performClick();
        PostCommentsActivity own = next(PostCommentsActivity.class);
        own.findViewById(R.id.action_post_fragment_dots).performClick();
        PopupWindow menu = waitFor(() -> latestPopup());
        // The first option in the app user's own post menu must finish the screen and remove the
        // post from the hot list.
        menu.getContentView().findViewById(R.id.tv_option1).performClick();
        waitFor(own::isFinishing);
        waitFor(() -> !rows(list(main, "hot")).contains("mine;"));
        main.findViewById(R.id.tab_newest).performClick();
        waitFor(() -> main.findViewById(R.id.tab_newest).isSelected());
        // This is a second click on the newest tab once it is selected, after which the list must
        // begin with p12 and no longer show the deleted post.
        main.findViewById(R.id.tab_newest).performClick();
        waitFor(() -> rows(all).startsWith("p12;"));
    }

    @Test
    public void schoolWebCardLoadsInTheList_itsLinkOpensTheRoute_tenRowsScrolledMarkTheDayOnce() throws Exception {
        String renmin = "39.9700,116.3180";
        // The same place is used as the device location and for all twenty posts, and a web card
        // shows in this list.
        System.setProperty("here.location", renmin);
        String other = token("other");
        for (int i = 1; i <= 20; i++) {
            postAt(other, renmin, "p" + i);
        }
        MainActivity main = startMain();
        ListView all = list(main, "all");
        CardWebView card = waitFor(() -> (CardWebView) all.findViewById(R.id.webView));
        assertEquals("p20;p19;", rows(all).substring(0, 8));
        // The card's parent is the child laid out right after the p19 row, so the card sits below
        // the second post.
        assertEquals(card.getParent(), all.getChildAt(all.indexOfChild(row(all, "p19")) + 1));
        String page = shadowOf(card).getLastLoadedUrl();
        assertEquals(server.url() + "/pages/cards/1.html", page);
        card.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // When measured at an exact width of 320 with unbounded height, the card must be 106 high.
        assertEquals(106, card.getMeasuredHeight());
        // The leading .* is greedy, so this captures the last href in the card page.
        String link = new String(new URL(page).openStream().readAllBytes(), "UTF-8").replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        // Returning true means the card's client handles the link itself, which opens
        // RouteActivity and then the posts of topic 1.
        assertTrue(shadowOf(card).getWebViewClient().shouldOverrideUrlLoading(card, link));
        next(RouteActivity.class);
        assertEquals("1", next(PostsActivity.class).getIntent().getStringExtra("topic_id"));

        assertNull(server.lastRequest("/v2/mark_edau"));
        // Having the first visible position at 6 or more is not yet enough for the mark request.
        // Scrolling further must send it.
        waitFor(() -> drag(all, 400, 10) && all.getFirstVisiblePosition() >= 6);
        assertNull(server.lastRequest("/v2/mark_edau"));
        waitFor(() -> drag(all, 400, 10) && server.lastRequest("/v2/mark_edau") != null);
        waitFor(() -> AppPrefs.getString("mark_edau") != null);
        // A scroll back up and down again after the mark is saved in prefs must not send a second
        // request, so the recorded request stays the same object.
        drag(all, 10, 300);
        waitFor(() -> true);
        ApiServer.Request marked = server.lastRequest("/v2/mark_edau");
        drag(all, 300, 10);
        waitFor(() -> true);
        assertSame(marked, server.lastRequest("/v2/mark_edau"));
    }

    @Test
    public void postPublishedWhereTheListHoldsOnlyACardJoinsTheList() {
        System.setProperty("here.location", "39.9700,116.3180");
        MainActivity main = startMain();
        ListView all = list(main, "all");
        waitFor(() -> all.findViewById(R.id.webView));
        // Before this post, the list holds only the web card. The new post must then show as the
        // only row.
        publish(openAddPost(main), "first here");
        waitFor(() -> rows(all).equals("first here;"));
    }

    @Test
    public void placeWithoutSchoolSaysSoInTheEmptyList() {
        // A place that has no key location in reach.
        System.setProperty("here.location", "39.90,116.40");
        MainActivity away = startMain();
        TextView empty = waitFor(() -> (TextView) list(away, "all").getEmptyView().findViewById(R.id.empty_text));
        waitFor(() -> away.getString(R.string.error_no_key_location).equals(empty.getText().toString()) && empty.isShown());
        assertEquals("no key location within reach", ShadowToast.getTextOfLatestToast());
        // Index 1 of the compound drawables is the top one, which must be the no-school image.
        assertEquals(R.drawable.ic_empty_no_school, shadowOf(empty.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void laterPageSkipsPostsAlreadyShown() {
        String other = token("other");
        for (int i = 1; i <= 12; i++) {
            post(other, "p" + i);
        }
        MainActivity main = startMain();
        ListView all = waitFor(() -> list(main, "all"));
        waitFor(() -> rows(all).startsWith("p12;"));
        // "newer" shifts the server's pages by one. Page 1 had p12 to p3, and page 2 now starts at
        // p3, so p3 must still be shown once only.
        post(other, "newer");
        waitFor(() -> drag(all, 400, 10) && rows(all).endsWith("p2;p1;"));
        assertEquals("2", server.lastRequest("/v2/posts/nearby").query("page"));
        assertEquals("p4;p3;p2;p1;", rows(all).substring(rows(all).indexOf("p4;")));
    }

    @Test
    public void newPostTopsTheNewestListAndTurnsToIt_topicPostStaysOut() {
        post(token("other"), "older");
        MainActivity main = startMain();
        main.findViewById(R.id.tab_hot).performClick();
        waitFor(() -> rows(list(main, "hot")).equals("older;"));
        // Publishing from the hot tab must switch to the newest tab with the new post on top,
        // while the hot list stays unchanged.
        publish(openAddPost(main), "brand new");
        waitFor(() -> main.findViewById(R.id.tab_newest).isSelected() && rows(list(main, "all")).equals("brand new;older;"));
        assertEquals("older;", rows(list(main, "hot")));

        main.findViewById(R.id.tab_discovery).performClick();
        children(main, R.id.layout_recommend, 3).getChildAt(0).performClick();
        PostsActivity topic = next(PostsActivity.class);
        // In the topic screen, the menu item with this id opens the add-post screen.
        shadowOf(topic).clickMenuItem(R.id.menu_action_refresh);
        AddPostsActivity addToTopic = nextIs(AddPostsActivity.class);
        publish(addToTopic, "about lunch");
        // The post is sent with the topic's id, and the check after switching tabs requires it to
        // stay out of the main list.
        assertEquals("1", server.lastRequest("/v2/posts").field("topic_id"));
        assertEquals(addToTopic.getString(R.string.create_topic_post_success), ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tab_here).performClick();
        waitFor(() -> rows(list(main, "all")).equals("brand new;older;"));
    }

    /** Taps the row's share button and the target in the share popup. */
    private static void share(MainActivity main, View row, int target) {
        row.findViewById(R.id.tv_share).performClick();
        // The popup shown by the share button. The tap on the target must close it.
        PopupWindow popup = waitFor(() -> latestPopup());
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(target).performClick();
        waitFor(() -> !popup.isShowing());
    }

    /** Drags a finger down (or up) over the view, in small steps, and lifts it. */
    private static boolean drag(View view, float fromY, float toY) {
        // All events share one down time, and each is stamped 100 ms after the previous one.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            // The first event is a down, the last an up, and the nine in between are moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The y value reaches toY at i=9, and the up at i=10 repeats it. For example, from 400
            // to 10 at i=3 gives 400 - 390*3/9 = 270. x stays at 100, and the method returns true
            // so it can be chained inside waitFor conditions.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, action, 100, fromY + (toY - fromY) * Math.min(i, 9) / 9, 0));
        }
        return true;
    }

    /** Creates a post at the place (lat,lon) as the token's user; the place goes as form fields, which the server reads before the query's. */
    private String postAt(String token, String place, String content) {
        // "lat,lon" splits into two parts, sent as extra field pairs to post.
        String[] latLon = place.split(",");
        return post(token, content, "lat", latLon[0], "lon", latLon[1]);
    }

    /** Starts the app; before the main screen opens, the app's own client creates the given posts here. */
    private static MainActivity mainWithPosts(File image, String... contents) {
        passGuide();
        // Waits until the app has started its next activity, which next opens after the posts
        // exist.
        waitFor(() -> shadowOf(HereApp.getInstance()).peekNextStartedActivity());
        List<String> created = new ArrayList<String>();
        try {
            // The app component's private apiClientProvider field gives the client the app itself
            // uses, so posts carry the app user's token. A missing field ends the test with a
            // RuntimeException.
            Object component = HereApp.getInstance().getAppComponent();
            java.lang.reflect.Field field = component.getClass().getDeclaredField("apiClientProvider");
            field.setAccessible(true);
            HereApiClient api = ((javax.inject.Provider<HereApiClient>) field.get(component)).get();
            for (String content : contents) {
                ArrayList<String> images = new ArrayList<String>();
                if (image != null) {
                    images.add(image.getPath());
                }
                // Only content and images are set. The callback records the new id when the server
                // answers.
                api.createPost(null, null, null, content, images, null, new BaseCallback<CreatePostResult>(null) {
                    @Override public void onResult(ApiResult<CreatePostResult> result) {
                        created.add(result.getData().post.id);
                    }
                }, new ArrayList<String>());
                // Each post is waited for before the next is sent, so they are created in the
                // given order and get increasing ages.
                int n = created.size();
                waitFor(() -> created.size() > n);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return next(MainActivity.class);
    }

    /** The list of the given type (a PostType name) among the activity's fragments, or null. */
    private static ListView list(FragmentActivity activity, String type) {
        // The fragment list grows while it is walked, so child fragments are searched
        // breadth-first after their parents.
        List<Fragment> fragments = new ArrayList<Fragment>();
        if (activity.getSupportFragmentManager().getFragments() != null) {
            fragments.addAll(activity.getSupportFragmentManager().getFragments());
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            // A null entry fails the instanceof check and so never reaches getArguments.
            if (f instanceof HerePostsFragment && type.equals(String.valueOf(f.getArguments().getSerializable("type")))) {
                // The fragment's pull view is null before its view exists. Returning null then
                // lets waitFor try again.
                return ((HerePostsFragment) f).getListView() == null ? null : ((HerePostsFragment) f).getListView().getRefreshableView();
            }
            // Child fragments are only read from fragments that have a host.
            if (f != null && f.getHost() != null && f.getChildFragmentManager().getFragments() != null) {
                fragments.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }

    /** The row of the list that shows the text, or null. */
    private static View row(ListView list, String text) {
        // Only laid-out children are searched, so a row scrolled off screen gives null, and so
        // does a null list.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView content = (TextView) list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null && text.equals(content.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The vote count a row shows once its count animation has been drawn through. */
    private static String shownCount(View row) {
        View vote = row.findViewById(R.id.vote_layout);
        // The bitmap is at least 1x1 because Bitmap.createBitmap rejects zero sizes, and the vote
        // layout may not have been laid out yet.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, vote.getWidth()), Math.max(1, vote.getHeight()), Bitmap.Config.ARGB_8888));
        // Twenty draws, each followed by one pass through waitFor, let the count animation reach
        // its last value before the text is read.
        for (int i = 0; i < 20; i++) {
            vote.draw(canvas);
            waitFor(() -> true);
        }
        return ((TextView) row.findViewById(R.id.vote_count)).getText().toString();
    }

    /** The post texts the list shows, in order. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView content = (TextView) list.getChildAt(i).findViewById(R.id.tv_content);
            // Children without a content view, and content that is not shown, are skipped. An
            // empty or null list gives "".
            if (content != null && content.isShown()) {
                out.append(content.getText()).append(';');
            }
        }
        return out.toString();
    }
}
