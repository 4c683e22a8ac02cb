/*
 * Connects game script to the native SDK wrapper in both directions. Most script-facing static
 * methods take a JSON string, pass it to the SDKWrapper singleton for payment, reward video or
 * splash work, and return a short status string. getGameSdkConfig and getDeviceId return real data
 * instead. Results go the other way: each call* method names a script function under
 * window.GameSdkBridge and sends the JSON through the reflective helper to JsBridge, which runs it
 * on the GL thread.
 */
package org.cocos2dx.javascript.bridge;

import android.util.Log;

import java.lang.reflect.Method;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.libs.utils.MobileInfoUtil;

public class GameSdkBridge {

    private static final String Tag = "GameSdkBridge";
    private static final String jsPath = "window.GameSdkBridge.";

    /**
     * Resolves JsBridge by name at run time and invokes its static method, so the receiver passed
     * to invoke is ignored; if any step throws, the trace is printed and the script callback never
     * runs.
     */
    private static void jsBridgeEvalString(String functionName, String param) {
        try {
            Class cls = GameSdkBridge.class.getClassLoader().loadClass("org.cocos2dx.javascript.application.JsBridge");
            Method method = cls.getDeclaredMethod("jsBridgeEvalString", String.class, String.class);
            method.invoke(cls, jsPath + functionName, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For jsonStr {"a":1}, the script that runs is
     * window.GameSdkBridge.callPayCallback('{"a":1}').
     */
    public static void callPayCallback(String jsonStr){
        jsBridgeEvalString("callPayCallback",jsonStr);
    }

    public static void callPlayBUDRewardVideoCallback(String jsonStr){
        jsBridgeEvalString("callPlayBUDRewardVideoCallback",jsonStr);
    }

    public static void callPlayGDTRewardVideoCallback(String jsonStr){
        jsBridgeEvalString("callPlayGDTRewardVideoCallback",jsonStr);
    }

    public static void callPlayTOPONRewardVideoCallback(String jsonStr){
        Log.i(Tag,"callPlayTOPONRewardVideoCallback"+jsonStr);
        jsBridgeEvalString("callPlayTOPONRewardVideoCallback",jsonStr);
    }

    public static String hideSplashDialog(String jsonStr){
        Log.i("闪屏隐藏啊","这里隐藏闪屏");
        SDKWrapper.getInstance().hideSplashDialog();
        return "start hideSplashDialog by android";
    }

    public static String playRewardVideoAd(String jsonStr) {
        SDKWrapper.getInstance().playRewardVideoAd(jsonStr);
        return "start playRewardVideoAd by android";
    }

    public static String preloadRewardVideoAd(String jsonStr) {
        SDKWrapper.getInstance().preloadRewardVideoAd(jsonStr);
        return "start preloadRewardVideoAd by android";
    }

    /**
     * Makes the same playRewardVideoAd call as playRewardVideoAd and both SlotID methods below, so
     * any difference between them can only come from jsonStr.
     */
    public static String playRewardVideoByTopOn(String jsonStr) {
        SDKWrapper.getInstance().playRewardVideoAd(jsonStr);
        return "start preloadRewardVideoAd by android";
    }

    public static String getGameSdkConfig(String jsonStr){
        return SDKWrapper.getInstance().getGameSdkConfig();
    }

    /**
     * The argument is ignored, and the ID is read using the wrapper's Context.
     */
    public static String getDeviceId(String jsonStr){
        return MobileInfoUtil.getDeviceId(SDKWrapper.getInstance().getContext());
    }

    public static String playBUDRewardVideoAdWithSlotID(String jsonStr) {
        Log.d("播放视频","播放视频333啊");
        SDKWrapper.getInstance().playRewardVideoAd(jsonStr);
        return "start playGDTRewardVideoAdWithSlotID by android";
    }

    public static String playGDTRewardVideoAdWithSlotID(String jsonStr) {
        Log.d("播放视频","播放视频222啊");
        SDKWrapper.getInstance().playRewardVideoAd(jsonStr);
        return "start playGDTRewardVideoAdWithSlotID by android";
    }

    public static String recharge(String jsonStr){
        SDKWrapper.getInstance().recharge(jsonStr);
        return "start recharge";
    }

    public static String queryPurchaseHistory(String jsonStr){
        SDKWrapper.getInstance().queryPurchaseHistory(jsonStr);
        return "start queryPurchaseHistory by android";
    }

    /**
     * These three ignore jsonStr, call nothing and only return a fixed status string.
     */
    public static String commitRoleInfo(String jsonStr) {
        return "start commitRoleInfo by android";
    }

    public static String playFullScreenVideoAd(String jsonStr) {
        return "start playFullScreenVideoAd by android";
    }

    public static String reportRecharge(String jsonStr) {
        return "start reportRecharge by android";
    }

}
