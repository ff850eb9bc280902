// Stand-in for the LayaAir engine: no renderer; logs each step with the game's url.
package layaair.game.Market;

import android.content.Context;
import android.util.Log;
import android.view.View;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private static final String TAG = "LayaEngine";
    private final View view;
    private String gameUrl;
    private IPluginRuntimeProxy proxy;

    public GameEngine(Context context) {
        view = new View(context);
    }

    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    public void game_plugin_set_option(String key, String value) {
        if (key.equals("gameUrl")) {
            gameUrl = value;
        }
    }

    private void setState(String state) {
        Log.i(TAG, state + " " + gameUrl);
    }

    /**
     * threadMode is ignored in this stub, and the game at gameUrl is never loaded; only a log line
     * is written.
     */
    public void game_plugin_init(int threadMode) {
        setState(proxy == null ? "no proxy" : "running");
    }

    public View game_plugin_get_view() {
        return view;
    }

    public void game_plugin_onPause() {
        setState("paused");
    }

    public void game_plugin_onResume() {
        setState("running");
    }

    public void game_plugin_onDestory() {
        setState("destroyed");
    }
}
