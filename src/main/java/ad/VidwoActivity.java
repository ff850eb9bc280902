/*
 * Pairs a reward-video loader with its own display callbacks. init stores the activity and creates
 * the loader that setExpInit then uses. A successful load shows the ad straight away on that
 * activity, and the game hears 1 only through a verified reward.
 */
package ad;

import Utils.TTAdManagerHolder;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import demo.JSBridge;

import layaair.game.browser.ExportJavaFunction;

/**
 * Loads a Pangle reward video for a code id and shows it once loaded; JS gets showAdCallBack with
 * 1 on reward, 0 on error.
 */
public class VidwoActivity implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
	private static final String TAG = "穿山甲激励视频 ";
	private Activity m_context;
	private TTAdNative mTTAdNative;

	public void init(Activity act) {
		m_context = act;
		mTTAdNative = TTAdManagerHolder.get().createAdNative(act);
	}

	public void setExpInit(String codeId) {
		AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
		mTTAdNative.loadRewardVideoAd(adSlot, this);
	}

	@Override
	public void onError(int code, String message) {
		Log.e(TAG, code + "___" + message);
		ExportJavaFunction.CallBackToJS(JSBridge.class, "showAdCallBack", 0);
	}

	@Override
	public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
		Log.e(TAG, "广告加载成功!");
		// Set before showing so that the reward and close callbacks reach this object.
		ad.setRewardAdInteractionListener(this);
		ad.showRewardVideoAd(m_context);
	}

	@Override
	public void onAdShow() {
	}

	@Override
	public void onVideoComplete() {
	}

	@Override
	public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
		// An unverified reward sends nothing, and closing answers nothing either, so in that case
		// the game gets no answer at all.
		if (rewardVerify) {
			Log.e(TAG, "播放完毕!发放奖励");
			ExportJavaFunction.CallBackToJS(JSBridge.class, "showAdCallBack", 1);
		}
	}

	@Override
	public void onAdClose() {
	}
}
