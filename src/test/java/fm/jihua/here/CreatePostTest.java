/*
 * Robolectric tests compose posts through the UI and check the form requests that the ApiServer
 * stub in `server` records, including the compressed photo bytes. device() runs before each test,
 * registering a camera activity for the capture intent, an in-memory MediaProvider as the media
 * store, and an OpenGL ES 2 configuration. Screens started for a result are found by started() and
 * brought up by child(); back() then hands their result to the host, so each test walks a chain of
 * screens as the system would. jpeg() and photo() write JPEG files and file them in MediaProvider,
 * which the latest-photo strip, the gallery picker and the camera flow read back.
 */
package fm.jihua.here;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.RectF;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import fm.jihua.here.http.api.LocationTag;
import fm.jihua.here.image.imageselector.MultiImageSelectorActivity;
import fm.jihua.here.stubs.ApiServer;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.posts.AddPostsActivity;
import fm.jihua.here.ui.posts.ChooseLocationTagActivity;
import fm.jihua.here.ui.posts.EditLocationTagActivity;
import fm.jihua.here.ui.posts.LocationTagMapActivity;
import fm.jihua.here.ui.posts.PostsActivity;
import fm.jihua.here.ui.posts.RuleActivity;
import fm.jihua.here.ui.posts.photo.PhotoProcessActivity;
import fm.jihua.here.ui.posts.photo.sticker.StickerContainerView;
import fm.jihua.here.ui.posts.photo.sticker.StickerView;

/** Writing a post with a photo (camera, gallery, latest), stickers and filters, and a location tag. */
public class CreatePostTest extends AppTestBase {

    @Test
    public void newPostShowsRulesOnce_textEnablesPublish_postCarriesTextNameColourAndTopsTheList() {
        MainActivity main = startMain();
        AddPostsActivity add = openAddPost(main);
        View publish = add.findViewById(R.id.action_new_post);
        // Publish stays disabled until there is text or a photo.
        assertFalse(publish.isEnabled());
        ((EditText) add.findViewById(R.id.edit_content)).setText("first post");
        assertTrue(publish.isEnabled());
        ((EditText) add.findViewById(R.id.edit_view_username)).setText("小明");
        add.findViewById(R.id.post_name_color).performClick();
        ViewGroup colours = waitFor(() -> (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.name_color_container));
        // The colour choices load asynchronously; the test needs at least three.
        waitFor(() -> colours.getChildCount() > 2);
        colours.getChildAt(2).performClick();
        SoundPool sounds = ReflectionHelpers.getField(ReflectionHelpers.getField(add, "loadingHelper"), "soundPool");
        // Marks the success sound loaded in the shadow SoundPool, so the play at publish can be
        // recorded.
        shadowOf(sounds).notifyResourceLoaded(R.raw.add_new_post_success, true);
        waitFor(() -> true);
        publish.performClick();
        waitFor(add::isFinishing);
        ApiServer.Request sent = server.lastRequest("/v2/posts");
        assertEquals("first post", sent.field("post[content]"));
        assertEquals("小明", sent.field("post[name]"));
        // The third colour choice goes out as id "2".
        assertEquals("2", sent.field("name_color_id"));
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.add_new_post_success));

        // The refresh menu item opens a new post screen again, which publish() fills in and sends.
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        publish(nextIs(AddPostsActivity.class), "second post");
        String list = texts(main.getWindow().getDecorView());
        // The newer post is listed above the older one, whose name text comes before its content.
        assertTrue(list.indexOf("[second post]") >= 0 && list.indexOf("[second post]") < list.indexOf("[小明] [first post]"));
    }

    @Test
    public void photoFromLatestOrGallery_deleteDropsIt_galleryPhotoIsCompressedAndSentAlone() throws Exception {
        // 800 wide, so no padding is added; it becomes the only image in the latest strip.
        File latest = jpeg("DCIM_latest.jpg", 800, 600);
        AddPostsActivity add = openAddPost(startMain());
        add.findViewById(R.id.iv_image_icon).performClick();
        View pop = popup();
        // Delete is hidden while the post has no photo.
        assertEquals(View.GONE, pop.findViewById(R.id.tv_delete).getVisibility());
        RecyclerView strip = (RecyclerView) pop.findViewById(R.id.rv_latest_image);
        waitFor(() -> strip.getChildCount() == 1);
        strip.getChildAt(0).findViewById(R.id.iv_image).performClick();
        PhotoProcessActivity edit = child(add, PhotoProcessActivity.class);
        assertEquals(latest.getPath(), edit.getIntent().getStringExtra("photo_file"));
        // The confirm button needs the crop rectangle, which is worked out asynchronously once the
        // photo loads.
        waitFor(() -> ReflectionHelpers.getField(edit, "cropRect") != null);
        edit.findViewById(R.id.iv_confirm).performClick();
        waitFor(edit::isFinishing);
        back(add, edit);
        assertEquals(View.VISIBLE, add.findViewById(R.id.layout_add_pic).getVisibility());
        assertTrue(add.findViewById(R.id.action_new_post).isEnabled());

        add.findViewById(R.id.iv_image_icon).performClick();
        // With a photo attached, the same popup now offers delete.
        popup().findViewById(R.id.tv_delete).performClick();
        assertEquals(View.GONE, add.findViewById(R.id.layout_add_pic).getVisibility());
        // Empty text and no photo leave publish disabled.
        assertFalse(add.findViewById(R.id.action_new_post).isEnabled());

        // 1600 wide, so photo() pads it with 180 KB of metadata.
        jpeg("DCIM_big.jpg", 1600, 1200);
        add.findViewById(R.id.iv_image_icon).performClick();
        popup().findViewById(R.id.tv_select_picture).performClick();
        Activity picker = child(add, MultiImageSelectorActivity.class);
        GridView grid = (GridView) picker.findViewById(R.id.grid);
        waitFor(() -> grid.getChildCount() == 2);
        // The provider lists newest first, so item 0 is the big photo.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        picker.findViewById(R.id.commit).performClick();
        back(add, picker);
        waitFor(() -> add.findViewById(R.id.layout_add_pic).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.action_new_post).performClick();
        waitFor(add::isFinishing);
        ApiServer.Request sent = server.lastRequest("/v2/posts");
        assertEquals(1, sent.files.size());
        // The 1600-pixel-wide photo goes out scaled down to 1000 wide.
        assertEquals(1000, ImageIO.read(new ByteArrayInputStream(sent.files.get(0).bytes)).getWidth());
    }

    @Test
    public void cameraPhotoEditedWithStickersAndFilter_postSendsEditedPhotoAndStickerIds() throws Exception {
        AddPostsActivity add = openAddPost(startMain());
        add.findViewById(R.id.iv_image_icon).performClick();
        popup().findViewById(R.id.tv_photograph).performClick();
        Intent shot = started(add, MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture intent's output URI is a media store row; its DATA column is the file the
        // camera is to write.
        Cursor row = add.getContentResolver().query((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        photo(new File(row.getString(0)), 1600, 1200);
        shadowOf(add).receiveResult(shot, Activity.RESULT_OK, null);
        PhotoProcessActivity edit = child(add, PhotoProcessActivity.class);
        // The crop rectangle is the area the photo occupies inside the editor.
        RectF photo = waitFor(() -> ReflectionHelpers.getField(edit, "cropRect"));
        ViewGroup tabs = (ViewGroup) edit.findViewById(R.id.ll_sticker_name);
        waitFor(() -> tabs.getChildCount() == 2);
        assertEquals("[表情] [校园] ", texts(tabs));
        tabs.getChildAt(1).performClick();
        // Picking the second tab loads sticker group 2 from the server.
        waitFor(() -> server.lastRequest("/v2/sticker_groups/2/stickers"));
        ViewPager pager = (ViewPager) edit.findViewById(R.id.viewpager);
        RecyclerView stickers = waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = (RecyclerView) pager.getChildAt(i).findViewById(R.id.rv_sticker);
                // The pager child whose left edge equals the scroll position is the page on
                // screen; it must list both stickers.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX() && list.getChildCount() == 2) {
                    return list;
                }
            }
            return null;
        });
        StickerContainerView container = (StickerContainerView) edit.findViewById(R.id.fl_sticker_container);
        for (int i = 0; i < 2; i++) {
            stickers.getChildAt(i).findViewById(R.id.iv_sticker).performClick();
            int placed = i + 1;
            // Each sticker is added asynchronously, so the count is awaited one by one.
            waitFor(() -> container.getChildCount() == placed);
        }
        // Positions below are in units of a third of the photo's width, e.g. width 900 gives side
        // 300 and the first drag ends at (left + 450, top + 300).
        float side = photo.width() / 3;
        touch(container, photo.left, photo.top);
        // The tap at the photo's top-left corner leaves one of the two stickers.
        assertEquals(1, container.getChildCount());
        touch(container, photo.left + side / 2, photo.top + side / 2);
        // Dragging from the sticker's starting spot moves it, so afterwards it covers the end
        // point and not the start.
        touch(container, photo.left + side / 2, photo.top + side / 2, photo.left + side * 1.5f, photo.top + side);
        StickerView sticker = (StickerView) container.getChildAt(0);
        assertTrue(sticker.isSelected() && sticker.contains(photo.left + side * 1.5f, photo.top + side) && !sticker.contains(photo.left + side / 2, photo.top + side / 2));
        assertFalse(sticker.contains(photo.left + side * 2.3f, photo.top + side * 1.8f));
        // A drag from (2, 1.5) to (2.5, 2) sides changes the sticker so it covers (2.3, 1.8),
        // which it did not before.
        touch(container, photo.left + side * 2, photo.top + side * 1.5f, photo.left + side * 2.5f, photo.top + side * 2);
        assertTrue(sticker.contains(photo.left + side * 2.3f, photo.top + side * 1.8f));

        edit.findViewById(R.id.layout_filter).performClick();
        RecyclerView filters = (RecyclerView) edit.findViewById(R.id.rv_imagefilter);
        waitFor(() -> filters.getChildCount() > 1);
        assertEquals("黑白", ((TextView) filters.getChildAt(1).findViewById(R.id.tv_filter_name)).getText().toString());
        filters.getChildAt(1).performClick();
        // The second filter, shown as "黑白", sets a grayscale filter on the preview.
        assertTrue(((GPUImageView) edit.findViewById(R.id.photo_thumbnail)).getFilter() instanceof GPUImageGrayscaleFilter);
        edit.findViewById(R.id.iv_confirm).performClick();
        waitFor(edit::isFinishing);
        back(add, edit);
        add.findViewById(R.id.action_new_post).performClick();
        waitFor(add::isFinishing);
        ApiServer.Request sent = server.lastRequest("/v2/posts");
        // Only the remaining sticker's id, "3", is sent.
        assertEquals(Arrays.asList("3"), sent.fieldValues("post[stickers][]"));
        assertEquals(1000, ImageIO.read(new ByteArrayInputStream(sent.files.get(0).bytes)).getWidth());
    }

    @Test
    public void locationTagScreenListsPoisAndServerTagsWithMore_followsTheMap_returnsTheChosenTag() throws Exception {
        String token = token("other");
        for (int i = 1; i <= 12; i++) {
            // Twelve tags by another user, 0.0005 apart in latitude: tag 1 at 39.9905, tag 12 at
            // 39.996, all at longitude 116.31.
            post(token, "at " + i, "location_tag[name]", "地点" + i, "location_tag[lat]", String.valueOf(39.99 + i * 0.0005), "location_tag[lon]", "116.31");
        }
        AddPostsActivity add = openAddPost(startMain());
        add.findViewById(R.id.tv_location_name).performClick();
        ChooseLocationTagActivity choose = child(add, ChooseLocationTagActivity.class);
        ListView list = (ListView) choose.findViewById(R.id.list_view);
        // The first page holds 19 names, POIs and server tags together.
        waitFor(() -> names(list).size() == 19);
        // The list opens with a "附近" entry for the nearest POI, then that POI itself.
        assertEquals(Arrays.asList("北门咖啡馆附近", "北门咖啡馆"), names(list).subList(0, 2));
        assertTrue(names(list).containsAll(Arrays.asList("北大图书馆", "地点1")));
        // The tag query is made at the device's latitude, 39.99.
        assertEquals(39.99, Double.parseDouble(server.lastRequest("/v2/location_tags").query("location_lat")), 0.00005);
        waitFor(() -> {
            list.scrollListBy(200);
            // Scrolling until the second page loads brings the total to 24.
            return names(list).size() == 24;
        });
        assertEquals("2", server.lastRequest("/v2/location_tags").query("page"));
        assertTrue(names(list).contains("未名湖"));

        View map = choose.findViewById(R.id.map_view);
        View myLocation = choose.findViewById(R.id.iv_my_location);
        assertTrue(myLocation.isSelected());
        // Dragging the map moves its centre; the list reloads for the new centre and the
        // my-location button is unselected.
        touch(map, 100, 100, 130, 100, 300, 100);
        waitFor(() -> names(list).size() > 1 && names(list).get(1).equals("图书馆"));
        assertFalse(myLocation.isSelected());
        myLocation.performClick();
        // Back at the device's location, the first page's names return.
        waitFor(() -> names(list).size() == 19 && names(list).get(1).equals("北门咖啡馆"));
        assertTrue(myLocation.isSelected());

        int library = names(list).indexOf("北大图书馆");
        list.performItemClick(null, library, library);
        shadowOf(choose).clickMenuItem(R.id.menu_publish);
        back(add, choose);
        assertEquals("北大图书馆", ((TextView) add.findViewById(R.id.tv_location_name)).getText().toString());
        publish(add, "reading");
        // The chosen server tag is sent by id, not by name.
        assertEquals("2", server.lastRequest("/v2/posts").field("location_tag[id]"));
    }

    @Test
    public void customTagNameMustBeNewAndNotEmpty_namedTagIsSentAtTheMapCentre() {
        AddPostsActivity add = openAddPost(startMain());
        add.findViewById(R.id.tv_location_name).performClick();
        ChooseLocationTagActivity choose = child(add, ChooseLocationTagActivity.class);
        ListView list = (ListView) choose.findViewById(R.id.list_view);
        // The first row's edit button shows once the list is loaded.
        waitFor(() -> names(list).size() > 1 && list.getChildAt(0).findViewById(R.id.tv_edit_loc).getVisibility() == View.VISIBLE);
        list.getChildAt(0).findViewById(R.id.tv_edit_loc).performClick();
        EditLocationTagActivity edit = child(choose, EditLocationTagActivity.class);
        EditText field = (EditText) edit.findViewById(R.id.et_location_tag);
        // The hint suggests the first row's name.
        assertEquals("北门咖啡馆附近", field.getHint().toString());
        shadowOf(edit).clickMenuItem(R.id.menu_publish);
        // An empty name is refused with a toast.
        assertEquals(edit.getString(R.string.location_tag_name_empty_error), ShadowToast.getTextOfLatestToast());
        field.setText("北门咖啡馆");
        shadowOf(edit).clickMenuItem(R.id.menu_publish);
        // An existing name opens a dialog; answering it keeps the edit screen open.
        assertEquals(edit.getString(R.string.location_tag_name_repeat_error), answerDialog(DialogInterface.BUTTON_POSITIVE));
        assertFalse(edit.isFinishing());
        field.setText("我的小窝");
        shadowOf(edit).clickMenuItem(R.id.menu_publish);
        back(choose, edit);
        // The new tag is put at the top of the list.
        assertEquals("我的小窝", names(list).get(0));

        shadowOf(choose).clickMenuItem(R.id.menu_publish);
        back(add, choose);
        publish(add, "home");
        ApiServer.Request sent = server.lastRequest("/v2/posts");
        assertEquals("我的小窝", sent.field("location_tag[name]"));
        // A new tag is sent by name and coordinates with visible set to true, instead of by id.
        assertEquals("true", sent.field("location_tag[visible]"));
        // The new tag's position is the map centre, still at the device's location.
        assertEquals(39.99, Double.parseDouble(sent.field("location_tag[lat]")), 0.00005);
        assertEquals(116.31, Double.parseDouble(sent.field("location_tag[lon]")), 0.00005);
    }

    @Test
    public void postLocationTagOpensTheMapAtThePlace_aTapClosesIt() throws Exception {
        String token = token("other");
        post(token, "at the lake", "location_tag[id]", "1");
        MainActivity main = startMain();
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The map screen is checked by the decor child it adds and later removes.
        int layers = decor.getChildCount();
        TextView tag = waitFor(() -> (TextView) decor.findViewById(R.id.tv_location_tag));
        assertEquals("未名湖", waitFor(() -> tag.getText().length() > 0 ? tag.getText().toString() : null));
        tag.performClick();
        LocationTagMapActivity map = child(main, LocationTagMapActivity.class);
        assertEquals(layers + 1, decor.getChildCount());
        MapView mapView = (MapView) map.findViewById(R.id.mapview);
        // The expected centre is the place's GPS coordinate converted by the map library's
        // converter.
        LatLng lake = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(new LatLng(39.9935, 116.3050)).convert();
        // Lets queued work run so the map status reflects the move to the place.
        waitFor(() -> true);
        assertEquals(lake.latitude, mapView.getMap().getMapStatus().target.latitude, 1e-9);
        assertEquals(lake.longitude, mapView.getMap().getMapStatus().target.longitude, 1e-9);
        // A single tap on the map closes the screen.
        touch(mapView, 100, 80);
        assertTrue(map.isFinishing());
        back(main, map);
        waitFor(() -> decor.getChildCount() == layers);
    }

    @Test
    public void blankOrOverlongTextIsRefused_draftAsksBeforeLeaving_failedPublishKeepsIt() {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_discovery).performClick();
        // The discovery tab's recommended topics, waiting for three of them.
        ViewGroup topics = children(main, R.id.layout_recommend, 3);
        topics.getChildAt(0).performClick();
        PostsActivity topic = next(PostsActivity.class);
        shadowOf(topic).clickMenuItem(R.id.menu_action_refresh);
        // A new post from a topic passes the rules screen first.
        next(RuleActivity.class).findViewById(R.id.agree_btn).performClick();
        AddPostsActivity add = next(AddPostsActivity.class);
        View publish = add.findViewById(R.id.action_new_post);
        EditText content = (EditText) add.findViewById(R.id.edit_content);
        content.setText(new String(new char[201]).replace('\0', 'a'));
        assertFalse(publish.isEnabled());
        // The counter shows characters left from 200: 201 characters give 200 - 201 = -1, and
        // publish is disabled.
        assertEquals("-1", ((TextView) add.findViewById(R.id.count)).getText().toString());
        content.setText("   ");
        publish.performClick();
        assertEquals(add.getString(R.string.content_empty_error_hint), ShadowToast.getTextOfLatestToast());
        // Whitespace-only text is refused on the device; no request is made.
        assertNull(server.lastRequest("/v2/posts"));

        content.setText("draft");
        add.onBackPressed();
        // Leaving with a draft asks first; the negative answer stays.
        assertEquals(add.getString(R.string.exist_add_post_alert), answerDialog(DialogInterface.BUTTON_NEGATIVE));
        server.stop();
        publish.performClick();
        // With the server stopped the publish fails, publish is enabled again and the text is
        // kept.
        waitFor(publish::isEnabled);
        assertEquals("draft", content.getText().toString());
        add.onBackPressed();
        // The positive answer leaves the draft.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(add::isFinishing);
    }

    /** The device: a camera app, a media store, OpenGL ES 2. */
    @Before
    public void device() {
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        // Gives the capture intent an activity to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        // MediaProvider answers the media store authority for the whole test.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gl);
    }

    /** The content of the popup on top, once taps are taken again. */
    private static View popup() {
        // Lets queued work run so the popup is on top before it is read.
        waitFor(() -> true);
        return latestPopup().getContentView();
    }

    /** The screen the host started for a result, brought up. */
    private static <A extends Activity> A child(Activity host, Class<A> type) {
        // The child is built with the very intent the host started, so its extras are there.
        return Robolectric.buildActivity(type, started(host, type.getName())).setup().get();
    }

    /** Hands the finished child's result back to the host. */
    private static void back(Activity host, Activity child) {
        // The child's own intent is passed back as the request the result answers.
        shadowOf(host).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Waits for the activity to start an intent with the given action or target class for a result. */
    private static Intent started(Activity activity, String what) {
        return waitFor(() -> {
            ShadowActivity.IntentForResult next;
            // Non-matching started intents are taken from the queue and dropped while searching.
            while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                // Matches an action such as the image capture action, or a target class name.
                if (what.equals(next.intent.getAction()) || next.intent.getComponent() != null && what.equals(next.intent.getComponent().getClassName())) {
                    return next.intent;
                }
            }
            return null;
        });
    }

    /** The names of the location tags a list shows. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Only LocationTag items count; other adapter rows are skipped.
            if (list.getAdapter().getItem(i) instanceof LocationTag) {
                names.add(((LocationTag) list.getAdapter().getItem(i)).name);
            }
        }
        return names;
    }

    /** A finger down at the first point, moving through the others, and up. */
    private static void touch(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        // Points are (x, y) pairs: a down at the first, moves at the rest, an up at the last; a
        // single pair is a tap.
        for (int i = 2; i < xy.length; i += 2) {
            // Event times step by 10 ms per coordinate index, e.g. three points give moves at t +
            // 20 and t + 40 and an up at t + 60.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length * 10, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        // Lets queued work from the gesture run before the caller checks results.
        waitFor(() -> true);
    }

    /** A photo in the gallery; a big one carries 180 KB of metadata, as camera photos do, so compression takes it on. */
    private static File jpeg(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        photo(file, width, height);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // DATE_ADDED is in seconds.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private static void photo(File file, int width, int height) throws Exception {
        byte[] bytes = singleColourJpeg(width, height, 0x3FA9F5);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Padding goes in after the first two bytes; the rest of the JPEG follows unchanged.
            out.write(bytes, 0, 2);
            // Three blocks of 60,004 bytes, 180,012 in all, only for photos wider than 1000
            // pixels.
            for (int i = 0; width > 1000 && i < 3; i++) {
                out.write(new byte[] {(byte) 0xFF, (byte) 0xFE, (byte) 0xEA, (byte) 0x62});
                out.write(new byte[60000]);
            }
            out.write(bytes, 2, bytes.length - 2);
        }
    }

    /** The device's media store as far as the app uses it: image rows, newest first, and scan_file, which files a camera's output. */
    static class MediaProvider extends ContentProvider {
        /**
         * Rows newest first, each a ContentValues keyed by media store column names.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() {
            return true;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // The id is one more than the row count before adding, so ids run 1, 2, 3 in insertion
            // order.
            values.put(MediaStore.Images.Media._ID, rows.size() + 1);
            rows.add(0, values);
            // The returned id equals the new row count, which is the id just assigned.
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                // A numeric last path segment selects the row with that id; any other URI returns
                // every row.
                if (!uri.getLastPathSegment().matches("\\d+") || uri.getLastPathSegment().equals(row.getAsString(MediaStore.Images.Media._ID))) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Columns missing from a row come out as null.
                        values[i] = row.get(projection[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        /**
         * The method name is not checked; every call files the given path as a new image row and
         * returns its URI.
         */
        @Override public Bundle call(String method, String path, Bundle extras) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
            return out;
        }

        @Override public String getType(Uri uri) {
            // Every URI reports a JPEG type.
            return "image/jpeg";
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
