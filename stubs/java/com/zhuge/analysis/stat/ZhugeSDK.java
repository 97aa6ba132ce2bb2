// Stand-in for the Zhuge analytics SDK (not served by any registry here): ZhugeSDK (getInstance, init, flush, identify, track); every call does nothing.
package com.zhuge.analysis.stat;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;

public class ZhugeSDK {

    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    private ZhugeSDK() {
    }

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void flush(Context context) {
    }

    public void identify(Context context, String userId, JSONObject properties) {
    }

    public void track(Context context, String event, HashMap<String, Object> properties) {
    }

    public void track(Context context, String event, JSONObject properties) {
    }
}
