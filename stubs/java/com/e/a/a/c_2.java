// Stand-in for the Zhuge analytics SDK (not served by any registry here): ZhugeSDK under the name the code calls (b()=getInstance, a(ctx)=init, b(ctx)=flush, c(ctx,uid,json)=identify, a(ctx,event,map|json)=track); every call does nothing.
package com.e.a.a;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;

public class c_2 {

    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 b() {
        return INSTANCE;
    }

    public void a(Context context) {
    }

    public void b(Context context) {
    }

    public void c(Context context, String userId, JSONObject properties) {
    }

    public void a(Context context, String event, HashMap<String, Object> properties) {
    }

    public void a(Context context, String event, JSONObject properties) {
    }
}
