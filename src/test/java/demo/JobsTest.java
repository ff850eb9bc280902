/*
 * Checks the app's answers to the game, using a fresh activity for each test. Each test calls
 * bridge methods and reads what the game heard from the CallBackToJS log tag. Ad loads and delayed
 * answers are posted to the main looper, so answers idles four seconds first. click idles before
 * and after pressing a button, so the dialog exists and its effects have run.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Utils.TTAdManagerHolder;

import ad.AdConfig;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import com.umeng.commonsdk.UMConfigure;

import gdt.GdtManages;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of ../shared/jobs.md, as the game and Android start them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity act;

    @Before
    public void start() {
        // The channel is a static shared by all tests, so it is reset before every setup; tests
        // that change it rely on this.
        AdConfig.startQuDao = 0;
        AppRun.signApp(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the game heard back for that method, in order. */
    private static List<String> answers(String method) {
        idle(4000);
        // Messages look like "JSBridge.getQuDao 0". Cutting the method length plus 10 (the nine
        // characters of "JSBridge." and the space) leaves "0".
        return ShadowLog.getLogsForTag("CallBackToJS").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("JSBridge." + method + " "))
                .map(msg -> msg.substring(method.length() + 10)).collect(Collectors.toList());
    }

    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    private static void click(boolean ok, String text) {
        idle(0);
        AppRun.click(ShadowAlertDialog.getLatestAlertDialog(), ok, text);
        idle(0);
    }

    @Test
    public void startSetsUpSdksSplashAndEngine() {
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(TTAdManagerHolder.get() != null);
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Masking with both flags checks that both are set and ignores any others.
        assertEquals(flags, act.getWindow().getAttributes().flags & flags);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertTrue(logged("LayaEngine", "running " + AdConfig.gameUrl));
        // The log is cleared so the check below sees only what a second init writes; no init entry
        // means the repeat call is ignored.
        ShadowLog.clear();
        GdtManages.init(act, AdConfig.GDTAPPID);
        assertFalse(logged("优量汇", "init"));
    }

    @Test
    public void splashFollowsTheGame() throws Exception {
        JSBridge.loading(42.0);
        JSBridge.setTips(new JSONArray("[\"a\",\"b\"]"));
        JSBridge.setFontColor("#FF00FF");
        JSBridge.bgColor("#102030");
        idle(0);
        // The first tip shows at once, and both colours print back in the #RRGGBB form they were
        // given in.
        assertEquals("#102030 \"42%\" #FF00FF \"a\" #FF00FF", AppRun.splash(MainActivity.mSplashDialog));
        JSBridge.showTextInfo(false);
        // 2000 ms is one tip period, so the tip moves from a to b, and both labels now read
        // hidden.
        idle(2000);
        assertEquals("#102030 \"42%\" #FF00FF hidden \"b\" #FF00FF hidden", AppRun.splash(MainActivity.mSplashDialog));
        JSBridge.hideSplash();
        idle(0);
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void upEventSendsWellFormedEventsOnly() {
        JSBridge.upEvent("{\"name\":\"level\",\"canshu\":\"3\"}");
        JSBridge.upEvent("not json");
        idle(0);
        // Only the well-formed event logs, in the form name, three underscores, parameter.
        assertEquals(1, ShadowLog.getLogsForTag("JSONEVENT").size());
        assertTrue(logged("JSONEVENT", "level___3"));
    }

    @Test
    public void openUrlViewsThePage() {
        JSBridge.openUrl("https://example.com/page");
        idle(0);
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/page", intent.getDataString());
    }

    @Test
    public void upVerSionHandsTheUrlToTheUpdater() {
        JSBridge.upVerSion("https://example.com/game.apk");
        idle(0);
        assertEquals("https://example.com/game.apk", shadowOf(act).getNextStartedActivity().getDataString());
    }

    @Test
    public void getAppListAnswersInstalledApps() throws Exception {
        JSBridge.getAppList();
        // Expects the app's own package as the first entry.
        assertEquals("demo.laya", new JSONArray(answers("getAppList").get(0)).getJSONObject(0).getString("package"));
    }

    @Test
    public void identityChecksAnswerSignatureDigests() throws Exception {
        JSBridge.getAppMd5("");
        JSBridge.getAppMd5("com.not.installed");
        JSBridge.getAnQuan();
        // An empty package name digests the app's own certificate into 32 hex characters, and an
        // unknown package gives an empty string. The SHA1 of the same certificate is 40
        // characters.
        assertEquals(List.of("C83C9BF7AF8960E4EF1688D8983EE0F0", ""), answers("getAppMd5"));
        JSONObject anQuan = new JSONObject(answers("getAnQuan").get(0));
        assertEquals("78C33D934F63FE9BAEC2738F6D732623FA28F233", anQuan.getString("sha1"));
        assertEquals("demo.laya", anQuan.getString("bao"));
    }

    @Test
    public void versionAndChannel() {
        JSBridge.getAppCode();
        JSBridge.getQuDao();
        // The version name, then the channel number 0 set in start.
        assertEquals(List.of("1.0.0"), answers("getAppCode"));
        assertEquals(List.of("0"), answers("getQuDao"));
    }

    @Test
    public void lifecyclePausesResumesAndDestroysTheEngine() {
        // Idling past start-up work and then clearing the log keeps only what pause and resume
        // produce.
        idle(4000);
        ShadowLog.clear();
        controller.pause();
        assertEquals(List.of("0"), answers("onGamePause"));
        assertEquals("游戏暂停", ShadowToast.getTextOfLatestToast());
        controller.resume();
        assertTrue(logged("LayaEngine", "running " + AdConfig.gameUrl));
        // The resume answer comes after a 3000 ms delay: at 2900 ms it is absent, and 100 ms later
        // it has arrived.
        idle(2900);
        assertFalse(logged("CallBackToJS", "JSBridge.onGameResume 0"));
        idle(100);
        assertTrue(logged("CallBackToJS", "JSBridge.onGameResume 0"));
        controller.pause().destroy();
        assertTrue(logged("LayaEngine", "destroyed " + AdConfig.gameUrl));
    }

    @Test
    public void backFromNetworkSettingsChecksNetworkAndUpdate() {
        ShadowLog.clear();
        act.onActivityResult(MainActivity.AR_CHECK_UPDATE, 0, null);
        assertTrue(logged("LayaEngine", "running " + AdConfig.gameUrl));
        // With no active network, the same return asks with a dialog. OK opens wireless settings
        // for a result, and Cancel on the next return finishes the activity.
        shadowOf(act.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        act.onActivityResult(MainActivity.AR_CHECK_UPDATE, 0, null);
        click(true, "");
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(act).getNextStartedActivityForResult().intent.getAction());
        act.onActivityResult(MainActivity.AR_CHECK_UPDATE, 0, null);
        click(false, "");
        assertTrue(act.isFinishing());
    }

    @Test
    public void gdtRewardVideoAnswersOne() {
        JSBridge.showAdGdtCallBack("9000001");
        assertEquals(List.of("1"), answers("showAdGdtCallBack"));
    }

    @Test
    public void emptyAdIdsAnswerZeroAndDoubleTapShowsOnce() {
        // Empty and blank ad ids each answer 0. The toast checked below is the last one shown.
        JSBridge.showAdGdtCallBack("");
        JSBridge.showAdCallBack("");
        JSBridge.showChaPingCallBack(" ");
        idle(0);
        assertEquals("no ad position id", ShadowToast.getTextOfLatestToast());
        // Two back-to-back requests with a real id yield a single 1, so the second one is dropped.
        JSBridge.showAdGdtCallBack("9000001");
        JSBridge.showAdGdtCallBack("9000001");
        assertEquals(List.of("0", "1"), answers("showAdGdtCallBack"));
        assertEquals(List.of("0"), answers("showAdCallBack"));
        assertEquals(List.of("0"), answers("showChaPingCallBack"));
    }

    @Test
    public void rewardVideoAnswersOne() {
        JSBridge.showAdCallBack("945000001");
        assertEquals(List.of("1"), answers("showAdCallBack"));
    }

    @Test
    public void interstitialAnswersOneWhenClosed() {
        JSBridge.showChaPingCallBack("946000001");
        assertEquals(List.of("1"), answers("showChaPingCallBack"));
    }

    @Test
    public void tapTapSignIn() throws Exception {
        // Three sign-ins in turn: OK with a name answers code 500 with that username and an
        // openId, Cancel answers 400, and OK with no name answers 300.
        JSBridge.getLoginSeveice("taptap");
        click(true, "player1");
        JSBridge.getLoginSeveice("taptap");
        click(false, "");
        JSBridge.getLoginSeveice("taptap");
        click(true, "");
        // Any other service name shows no dialog and adds no answer, which the size check of 3
        // confirms.
        JSBridge.getLoginSeveice("other");
        idle(0);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        List<String> got = answers("getLoginSeveice");
        JSONObject signedIn = new JSONObject(got.get(0));
        assertEquals("player1", signedIn.getString("username"));
        assertEquals("500", signedIn.getString("code"));
        assertFalse(signedIn.getString("openId").isEmpty());
        assertEquals("400", new JSONObject(got.get(1)).getString("code"));
        assertEquals("300", new JSONObject(got.get(2)).getString("code"));
        assertEquals(3, got.size());
    }

    @Test
    public void realNameOnTapTap() {
        // On channel 0 the real-name check confirms through a dialog. OK answers 500 and toasts
        // the welcome text.
        JSBridge.onCheckUser("player1");
        click(true, "");
        assertEquals(List.of("500"), answers("onCheckUser"));
        assertEquals("通过实名认证!欢迎进入游戏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameOn4399() {
        // Channel 1 uses the real-name SDK's window. Confirming answers 500 and keeps the
        // activity, while cancelling answers 2005 and finishes it.
        AdConfig.startQuDao = 1;
        JSBridge.onCheckUser("player1");
        click(true, "");
        assertFalse(act.isFinishing());
        JSBridge.onCheckUser("player1");
        click(false, "");
        assertEquals(List.of("500", "2005"), answers("onCheckUser"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void realNameSkippedOnChannel2() {
        // Channel 2 answers 500 at once, with no dialog to click.
        AdConfig.startQuDao = 2;
        JSBridge.onCheckUser("player1");
        assertEquals(List.of("500"), answers("onCheckUser"));
    }
}
