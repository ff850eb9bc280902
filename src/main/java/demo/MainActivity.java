/*
 * Hosts the game engine view and serves as the Java side that JSBridge calls on the main thread
 * through the static m_act. onCreate shows the splash, builds the engine and, when
 * AdConfig.startQuDao is 0, prepares TapTap login. onCheckUserLogin picks a player check by
 * AdConfig.startQuDao and reports its result code to the script under "onCheckUser". Ad helpers
 * are created on first use and reused. Pause and resume are forwarded to the engine and the script
 * only after initEngine has set isLoad.
 */
package demo;

import Utils.TToast;

import ad.AdConfig;
import ad.ChaPingGuangGao;
import ad.VidwoActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.m3839.union.fcm.UnionFcmListener;
import com.m3839.union.fcm.UnionFcmParam;
import com.m3839.union.fcm.UnionFcmSDK;
import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.umeng.analytics.MobclickAgent;

import gdt.GdtRewardVideoActivity;

import java.util.Map;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ExportJavaFunction;
import layaair.game.config.config;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    private String m_testAction;
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Set only at the end of initEngine. The lifecycle methods test it so they never touch mPlugin
     * before the engine exists.
     */
    boolean isLoad = false;
    boolean isExit = false;
    private VidwoActivity m_video = null;
    private GdtRewardVideoActivity m_Gdt_video = null;
    private ChaPingGuangGao m_chaping = null;
    //弹出loading对象
    public  static SplashDialog mSplashDialog;
    /**
     * Set at the start of onCreate; JSBridge reaches this activity through it.
     */
    public static MainActivity m_act;
    /**
     * Serves both as the request code for the network settings screen and as the go-ahead value
     * passed to the update callback.
     */
    public static final int AR_CHECK_UPDATE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_act = this;
        // requestFeature must run before any content is set, which is why it comes before
        // initEngine, where setContentView is called.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //初始化bridge
        JSBridge.mMainActivity = this;

        // The splash is shown before the engine starts loading so that it covers the load; the
        // script hides it later through JSBridge.hideSplash.
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        keepScreenLongLight(this);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

         initEngine();
         // TapTap login is initialized only for startQuDao 0. onShowLoginByQuDao("taptap") relies
         // on that init having stored an activity.
         if (AdConfig.startQuDao == 0){
             TapTapLoginService.getInstance().init(this);
         }

    }


    public void onShowLoginByQuDao(String qudao){
        // Only "taptap" is handled; any other string matches no case and does nothing.
        switch (qudao){
            case "taptap":
                TapTapLoginService.getInstance().onShowLogin();
                break;
        }

    }


    //防沉迷
    private  void initFangChenMi(String account){
        UnionFcmParam param = new UnionFcmParam.Builder()
                .setContact(account)
                .setGameId(AdConfig.HaoYouAppId)
                // 设置防沉迷SDK横竖屏方向
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .build();

        // Result codes are remapped before they reach the script. Code 100 is reported as 500, the
        // same success value that gotoStartGame sends. Code 2005 is reported and then the activity
        // finishes. Every other code is passed through unchanged.
        UnionFcmSDK.initSDK(this,  param,new UnionFcmListener() {
            @Override
            public void onFcm(int code, String msg) {
                if(code==100){ //年龄认证成功，可执行： 实名认证成功后，游戏逻辑
                    ExportJavaFunction.CallBackToJS(JSBridge.class,"onCheckUser",500);
                }
                else if (2005 == code) { //点击用户协议或隐私政策弹框的取消按钮事件回调
                    ExportJavaFunction.CallBackToJS(JSBridge.class,"onCheckUser",2005);
                    finish();
                }
                else {
                    ExportJavaFunction.CallBackToJS(JSBridge.class,"onCheckUser",code);

                }
            }
        });
    }
    private void  gotoStartGame(){
        // Runs no check and reports the success value 500 directly.
        ExportJavaFunction.CallBackToJS(JSBridge.class,"onCheckUser",500);
    }
    public void  onCheckUserLogin(String account){
        // Routes by AdConfig.startQuDao: 0 and 3 through 8 run taptapLogin, 1 runs initFangChenMi,
        // and 2 reports success at once. Any other value matches no case, so nothing is reported
        // under "onCheckUser". For example, startQuDao 5 goes to taptapLogin.
        switch (AdConfig.startQuDao){
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                taptapLogin(account);
                break;
            case 1:
                initFangChenMi(account);
                break;
            case 2:
                gotoStartGame();
                break;


        }
    }
    public void  taptapLogin(String account){
        // Passed as the second argument of AntiAddictionUIKit.startup below. Its value is fixed at
        // true here.
        boolean isAuthenticated = true;


        // ......5.1 初始化功能配置（防沉迷与计费功能配置）
        AntiAddictionFunctionConfig config = new AntiAddictionFunctionConfig.Builder()
                .enablePaymentLimit(true) // 启动计费限制
                .enableOnLineTimeLimit(true) // 启动游戏在线时长限制
                .build();
        // ......5.2 初始化taptap实名认证服务、注册回调函数
        AntiAddictionUIKit.init(this, AdConfig.taptapId, config, new AntiAddictionUICallback() {
            @Override
            public void onCallback(int code, Map<String, Object> extra) {
                // 处理taptap实名认证回调结果
                if (code == 500) {
                    // Code 500 shows a welcome toast, 1000 shows none, and any other code asks the
                    // player to complete verification. In every case the raw code is then sent to
                    // the script, so a 500 here matches the success value used by the other paths.
                    TToast.show(MainActivity.this,"通过实名认证!欢迎进入游戏",5000);
                } else if (code != 1000) {
                    TToast.show(MainActivity.this,"请完成实名认证,才可以游戏",5000);
                }
                ExportJavaFunction.CallBackToJS(JSBridge.class,"onCheckUser", code);
                Log.e("taptap ", String.valueOf(code));
            }
        });

        // ......5.3 开启taptap实名认证服务弹窗
        AntiAddictionUIKit.startup(this, isAuthenticated, account, "");
    }

    public void  keepScreenLongLight(Activity activity){
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    //上传事件
    public void upMobclickEvent(String Json){
        try {
            // Expects JSON such as {"name":"level_up","canshu":"3"}, which becomes
            // MobclickAgent.onEvent(m_act, "level_up", "3"). If either key is missing or the text
            // is not JSON, the JSONException is caught and no event is sent.
            JSONObject obj = new JSONObject(Json);
            String name = obj.getString("name");
            String canshu =obj.getString("canshu");
            MobclickAgent.onEvent(m_act,name,canshu);
            Log.e("JSONEVENT",name+"___"+canshu);
        }catch (JSONException e){
            e.printStackTrace();
        }


    }
    //强制更新版本
    public void upVerSion(final  String url){
        // The url is handed to AutoUpdateAPK; the value its callback receives is only logged here.
        new AutoUpdateAPK(this,new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                Log.e("laya 强制更新",">>>>>>>>>>>>>>>>>>"+value);
            }}, url);
    }
    public void showGdtVideo(final String adId){
        // Created once and reused; later calls only pass a new adId to showAd.
        if (m_Gdt_video ==null){
            m_Gdt_video = new GdtRewardVideoActivity();
        }
        m_Gdt_video.showAd(this,adId);

    }
    public void gotoVideoView(final String adId){
        // init runs only when the helper is first created; later calls only call setExpInit with
        // the new adId.
        if (m_video == null){
            m_video = new VidwoActivity();
            m_video.init(m_act);
        }
        m_video.setExpInit(adId);

    }

    public void showChaPing(final String adId){
        // Uses the same create-once pattern as gotoVideoView.
        if (m_chaping == null){
            m_chaping = new ChaPingGuangGao();
            m_chaping.init(m_act);
        }
        m_chaping.setExpInit(adId);
    }


    public void  initEngine(){
        // The runtime proxy is attached and the options are set before game_plugin_init. The
        // engine's view then becomes the whole content view. isLoad is set last, so lifecycle
        // forwarding starts only after setup finishes.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "false"); // 设置是否是本地游戏

        mPlugin.game_plugin_set_option("gameUrl", AdConfig.gameUrl); //设置加载的url, 可以是网络地址，也可以是本地路径
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());
        isLoad = true;
    }

    public boolean isOpenNetwork(Context context) {
        // When the config's m_bCheckNetwork flag is off, the network counts as open without asking
        // the system.
        if (!config.GetInstance().m_bCheckNetwork)
            return true;
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
        // Otherwise the active network must exist, be available and be connected; failing any of
        // the three returns false.
        if (activeNetInfo == null) {
            return false;
        }
        if (activeNetInfo.isAvailable() == false) {
            return false;
        }
        if (!activeNetInfo.isConnected())
            return false;

        return true;
    }

    public void settingNetwork(final Context context, final int p_nType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(
                    DialogInterface dialog, int which) {
                try {
                    // The intent is started for a result with p_nType as the request code.
                    // Returning from settings therefore reaches onActivityResult, which re-runs
                    // the update check when that code is AR_CHECK_UPDATE.
                    Intent intent = null;
                    // SDK versions above 10 use the generic wireless settings action; older ones
                    // get an explicit component for the settings app's WirelessSettings screen.
                    if (Integer.valueOf(android.os.Build.VERSION.SDK) > 10) {
                        intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, p_nType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes the dialog and finishes the activity.
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog dialog = builder.create();
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
        // With no usable network the callback is not called now. settingNetwork offers the
        // settings screen, and the check restarts from onActivityResult.
        if (isOpenNetwork(context)) {
                // The property defaults to "0" when absent. Any other value runs AutoUpdateAPK
                // with an empty url and passes its result on. "0" reports AR_CHECK_UPDATE at once,
                // which the one-argument overload treats as go-ahead.
                if (!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {
                    Log.e("0", "==============Java流程 checkApkUpdate");
                    new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                        public void onReceiveValue(Integer value) {
                            Log.e("", ">>>>>>>>>>>>>>>>>>");
                            callback.onReceiveValue(value);
                        }
                    }, "");
                } else {
                    Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
                    callback.onReceiveValue(MainActivity.AR_CHECK_UPDATE);
                }
        } else {
            // 2.打开设备的网络设置界面
            settingNetwork(context, MainActivity.AR_CHECK_UPDATE);
        }
    }

    public void checkApkUpdate(final Context context) {
        // Loads /assets/config.ini from the class path first, so the property and the network flag
        // read below come from that file.
        config.GetInstance().init(getClass().getResourceAsStream("/assets/config.ini"));
        this.checkApkUpdate(context, new ValueCallback<Integer>() {
            public void onReceiveValue(Integer value) {
                // Only the value AR_CHECK_UPDATE (1) starts the engine; any other value finishes
                // the activity. For example, the "0" branch above yields 1 and so starts the
                // engine.
                if (value == MainActivity.AR_CHECK_UPDATE) {
                    initEngine();
                } else {
                    //主动关闭程序
                    finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        // resultCode is ignored: any return from the settings screen retries the whole check,
        // which also reloads the config.
        if (requestCode == AR_CHECK_UPDATE) {
            checkApkUpdate(this);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause(){
        super.onPause();
        if (isLoad) {
            // The script is told before the engine pauses, and a toast appears on every pause once
            // the engine is loaded.
            ExportJavaFunction.CallBackToJS(JSBridge.class,"onGamePause", 0);
            mPlugin.game_plugin_onPause();
            TToast.show(MainActivity.m_act,"游戏暂停");
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
            // The engine resumes first; the script receives onGameResume only 3000 ms later,
            // through a Handler created here on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ExportJavaFunction.CallBackToJS(JSBridge.class,"onGameResume", 0);
                }
            }, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        if (isLoad) {
            // Engine teardown and the anti-addiction logout run only if initEngine completed.
            mPlugin.game_plugin_onDestory();
            AntiAddictionUIKit.logout();
            super.onDestroy();
        }
    }

}
