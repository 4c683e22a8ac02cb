/*
 * Builds the single SDK hub for the app. At application start it reads the JSON config from
 * assets, then creates the fixed list of wrappers and gives each one the application context.
 * Later the activity's lifecycle calls and the game's requests are fanned out to that list in its
 * fixed order. The config stays in memory as a JSONObject, and the wrappers read their ids and
 * keys from it through getGameValue. This is why the config must be loaded before the wrappers'
 * applicationCreate runs.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.javascript.wrap.AppWrapper;
import org.cocos2dx.javascript.wrap.AppsFlyerWrapper;
import org.cocos2dx.javascript.wrap.BuglyWrapper;
import org.cocos2dx.javascript.wrap.FacebookWrapper;
import org.cocos2dx.javascript.wrap.GooglePlayWrapper;
import org.cocos2dx.javascript.wrap.LoongcheerWrapper;
import org.cocos2dx.javascript.wrap.TalkingDataWrapper;
import org.cocos2dx.javascript.wrap.TopOnWrapper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates the wrappers of wrap/ and hands every call to each of them. It also holds the app's
 * SDK config, read from assets/game_sdk_config.json.
 */
public class SDKWrapper {
    private static final String CONFIG_FILE = "game_sdk_config.json";
    /**
     * Created lazily by the first getInstance call and kept for the life of the process.
     */
    private static SDKWrapper mInstance = null;
    /**
     * Left null until init receives the activity.
     */
    private Context mainActive = null;
    /**
     * Empty until applicationCreate, so every fan-out call made before then does nothing.
     */
    private List<SDKClass> sdkClasses = new ArrayList<>();
    /**
     * Stays an empty object if the asset is missing or is not valid JSON. In that case every
     * getGameValue lookup falls back to optString's empty-string default.
     */
    private JSONObject gameConfig = new JSONObject();

    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    public void applicationCreate(Context context) {
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            // The "\\A" delimiter makes Scanner return the whole stream as a single token, so
            // next() yields the entire file text.
            gameConfig = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // A failed read is only printed. The wrappers are still created below, and they get
            // the empty config.
            e.printStackTrace();
        }
        // This order is the order in which every forwarded call reaches the wrappers.
        // Arrays.asList gives a fixed-size list, so no wrapper can be added later.
        sdkClasses = Arrays.asList(new AppWrapper(), new AppsFlyerWrapper(), new BuglyWrapper(),
                new FacebookWrapper(), new GooglePlayWrapper(), new LoongcheerWrapper(),
                new TalkingDataWrapper(), new TopOnWrapper());
        // Each wrapper's applicationCreate may call getGameValue, which is why the config is
        // parsed above first.
        for (SDKClass sdk : sdkClasses) sdk.applicationCreate(context);
    }

    public void init(Context context) {
        mainActive = context;
        for (SDKClass sdk : sdkClasses) sdk.init(context);
    }

    public Context getContext() {
        return mainActive;
    }

    public String getGameSdkConfig() {
        return gameConfig.toString();
    }

    public String getGameValue(String key) {
        // optString returns an empty string for a missing key and the text form for a non-string
        // value. For example, {"n":5} gives "5".
        return gameConfig.optString(key);
    }

    public String getPublicKey() {
        return getGameValue("dx_googlePublicKey");
    }

    public void onResume(Context context) {
        for (SDKClass sdk : sdkClasses) sdk.onResume(context);
    }

    public void onPause() {
        for (SDKClass sdk : sdkClasses) sdk.onPause();
    }

    public void onDestroy(Context context) {
        for (SDKClass sdk : sdkClasses) sdk.onDestroy(context);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKClass sdk : sdkClasses) sdk.onActivityResult(requestCode, resultCode, data);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The non-short-circuit |= lets every wrapper see the key, even after one has claimed it.
        // For example, false, true, false gives true, and all three wrappers are called.
        for (SDKClass sdk : sdkClasses) handled |= sdk.onKeyDown(keyCode, event);
        return handled;
    }

    public void hideSplashDialog() {
        for (SDKClass sdk : sdkClasses) sdk.hideSplashDialog();
    }

    public void reportEvents(String param) {
        // Like every forward below, this reaches all eight wrappers. Wrappers that don't override
        // the method inherit SDKClass's empty version and ignore the call.
        for (SDKClass sdk : sdkClasses) sdk.reportEvents(param);
    }

    public void validateAndTrackInAppPurchase(String signature, String purchaseData, String price, String productId) {
        for (SDKClass sdk : sdkClasses) sdk.validateAndTrackInAppPurchase(signature, purchaseData, price, productId);
    }

    public void recharge(String param) {
        for (SDKClass sdk : sdkClasses) sdk.recharge(param);
    }

    public void queryPurchaseHistory(String param) {
        for (SDKClass sdk : sdkClasses) sdk.queryPurchaseHistory(param);
    }

    public void preloadRewardVideoAd(String param) {
        for (SDKClass sdk : sdkClasses) sdk.preloadRewardVideoAd(param);
    }

    public void playRewardVideoAd(String param) {
        for (SDKClass sdk : sdkClasses) sdk.playRewardVideoAd(param);
    }

    public void tdSetAccount(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdSetAccount(param);
    }

    public void tdSetLevel(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdSetLevel(param);
    }

    public void tdSetAccountName(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdSetAccountName(param);
    }

    public void tdOnReward(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnReward(param);
    }

    public void tdOnPurchase(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnPurchase(param);
    }

    public void tdOnItemUse(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnItemUse(param);
    }

    public void tdOnMissionBegin(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnMissionBegin(param);
    }

    public void tdOnMissionCompleted(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnMissionCompleted(param);
    }

    public void tdOnMissionFailed(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnMissionFailed(param);
    }

    public void tdOnChargeRequest(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnChargeRequest(param);
    }

    public void tdOnChargeSuccess(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnChargeSuccess(param);
    }

    public void tdOnEvent(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnEvent(param);
    }

    public void tdOnEventGuideBegin(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnEventGuideBegin(param);
    }

    public void tdOnEventGuide(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnEventGuide(param);
    }

    public void tdOnEventRewardVideo(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnEventRewardVideo(param);
    }

    public void tdOnEventAllScreenVideo(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnEventAllScreenVideo(param);
    }

    public void tdOnEventActiveTower(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnEventActiveTower(param);
    }

    public void tdOnEventStore(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnEventStore(param);
    }

    public void tdOnEventTimes(String param) {
        for (SDKClass sdk : sdkClasses) sdk.tdOnEventTimes(param);
    }
}
