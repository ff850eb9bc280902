/*
 * Exposes static methods for the game's script side to call. Each one posts its work to m_Handler,
 * so it returns at once and its body runs later on the main thread, in call order. Most bodies
 * forward to the static MainActivity.m_act or MainActivity.mSplashDialog, which
 * MainActivity.onCreate assigns, so calls must come after that. Query methods send their answers
 * back asynchronously through ExportJavaFunction.CallBackToJS under the method's own name; for
 * example, getSHA1 replies under "getSHA1".
 */
package demo;

import Utils.AppUtils;

import ad.AdConfig;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    //必须增加这个句柄
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    //必须在程序中赋值一下
    public static Activity mMainActivity = null;
    //隐藏loading
    public static void hideSplash(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });

    }
    //设置loading界面字体颜色
    public static void setFontColor(final String value){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // value must be a color string that Color.parseColor accepts, such as "#FF0000".
                // The parse happens inside the posted runnable, on the main thread, not in the
                // caller's thread.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(value));
            }
        });
    }

    //設置提示文字
    public static void setTips(final JSONArray tips){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Copies the JSONArray into a String[] because the dialog's setTips takes an
                    // array. If any element cannot be read, the JSONException is caught and
                    // setTips is not called, so the dialog keeps its previous tips.
                    String[] array = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        array[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void upEvent(final String JsonStr){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // JsonStr is expected to hold "name" and "canshu" keys. Parsing and the upload
                // both happen in MainActivity.upMobclickEvent.
                MainActivity.m_act.upMobclickEvent(JsonStr);
            }
        });
    }

    public static void bgColor(final String value){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(value));
            }
        });
    }

    public static void loading(final double value){
        //必须在UI线程中调用
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so a progress of 42.9 is shown as 42 and -0.5 as
                // 0.
                MainActivity.mSplashDialog.setPercent((int) value);
            }
        });
    }

    public static void showTextInfo(final boolean show){
        //必须在UI线程中调用
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(show);
            }
        });
    }
    //广点通的id
    public static void showAdGdtCallBack(final String adId){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.m_act.showGdtVideo(adId);
            }
        });

    }
    //广告的id
    public static void showAdCallBack(final String adId){
        //必须在UI线程中调用
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // This method and showAdGdtCallBack reach helpers that MainActivity creates on
                // first use and then reuses, so later calls only hand over a new adId.
                MainActivity.m_act.gotoVideoView(adId);
            }
        });

    }

    public static void openUrl(final String url){
        //必须在UI线程中调用
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Opens the URL with an ACTION_VIEW intent started from mMainActivity, which
                // MainActivity.onCreate sets to the same activity as m_act.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mMainActivity.startActivity(intent);
            }
        });

    }
    public static void upVerSion(final String downloadUrl){
        //必须在UI线程中调用
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.m_act.upVerSion(downloadUrl);
            }
        });

    }

    public static void showChaPingCallBack(final String adId){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.m_act.showChaPing(adId);
            }
        });

    }

    public static void onGamePause(String value){

    }
    public static void onGameResume(String value){

    }

    public static void getLoginSeveice(final String qudao){
        //必须在UI线程中调用
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // In onShowLoginByQuDao only the string "taptap" has an effect; any other value is
                // ignored.
                MainActivity.m_act.onShowLoginByQuDao(qudao);
            }
        });
    }

    public static void getAppList(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // getAppList can throw JSONException. The catch still replies under
                    // "getAppList" with the literal string "null", so a JSON failure produces a
                    // reply instead of silence.
                    ExportJavaFunction.CallBackToJS(JSBridge.class,"getAppList", AppUtils.getAppList(MainActivity.m_act));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ExportJavaFunction.CallBackToJS(JSBridge.class,"getAppList", "null");
                }
            }
        });
    }
    public static void getAppMd5(final String gamename){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ExportJavaFunction.CallBackToJS(JSBridge.class,"getAppMd5", AppUtils.getAppMd5(MainActivity.m_act,gamename));
            }
        });

    }
    public static void getSHA1(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ExportJavaFunction.CallBackToJS(JSBridge.class,"getSHA1", AppUtils.getSHA1(MainActivity.m_act));
            }
        });
    }

    public static void getAppCode(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Replies under "getAppCode" with the value of AppUtils.getVersionName, so this
                // key carries the version name.
                ExportJavaFunction.CallBackToJS(JSBridge.class,"getAppCode", AppUtils.getVersionName(MainActivity.m_act));
            }});
    }

    public static void getQuDao(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Sends the numeric index AdConfig.startQuDao, not the qudao entry that the index
                // selects.
                ExportJavaFunction.CallBackToJS(JSBridge.class,"getQuDao", AdConfig.startQuDao);
            }
        });

    }

    public static void onCheckUser(final String account){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Which check runs depends on AdConfig.startQuDao, as routed by
                // MainActivity.onCheckUserLogin; the outcomes arrive under "onCheckUser".
                MainActivity.m_act.onCheckUserLogin(account);
            }
        });

    }
    public static  void getAnQuan(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    // Builds an object with the keys "md5" (AppUtils.getAppMd5 with an empty game
                    // name), "sha1" and "bao" (the package name), then sends its string form. Any
                    // exception is caught and printed, and in that case no reply is sent.
                    JSONObject object = new JSONObject();
                    object.put("md5", AppUtils.getAppMd5(MainActivity.m_act,""));
                    object.put("sha1",AppUtils.getSHA1(MainActivity.m_act));
                    object.put("bao",AppUtils.getPackageName(MainActivity.m_act));
                    ExportJavaFunction.CallBackToJS(JSBridge.class,"getAnQuan",object.toString() );
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        });
    }
}
