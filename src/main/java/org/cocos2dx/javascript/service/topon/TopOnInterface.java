/*
 * Ad-service hooks: two lifecycle calls that take a Context, and preload and play calls for reward
 * video that take a String.
 */
package org.cocos2dx.javascript.service.topon;

import android.content.Context;

public interface TopOnInterface {
    void applicationCreate(Context context);
    void init(Context context);
    void preloadRewardVideoAd(String param);
    void playRewardVideoAd(String param);
}
