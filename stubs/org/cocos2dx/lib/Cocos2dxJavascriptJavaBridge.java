/*
 * Each log line also names the calling thread.
 */
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JS engine's bridge: it runs no JS, it logs the JS text it is given.
 */
public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, "evalString on " + Thread.currentThread().getName() + ": " + value);
    }
}
