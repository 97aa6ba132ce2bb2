/*
 * Base for tab pages that track whether they are the selected tab and turn lifecycle callbacks
 * into tab events. A subclass supplies a layout, initViews and four tab hooks. switchTo and
 * switchFrom flip selection and fire onEnterTab or onLeaveTab. onResume and onPause reach
 * onTabResume and onTabPause only while the page is selected. The flag survives recreation under
 * "is_current".
 */
package fm.jihua.here.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fm.jihua.here.base.BaseFragmentActivity;
import fm.jihua.here.utils.Logger;

public abstract class BaseTabFragment extends BaseFragmentActivity {
    final private static String TAG = BaseTabFragment.class.getName();

    private boolean selected = false;
    private final String className = getClass().getName();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    protected abstract int getLayoutResId();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is restored before initViews, so a page that was selected re-enters its tab
        // below once its views exist.
        if (savedInstanceState != null) {
            this.selected = savedInstanceState.getBoolean("is_current");
        }

        initViews(view);

        if (this.isCurrent()) {
            this.switchTo();
            Logger.logTagged(TAG, "switch to " + className);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(this.selected) {
            this.onTabResume();
            Logger.logTagged(TAG, "onTabResume " + className);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if(this.selected) {
            this.onTabPause();
            Logger.logTagged(TAG, "onPause " + className);
        }
    }


    protected abstract void initViews(View contentView);

    protected abstract void onTabResume();

    protected abstract void onTabPause();

    protected abstract void onEnterTab();

    protected abstract void onLeaveTab();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_current", this.selected);
    }

    /**
     * Unlike switchTo and switchFrom, this changes the flag without firing onEnterTab or
     * onLeaveTab.
     */
    void setCurrent(boolean selected) {
        this.selected = selected;
    }

    void switchTo() {
        this.selected = true;
        this.onEnterTab();
        Logger.logTagged(TAG, "switch to " + className);
    }

    void switchFrom() {
        this.selected = false;
        this.onLeaveTab();
        Logger.logTagged(TAG, "switch from " + className);
    }

    public boolean isCurrent() {
        return this.selected;
    }
}
