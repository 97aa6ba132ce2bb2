/*
 * Robolectric tests that drive the discovery tab and the image viewer of the main screen against a
 * test server. Each test starts the main activity, clicks views or sends synthetic MotionEvents,
 * then checks the next started activity, view visibility, toasts, media-scanner paths or saved
 * files. Posts with images are created over HTTP through seedPost and post before the main
 * activity starts, so the feed has a thumbnail to open. shownImage and photo find the views that
 * the gestures act on. Each gesture moves a shared timestamp t forward for every event, so event
 * times within a sequence only increase.
 */
package fm.jihua.here;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.PhotoView;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.app.RouteActivity;
import fm.jihua.here.database.dao.MessageEntity;
import fm.jihua.here.database.dao.WebViewNotificationDao;
import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.http.api.Topic;
import fm.jihua.here.ui.imageviewer.ImageInfo;
import fm.jihua.here.ui.imageviewer.ImageViewerActivity;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.posts.PostsActivity;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.webview.WebViewActivity;

public class DiscoveryTest extends AppTestBase {

    @Test
    public void discoveryListsMarkedTopicsAndSchools_opensThem_overScrollRevealsEgg() {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_discovery).performClick();
        // Topics and schools are each expected to hold three entries; the trailing spaces in the
        // expected topic texts come from the topic entries themselves.
        LinearLayout topics = children(main, R.id.layout_recommend, 3);
        LinearLayout schools = children(main, R.id.layout_nearby, 3);
        assertEquals("[今天吃什么 ] [失物招领 ] [校园活动 ] ", texts(topics));
        assertEquals("[北京大学] [清华大学] [中国人民大学] ", texts(schools));
        // Only the third topic is checked as marked here, meaning its text carries exactly one
        // ImageSpan.
        assertTrue(marked(topics.getChildAt(2)));

        topics.getChildAt(2).performClick();
        // After the click the text no longer has the trailing space it showed in the list, so
        // opening a topic rewrites its label.
        assertEquals("校园活动", ((TextView) topics.getChildAt(2)).getText().toString());
        // A marked topic opens through RouteActivity first and then lands on the web page for
        // topic 3.
        next(RouteActivity.class);
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals(server.url() + "/pages/topics/3.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // An unmarked topic or a school opens PostsActivity instead, with the id carried in the
        // "topic" or "key_location" parcelable extra.
        topics.getChildAt(0).performClick();
        assertEquals("1", next(PostsActivity.class).getIntent().<Topic>getParcelableExtra("topic").id);
        schools.getChildAt(0).performClick();
        assertEquals("1", next(PostsActivity.class).getIntent().<KeyLocation>getParcelableExtra("key_location").id);

        View egg = main.findViewById(R.id.iv_eggs);
        View scroll = main.findViewById(R.id.os_view);
        // The egg view must be visible before the drag, or the over-scroll would have nothing to
        // reveal.
        waitFor(() -> egg.getVisibility() == View.VISIBLE);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=400 and moves upward in 50-pixel steps from 350 to -400,
        // giving 16 move events 10 ms apart, which drags past the end of the scroll view.
        touch(scroll, t, MotionEvent.ACTION_DOWN, 100, 400);
        for (int y = 350; y >= -400; y -= 50) {
            touch(scroll, t += 10, MotionEvent.ACTION_MOVE, 100, y);
        }
        assertTrue(egg.getScrollY() > 0);
        // The content layout moves up by exactly the egg's scroll amount, to within half a pixel,
        // so the two stay in step during the drag.
        assertEquals(-egg.getScrollY(), main.findViewById(R.id.layout_content).getTranslationY(), 0.5f);
        touch(scroll, t += 10, MotionEvent.ACTION_UP, 100, -400);
        // Releasing the finger must bring both the egg scroll and the content translation back to
        // zero.
        waitFor(() -> egg.getScrollY() == 0 && main.findViewById(R.id.layout_content).getTranslationY() == 0);
    }

    @Test
    public void postImageZoomsIntoViewer_pinchZooms_tapZoomsOutAndCloses_pagesCount() throws Exception {
        // Three posts are seeded with widths 300, 301 and 302 and height 200, so each page can be
        // told apart by its drawable width.
        List<String> urls = new ArrayList<String>();
        for (int i = 0; i < 3; i++) {
            urls.add(seedPost(300 + i, 200));
        }
        MainActivity main = startMain();
        ImageView thumbnail = waitFor(() -> shownImage(main.getWindow().getDecorView()));
        int[] at = new int[2];
        thumbnail.getLocationOnScreen(at);
        thumbnail.performClick();
        ImageViewerActivity viewer = next(ImageViewerActivity.class);
        ImageInfo from = viewer.getIntent().<ImageInfo>getParcelableArrayListExtra("imageview_infos").get(0);
        // The ImageInfo passed to the viewer records the start rectangle of the zoom, which must
        // lie inside the thumbnail's on-screen bounds.
        assertTrue(from.top >= at[1] && from.top + from.height <= at[1] + thumbnail.getHeight() && from.width <= thumbnail.getWidth());
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
        // photo returns null until a page's drawable has loaded, so waitFor keeps polling until
        // the 302-wide image shows.
        PhotoView photo = waitFor(() -> pager.getVisibility() == View.VISIBLE ? photo(pager, 302) : null);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.bg_view).getVisibility());
        // With a single image the page counter is hidden.
        assertEquals(View.GONE, viewer.findViewById(R.id.page_index).getVisibility());

        long t = SystemClock.uptimeMillis();
        // First one finger goes down, then a second pointer (index 1) goes down 200 px apart. The
        // fingers spread to 400 in 20-pixel steps over ten moves, and then pointer 1 lifts before
        // the last finger.
        pinch(pager, t, MotionEvent.ACTION_DOWN, 200);
        pinch(pager, t += 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200);
        for (int d = 220; d <= 400; d += 20) {
            pinch(pager, t += 10, MotionEvent.ACTION_MOVE, d);
        }
        pinch(pager, t += 10, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400);
        pinch(pager, t += 10, MotionEvent.ACTION_UP, 400);
        assertTrue(photo.getScale() > 1.5f);
        // A single tap on the zoomed photo still closes the viewer, and the pager ends up GONE,
        // unlike the no-zoom close in the last test where it stays visible.
        touch(pager, t += 100, MotionEvent.ACTION_DOWN, 160, 200);
        touch(pager, t += 50, MotionEvent.ACTION_UP, 160, 200);
        waitFor(() -> viewer.isFinishing());
        assertEquals(View.GONE, pager.getVisibility());

        // All three seeded urls are reused with the thumbnail's geometry, and the viewer opens at
        // position 1, so the counter reads "2/3" and the 301-wide page shows.
        ArrayList<ImageInfo> infos = new ArrayList<ImageInfo>();
        for (String url : urls) {
            ImageInfo info = new ImageInfo(thumbnail);
            info.largeUri = info.originalUri = Uri.parse(url);
            infos.add(info);
        }
        ViewPager pages = (ViewPager) viewer(main, infos, 1).findViewById(R.id.viewpager);
        TextView index = (TextView) ((View) pages.getParent()).findViewById(R.id.page_index);
        waitFor(() -> pages.getVisibility() == View.VISIBLE && photo(pages, 301) != null);
        assertEquals("2/3", index.getText().toString());
        // The finger moves left from x=280 to 20 in 13 steps of 20 pixels, which pages forward to
        // the 302-wide image and the counter "3/3".
        touch(pages, t += 100, MotionEvent.ACTION_DOWN, 280, 200);
        for (int x = 260; x >= 20; x -= 20) {
            touch(pages, t += 10, MotionEvent.ACTION_MOVE, x, 200);
        }
        touch(pages, t += 10, MotionEvent.ACTION_UP, 20, 200);
        waitFor(() -> photo(pages, 302));
        assertEquals("3/3", index.getText().toString());
    }

    @Test
    public void longPressSavesWatermarkedImageToPicturesAndScansIt() throws Exception {
        String url = seedPost(400, 300);
        MainActivity main = startMain();
        waitFor(() -> shownImage(main.getWindow().getDecorView())).performClick();
        ImageViewerActivity viewer = next(ImageViewerActivity.class);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
        PhotoView photo = waitFor(() -> pager.getVisibility() == View.VISIBLE ? photo(pager, 400) : null);
        // The saved file is expected under the Pictures folder of external storage, named from the
        // image url.
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        longPressSave(photo);
        String path = pictures + "/" + DisplayUtils.toFileName(url) + ".jpg";
        assertEquals("图片已保存到" + path, ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singleton(path), ShadowMediaScannerConnection.getSavedPaths());
        BufferedImage saved = ImageIO.read(new File(path));
        assertEquals(400, saved.getWidth());
        // The low byte of getRGB is the blue channel. The seeded colour has blue 0xc0, and JPEG
        // loss is allowed a margin of 8 in an untouched corner.
        assertTrue(Math.abs((saved.getRGB(10, 10) & 0xff) - 0xc0) < 8);
        // Near the bottom-right corner, at (344, 268), blue differs by more than 32, which shows
        // that something was drawn over the image there before saving.
        assertTrue(Math.abs((saved.getRGB(400 - 32 - 24, 300 - 24 - 8) & 0xff) - 0xc0) > 32);
    }

    @Test
    public void openedTopicStaysUnmarkedAfterRestart_notificationsOfAbsentTopicsDropped() {
        MainActivity main = startMain();
        WebViewNotificationDao notifications = HereApp.getInstance().getDatabase().getDaoSession().getWebViewNotificationDao();
        // Two web-view notifications link to topics 3 and 9. Only topic 3 is among the listed
        // topics.
        notifications.insert(new MessageEntity(1L, 0L, "b", null, 0, "n1", "here://topic/3", "3"));
        notifications.insert(new MessageEntity(2L, 0L, "b", null, 0, "n2", "here://topic/9", "9"));
        main.findViewById(R.id.tab_discovery).performClick();
        children(main, R.id.layout_recommend, 3).getChildAt(0).performClick();
        // Opening a topic drops the notification for the absent topic 9 and keeps the one for
        // topic 3.
        assertEquals(1, notifications.loadAll().size());
        assertEquals("3", notifications.loadAll().get(0).getLink());

        // Relaunching and taking the new MainActivity checks that marks come from stored state
        // rather than the old views.
        launch();
        MainActivity again = next(MainActivity.class);
        again.findViewById(R.id.tab_discovery).performClick();
        LinearLayout topics = children(again, R.id.layout_recommend, 3);
        // The first topic, opened before the restart, now shows no trailing space and no mark,
        // while the second is marked.
        assertEquals("[今天吃什么] [失物招领 ] [校园活动 ] ", texts(topics));
        assertTrue(!marked(topics.getChildAt(0)) && marked(topics.getChildAt(1)));
    }

    @Test
    public void noSchoolNearbyHidesTheSection() {
        // A location set through this system property is expected to produce an empty nearby
        // result.
        System.setProperty("here.location", "31.23,121.47");
        MainActivity main = startMain();
        main.findViewById(R.id.tab_discovery).performClick();
        children(main, R.id.layout_recommend, 3);
        // The test first waits for the nearby request and its progress bar to finish, so the
        // hidden section isn't just a view that has not loaded yet.
        waitFor(() -> server.lastRequest("/v2/key_locations/nearby"));
        waitFor(() -> main.findViewById(R.id.pb_nearby).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.tv_nearby).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layout_nearby).getVisibility());
    }

    @Test
    public void failedThumbnailOpensViewerWithoutZoomAndClosesWithoutZoom() throws Exception {
        String url = seedPost(300, 200);
        MainActivity main = startMain();
        ImageInfo info = new ImageInfo(waitFor(() -> shownImage(main.getWindow().getDecorView())));
        // The large image points at a missing file while the original is a valid 300-wide JPEG, so
        // the thumbnail zoom can't run, yet the page still loads.
        info.largeUri = Uri.parse(server.url() + "/files/missing.jpg");
        info.originalUri = Uri.parse(url);
        ImageViewerActivity viewer = viewer(main, new ArrayList<ImageInfo>(Arrays.asList(info)), 0);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
        PhotoView photo = waitFor(() -> pager.getVisibility() == View.VISIBLE ? photo(pager, 300) : null);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.bg_view).getVisibility());
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.zoom_view).getVisibility());
        long t = SystemClock.uptimeMillis();
        touch(photo, t, MotionEvent.ACTION_DOWN, 160, 200);
        touch(photo, t + 50, MotionEvent.ACTION_UP, 160, 200);
        waitFor(() -> viewer.isFinishing());
        // Without a zoom the exit leaves the pager visible.
        assertEquals(View.VISIBLE, pager.getVisibility());
    }

    /**
     * Depth-first search for the first iv_image view that is shown. The loop condition skips
     * children when the view is not a ViewGroup, so leaves fall through to null.
     */
    private static ImageView shownImage(View view) {
        if (view.getId() == R.id.iv_image && view.isShown()) {
            return (ImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = shownImage(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ImageViewerActivity viewer(MainActivity main, ArrayList<ImageInfo> infos, int position) {
        Intent intent = new Intent(main, ImageViewerActivity.class).putParcelableArrayListExtra("imageview_infos", infos)
                .putExtra("enter_position", position);
        // setup takes the activity through create, start and resume, so its views exist when this
        // returns.
        return Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
    }

    /** The shown page whose image has the given width. */
    private static PhotoView photo(ViewPager pager, int width) {
        // Each pager child is expected to contain an iv_image that is a PhotoView, whose drawable
        // stays null until loading ends.
        for (int i = 0; i < pager.getChildCount(); i++) {
            PhotoView view = (PhotoView) pager.getChildAt(i).findViewById(R.id.iv_image);
            if (view.getDrawable() != null && view.getDrawable().getIntrinsicWidth() == width) {
                return view;
            }
        }
        return null;
    }

    /** Holds a finger on the photo past the long-press time and picks the sheet's save item. */
    private static void longPressSave(View photo) {
        long t = SystemClock.uptimeMillis();
        touch(photo, t, MotionEvent.ACTION_DOWN, 160, 200);
        // Idling the main looper for 700 ms lets the long-press timer fire while the finger is
        // still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        touch(photo, t + 700, MotionEvent.ACTION_UP, 160, 200);
        View sheet = latestPopup().getContentView();
        // The sheet lists a save entry and Cancel; the first child of its content layout is the
        // save entry.
        assertEquals("[保存图片] [Cancel] ", texts(sheet));
        ((ViewGroup) sheet.findViewById(R.id.layout_content)).getChildAt(0).performClick();
    }

    private static void touch(View view, long time, int action, float x, float y) {
        // Down time equals event time for every event, and meta state is zero.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    /** A two-finger touch event centred on the view, the fingers the given distance apart vertically. */
    private static void pinch(View view, long time, int action, int distance) {
        // DOWN and UP carry one pointer and every other action carries two. Pointer 0 sits half
        // the distance above the centre and pointer 1 half below it, so a distance of 400 places
        // them 200 px either side.
        int count = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = view.getWidth() / 2;
            coords[i].y = view.getHeight() / 2 + (i == 0 ? -distance : distance) / 2f;
        }
        // Down time is set 1000 ms before the event, and pressure and size are both 1.
        view.dispatchTouchEvent(MotionEvent.obtain(time - 1000, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static boolean marked(View view) {
        CharSequence text = ((TextView) view).getText();
        // A label counts as marked only when its text holds exactly one ImageSpan.
        return text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length == 1;
    }

    /** Creates a post here with one blue JPEG of the given size through the server's multipart API, as another user; returns the image url. */
    private String seedPost(int width, int height) throws Exception {
        byte[] jpeg = singleColourJpeg(width, height, 0x4080c0);
        // The token belongs to a different device id, so the post comes from another user rather
        // than the app's own account.
        String token = token("860000000000999");
        // HERE holds "lat,lon"; the post is placed there so it appears in the feed near the app's
        // location.
        String[] at = HERE.split(",");
        String post = post("/v2/posts?token=" + token + "&lat=" + at[0] + "&lon=" + at[1], "post[content]", "photo", jpeg);
        // The image url is read from post.images[0].url in the JSON response.
        return new JsonParser().parse(post).getAsJsonObject().getAsJsonObject("post").getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString();
    }

    private String post(String path, String field, String value, byte[] image) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setDoOutput(true);
        // The multipart body is written by hand with the boundary XYZ, so each part starts with
        // "--XYZ" and the body ends with "--XYZ--".
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=XYZ");
        OutputStream out = connection.getOutputStream();
        out.write(("--XYZ\r\nContent-Disposition: form-data; name=\"" + field + "\"\r\n\r\n" + value + "\r\n").getBytes("UTF-8"));
        // Without image bytes only the text field is sent.
        if (image != null) {
            out.write(("--XYZ\r\nContent-Disposition: form-data; name=\"post[images_attributes][][image]\"; filename=\"a.jpg\"\r\n"
                    + "Content-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
            out.write(image);
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write("--XYZ--\r\n".getBytes("UTF-8"));
        out.close();
        // The \A delimiter makes Scanner return the whole response body as one token.
        return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
