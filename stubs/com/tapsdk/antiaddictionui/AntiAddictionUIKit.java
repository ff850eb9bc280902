// Stand-in for TapTap real-name: one plain dialog for the account stands for its window.
// Confirm answers 500 (verified), refuse answers 9002 (window closed).
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;

import java.util.Collections;

public class AntiAddictionUIKit {
    private static String clientId;
    private static AntiAddictionUICallback callback;

    public static void init(Activity activity, String id, AntiAddictionFunctionConfig config,
            AntiAddictionUICallback uiCallback) {
        clientId = id;
        callback = uiCallback;
    }

    /**
     * Unlike TapTap's kit, no identity check is made in this stub: the player's button alone picks
     * the code.
     */
    public static void startup(Activity activity, boolean isTapUser, String userId, String phone) {
        new AlertDialog.Builder(activity)
                .setTitle("TapTap real-name check")
                .setMessage("account " + userId + " (client " + clientId + ")")
                .setCancelable(false)
                .setPositiveButton("Verify", (dialog, which) -> callback.onCallback(500, Collections.emptyMap()))
                .setNegativeButton("Refuse", (dialog, which) -> callback.onCallback(9002, Collections.emptyMap()))
                .show();
    }

    public static void logout() {
        Log.i("AntiAddictionUIKit", "logged out");
    }
}
