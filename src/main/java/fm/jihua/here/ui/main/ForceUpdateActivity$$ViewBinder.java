/*
 * ButterKnife binder for ForceUpdateActivity that binds the hint text and progress bar fields and
 * attaches a click listener to the update button, which has no field of its own; unbind clears
 * only the two fields.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import fm.jihua.here.R;

public class ForceUpdateActivity$$ViewBinder<T extends ForceUpdateActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {

        target.mTvUpdateHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_update_hint, "field 'mTvUpdateHint'"), R.id.tv_update_hint, "field 'mTvUpdateHint'");

        target.mProgressbar = finder.castView((View) finder.findRequiredView(source, R.id.pb_update_bar, "field 'mProgressbar'"), R.id.pb_update_bar, "field 'mProgressbar'");

        ((View) finder.findRequiredView(source, R.id.btn_update, "method 'onUpdateClick'")).setOnClickListener(
                        new ForceUpdateClickListener(this, target));
    }

    @Override
    public void unbind(T target) {

        target.mTvUpdateHint = null;
        target.mProgressbar = null;
    }
}
