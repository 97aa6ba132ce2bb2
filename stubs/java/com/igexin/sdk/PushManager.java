// Stand-in for the Getui push SDK (not served by any registry here): keeps push on/off (shared prefs "getui_stub"); initialize() and deliverPayload() broadcast to the app's receiver as the SDK does, action "com.igexin.sdk.action.here" in the app's package, extras "action" = PushConsts.GET_CLIENTID with "clientid" or GET_MSG_DATA with "payload" (byte[]); deliverPayload returns false and sends nothing while push is off.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.nio.charset.Charset;
import java.util.UUID;

public class PushManager {
    private static final String ACTION = "com.igexin.sdk.action.here";

    private static PushManager instance;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        Intent intent = intent(context, PushConsts.GET_CLIENTID);
        intent.putExtra("clientid", getClientid(context));
        context.sendBroadcast(intent);
    }

    public String getClientid(Context context) {
        return UUID.nameUUIDFromBytes(context.getPackageName().getBytes(Charset.forName("UTF-8")))
                .toString().replace("-", "");
    }

    public boolean isPushTurnedOn(Context context) {
        return prefs(context).getBoolean("push_on", true);
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean("push_on", true).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean("push_on", false).apply();
    }

    public boolean deliverPayload(Context context, byte[] payload) {
        if (!isPushTurnedOn(context)) {
            return false;
        }
        Intent intent = intent(context, PushConsts.GET_MSG_DATA);
        intent.putExtra("payload", payload);
        context.sendBroadcast(intent);
        return true;
    }

    private static Intent intent(Context context, int cmd) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushConsts.CMD_ACTION, cmd);
        return intent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui_stub", Context.MODE_PRIVATE);
    }
}
