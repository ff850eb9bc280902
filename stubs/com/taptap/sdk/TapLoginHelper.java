// Stand-in for TapTap sign-in: one plain dialog with a name field stands for TapTap's window.
// OK with a name signs in, OK with no name is an error, Cancel is cancelled.
package com.taptap.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

public class TapLoginHelper {
    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken token);

        void onLoginCancel();

        void onLoginError(AccountGlobalError error);
    }

    private static String clientId;
    private static TapLoginResultCallback callback;
    private static Profile profile;

    public static void init(Activity activity, String id) {
        clientId = id;
    }

    public static void registerLoginCallback(TapLoginResultCallback resultCallback) {
        callback = resultCallback;
    }

    public static Profile getCurrentProfile() {
        return profile;
    }

    /**
     * No TapTap account or network is used in this stub; permissions are ignored and the typed
     * name becomes the profile.
     */
    public static void startTapLogin(Activity activity, String... permissions) {
        EditText name = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("TapTap sign-in")
                .setMessage("client " + clientId)
                .setView(name)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    String text = name.getText().toString().trim();
                    if (text.isEmpty()) {
                        callback.onLoginError(new AccountGlobalError("no player name"));
                        return;
                    }
                    profile = new Profile(text);
                    callback.onLoginSuccess(new AccessToken());
                })
                .setNegativeButton("Cancel", (dialog, which) -> callback.onLoginCancel())
                .show();
    }
}
