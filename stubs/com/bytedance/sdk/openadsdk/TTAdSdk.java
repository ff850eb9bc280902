// Stand-in for the Pangle ad SDK's entry point: set up with an app id, then hands out its manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        manager = new TTAdManager();
        Log.i("TTAdSdk", "set up for app " + config.appId);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
