package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindSchoolClickListener extends DebouncingOnClickListener {

    final BindSchoolPop$$ViewBinder binder;
    final BindSchoolPop pop;

    BindSchoolClickListener(BindSchoolPop$$ViewBinder binder, BindSchoolPop pop) {
        this.binder = binder;
        this.pop = pop;
    }

    @Override
    public void doClick(View view) {
        pop.onSchoolClick();
    }
}
