/*
 * Carries a single KeyLocation in a final public field; null is not rejected.
 */
package fm.jihua.here.event;

import fm.jihua.here.http.api.KeyLocation;

public class LocationEvent {

    public final KeyLocation location;

    public LocationEvent(KeyLocation location) {
        this.location = location;
    }
}
