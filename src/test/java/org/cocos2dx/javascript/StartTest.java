/*
 * Robolectric tests of the game activity that AppTest starts. On start it locks portrait, hides
 * the navigation bar, holds a wake lock while resumed, starts Bugly and AppsFlyer with the
 * config's keys, and shows a splash that goes within five seconds or when JS asks. They also check
 * the back-key quit prompt and the JS bridge calls that return their status text at once.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import com.appsflyer.AppsFlyerProperties;

import org.cocos2dx.javascript.bridge.GameSdkBridge;
import org.cocos2dx.javascript.bridge.GameTdBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

public class StartTest extends AppTest {

    /**
     * The splash is the fragment tagged "df"; null means it has been removed, which the tests read
     * as the splash being gone.
     */
    private DialogFragment splash() {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("df");
    }

    @Test
    public void startSetsUpTheScreenSplashAndSdks() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Bugly is checked through the log lines logs() gathered under its tag, and AppsFlyer
        // through its key property.
        assertTrue(logs("BuglyWrapper").contains("applicationCreate:buglyId:YOUR_BUGLY_APP_ID"));
        assertEquals("YOUR_APPSFLYER_DEV_KEY", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.AF_KEY));
        assertTrue(splash().getDialog().isShowing());

        // The main-looper tasks due within the next five seconds must remove the splash, so a
        // dismissal delayed by 6 s would fail here.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(splash());
    }

    @Test
    public void lifecycleHoldsTheWakeLockOnlyWhileResumed() {
        // The activity starts resumed with the lock held, so pausing first must release it.
        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    private AlertDialog pressBack() {
        // A full press, down then up. The latest AlertDialog afterwards is taken as the quit
        // prompt.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backKeyAsksBeforeQuitting() {
        // Button clicks reach their listener through a message on the main looper, so the looper
        // is idled before isFinishing is read.
        pressBack().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jsHidesTheSplash() {
        assertEquals("start hideSplashDialog by android", GameSdkBridge.hideSplashDialog("{}"));
        // The call answers before the splash goes; the removal runs on the main looper and shows
        // only after idling.
        ShadowLooper.idleMainLooper();
        assertNull(splash());
    }

    @Test
    public void jsReadsTheConfigAndDeviceId() throws Exception {
        assertEquals("YOUR_BUGLY_APP_ID", new JSONObject(GameSdkBridge.getGameSdkConfig("{}")).getString("dx_buglyId"));

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", GameSdkBridge.getDeviceId("{}"));
    }

    @Test
    public void statusOnlyCallsReturnTheirText() {
        assertEquals("start commitRoleInfo by android", GameSdkBridge.commitRoleInfo("{}"));
        assertEquals("start playFullScreenVideoAd by android", GameSdkBridge.playFullScreenVideoAd("{}"));
        assertEquals("start reportRecharge by android", GameSdkBridge.reportRecharge("{}"));
        assertEquals("start tdAccount by android", GameTdBridge.login("{}"));
        assertEquals("start tdUse by android", GameTdBridge.tdUse("{}"));
    }
}
