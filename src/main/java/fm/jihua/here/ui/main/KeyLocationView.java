package fm.jihua.here.ui.main;

import android.view.View;
import android.widget.TextView;

import fm.jihua.here.app.StateHolder;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.http.api.User;
import fm.jihua.here.utils.UserManager;

import javax.inject.Inject;

/**
 * Keeps the title of the posts tab: the current key location, or the bound school while the
 * school list is chosen. A tap on the title asks to switch when a school is bound.
 */
public class KeyLocationView implements View.OnClickListener {

    final TextView titleView;
    final TextView tabView;

    @Inject StateHolder stateHolder;
    @Inject HereApiClient apiClient;
    @Inject UserManager userManager;

    private KeyLocationSelectListener callback;
    private KeyLocation currentLocation;

    public KeyLocationView(MainActivity activity, TextView titleView, TextView tabView) {
        this.titleView = titleView;
        this.tabView = tabView;
        ComponentProvider.getComponent().inject(this);
        titleView.setOnClickListener(this);
    }

    public void setCallback(KeyLocationSelectListener callback) {
        this.callback = callback;
    }

    public KeyLocation getCurrentLocation() {
        return currentLocation;
    }

    public KeyLocation getSchoolLocation() {
        User user = userManager.getUser();
        return user != null ? user.boundKeyLocation : null;
    }

    public boolean canBindSchool() {
        return getSchoolLocation() != null;
    }

    public void setKeyLocation(KeyLocation location) {
        if (!stateHolder.isConnected()) {
            currentLocation = location;
        }
        if (tabView.isSelected()) {
            refreshTitle();
        }
    }

    public void refreshTitle() {
        KeyLocation location = stateHolder.isConnected() ? getSchoolLocation() : currentLocation;
        titleView.setText(location != null ? location.name : null);
    }

    @Override
    public void onClick(View view) {
        if (tabView.isSelected() && canBindSchool() && callback != null) {
            callback.onBindRequested();
        }
    }
}
