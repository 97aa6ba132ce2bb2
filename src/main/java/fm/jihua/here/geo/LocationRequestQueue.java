/*
 * Runs location requests one at a time on a Handler, so only one request drives the locator at a
 * time. enqueue answers from the cache when it can; otherwise it queues the request and schedules
 * message 1. processNext then takes the head request and either retries the cache or marks it
 * active and starts the locator. RequestCallback completes the active request, clears it and
 * schedules the next round, and an empty queue stops the client.
 */
package fm.jihua.here.geo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

public class LocationRequestQueue extends Handler {

    Context context;
    BaiduLocator locator;

    private Logger logger = new Logger();
    private final Queue<LocationRequest> pending = new LinkedBlockingDeque<>();
    LocationRequest currentRequest;

    public void enqueue(LocationCallback callback) {
        logger.logInfo("add new request: " + callback);
        LocationRequest request = new LocationRequest(callback);
        if (!locator.tryLoadCache(request)) {
            // A new RequestCallback replaces the locator's callback on each enqueue; every one of
            // them points at this queue, so results are routed the same way.
            locator.setCallback(new RequestCallback(this));
            pending.add(request);
            // Processing starts after a one-second delay, not inline.
            sendEmptyMessageDelayed(1, 1000);
        }
    }

    private void processNext() {
        logger.logInfo("######---------------- active ----------------######");
        // An active request is still waiting on the locator. RequestCallback will clear it and
        // schedule another round, so extra rounds simply return here.
        if (currentRequest != null && currentRequest.isActive()) {
            logger.logInfo("current request is active, return");
        } else {
            if (currentRequest == null) {
                currentRequest = pending.poll();
                if (currentRequest == null) {
                    logger.logInfo("request queue is empty, stop....");
                    locator.stopClient();
                    return;
                } else if (currentRequest.isActive()) {
                    throw new IllegalStateException("request in queue is active !!?");
                }
            }
            // try load cache
            if (locator.tryLoadCache(currentRequest)) {
                logger.logInfo("success load from cache");
                currentRequest = null;
                sendEmptyMessageDelayed(1, 1000);
            } else {
                currentRequest.markActive();
                // A running client already reports to RequestCallback, so locate is called only
                // when the client is stopped.
                if (!locator.isClientStarted()) {
                    locator.locate();
                    logger.logInfo("location client not started, try to start location client");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                processNext();
                break;
        }
    }
}
