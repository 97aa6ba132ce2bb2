/*
 * Dropdown popup offering two rows, a location name and a school name. Picking a row records an
 * analytics event, stores the choice in the injected StateHolder's connected flag and closes the
 * popup. The popup and its views are built on the first show and reused afterwards, and
 * ButterKnife binds the fields and click handlers at that point, so the bound fields stay null
 * until show has run once.
 */
package fm.jihua.here.ui.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.StateHolder;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.DisplayUtils;

public class BindSchoolPop {

    private final Context context;
    @Bind(R.id.tv_location_name)
    TextView mTvLocationName;
    @Bind(R.id.ll_layout_school_bound)
    LinearLayout mLayoutBoundSchool;
    @Bind(R.id.tv_school_name)
    TextView mTvSchoolName;
    @Bind(R.id.fl_layout_location_wrapper)
    FrameLayout mLayoutLocationWrapper;
    @Bind(R.id.fl_layout_school_wrapper)
    FrameLayout mLayoutSchoolWrapper;

    private PopupWindow popup;

    @Inject
    HereApiClient schoolApi;

    @Inject
    StateHolder schoolSettings;
    CompletionListener listener;

    public BindSchoolPop(Context context) {
        this.context = context;
        // Injection in the constructor fills schoolApi and schoolSettings before any call to show
        // reads schoolSettings.
        ComponentProvider.getComponent().inject(this);
    }


    public void show(View anchor, String locationName, String schoolName) {
        if (popup == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_bind_school, null, false);
            // The popup spans the parent's width, is 100dp tall, and is created focusable through
            // the fourth argument.
            int height = DisplayUtils.dpToPx(100.0);
            popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            // A BitmapDrawable built from a null bitmap gives the window a non-null but blank
            // background.
            popup.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
            // Binding happens once, against the inflated popup view, so later shows reuse the same
            // field references.
            ButterKnife.bind(this, view);
            popup.setOnDismissListener(new BindSchoolDismissListener(this));
        }
        //校区位置或者学校名称
        mTvLocationName.setText(locationName);
        mTvSchoolName.setText(schoolName);

        // The white_20 highlight marks the stored choice, the school row when connected is true
        // and the location row otherwise, while the other row is made transparent.
        if (schoolSettings.isConnected()) {
            mLayoutLocationWrapper.setBackgroundResource(android.R.color.transparent);
            mLayoutSchoolWrapper.setBackgroundResource(R.color.white_20);
        } else {
            mLayoutSchoolWrapper.setBackgroundResource(android.R.color.transparent);
            mLayoutLocationWrapper.setBackgroundResource(R.color.white_20);
        }
        // Texts and highlights are refreshed on every call before the popup is shown below the
        // anchor.
        popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        // Does nothing if the popup was never built or is already hidden.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    @OnClick(R.id.fl_layout_school_wrapper)
    void onSchoolClick() {
        // Picking the school calls trackListSelect with false and sets connected to true; picking
        // the location does the opposite, with true and false.
        AnalyticsHelper.trackListSelect(context, false);
        schoolSettings.setConnected(true);
        dismiss();
    }

    @OnClick(R.id.fl_layout_location_wrapper)
    void onLocationClick() {
        AnalyticsHelper.trackListSelect(context, true);
        schoolSettings.setConnected(false);
        dismiss();
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

}
