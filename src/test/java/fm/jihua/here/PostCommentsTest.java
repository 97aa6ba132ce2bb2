/*
 * Exercises the post detail screen: a pager of posts whose current page lists the comments of one
 * post. Posts and comments are seeded through the server's API as another user, and the detail is
 * reached from the nearby list, from a post link or from a notification. Helpers read only the
 * page the pager shows at rest and simulate swipes and the soft keyboard by hand. The tests cover
 * paging through posts and comments, writing, replying and deleting, the post menu, the tutorial
 * and error recovery.
 */
package fm.jihua.here;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.app.RouteActivity;
import fm.jihua.here.stubs.ApiServer;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.posts.PostCommentsActivity;
import fm.jihua.here.ui.posts.PostCommentsTutorialActivity;
import fm.jihua.here.ui.posts.views.CommentView;
import fm.jihua.here.ui.posts.views.FlowLayout;
import fm.jihua.here.ui.posts.views.PostView;

/**
 * Every test runs with a 3000dp tall screen unless it sets its own qualifier, as the first test
 * does.
 */
@Config(qualifiers = "h3000dp")
public class PostCommentsTest extends AppTestBase {

    @Test
    @Config(qualifiers = "h470dp")
    public void openingFromListShowsPostWithComments_swipingMovesOnAndLoadsMore() {
        // The token of a second user, who owns the seeded posts and comments.
        String other = token("other");
        for (int i = 1; i <= 12; i++) {
            String id = post(other, "no." + i + ".");
            // Only post 11 gets a comment, so the detail page can be checked for loaded comments.
            if (i == 11) {
                comment(other, id, "a comment");
            }
        }
        MainActivity main = startMain();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("no.11."));
        for (PostView row : views(main.getWindow().getDecorView(), PostView.class)) {
            if (texts(row).contains("no.11.")) {
                row.performClick();
            }
        }
        PostCommentsActivity detail = next(PostCommentsActivity.class);
        waitFor(() -> shown(detail).contains("a comment"));
        assertTrue(shown(detail).contains("no.11."));
        ViewPager pager = (ViewPager) detail.findViewById(R.id.mViewpager);
        // The nearby list's first page holds 10 posts, no.12 down to no.3, and the pager starts
        // with the same 10, with no.11 at index 1.
        assertEquals(10, pager.getAdapter().getCount());

        // Eight swipes move from no.11 to no.3, the last post loaded. Reaching it must fetch page
        // 2 of the nearby list and grow the pager to 12.
        for (int i = 10; i >= 3; i--) {
            swipe(detail);
            String next = "no." + i + ".";
            waitFor(() -> shown(detail).contains(next));
        }
        waitFor(() -> pager.getAdapter().getCount() == 12);
        assertEquals("2", server.lastRequest("/v2/posts/nearby").query("page"));
        swipe(detail);
        waitFor(() -> shown(detail).contains("no.2."));
        swipe(detail);
        waitFor(() -> shown(detail).contains("no.1."));
    }

    @Test
    public void openingFromANotificationLoadsThePostById_reloadAfterAnError() {
        String other = token("other");
        String first = post(other, "first post");
        // Post ids come out in sequence, so the id after the first post names one that does not
        // exist yet. Loading it must fail and show the reload button.
        String missing = String.valueOf(Integer.parseInt(first) + 1);
        MainActivity main = startMain();
        push(main, missing);
        android.app.Notification notification = waitFor(() -> notifications().length == 0 ? null : notifications()[0]);
        Robolectric.buildActivity(RouteActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();
        PostCommentsActivity detail = next(PostCommentsActivity.class);
        View reload = detail.findViewById(R.id.mTvReload);
        waitFor(() -> reload.getVisibility() == View.VISIBLE);
        assertFalse(detail.findViewById(R.id.mEditComment).isEnabled());

        // The next post created takes exactly that id, so a reload can now find it with its
        // comment.
        assertEquals(missing, post(other, "late post"));
        comment(other, missing, "late comment");
        reload.performClick();
        waitFor(() -> shown(detail).contains("late comment"));
        assertTrue(shown(detail).contains("late post"));
        assertEquals(View.GONE, reload.getVisibility());
        assertTrue(detail.findViewById(R.id.mEditComment).isEnabled());
    }

    @Test
    public void loadEarlierPagesInOlderComments_notificationBringsNewOnes() {
        String other = token("other");
        String id = post(other, "busy post");
        for (int i = 1; i <= 12; i++) {
            comment(other, id, "comment " + i);
        }
        startMain();
        PostCommentsActivity detail = openPost(id);
        waitFor(() -> shown(detail).contains("comment 12"));
        // The brackets that texts puts around each view's text make this an exact match, so
        // "comment 12" does not count. The first page shows comments 3 to 12, and comments 1 and 2
        // need page 2.
        assertFalse(shown(detail).contains("[comment 2]"));
        String loadMore = detail.getString(R.string.load_more);
        assertTrue(shown(detail).contains(loadMore));

        click(page(detail), loadMore);
        waitFor(() -> shown(detail).contains("[comment 1]"));
        assertEquals("2", server.lastRequest("/v2/posts/" + id + "/comments").query("page"));
        assertFalse(shown(detail).contains(loadMore));
        String shown = shown(detail);
        // Earlier comments are added above the loaded ones, keeping the order oldest first.
        assertTrue(shown.indexOf("[comment 1]") < shown.indexOf("[comment 2]") && shown.indexOf("[comment 2]") < shown.indexOf("[comment 3]"));

        String lastId = comment(other, id, "comment 13");
        push(detail, id);
        waitFor(() -> shown(detail).contains("comment 13"));
        // A comment notification fetches only comments newer than the last one shown. That is
        // comment 12, whose id is one below that of comment 13.
        assertEquals(String.valueOf(Integer.parseInt(lastId) - 1), server.lastRequest("/v2/posts/" + id + "/comments").query("last_comment_id"));
    }

    @Test
    public void writingACommentAnonymouslyAndUnderANicknameWithAColour() {
        String id = post(token("other"), "talk to me");
        startMain();
        PostCommentsActivity detail = openPost(id);
        EditText input = (EditText) detail.findViewById(R.id.mEditComment);
        TextView send = (TextView) detail.findViewById(R.id.mTvSend);
        TextView count = (TextView) detail.findViewById(R.id.mTvCount);
        // Opening the keyboard reveals the name editor and a send button that stays disabled while
        // the input is empty.
        keyboard(detail, true);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mNameEditView).getVisibility());
        assertEquals(View.VISIBLE, send.getVisibility());
        assertFalse(send.isEnabled());

        input.setText(repeat('a', 69));
        // The counter shows the characters left out of 200, and only from 70 on: 70 gives 130 and
        // 201 gives -1, which also disables sending.
        assertEquals(View.GONE, count.getVisibility());
        input.setText(repeat('a', 70));
        assertEquals("130", count.getText().toString());
        input.setText(repeat('a', 201));
        assertEquals("-1", count.getText().toString());
        assertFalse(send.isEnabled());

        input.setText("plainwords");
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor(() -> shown(detail).contains("plainwords"));
        ApiServer.Request sent = server.lastRequest("/v2/posts/" + id + "/comments");
        assertEquals("plainwords", sent.field("comment[content]"));
        // A comment sent without a nickname has no name field at all.
        assertNull(sent.field("comment[name]"));
        assertEquals("", input.getText().toString());

        keyboard(detail, true);
        EditText name = (EditText) detail.findViewById(R.id.edit_view_username);
        name.setText("小明");
        // Typing a nickname selects the name icon by itself.
        assertTrue(detail.findViewById(R.id.post_name_icon).isSelected());
        detail.findViewById(R.id.post_name_color).performClick();
        FlowLayout colors = waitFor(() -> {
            FlowLayout f = (FlowLayout) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.name_color_container);
            return f.getVisibility() == View.VISIBLE ? f : null;
        });
        // The colour picker offers 6 swatches. The third one, at index 2, is sent as name_color_id
        // 2 and colours the name of the new row.
        assertEquals(6, colors.getChildCount());
        colors.getChildAt(2).performClick();
        input.setText("namedwords");
        send.performClick();
        waitFor(() -> shown(detail).contains("namedwords"));
        sent = server.lastRequest("/v2/posts/" + id + "/comments");
        assertEquals("小明", sent.field("comment[name]"));
        assertEquals("2", sent.field("name_color_id"));
        CommentView row = row(page(detail), "namedwords");
        assertEquals(0xFF3FA9F5, ((TextView) row.findViewById(R.id.tv_name)).getCurrentTextColor());
    }

    @Test
    public void replyingToAnotherComment_ownCommentOffersReplyAndDelete() {
        String other = token("other");
        String id = post(other, "discuss");
        String theirs = comment(other, id, "their view");
        startMain();
        PostCommentsActivity detail = openPost(id);
        waitFor(() -> shown(detail).contains("their view"));
        EditText input = (EditText) detail.findViewById(R.id.mEditComment);

        row(page(detail), "their view").findViewById(R.id.layout_content).performClick();
        // Tapping another comment's content makes it the reply target, which the hint names.
        waitFor(() -> "回复1楼".equals(String.valueOf(input.getHint())));
        keyboard(detail, true);
        input.setText("myanswer");
        detail.findViewById(R.id.mTvSend).performClick();
        waitFor(() -> shown(detail).contains("myanswer"));
        // The reply carries the target comment's id, and the new row shows the reply prefix before
        // its text.
        assertEquals(theirs, server.lastRequest("/v2/posts/" + id + "/comments").field("replied_comment_id"));
        assertTrue(shown(detail).contains("[回复1楼:myanswer]"));
        keyboard(detail, false);
        // The post's comment counter now counts both comments.
        assertEquals("2", ((TextView) page(detail).findViewById(R.id.tv_comment)).getText().toString());

        row(page(detail), "myanswer").findViewById(R.id.layout_content).performClick();
        View sheet = waitFor(() -> popup());
        // The user's own comment offers reply and delete, listed in that order, ahead of the other
        // entries.
        assertTrue(texts(sheet).startsWith("[回复] [删除] ["));
        click(sheet, "删除");
        waitFor(() -> !shown(detail).contains("myanswer"));
        // The user's comment was created right after the other user's one, so its id is one
        // higher.
        assertEquals("DELETE", server.lastRequest("/v2/comments/" + (Integer.parseInt(theirs) + 1)).method);
        assertEquals("1", ((TextView) page(detail).findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void postMenuSharesReportsOthersPostAndDeletesOwnPost() {
        String theirs = post(token("other"), "their post");
        // The share stub's static last request is cleared, so a value left by an earlier test
        // cannot satisfy the wait below.
        com.tencent.mm.sdk.openapi.WXAPIFactory.lastRequest = null;
        startMain();
        String mine = post(HereApp.getInstance().getToken(), "my post");
        PostCommentsActivity detail = openPost(theirs);
        detail.findViewById(R.id.action_post_fragment_dots).performClick();
        View menu = waitFor(() -> popup());
        // The menu of another user's post offers reporting.
        assertTrue(texts(menu).contains("[举报]"));
        menu.findViewById(R.id.layout_wechat_friend).performClick();
        waitFor(() -> com.tencent.mm.sdk.openapi.WXAPIFactory.lastRequest);

        detail.findViewById(R.id.action_post_fragment_dots).performClick();
        menu = waitFor(() -> popup());
        click(menu, "举报");
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.lastRequest("/v2/posts/" + theirs + "/report") != null);

        // The user's own post is opened from the my-posts list, so that after the deletion the
        // list can be checked for its removal.
        fm.jihua.here.utils.Navigator.openMyPosts(detail, true);
        fm.jihua.here.ui.posts.MyPostsActivity myPosts = next(fm.jihua.here.ui.posts.MyPostsActivity.class);
        waitFor(() -> texts(myPosts.getWindow().getDecorView()).contains("my post"));
        views(myPosts.getWindow().getDecorView(), PostView.class).get(0).performClick();
        PostCommentsActivity own = next(PostCommentsActivity.class);
        waitFor(() -> shown(own).contains("my post"));
        own.findViewById(R.id.action_post_fragment_dots).performClick();
        click(waitFor(() -> popup()), "删除");
        // Deleting the post closes its detail and must also remove it from the open list.
        waitFor(() -> own.isFinishing());
        assertEquals("DELETE", server.lastRequest("/v2/posts/" + mine).method);
        waitFor(() -> !texts(myPosts.getWindow().getDecorView()).contains("my post"));
    }

    @Test
    public void tutorialShowsOnTheThirdVisitOnlyAndATapClosesIt() {
        String id = post(token("other"), "visited");
        startMain();
        openPost(id);
        openPost(id);
        // The first two visits start nothing after the detail; only the third opens the tutorial.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        openPost(id);
        PostCommentsTutorialActivity tutorial = next(PostCommentsTutorialActivity.class);
        View screen = tutorial.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        // A plain down and up touch anywhere on the tutorial must close it.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(tutorial.isFinishing());
        openPost(id);
        waitFor(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void nicknameTooLongIsTrimmedOrRefused_switchedOffNameIsNotSent() {
        String id = post(token("other"), "names");
        startMain();
        PostCommentsActivity detail = openPost(id);
        keyboard(detail, true);
        EditText name = (EditText) detail.findViewById(R.id.edit_view_username);
        View icon = detail.findViewById(R.id.post_name_icon);
        name.setText("abcdefghijklmn");
        name.setSelection(14);
        name.getText().append("o");
        // Nicknames stop at 14 characters. The fifteenth is not accepted and a toast says so.
        assertEquals("abcdefghijklmn", name.getText().toString());
        assertEquals("昵称太长了", ShadowToast.getTextOfLatestToast());

        name.setText("一二三四五六七八");
        // Eight characters of this kind fit the field but leave the icon unselected. Forcing the
        // icon on then makes sending refuse with the same toast.
        assertFalse(icon.isSelected());
        tap(icon);
        assertTrue(icon.isSelected());
        ((EditText) detail.findViewById(R.id.mEditComment)).setText("hi");
        // The earlier toast is cleared so that only a new one can end the wait.
        ShadowToast.reset();
        detail.findViewById(R.id.mTvSend).performClick();
        waitFor(() -> "昵称太长了".equals(ShadowToast.getTextOfLatestToast()));
        // The last request on the comments path is still the GET that loaded them, so no comment
        // was posted.
        assertEquals("GET", server.lastRequest("/v2/posts/" + id + "/comments").method);

        name.setText("小明");
        assertTrue(icon.isSelected());
        tap(icon);
        // Switching the icon off by hand keeps the nickname out of the sent comment.
        assertFalse(icon.isSelected());
        detail.findViewById(R.id.mTvSend).performClick();
        waitFor(() -> shown(detail).contains("[hi]"));
        assertNull(server.lastRequest("/v2/posts/" + id + "/comments").field("comment[name]"));
    }

    @Test
    public void postOfAnotherPlaceIsClosed_replyTargetIsDroppedWhenTheKeyboardClosesEmpty() {
        String other = token("other");
        // A post created at another position comes back closed: its input is disabled and the hint
        // says it cannot take comments.
        String far = api("POST", "posts", other, "post[content]", "far away", "lat", "40.0005", "lon", "116.3266").getAsJsonObject("post").get("id").getAsString();
        String near = post(other, "near");
        comment(other, near, "first");
        startMain();
        PostCommentsActivity closed = openPost(far);
        EditText input = (EditText) closed.findViewById(R.id.mEditComment);
        assertFalse(input.isEnabled());
        assertEquals("这个帖子不能评论了", String.valueOf(input.getHint()));

        PostCommentsActivity detail = openPost(near);
        EditText open = (EditText) detail.findViewById(R.id.mEditComment);
        waitFor(() -> shown(detail).contains("first"));
        row(page(detail), "first").findViewById(R.id.layout_content).performClick();
        waitFor(() -> "回复1楼".equals(String.valueOf(open.getHint())));
        keyboard(detail, true);
        // Closing the keyboard with the input empty drops the reply target and brings the default
        // hint back. The comment sent next must carry no replied id.
        keyboard(detail, false);
        assertEquals("说点什么吧…", String.valueOf(open.getHint()));
        keyboard(detail, true);
        open.setText("toall");
        detail.findViewById(R.id.mTvSend).performClick();
        waitFor(() -> shown(detail).contains("[toall]"));
        assertNull(server.lastRequest("/v2/posts/" + near + "/comments").field("replied_comment_id"));
    }

    @Test
    public void afterThePostIsGone_loadEarlierCanBeRetriedAndTheTextIsKept() {
        String other = token("other");
        String id = post(other, "short lived");
        for (int i = 1; i <= 11; i++) {
            comment(other, id, "c" + i);
        }
        startMain();
        PostCommentsActivity detail = openPost(id);
        waitFor(() -> shown(detail).contains("[c11]"));
        // The post is deleted behind the app's back, so both loading more comments and sending
        // must fail with the server's message.
        api("DELETE", "posts/" + id, other);

        ShadowToast.reset();
        click(page(detail), "加载更多评论");
        assertEquals("no post " + id, waitFor(() -> ShadowToast.getTextOfLatestToast()));
        waitFor(() -> shown(detail).contains("加载更多评论"));
        keyboard(detail, true);
        EditText input = (EditText) detail.findViewById(R.id.mEditComment);
        input.setText("toolate");
        ShadowToast.reset();
        detail.findViewById(R.id.mTvSend).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals("no post " + id, ShadowToast.getTextOfLatestToast());
        // After the failure, the typed text stays in the input and sending stays enabled, so the
        // user can retry.
        assertTrue(input.getText().toString().contains("toolate"));
        assertTrue(detail.findViewById(R.id.mTvSend).isEnabled());
    }

    // ---- helpers ----

    /** Opens a post by its link, as a notification or route does, and waits for it to show. */
    private static PostCommentsActivity openPost(String id) {
        // open and next stand for the link being followed, and the wait holds until the pager is
        // visible with a page settled.
        open("here://posts/" + id);
        PostCommentsActivity detail = next(PostCommentsActivity.class);
        waitFor(() -> detail.findViewById(R.id.mViewpager).getVisibility() == View.VISIBLE && page(detail) != null);
        return detail;
    }

    /** A push message about new comments on the post reaches the device. */
    private static void push(Activity activity, String postId) {
        // The payload id is made unique from the clock, and the fixed time of 1 only fills the
        // field. The delivery hook must accept it.
        assertTrue(PushManager.getInstance().deliverPayload(activity, payload("p" + System.nanoTime(), "here://posts/" + postId, "comment", "新评论", 1).getBytes()));
    }

    /** The soft keyboard opening (the window shrinks, as with adjustResize) or closing. */
    private static void keyboard(Activity activity, boolean shown) {
        // Minus one is MATCH_PARENT. Halving the height shrinks the window as adjustResize would
        // while the keyboard shows, and restoring it stands for the keyboard closing.
        activity.getWindow().setLayout(-1, shown ? activity.getWindow().getDecorView().getHeight() / 2 : -1);
        waitFor(() -> true);
    }

    /** The page the post pager shows. */
    private static View page(Activity detail) {
        ViewPager pager = (ViewPager) detail.findViewById(R.id.mViewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge sits at the pager's scroll position and
            // that holds a list. While a swipe is still settling, no child lines up and the method
            // returns null.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX() && pager.getChildAt(i).findViewById(R.id.list) != null) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of the page the post pager shows, "" while it moves between pages. */
    private static String shown(Activity detail) {
        View page = page(detail);
        return page == null ? "" : texts(page);
    }

    /** A finger drag from right to left across the post pager. */
    private static void swipe(Activity detail) {
        ViewPager pager = (ViewPager) detail.findViewById(R.id.mViewpager);
        long t = android.os.SystemClock.uptimeMillis();
        int y = pager.getHeight() / 2;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        // Five moves of 50 pixels take the finger from x 300 to 50 within 60 ms, far enough and
        // fast enough for the pager to turn to the next page.
        for (int i = 1; i <= 5; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300 - i * 50, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, y, 0));
        // Robolectric draws no frames, so the frames' scroll steps run here until the page settles.
        waitFor(() -> {
            pager.computeScroll();
            // The pager has settled when its scroll position is a whole multiple of its width.
            return pager.getScrollX() % pager.getWidth() == 0;
        });
        // One more step lets the pager finish the settle it has just reached.
        pager.computeScroll();
    }

    /** The content view of the popup on top (action sheet or post menu). */
    private static View popup() {
        android.widget.PopupWindow window = latestPopup();
        return window != null && window.isShowing() ? window.getContentView() : null;
    }

    /** Clicks the view under root that shows exactly this text. */
    private static void click(View root, String text) {
        for (TextView v : views(root, TextView.class)) {
            if (text.equals(v.getText().toString())) {
                v.performClick();
                waitFor(() -> true);
                return;
            }
        }
        // The failure message lists every text under the root to show what was there instead.
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    /**
     * Finds the first comment row whose texts contain the given content, and fails if there is
     * none.
     */
    private static CommentView row(View page, String content) {
        for (CommentView v : views(page, CommentView.class)) {
            if (texts(v).contains(content)) {
                return v;
            }
        }
        throw new AssertionError("no comment " + content + " in " + texts(page));
    }

    /**
     * Collects the views of the given type in depth-first order. A view counts only while visible,
     * and the children of a group that is not visible are skipped.
     */
    private static <V extends View> java.util.List<V> views(View root, Class<V> type) {
        java.util.List<V> out = new java.util.ArrayList<V>();
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    private static String repeat(char c, int n) {
        // A new char array is filled with '\0', and each of those is replaced by c, so n of 0
        // gives "".
        return new String(new char[n]).replace('\0', c);
    }

    // ---- seeding through the server's API as another user ----

    private String comment(String token, String postId, String content) {
        // Seeds a comment as the given user and returns the id the server assigned to it.
        return api("POST", "posts/" + postId + "/comments", token, "comment[content]", content)
                .getAsJsonObject("comment").get("id").getAsString();
    }
}
