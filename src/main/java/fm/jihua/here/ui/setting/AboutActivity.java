/*
 * Shows a screen with a toolbar and the app's version name, prefixed with "v".
 */
package fm.jihua.here.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import fm.jihua.here.R;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.utils.DisplayUtils;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.tv_version)
    TextView mTvVersion;

    @Bind(R.id.toolbar)
            Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        // This must follow setContentView so the bound views exist; mToolbar and mTvVersion are
        // null before this call.
        ButterKnife.bind(this);

        addTopView(mToolbar);

        // For example, a version name of 1.2.0 is shown as v1.2.0.
        mTvVersion.setText("v" + DisplayUtils.getVersionName(this));
    }
}
