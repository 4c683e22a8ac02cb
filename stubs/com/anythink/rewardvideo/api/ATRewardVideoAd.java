/*
 * Loads at once if the SDK started, and show calls onReward then onRewardedVideoAdClosed before
 * returning, where the real SDK loads and plays over time.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

/**
 * Stand-in for TopOn's rewarded video of one placement (see com.anythink.core.api.ATSDK): it
 * loads when the SDK is started, and a loaded video plays to its end, rewards and closes.
 */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready = false;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (ATSDK.isStarted()) {
            ready = true;
        } else {
            listener.onRewardedVideoAdFailed(new AdError("SDK not started: placement " + placementId + " not loaded"));
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready || activity == null) {
            listener.onRewardedVideoAdPlayFailed(new AdError("placement " + placementId + " not ready to play"));
            return;
        }
        ready = false;
        listener.onReward();
        listener.onRewardedVideoAdClosed();
    }
}
