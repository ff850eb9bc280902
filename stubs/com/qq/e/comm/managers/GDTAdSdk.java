// Stand-in for the GDT (Tencent) ad SDK's set-up: keeps the app id; shows no ads itself.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
        Log.i("GDTAdSdk", "set up for app " + appId);
    }
}
