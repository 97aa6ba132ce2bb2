// Stand-in for the WeChat open SDK (not served by any registry here): makes an IWXAPI whose WeChat is installed (timeline-capable) and whose sendReq keeps the request in WXAPIFactory.lastRequest so a run can see what was shared.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {

    public static volatile SendMessageToWX.Req lastRequest;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0x21020001;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                lastRequest = req;
                return true;
            }
        };
    }
}
