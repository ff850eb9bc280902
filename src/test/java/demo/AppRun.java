package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would, under Robolectric: `mvn -q test -Dtest=AppRun -Dcalls=FILE`.
 * Each line of FILE is a game call `method [argument]` to JSBridge, or a host step: `ok [text]` or
 * `cancel` on the open dialog, `network on|off`, `result` (back from network settings).
 * Prints the app's log (answers to the game included), toasts, dialogs and started activities.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    private Application app;
    private int toasts;
    private Dialog dialog;
    private ActivityController<MainActivity> controller;
    private boolean closed;
    private String splash = "";

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        // the installer's signature
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("30820122300d06092a864886f70d01010105000382010f00")};
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        report();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            String[] parts = line.trim().split(" ", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "ok":
                case "cancel":
                    AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
                    if (!arg.isEmpty()) ((EditText) shadowOf(alert).getView()).setText(arg);
                    alert.getButton(parts[0].equals("ok") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                    break;
                case "network":
                    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
                    shadowOf(cm).setActiveNetworkInfo(arg.equals("off") ? null : ShadowNetworkInfo.newInstance(
                            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
                    break;
                case "result":
                    controller.get().onActivityResult(MainActivity.AR_CHECK_UPDATE, 0, null);
                    break;
                default:
                    call(parts[0], arg);
            }
            report();
        }
        controller.pause().destroy();
        report();
        System.out.println("activity " + (closed ? "closed" : "destroyed"));
    }

    private void call(String name, String arg) throws Exception {
        for (Method m : JSBridge.class.getMethods()) {
            if (!m.getName().equals(name)) continue;
            Class<?>[] types = m.getParameterTypes();
            Object value = types.length == 0 ? null
                    : types[0] == double.class ? Double.parseDouble(arg)
                    : types[0] == boolean.class ? Boolean.parseBoolean(arg)
                    : types[0] == JSONArray.class ? new JSONArray(arg) : arg;
            if (types.length == 0) m.invoke(null);
            else m.invoke(null, value);
            return;
        }
        System.out.println("no JSBridge." + name);
    }

    /** The splash as a player sees it: background, then each text with its colour. */
    static String splash(Dialog splash) {
        if (!splash.isShowing()) return "closed";
        ViewGroup box = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder seen = new StringBuilder(String.format("background #%06X", ((ColorDrawable) box.getBackground()).getColor() & 0xFFFFFF));
        for (int i = 0; i < box.getChildCount(); i++) {
            TextView text = (TextView) box.getChildAt(i);
            seen.append(String.format(", \"%s\" #%06X", text.getText(), text.getCurrentTextColor() & 0xFFFFFF))
                    .append(text.getVisibility() == View.VISIBLE ? "" : " hidden");
        }
        return seen.toString();
    }

    private void report() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != dialog && latest != null) {
            dialog = latest;
            System.out.println("dialog: " + (latest instanceof AlertDialog
                    ? shadowOf((AlertDialog) latest).getTitle() + " / " + shadowOf((AlertDialog) latest).getMessage()
                    : latest.getClass().getSimpleName()) + (latest.isShowing() ? "" : " (closed)"));
        }
        String now = splash(MainActivity.mSplashDialog);
        if (!now.equals(splash)) System.out.println("splash: " + (splash = now));
        if (!closed && controller.get().isFinishing()) {
            closed = true;
            System.out.println("activity finishing: the app closes");
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("started: " + intent);
        }
    }
}
