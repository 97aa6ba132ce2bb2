/*
 * Shows the current user's score on a screen whose bottom bar image is scaled to a 56 dp height
 * and centered horizontally. onCreate binds the views, injects the UserManager, fits the image,
 * and reads the score last.
 */
package fm.jihua.here.ui.setting;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import fm.jihua.here.R;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.http.api.User;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.UserManager;

public class IntegralRuleActivity extends BaseActivity {

    @Bind(R.id.tv_integral)
    TextView mTvIntegral;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.iv_bottom_bar_bg)
    ImageView mIvBottomBarBg;

    @Inject
    UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_integral_rule);
        ButterKnife.bind(this);

        addTopView(mToolbar);

        // Injection must come before userManager is read below.
        ComponentProvider.getComponent().inject(this);

        Drawable drawable = mIvBottomBarBg.getDrawable();

        // Scale the background to the bar height and center it horizontally
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int actionBarHeight = DisplayUtils.dpToPx(56.0);
        // The width keeps the image's aspect ratio at the bar height. For example, a 400x100 image
        // with a 168 px bar gives 4.0 * 168 = 672 px.
        int drawableWidth = (int) ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() * actionBarHeight);

        drawable.setBounds(0, 0, drawableWidth, actionBarHeight);
        Matrix matrix = new Matrix();
        // With the same numbers the scale is 168 / 100 = 1.68. On a 1080 px screen the translation
        // is (1080 - 672) / 2 = 204 px, using integer division.
        float scale = (float) actionBarHeight / drawable.getIntrinsicHeight();
        matrix.postScale(scale, scale);
        matrix.postTranslate((screenWidth - drawableWidth) / 2, 0);
        mIvBottomBarBg.setImageMatrix(matrix);

        User user = userManager.getUser();
        // Concatenating with an empty string turns the numeric score into its text form.
        mTvIntegral.setText("" + user.score);
    }

}
