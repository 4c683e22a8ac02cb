/*
 * Forwards game-script analytics calls to the SDKWrapper singleton. Each tdSet* and tdOn* method
 * passes its JSON string unchanged to the wrapper method of the same name. It then returns a
 * status string, which says nothing about whether the tracking call worked. The methods from login
 * down touch no wrapper and only return fixed text. A reflective helper can also run script
 * functions under window.GameTdBridge through JsBridge.
 */
package org.cocos2dx.javascript.bridge;

import java.lang.reflect.Method;

import org.cocos2dx.javascript.SDKWrapper;

public class GameTdBridge {

    private static final String Tag = "GameTdBridge";
    private static final String jsPath = "window.GameTdBridge.";

    /**
     * Loads JsBridge by name and invokes its static method reflectively, prefixing jsPath so that
     * fn becomes window.GameTdBridge.fn; failures are printed and swallowed.
     */
    private static void jsBridgeEvalString(String functionName, String param) {
        try {
            Class cls = GameTdBridge.class.getClassLoader().loadClass("org.cocos2dx.javascript.application.JsBridge");
            Method method = cls.getDeclaredMethod("jsBridgeEvalString", String.class, String.class);
            method.invoke(cls, jsPath + functionName, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply text is the same one tdEvent returns.
     */
    public static String tdSetAccount(String jsonStr){
        SDKWrapper.getInstance().tdSetAccount(jsonStr);
        return "start tdEvent by android";
    }

    public static String tdSetLevel(String jsonStr){
        SDKWrapper.getInstance().tdSetLevel(jsonStr);
        return "start tdSetLevel by android";
    }

    public static String tdSetAccountName(String jsonStr) {
        SDKWrapper.getInstance().tdSetAccountName(jsonStr);
        return "start tdSetAccountName by android";
    }

    public static String tdOnReward(String jsonStr) {
        SDKWrapper.getInstance().tdOnReward(jsonStr);
        return "start tdOnReward by android";
    }

    public static String tdOnPurchase(String jsonStr) {
        SDKWrapper.getInstance().tdOnPurchase(jsonStr);
        return "start tdOnPurchase by android";
    }

    public static String tdOnItemUse(String jsonStr) {
        SDKWrapper.getInstance().tdOnItemUse(jsonStr);
        return "start tdOnItemUse by android";
    }

    public static String tdOnMissionBegin(String jsonStr) {
        SDKWrapper.getInstance().tdOnMissionBegin(jsonStr);
        return "start tdOnMissionBegin by android";
    }

    public static String tdOnMissionCompleted(String jsonStr) {
        SDKWrapper.getInstance().tdOnMissionCompleted(jsonStr);
        return "start tdOnMissionCompleted by android";
    }

    public static String tdOnMissionFailed(String jsonStr) {
        SDKWrapper.getInstance().tdOnMissionFailed(jsonStr);
        return "start tdOnMissionFailed by android";
    }

    /**
     * Only this name reaches the wrapper; tdEvent further down just returns a string, so script
     * must call tdOnEvent for the event to be recorded.
     */
    public static String tdOnEvent(String jsonStr) {
        SDKWrapper.getInstance().tdOnEvent(jsonStr);
        return "start tdOnEvent by android";
    }

    public static String tdOnEventGuideBegin(String jsonStr) {
        SDKWrapper.getInstance().tdOnEventGuideBegin(jsonStr);
        return "start tdOnEventGuideBegin by android";
    }

    public static String tdOnEventGuide(String jsonStr) {
        SDKWrapper.getInstance().tdOnEventGuide(jsonStr);
        return "start tdOnEventGuide by android";
    }

    /**
     * Each of these event kinds uses its own wrapper method rather than tdOnEvent, and the wrapper
     * alone decides how the JSON is read.
     */
    public static String tdOnEventRewardVideo(String jsonStr) {
        SDKWrapper.getInstance().tdOnEventRewardVideo(jsonStr);
        return "start tdOnEventRewardVideo by android";
    }

    public static String tdOnEventAllScreenVideo(String jsonStr) {
        SDKWrapper.getInstance().tdOnEventAllScreenVideo(jsonStr);
        return "start tdOnEventAllScreenVideo by android";
    }

    public static String tdOnEventActiveTower(String jsonStr) {
        SDKWrapper.getInstance().tdOnEventActiveTower(jsonStr);
        return "start tdOnEventActiveTower by android";
    }

    public static String tdOnEventStore(String jsonStr) {
        SDKWrapper.getInstance().tdOnEventStore(jsonStr);
        return "start tdOnEventStore by android";
    }

    public static String tdOnEventTimes(String jsonStr) {
        SDKWrapper.getInstance().tdOnEventTimes(jsonStr);
        return "start tdOnEventTimes by android";
    }

    /**
     * These two return the short tokens requestCharge and chargeSucc instead of the "start … by
     * android" form that every other forwarding method here uses.
     */
    public static String tdOnChargeRequest(String jsonStr) {
        SDKWrapper.getInstance().tdOnChargeRequest(jsonStr);
        return "requestCharge";
    }

    public static String tdOnChargeSuccess(String jsonStr) {
        SDKWrapper.getInstance().tdOnChargeSuccess(jsonStr);
        return "chargeSucc";
    }

    /**
     * From here to the end, each method ignores jsonStr, calls nothing and only returns a fixed
     * string.
     */
    public static String login(String jsonStr) {
        return "start tdAccount by android";
    }


    public static String tdAccountLevelUp(String jsonStr) {
        return "start tdAccountLevelUp by android";
    }


    public static String tdChargeRequest(String jsonStr) {
        return "start tdChargeRequest by android";
    }


    public static String tdChargeSuccess(String jsonStr) {
        return "start tdChargeSuccess by android";
    }


    public static String tdEvent(String jsonStr) {
        return "start tdEvent by android";
    }


    public static String tdMissionBegin(String jsonStr) {
        return "start tdMissionBegin by android";
    }


    public static String tdMissionCompleted(String jsonStr) {
        return "start tdMissionCompleted by android";
    }


    public static String tdMissionFailed(String jsonStr) {
        return "start tdMissionFailed by android";
    }

    public static String tdPurchase(String jsonStr) {
        return "start tdPurchase by android";
    }


    public static String tdReward(String jsonStr) {
        return "start tdReward by android";
    }


    public static String tdUse(String jsonStr) {
        return "start tdUse by android";
    }

}
