// Stand-in for the analytics SDK's websocket handshake type (the SDK can't be had): wraps Java-WebSocket's server handshake.
package com.growingio.android.sdk.websocket.handshake;

import org.java_websocket.handshake.ServerHandshake;

public class Handshake {
    private final ServerHandshake serverHandshake;

    public Handshake(ServerHandshake serverHandshake) {
        this.serverHandshake = serverHandshake;
    }
}
