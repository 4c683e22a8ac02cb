/*
 * Has only four callbacks, fewer than the real listener.
 */
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

/** Stand-in for TopOn's rewarded video listener (see com.anythink.core.api.ATSDK). */
public interface ATRewardVideoListener {
    void onRewardedVideoAdFailed(AdError error);

    void onRewardedVideoAdPlayFailed(AdError error);

    void onReward();

    void onRewardedVideoAdClosed();
}
