// Stand-in for the 4399 real-name SDK: one plain dialog for the contact stands for its window.
// Confirm answers 100 (age verified), cancel answers 2005 (terms declined).
package com.m3839.union.fcm;

import android.app.Activity;
import android.app.AlertDialog;

public class UnionFcmSDK {
    public static void initSDK(Activity activity, UnionFcmParam param, UnionFcmListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("4399 real-name check")
                .setMessage("contact " + param.contact + " (game " + param.gameId + ")")
                .setCancelable(false)
                .setPositiveButton("Confirm", (dialog, which) -> listener.onFcm(100, "verified"))
                .setNegativeButton("Cancel", (dialog, which) -> listener.onFcm(2005, "terms declined"))
                .show();
    }
}
