/*
 * Callback receiving a picked location's name, latitude and longitude, as sent by
 * LocationTagClickListener.
 */
package fm.jihua.here.ui.posts;

public interface LocationSelectListener {
    public void onLocationPicked(String name, double lat, double lon);
}
