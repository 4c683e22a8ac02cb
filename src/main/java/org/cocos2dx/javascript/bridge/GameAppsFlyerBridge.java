/*
 * Lets game script forward analytics event JSON to the SDKWrapper singleton, and keeps a
 * reflective helper for calling script functions under window.GameAppsFlyerBridge.
 */
package org.cocos2dx.javascript.bridge;

import java.lang.reflect.Method;

import org.cocos2dx.javascript.SDKWrapper;

public class GameAppsFlyerBridge {

    private static final String Tag = "GameAppsFlyerBridge";
    private static final String jsPath = "window.GameAppsFlyerBridge.";

    /**
     * Loads JsBridge by class name and invokes its static jsBridgeEvalString, prefixing jsPath so
     * that fn becomes window.GameAppsFlyerBridge.fn; any lookup or invocation failure is printed
     * and then dropped.
     */
    private static void jsBridgeEvalString(String functionName, String param) {
        try {
            Class cls = GameAppsFlyerBridge.class.getClassLoader().loadClass("org.cocos2dx.javascript.application.JsBridge");
            Method method = cls.getDeclaredMethod("jsBridgeEvalString", String.class, String.class);
            method.invoke(cls, jsPath + functionName, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String reportEvents(String jsonStr) {
        SDKWrapper.getInstance().reportEvents(jsonStr);
        return "start preloadRewardVideoAd by android";
    }

}
