package gdt;

import android.content.Context;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class GdtManages {
	private static boolean sInit;

	/**
	 * Sets the SDK and its global settings up on the first call only.
	 */
	public static void init(Context context, String appId) {
		if (sInit) {
			return;
		}
		sInit = true;
		doInit(context, appId);
	}

	private static void doInit(Context context, String appId) {
		GDTAdSdk.init(context, appId);
		GlobalSetting.setChannel(999);
		GlobalSetting.setEnableMediationTool(true);
		Log.e("优量汇", "init");

	}

}
