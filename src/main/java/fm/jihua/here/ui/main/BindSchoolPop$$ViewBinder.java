/*
 * ButterKnife view binder for BindSchoolPop. bind looks up each required view under the given
 * source, casts it into the matching field and attaches click listeners to the two wrapper
 * layouts; unbind clears all five fields. A missing id makes findRequiredView throw, so the layout
 * must contain all five views.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import fm.jihua.here.R;

public class BindSchoolPop$$ViewBinder<T extends BindSchoolPop> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {

        target.mTvLocationName = finder.castView((View) finder.findRequiredView(source, R.id.tv_location_name, "field 'mTvLocationName'"), R.id.tv_location_name, "field 'mTvLocationName'");

        View view;
        // The lookup message names both the field and onLocationClick because this one view fills
        // the field and also receives a click listener.
        view = (View) finder.findRequiredView(source, R.id.fl_layout_location_wrapper, "field 'mLayoutLocationWrapper' and method 'onLocationClick'");
        target.mLayoutLocationWrapper = finder.castView(view, R.id.fl_layout_location_wrapper, "field 'mLayoutLocationWrapper'");

        // The listener is attached to the same view that was just cast into
        // mLayoutLocationWrapper.
        view.setOnClickListener(new BindSchoolPopClickListener(this, target));

        target.mTvSchoolName = finder.castView((View) finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'"), R.id.tv_school_name, "field 'mTvSchoolName'");

        view = (View) finder.findRequiredView(source, R.id.fl_layout_school_wrapper, "field 'mLayoutSchoolWrapper' and method 'onSchoolClick'");
        target.mLayoutSchoolWrapper = finder.castView(view, R.id.fl_layout_school_wrapper, "field 'mLayoutSchoolWrapper'");

        // Attached to the school wrapper view in the same way as the location listener above.
        view.setOnClickListener(new BindSchoolClickListener(this, target));

        target.mLayoutBoundSchool = finder.castView((View) finder.findRequiredView(source, R.id.ll_layout_school_bound, "field 'mLayoutBoundSchool'"), R.id.ll_layout_school_bound, "field 'mLayoutBoundSchool'");
    }

    @Override
    public void unbind(T target) {

        // Only the field references are cleared; the click listeners set on the views stay
        // attached.
        target.mTvLocationName = null;
        target.mLayoutLocationWrapper = null;
        target.mTvSchoolName = null;
        target.mLayoutSchoolWrapper = null;
        target.mLayoutBoundSchool = null;
    }
}
