/*
 * Reads the device's ANDROID_ID from secure settings through the context's content resolver.
 */
package org.cocos2dx.javascript.libs.utils;

import android.content.Context;
import android.provider.Settings;

public class MobileInfoUtil {
    /**
     * This device's id: its ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
