/*
 * Debounced click handler that forwards a tap to RuleActivity.onAgreeClick, so a rapid double tap
 * reaches the activity only once.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreeClickListener extends DebouncingOnClickListener {
    final RuleActivity$$ViewBinder binder;
    final RuleActivity activity;

    AgreeClickListener(RuleActivity$$ViewBinder binder, RuleActivity activity){this.binder = binder;this.activity=activity;}

    @Override
    public void doClick(View view) {
        activity.onAgreeClick();
    }
}
