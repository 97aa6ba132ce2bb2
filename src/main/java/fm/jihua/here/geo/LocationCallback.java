/*
 * Receives the result of one location attempt; on failure the callers in these files pass 0, 0 as
 * the coordinates.
 */
package fm.jihua.here.geo;

public interface LocationCallback {

    void onResult(boolean success, double latitude, double longitude);
}
