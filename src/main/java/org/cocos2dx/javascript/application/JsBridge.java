/*
 * Builds a JavaScript call of the form name('arg') from a function name and one string argument,
 * escapes the argument, and hands the call to the Cocos2d-x script bridge on the GL thread.
 */
package org.cocos2dx.javascript.application;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JsBridge {
    private static final String Tag = "JsBridge";

    /**
     * A null str reaches the script as the bare word null inside quotes, since concatenating null
     * yields that text; for example, fn with null runs fn('null').
     */
    public static void jsBridgeEvalString(final String functionName, final String str) {
        // Escape the argument so it stays a single JS string literal
        final String escaped = str == null ? null : str.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(Tag, functionName + "('" + escaped + "')");
                Cocos2dxJavascriptJavaBridge.evalString(functionName + "('" + escaped + "')");
            }
        });
    }
}
