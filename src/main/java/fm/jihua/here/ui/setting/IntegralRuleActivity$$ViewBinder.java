/*
 * Connects IntegralRuleActivity's score text, toolbar and bottom bar image to its fields through
 * ButterKnife. unbind nulls all three, so the activity no longer holds those views.
 */
package fm.jihua.here.ui.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.jihua.here.R;

public class IntegralRuleActivity$$ViewBinder<T extends IntegralRuleActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every view is required, so a missing id in the layout fails binding with the quoted
        // field description in the message.
        View view;
        view = finder.findRequiredView(source, R.id.tv_integral, "field 'mTvIntegral'");
        target.mTvIntegral = finder.<TextView>castView(view, R.id.tv_integral, "field 'mTvIntegral'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.iv_bottom_bar_bg, "field 'mIvBottomBarBg'");
        target.mIvBottomBarBg = finder.<ImageView>castView(view, R.id.iv_bottom_bar_bg, "field 'mIvBottomBarBg'");
    }

    @Override
    public void unbind(final T target) {

        target.mTvIntegral = null;
        target.mToolbar = null;
        target.mIvBottomBarBg = null;
    }

}
