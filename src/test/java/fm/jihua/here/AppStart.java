/*
 * Walks a first start from the splash screen through the guide and its dialog to the main screen,
 * printing each screen's visible texts.
 */
package fm.jihua.here;

import android.app.Activity;

import org.junit.Test;

import fm.jihua.here.ui.main.MainActivity;
import fm.jihua.here.ui.main.NewGuideActivity;

/** The start: brings up the API replacement and runs the app from its launcher intent, printing each screen. */
public class AppStart extends AppTestBase {

    /**
     * waitFor(() -> true) lets the main looper run once for 50 ms, so pending UI work shows before
     * the texts are read.
     */
    static void show(Activity screen) {
        waitFor(() -> true);
        System.out.println("== " + screen.getClass().getSimpleName() + ": "
                + texts(screen.getWindow().getDecorView()));
    }

    @Test
    public void start() {
        Activity splash = launch().get();
        show(splash);
        NewGuideActivity guide = next(NewGuideActivity.class);
        show(guide);
        guide.findViewById(R.id.layout_start).performClick();
        System.out.println("== dialog: " + answerDialog(android.content.DialogInterface.BUTTON_POSITIVE) + " -> OK");
        MainActivity main = next(MainActivity.class);
        // The main screen is printed only after the app has asked the server for nearby posts and
        // its title has text.
        waitFor(() -> server.lastRequest("/v2/posts/nearby") != null
                && ((android.widget.TextView) main.findViewById(R.id.tv_title)).length() > 0);
        show(main);
    }
}
