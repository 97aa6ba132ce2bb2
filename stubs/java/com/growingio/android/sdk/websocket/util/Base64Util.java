// Stand-in for the analytics SDK's websocket Base64 helper (the SDK can't be had): Java-WebSocket's Base64 (options 0 = single line, no breaks).
package com.growingio.android.sdk.websocket.util;

import org.java_websocket.util.Base64;

import java.io.IOException;

public class Base64Util {

    public static String encode(byte[] data, int options) throws IOException {
        return Base64.encodeBytes(data, 0, data.length, options);
    }
}
