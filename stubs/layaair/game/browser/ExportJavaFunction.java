// Stand-in for the LayaAir bridge back to the game's script: logs each answer the game gets.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("CallBackToJS", cls.getSimpleName() + "." + method + " " + value);
    }
}
