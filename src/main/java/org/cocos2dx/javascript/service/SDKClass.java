/*
 * Gives every wrapper one shared base, so SDKWrapper can hold them all as one type and call any
 * SDK method on any of them. Every method has an empty body; only onKeyDown returns a value, and
 * it returns false. A wrapper overrides just the calls its SDK handles. The base also keeps the
 * context that getContext returns. applicationCreate sets it to the application, and init later
 * replaces it with the activity.
 */
package org.cocos2dx.javascript.service;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import org.cocos2dx.javascript.service.app.AppInterface;
import org.cocos2dx.javascript.service.appsflyer.AppsFlyerInterface;
import org.cocos2dx.javascript.service.googleplay.GooglePlayInterface;
import org.cocos2dx.javascript.service.talkingdata.TdInterface;
import org.cocos2dx.javascript.service.topon.TopOnInterface;
import org.cocos2dx.javascript.service.umeng.UMengInterface;

/**
 * The base of every wrapper in wrap/. Each call does nothing unless a wrapper overrides it.
 */
public abstract class SDKClass implements AppInterface, AppsFlyerInterface, GooglePlayInterface,
        TdInterface, TopOnInterface, UMengInterface {
    /**
     * This holds the application until init runs and the activity afterwards. TopOnWrapper casts
     * it to Activity, so it needs init to have run first.
     */
    private Context mainActive = null;

    public Context getContext() {
        return mainActive;
    }

    /**
     * Subclasses that override this must call super, or getContext keeps its earlier value.
     */
    public void applicationCreate(Context context) {
        mainActive = context;
    }

    public void init(Context context) {
        mainActive = context;
    }

    public void onResume(Context context) {}
    public void onPause() {}
    public void onDestroy(Context context) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    /**
     * Returning false leaves the key to the other wrappers and the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void showSplashDialog() {}
    public void hideSplashDialog() {}

    // AppsFlyerInterface
    public void setDeviceTrackingDisabled(String param) {}
    public void reportEvents(String param) {}
    public void validateAndTrackInAppPurchase(String signature, String purchaseData, String price, String productId) {}
    public void stopTracking(String param) {}
    public void reportRecharge(String param) {}

    // GooglePlayInterface
    public void recharge(String param) {}
    public void queryPurchaseHistory(String param) {}

    // TopOnInterface
    public void preloadRewardVideoAd(String param) {}
    public void playRewardVideoAd(String param) {}

    // TdInterface
    public void tdOnMissionBegin(String param) {}
    public void tdOnMissionCompleted(String param) {}
    public void tdOnMissionFailed(String param) {}
    public void tdOnChargeRequest(String param) {}
    public void tdOnChargeSuccess(String param) {}
    public void tdOnPurchase(String param) {}
    public void tdOnItemUse(String param) {}
    public void tdSetAccountName(String param) {}
    public void tdOnReward(String param) {}
    public void tdSetLevel(String param) {}
    public void tdOnEvent(String param) {}
    public void tdOnEventActiveTower(String param) {}
    public void tdOnEventStore(String param) {}
    public void tdOnEventRewardVideo(String param) {}
    public void tdOnEventAllScreenVideo(String param) {}
    public void tdOnEventGuideBegin(String param) {}
    public void tdOnEventGuide(String param) {}
    public void tdOnEventTimes(String param) {}
    public void tdSetAccount(String param) {}
}
