/*
 * Holds one caller's pending location query. complete and fail forward to its callback and do
 * nothing when the callback is null. active is a one-way flag: the queue sets it when it starts
 * locating for this request, and nothing clears it.
 */
package fm.jihua.here.geo;

public class LocationRequest {
    private boolean active = false;
    private LocationCallback callback;

    public LocationRequest(LocationCallback callback) {
        this.callback = callback;
    }

    public void markActive() {
        active = true;
    }

    public void complete(double latitude, double longitude) {
        if (callback != null) {
            callback.onResult(true, latitude, longitude);
        }
    }

    public void fail() {
        if (callback != null) {
            callback.onResult(false, 0, 0);
        }
    }

    public boolean isActive() {
        return active;
    }
}
