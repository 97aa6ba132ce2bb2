/*
 * Scheduled task that sends one heartbeat through its WebCircleSocket each time it runs.
 */
package com.growingio.android.sdk.circle;

class HeartbeatRunnable implements Runnable{

    final WebCircleSocket socket;

    HeartbeatRunnable(WebCircleSocket socket){
        this.socket = socket;
    }
    @Override
    public void run() {
        socket.sendHeartbeat();
    }
}
