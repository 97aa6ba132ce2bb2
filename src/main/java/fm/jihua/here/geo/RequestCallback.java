/*
 * Passes the locator's single result back to the queue. Success completes the current request and
 * failure fails it; either way it is cleared, and another processing round is scheduled one second
 * later.
 */
package fm.jihua.here.geo;

class RequestCallback implements LocationCallback {

    final LocationRequestQueue queue;

    RequestCallback(LocationRequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onResult(boolean success, double latitude, double longitude) {
        if (success) {
            if (queue.currentRequest != null) {
                queue.currentRequest.complete(latitude, longitude);
                queue.currentRequest = null;
            }
        } else {
            if (queue.currentRequest != null) {
                queue.currentRequest.fail();
                queue.currentRequest = null;
            }
        }
        // Scheduled even when no request was current, so the queue keeps draining.
        queue.sendEmptyMessageDelayed(1, 1000);
    }
}
