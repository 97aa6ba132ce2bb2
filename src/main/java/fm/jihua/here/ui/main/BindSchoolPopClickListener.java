/*
 * Debounced click listener that forwards a click to the bound BindSchoolPop's onLocationClick,
 * whichever view was clicked. Repeat clicks that arrive too quickly are filtered out by the
 * ButterKnife base class.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindSchoolPopClickListener extends DebouncingOnClickListener {

    final fm.jihua.here.ui.main.BindSchoolPop$$ViewBinder binder;
    final fm.jihua.here.ui.main.BindSchoolPop pop;

    BindSchoolPopClickListener(fm.jihua.here.ui.main.BindSchoolPop$$ViewBinder bind, fm.jihua.here.ui.main.BindSchoolPop targe) {
        super();
        binder = bind;
        pop = targe;
    }

    @Override
    public void doClick(View pView) {
        pop.onLocationClick();
    }
}
