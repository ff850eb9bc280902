/*
 * Acts as both the load listener and the display listener for the interstitial. init must come
 * before setExpInit, which uses the loader created there, and the loaded ad is shown at once on
 * the activity stored there.
 */
package ad;

import Utils.TTAdManagerHolder;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import demo.JSBridge;

import layaair.game.browser.ExportJavaFunction;

/**
 * Loads a Pangle interstitial for a code id and shows it once loaded; JS gets showChaPingCallBack
 * with 1 when it closes, 0 on error.
 */
public class ChaPingGuangGao implements TTAdNative.FullScreenVideoAdListener,
		TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
	private static final String TAG = "穿山甲插屏 ";
	private Activity m_context;
	private TTAdNative mTTAdNative;

	public void init(Activity act) {
		m_context = act;
		mTTAdNative = TTAdManagerHolder.get().createAdNative(act);
	}

	public void setExpInit(String codeId) {
		AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
		mTTAdNative.loadFullScreenVideoAd(adSlot, this);
	}

	@Override
	public void onError(int code, String message) {
		Log.e(TAG, code + "___" + message);
		ExportJavaFunction.CallBackToJS(JSBridge.class, "showChaPingCallBack", 0);
	}

	@Override
	public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
		Log.e(TAG, "广告加载成功!");
		// Attaching this listener before showing is what routes the close to onAdClose, which
		// answers 1 to the game.
		ad.setFullScreenVideoAdInteractionListener(this);
		ad.showFullScreenVideoAd(m_context);
	}

	/**
	 * Showing and video completion send nothing to the game; only close and error answer.
	 */
	@Override
	public void onAdShow() {
	}

	@Override
	public void onVideoComplete() {
	}

	@Override
	public void onAdClose() {
		ExportJavaFunction.CallBackToJS(JSBridge.class, "showChaPingCallBack", 1);
	}
}
