/*
 * Drives the app from a cold launch through its first screens against the stub API server,
 * steering each case with system properties. A first start registers the device and passes the
 * guide, a version threshold forces the update screen, and a missing position stops at the
 * location-failed screen until one is set.
 */
package fm.jihua.here;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.ui.main.ForceUpdateActivity;
import fm.jihua.here.ui.main.LocationFailedActivity;
import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.main.NewGuideActivity;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstStartCreatesUserGuidesAndLocates_laterStartReloadsUser() {
        launch();
        NewGuideActivity guide = next(NewGuideActivity.class);
        // The first launch registers a new user by sending the device IMEI as a form field, and it
        // must leave a token stored.
        assertEquals("860000000000001", server.lastRequest("/v2/users").field("user[imei]"));
        assertNotNull(HereApp.getInstance().getToken());
        guide.findViewById(R.id.layout_start).performClick();
        answerDialog(BUTTON_POSITIVE);
        next(MainActivity.class);

        // On a second launch with a stored user, the app fetches that user by id instead of
        // registering again.
        String userId = new fm.jihua.here.utils.UserManager().getUser().id;
        launch();
        waitFor(() -> server.lastRequest("/v2/users/" + userId));
        next(MainActivity.class);
    }

    @Test
    public void versionBelowMinimumOpensForceUpdate() {
        // A minimum version code of 99 puts the installed build under the threshold.
        System.setProperty("here.umeng.min_version_code", "99");
        launch();
        ForceUpdateActivity update = next(ForceUpdateActivity.class);
        update.findViewById(R.id.btn_update).performClick();
        waitFor(() -> update.findViewById(R.id.pb_update_bar).getVisibility() == android.view.View.GONE);
    }

    @Test
    public void noPositionLeadsToLocationFailed_retryWithPositionOpensMain() {
        System.clearProperty("here.location");
        passGuide();
        LocationFailedActivity failed = next(LocationFailedActivity.class);
        failed.findViewById(R.id.tv_contact).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(failed.getString(R.string.location_failed).equals(ShadowToast.getTextOfLatestToast()));
        // Restoring the position before the second tap lets the same button go on to the main
        // screen.
        System.setProperty("here.location", HERE);
        failed.findViewById(R.id.tv_contact).performClick();
        next(MainActivity.class);
    }
}
