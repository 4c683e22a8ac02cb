/*
 * Started means init got a non-empty app id and key; no ad service is contacted.
 */
package com.anythink.core.api;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, an ad service that no registry here serves: it shows
 * no ad. It keeps the app id and key it is started with; its rewarded video (ATRewardVideoAd)
 * loads once it is started, then plays, rewards and closes.
 */
public class ATSDK {
    private static boolean started = false;

    public static void init(Context context, String appId, String appKey) {
        started = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
    }

    public static boolean isStarted() {
        return started;
    }
}
