/*
 * Binds AboutActivity's version text and toolbar views to its fields for ButterKnife, and clears
 * both fields again on unbind.
 */
package fm.jihua.here.ui.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.jihua.here.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup goes through findRequiredView, which fails with the quoted field description
        // if the id is not in source. The found view is then cast to the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
        target.mTvVersion = finder.<TextView>castView(view, R.id.tv_version, "field 'mTvVersion'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(final T target) {

        target.mTvVersion = null;
        target.mToolbar = null;
    }

}
