/*
 * Shows toasts and forwards JSON text to the game under the getLoginSeveice callback name. Any
 * positive duration gives a long toast, and zero or below gives a short one, so the two-argument
 * show is always short.
 */
package Utils;

import android.content.Context;
import android.widget.Toast;

import demo.JSBridge;

import layaair.game.browser.ExportJavaFunction;

public class TToast {
    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration > 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    //登录结果发给游戏
    public static void sendEventToGame(String json) {
        ExportJavaFunction.CallBackToJS(JSBridge.class, "getLoginSeveice", json);
    }
}
