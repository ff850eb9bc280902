// Stand-in for the LayaAir updater: hands a download url to the system and answers 0
// (the app has to close for the update); with no url there is nothing to fetch and it answers 1.
package layaair.autoupdateversion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback, String url) {
        if (url == null || url.isEmpty()) {
            callback.onReceiveValue(1);
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        callback.onReceiveValue(0);
    }
}
