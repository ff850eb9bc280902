/*
 * Loads and plays one rewarded video at a time and reports the outcome to the JavaScript side
 * through showAdGdtCallBack. showAd starts a load, onADLoad shows the ad as soon as it arrives,
 * and onReward or onError send 1 or 0. The flags isShow and mIsLoadSuccess and the ad object m_ad
 * are shared by these callbacks.
 */
package gdt;

import Utils.TToast;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import demo.JSBridge;

import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

public class GdtRewardVideoActivity implements RewardVideoADListener {
	private static final String TAG = "优量汇 ";
	private String adId;
	private RewardVideoAD mRewardVideoAD;
	private Activity m_context;
	private boolean mIsLoadSuccess = false;
	private boolean isShow = false;
	private RewardVideoAD m_ad = null;

	public void showAd(Activity act, String adId) {
		m_context = act;
		this.adId = adId;
		// A call while a load is under way waits for that load.
		if (mIsLoadSuccess) {
			onShowAd();
		} else if (!isShow) {
			isShow = true;
			getRewardVideoAD();
			Log.d(TAG, "激励视频类开始创建");
		}
	}

	private void onShowAd() {

		if (mIsLoadSuccess) {
			m_ad.showAD(m_context);
			// Clearing the ad makes the next load build a fresh RewardVideoAD in getRewardVideoAD.
			m_ad = null;
		}
		mIsLoadSuccess = false;
		isShow = false;
	}

	private void getRewardVideoAD() {
		if (m_ad == null) {
			m_ad = new RewardVideoAD(m_context, adId, this, true);
		}
		m_ad.loadAD();

	}

	@Override
	public void onADLoad() {
		Log.e(TAG, "广告加载成功!");
		// onShowAd reads this flag, so it must be set before that call.
		mIsLoadSuccess = true;
		onShowAd();
	}

	@Override
	public void onADShow() {
	}

	@Override
	public void onADExpose() {
	}

	@Override
	public void onReward(Map<String, Object> ext) {
		mIsLoadSuccess = false;
		Log.e(TAG, "播放完毕!发放奖励");
		ExportJavaFunction.CallBackToJS(JSBridge.class, "showAdGdtCallBack",
				1);

	}

	@Override
	public void onADClick() {
		Log.e(TAG, "click");
	}

	@Override
	public void onVideoComplete() {
	}

	@Override
	public void onADClose() {
	}

	@Override
	public void onError(AdError error) {
		isShow = false;
		// Resetting both lets the next showAd call start a new load from scratch.
		m_ad = null;
		TToast.show(m_context, error.getErrorMsg(), 5);
		Log.e(TAG, error.getErrorCode() + "___" + error.getErrorMsg());
		ExportJavaFunction.CallBackToJS(JSBridge.class, "showAdGdtCallBack", 0);

	}

	@Override
	public void onVideoCached() {
	}
}
