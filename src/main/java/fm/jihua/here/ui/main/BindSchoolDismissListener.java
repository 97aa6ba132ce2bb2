package fm.jihua.here.ui.main;

import android.widget.PopupWindow;

class BindSchoolDismissListener implements PopupWindow.OnDismissListener {

    final BindSchoolPop pop;

    BindSchoolDismissListener(BindSchoolPop pop) {
        this.pop = pop;
    }

    @Override
    public void onDismiss() {
        pop.listener.onComplete();
    }
}
