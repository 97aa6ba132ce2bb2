/*
 * Places every content view inside the content_frame of basic_activity_frame. It then makes the
 * frame's toolbar the support action bar and shows the title in a separate TextView, first filled
 * from the activity's manifest label. setTitle and setNavigationIcon use fields set in
 * setContentView, so they must come after it.
 */
package fm.jihua.here.base;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fm.jihua.here.R;
import fm.jihua.here.utils.Logger;

public class FrameToolbarActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView titleView;

    @Override
    public void setContentView(int layoutResID) {
        // Routes through the View overload so both entry points get the frame;
        // BaseActivity.setContentView(int) is not reached here, so shimmerView stays unset.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        View root = LayoutInflater.from(this).inflate(R.layout.basic_activity_frame, null, false);
        ((FrameLayout)root.findViewById(R.id.content_frame)).addView(view);
        super.setContentView(root);

        titleView = (TextView)findViewById(R.id.toolbar_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // If the label cannot be loaded, the exception is logged and the title keeps the text the
        // layout gives it.
        try {
            PackageManager pm = getPackageManager();
            ActivityInfo ai = pm.getActivityInfo(getComponentName(), 0);
            titleView.setText(ai.loadLabel(pm).toString());
        } catch (Exception e) {
            Logger.logException(e);
        }

        // Goes through BaseActivity, which hides the toolbar's own title and sets the back icon;
        // the toolbar must already have been found.
        setSupportActionBar(toolbar);
    }

    public void setNavigationIcon(Drawable drawable) {
        toolbar.setNavigationIcon(drawable);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to titleView rather than the action bar; titleView is null until setContentView
        // has run.
        this.titleView.setText(title);
    }

    @Override
    public void setTitle(int textId) {
        this.titleView.setText(textId);
    }
}
