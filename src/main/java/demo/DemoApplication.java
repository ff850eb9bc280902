/*
 * Initializes three SDKs when the application process starts: TTAdManagerHolder and GdtManages
 * with their AdConfig ids, then UMConfigure with logging off and the qudao entry selected by the
 * index AdConfig.startQuDao.
 */
package demo;

import Utils.TTAdManagerHolder;

import ad.AdConfig;

import android.app.Application;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import gdt.GdtManages;

public class DemoApplication extends Application {
    private String mAppid = "YOUR_APP_ID";
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("#66666666666666","Appp start");
        TTAdManagerHolder.init(this,AdConfig.appid);
        GdtManages.init(this,AdConfig.GDTAPPID);
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, AdConfig.youmengAppid, AdConfig.qudao[AdConfig.startQuDao], UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
