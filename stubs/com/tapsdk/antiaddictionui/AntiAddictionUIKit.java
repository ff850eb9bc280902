// Stand-in for TapTap real-name: one plain dialog for the account stands for its window.
// Confirm answers 500 (verified), refuse answers 9002 (window closed); logout of a verified
// account answers 1000.
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.app.AlertDialog;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;

import java.util.Collections;

public class AntiAddictionUIKit {
    private static String clientId;
    private static AntiAddictionUICallback callback;
    private static String account;

    public static void init(Activity activity, String id, AntiAddictionFunctionConfig config,
            AntiAddictionUICallback uiCallback) {
        clientId = id;
        callback = uiCallback;
    }

    public static void startup(Activity activity, boolean isTapUser, String userId, String phone) {
        new AlertDialog.Builder(activity)
                .setTitle("TapTap real-name check")
                .setMessage("account " + userId + " (client " + clientId + ")")
                .setCancelable(false)
                .setPositiveButton("Verify", (dialog, which) -> {
                    account = userId;
                    callback.onCallback(500, Collections.singletonMap("userId", userId));
                })
                .setNegativeButton("Refuse", (dialog, which) -> callback.onCallback(9002, Collections.emptyMap()))
                .show();
    }

    public static void logout() {
        if (account != null) {
            account = null;
            callback.onCallback(1000, Collections.emptyMap());
        }
    }
}
