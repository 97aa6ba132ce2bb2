// Stand-in for the analytics SDK's websocket client (the SDK can't be had), on Java-WebSocket: onOpen gets a Handshake; isConnected is isOpen; needsUpdate is true while open with nothing left unsent.
package com.growingio.android.sdk.websocket.client;

import com.growingio.android.sdk.websocket.handshake.Handshake;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

public abstract class WebSocketClient extends org.java_websocket.client.WebSocketClient {

    public WebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public final void onOpen(ServerHandshake handshake) {
        onOpen(new Handshake(handshake));
    }

    public abstract void onOpen(Handshake handshake);

    public boolean isConnected() {
        return isOpen();
    }

    public boolean needsUpdate() {
        return isOpen() && !hasBufferedData();
    }
}
