/*
 * Holds a single login service, built on the first getInstance call through the holder class. init
 * must run first: it stores the activity, initializes TapLoginHelper with AdConfig.taptapId and
 * registers one result callback. onShowLogin then starts a login with the "public_profile" scope
 * from that activity. Each outcome reaches the game as a JSON string through
 * TToast.sendEventToGame, with "code" set to "500", "400" or "300".
 */
package demo;

import Utils.TToast;

import ad.AdConfig;

import android.app.Activity;
import android.util.Log;

import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class TapTapLoginService {
    private String TAG = "TapTapLoginService";
    private Activity mActivity;
    private TapTapLoginService() {

    }

    private static class TapTapLoginServiceHolder {
        /**
         * The holder's static field is created when getInstance first touches the holder class,
         * and JVM class initialization makes that happen once, even across threads.
         */
        private static final TapTapLoginService instance = new TapTapLoginService();
    }

    public static TapTapLoginService getInstance() {
        return TapTapLoginServiceHolder.instance;
    }
    public void init(Activity act){
        mActivity = act ;
        TapLoginHelper.init(act, AdConfig.taptapId);
        initTapTapEvent();
    }
    private  void  initTapTapEvent(){
        Log.e("laya","init");
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            // Shared by the three callbacks. Success writes into the current object, while cancel
            // and error replace it first. So after a success, a later cancel sends only
            // {"code":"400"}, without the old profile keys.
            JSONObject loginJson = new JSONObject();
            @Override
            public void onLoginSuccess(AccessToken accessToken) {
                Log.e(TAG,"TapTap authorization succeed");
                Profile profile = TapLoginHelper.getCurrentProfile();
                try {
                    // Codes here are strings such as "500", unlike the integer codes that
                    // MainActivity sends under "onCheckUser".
                    loginJson.put("openId",profile.getOpenid());
                    loginJson.put("unionId",profile.getUnionid());
                    loginJson.put("username",profile.getName());
                    loginJson.put("avatar",profile.getAvatar());
                    loginJson.put("code","500");
                    TToast.sendEventToGame(loginJson.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLoginCancel() {
                Log.e(TAG,"TapTap authorization cancelled");
                try {
                    loginJson = new JSONObject();
                    loginJson.put("code","400");
                    TToast.sendEventToGame(loginJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLoginError(AccountGlobalError accountGlobalError) {
                Log.e(TAG,"TapTap authorization failed. cause: " + accountGlobalError.getMessage());
                try {
                    loginJson = new JSONObject();
                    loginJson.put("code","300");
                    TToast.sendEventToGame(loginJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }
    public  void  onShowLogin(){
        TapLoginHelper.startTapLogin(mActivity, "public_profile");
    }
}
