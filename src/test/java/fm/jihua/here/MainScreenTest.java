/*
 * Checks the main screen once the app is running: which pager page each tab button and each
 * opening extra selects, and how the title follows the place in use. The second test binds a
 * school through the API and switches the title between the current location and that school.
 */
package fm.jihua.here;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.widget.SmartTabView;
import fm.jihua.here.utils.Navigator;

public class MainScreenTest extends AppTestBase {

    static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void tabsSwitchByTapAndByExtra_titleShowsThePlace() {
        MainActivity main = startMain();
        SmartTabView tabs = (SmartTabView) main.findViewById(R.id.v_dim);
        waitFor(() -> "北京大学".equals(title(main)));
        // Each tab button is paired with the page index it must select. Tapping in this order
        // makes every click leave the page the previous click chose.
        int[] tabViews = {R.id.tab_discovery, R.id.tab_my, R.id.tab_here};
        int[] expected = {1, 2, 0};
        for (int i = 0; i < tabViews.length; i++) {
            main.findViewById(tabViews[i]).performClick();
            assertEquals(expected[i], tabs.getCurItem());
            waitFor(() -> true);
        }

        // The "peek" extra must open the main screen on page 1. The intent it starts is built into
        // a second MainActivity so that its pager can be read.
        Navigator.openMain(main, "peek");
        Intent intent = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(1, ((SmartTabView) Robolectric.buildActivity(MainActivity.class, intent).setup().get()
                .findViewById(R.id.v_dim)).getCurItem());
    }

    @Test
    public void bindSchoolPopSwitchesBetweenSchoolAndCurrentLocation() throws Exception {
        // This position makes the title name a place other than the school bound below, so the
        // popup has a different place to offer.
        System.setProperty("here.location", "39.9999,116.3260");
        startMain();
        // Binds key location 1 directly through the API with the app's token, so that the next
        // launch finds the user already bound.
        URL bind = new URL(server.url() + "/v2/users/bind_key_location?key_location_id=1&token="
                + HereApp.getInstance().getToken());
        HttpURLConnection connection = (HttpURLConnection) bind.openConnection();
        connection.setRequestMethod("POST");
        assertEquals(200, connection.getResponseCode());

        launch();
        MainActivity main = next(MainActivity.class);
        waitFor(() -> "清华大学".equals(title(main)));
        main.findViewById(R.id.tv_title).performClick();
        TextView school = waitFor(() -> (TextView) latestPopup().getContentView().findViewById(R.id.tv_school_name));
        assertEquals("北京大学", school.getText().toString());
        ((android.view.View) school.getParent().getParent()).performClick();
        waitFor(() -> "true".equals(server.lastRequest("/v2/posts/nearby").query("use_bound_key_location")));
        waitFor(() -> "北京大学".equals(title(main)));
    }
}
