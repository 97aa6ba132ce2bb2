// Stand-in for the Baidu map SDK (not served by any registry here): the map's gesture switches, which the stand-in MapView honours for drags.
package com.baidu.mapapi.map;

public class UiSettings {

    private boolean scrollGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }
}
