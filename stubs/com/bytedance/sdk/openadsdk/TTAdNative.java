// Stand-in for the Pangle ad SDK's loader: each load answers later through the main looper;
// an empty code id is an error.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    private static boolean empty(AdSlot slot) {
        return slot.codeId == null || slot.codeId.trim().isEmpty();
    }

    /**
     * Here any non-blank id loads on the next looper turn; the real SDK fetches over the network
     * and can fail.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (empty(slot)) {
                listener.onError(40006, "no code id");
            } else {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.codeId));
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (empty(slot)) {
                listener.onError(40006, "no code id");
            } else {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.codeId));
            }
        });
    }
}
