package gdt;

import android.content.Context;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class GdtManages {
	private static boolean sInit;

	/**
	 * Forwards to doInit, so every call re-runs SDK initialisation and the global settings.
	 */
	public static void init(Context context, String appId) {
		doInit(context, appId);
	}

	private static void doInit(Context context, String appId) {
		GDTAdSdk.init(context, appId);
		GlobalSetting.setChannel(999);
		GlobalSetting.setEnableMediationTool(true);
		Log.e("优量汇", "init");

	}

}
