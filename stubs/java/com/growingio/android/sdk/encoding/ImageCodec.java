// Stand-in for the analytics SDK's image encoding helper (the SDK can't be had): the same single-line Base64 as the websocket helper.
package com.growingio.android.sdk.encoding;

public class ImageCodec {

    public static class Base64Util extends com.growingio.android.sdk.websocket.util.Base64Util {
    }
}
