/*
 * init only stores the app id and logs the channel; the context is ignored.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the TalkingData Game Analytics SDK, which no registry here serves: it sends
 * nothing, it logs each report with its values and the account it was given (TDGAAccount).
 */
public class TalkingDataGA {
    private static final String TAG = "TalkingDataGA";
    private static String appId;

    public static void init(Context context, String appId, String channelId) {
        TalkingDataGA.appId = appId;
        Log.i(TAG, "init appId=" + appId + " channelId=" + channelId);
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        report("onEvent " + eventId + " " + eventData);
    }

    static void report(String report) {
        Log.i(TAG, "[" + appId + "] account=" + TDGAAccount.accountId() + " " + report);
    }
}
