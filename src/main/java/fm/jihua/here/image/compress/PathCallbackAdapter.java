/*
 * Adapts the list-based ResultListener to a single-path PathCallback. Only the first request's
 * result path is passed on, and it is null when compression failed or the list is empty.
 */
package fm.jihua.here.image.compress;

import java.util.List;

final class PathCallbackAdapter implements ResultListener {

    final PathCallback callback;

    PathCallbackAdapter(PathCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(List<CompressRequest> requests) {
        if (requests != null && requests.size() > 0) {
            CompressRequest request = requests.get(0);
            // A null callback drops the result silently.
            if (callback != null) {
                callback.onPathReady(request.getResultPath());
            }
        } else {
            if (callback != null) {
                callback.onPathReady(null);
            }
        }
    }
}
