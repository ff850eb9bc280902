/*
 * Drives the app from a script, one non-blank line at a time. Each line is echoed, then its first
 * word picks an action: click the latest dialog, switch the simulated network, return a result to
 * the activity, or call the bridge method of that name by reflection with the rest of the line as
 * its argument. After start-up, after each line and after teardown, report prints only what
 * changed since the last report.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import ad.AdConfig;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would: `mvn -q test -Dtest=AppRun -Dcalls=FILE` (see README).
 * Prints the app's log (answers to the game included), the splash, toasts, dialogs and started activities.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppRun {
    private Application app;
    private ActivityController<MainActivity> controller;
    private int toasts;
    private Dialog dialog;
    private String splash = "";
    private boolean closed;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // Integer.getInteger keeps the configured channel when the qudao property is absent or not
        // a number.
        AdConfig.startQuDao = Integer.getInteger("qudao", AdConfig.startQuDao);
        app = RuntimeEnvironment.getApplication();
        signApp(app);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        report();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            // Splits at the first space only, so "ok player one" gives the action ok and the text
            // "player one". A one-word line gets an empty argument.
            String[] parts = line.trim().split(" ", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "ok":
                case "cancel":
                    click((AlertDialog) ShadowDialog.getLatestDialog(), parts[0].equals("ok"), arg);
                    break;
                case "network":
                    // "off" removes the active network; any other argument installs a connected
                    // Wi-Fi network.
                    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(arg.equals("off") ? null
                            : ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
                    break;
                case "result":
                    // Stands for coming back from the activity started for a result, with code 0
                    // and no data.
                    controller.get().onActivityResult(MainActivity.AR_CHECK_UPDATE, 0, null);
                    break;
                default:
                    call(parts[0], arg);
            }
            report();
        }
        controller.pause().destroy();
        report();
    }

    /** The installer's part: the app's signing certificate. */
    static void signApp(Application app) {
        // The tests' expected MD5 and SHA1 values come from these certificate bytes, so changing
        // the bytes changes every expected digest.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("30820122300d06092a864886f70d0101")};
    }

    /** The player's part: types the text into the dialog's field, if any, and clicks OK or Cancel. */
    static void click(AlertDialog alert, boolean ok, String text) {
        // The dialog's custom view is taken to be a text field. Empty text leaves the view
        // untouched, so dialogs without a field can still be clicked.
        if (!text.isEmpty()) ((EditText) shadowOf(alert).getView()).setText(text);
        alert.getButton(ok ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
    }

    /** The splash as a player sees it: background, then each text with its colour. */
    static String splash(Dialog splash) {
        if (!splash.isShowing()) return "closed";
        // The content frame's first child is the splash layout, whose children are the percent
        // label and then the tip label.
        ViewGroup box = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        String seen = String.format("#%06X", ((ColorDrawable) box.getBackground()).getColor() & 0xFFFFFF);
        for (int i = 0; i < box.getChildCount(); i++) {
            TextView text = (TextView) box.getChildAt(i);
            seen += String.format(" \"%s\" #%06X", text.getText(), text.getCurrentTextColor() & 0xFFFFFF)
                    + (text.isShown() ? "" : " hidden");
        }
        return seen;
    }

    private void call(String name, String arg) throws Exception {
        // The first method found with the name is called and then the loop returns, while a name
        // with no match does nothing. Invoking on null works because the bridge methods are
        // static.
        for (Method m : JSBridge.class.getMethods()) {
            if (!m.getName().equals(name)) continue;
            // Only the first parameter counts, and its type picks the parsing: "42" becomes 42.0
            // for a double, "true" a boolean, and JSON array text a JSONArray; anything else stays
            // a string.
            Class<?> type = m.getParameterCount() == 0 ? null : m.getParameterTypes()[0];
            if (type == null) m.invoke(null);
            else m.invoke(null, type == double.class ? Double.parseDouble(arg) : type == boolean.class ? Boolean.parseBoolean(arg)
                    : type == JSONArray.class ? new JSONArray(arg) : arg);
            return;
        }
    }

    private void report() {
        // Four seconds of main-looper time lets posted work, such as ad callbacks and delayed game
        // answers, run before the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (!splash.equals(splash = splash(MainActivity.mSplashDialog))) System.out.println("splash: " + splash);
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != dialog && latest instanceof AlertDialog) {
            dialog = latest;
            System.out.println("dialog: " + shadowOf((AlertDialog) latest).getTitle() + " / " + shadowOf((AlertDialog) latest).getMessage());
        }
        if (!closed && (closed = controller.get().isFinishing())) System.out.println("activity finishing: the app closes");
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) System.out.println("started: " + intent);
    }
}
