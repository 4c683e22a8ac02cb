/*
 * Writes a debug message to Android's log under the given tag.
 */
package org.cocos2dx.javascript.libs.utils;

import android.util.Log;

public class DxLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
