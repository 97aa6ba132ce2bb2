/*
 * Shows the comments tutorial layout and hands every touch event to a GestureDetector built with a
 * TapToFinishListener for this activity; onTouchEvent returns the detector's result as whether the
 * touch was consumed.
 */
package fm.jihua.here.ui.posts;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import fm.jihua.here.R;
import fm.jihua.here.base.BaseActivity;

public class PostCommentsTutorialActivity extends BaseActivity {

    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_comments_tutorial);
        gestureDetector = new GestureDetector(this, new TapToFinishListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
