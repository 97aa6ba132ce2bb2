// Stand-in for the analytics SDK's websocket handshake type (the SDK can't be had): made from Java-WebSocket's server handshake, keeping nothing of it.
package com.growingio.android.sdk.websocket.handshake;

import org.java_websocket.handshake.ServerHandshake;

public class Handshake {

    public Handshake(ServerHandshake serverHandshake) {
    }
}
