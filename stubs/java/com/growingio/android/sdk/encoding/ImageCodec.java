// Stand-in for the analytics SDK's image encoding helper (the SDK can't be had): single-line standard Base64 through Java-WebSocket's Base64 (options 0 = no line breaks).
package com.growingio.android.sdk.encoding;

import org.java_websocket.util.Base64;

import java.io.IOException;

public class ImageCodec {

    public static class Base64Util {

        public static String encode(byte[] data, int options) throws IOException {
            return Base64.encodeBytes(data, 0, data.length, options);
        }
    }
}
