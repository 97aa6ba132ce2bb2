// Stand-in for the WeChat open SDK (not served by any registry here): the share request and its scenes.
package com.tencent.mm.sdk.modelmsg;

public final class SendMessageToWX {

    public static class Req {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
