/*
 * Receives every processed request on the main thread, each one carrying its result path.
 */
package fm.jihua.here.image.compress;

import java.util.List;

public interface ResultListener {
    public void onResult(List<CompressRequest> requests);
}
