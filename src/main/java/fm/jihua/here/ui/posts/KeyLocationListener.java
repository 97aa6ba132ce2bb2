/*
 * Contract for an object that supplies and receives a KeyLocation, reports a location count and
 * accepts a notice string.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.http.api.KeyLocation;

public interface KeyLocationListener {
    public KeyLocation loadDimensions();

    public int getLocationCount();

    public void setKeyLocation(KeyLocation keyLocation);

    public void setNotice(String notice);
}
