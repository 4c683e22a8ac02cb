/*
 * Drives one TopOn rewarded video placement for the game. The SDK starts at application start with
 * the id and key from the game config. The ad object is created in init, once the activity is
 * known. preload and play then act on that object. Its listener turns each load, play, reward and
 * close event into a JSON callback sent to JS through GameSdkBridge.
 */
package org.cocos2dx.javascript.wrap;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.bridge.GameSdkBridge;
import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.javascript.service.topon.TopOnInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The TopOn rewarded video. Each outcome goes to JS through callPlayTOPONRewardVideoCallback as
 * {"code":…,"message":…}: 0 rewarded, 1 closed, 2 failed to load, 3 failed to play.
 */
public class TopOnWrapper extends SDKClass implements TopOnInterface {
    private static final String TAG = "TopOnWrapper";
    /**
     * This is null until init. preloadRewardVideoAd and playRewardVideoAd use it directly, so init
     * must run before either of them.
     */
    private ATRewardVideoAd mRewardVideoAd;

    @Override
    public void applicationCreate(Context context) {
        super.applicationCreate(context);
        ATSDK.init(context, SDKWrapper.getInstance().getGameValue("dx_toponAppId"),
                SDKWrapper.getInstance().getGameValue("dx_toponAppKey"));
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The placement id comes from the game config. The context passed here is the activity
        // that SDKWrapper.init received.
        mRewardVideoAd = new ATRewardVideoAd(context, SDKWrapper.getInstance().getGameValue("dx_toponPlacementId"));
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                // A failed load sends code 2 with the SDK's full error text as the message.
                callback(2, error.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError error) {
                callback(3, error.getFullErrorInfo());
            }

            @Override
            public void onReward() {
                callback(0, "reward");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                callback(1, "close");
            }
        });
    }

    @Override
    public void preloadRewardVideoAd(String param) {
        // The param is ignored. The load result arrives only through the listener: code 2 on
        // failure, and no callback on success.
        mRewardVideoAd.load();
    }

    @Override
    public void playRewardVideoAd(String param) {
        // If no ad is ready, this starts a load and sends no callback. JS has to call play again
        // once the ad has loaded.
        if (mRewardVideoAd.isAdReady()) {
            // getContext holds the activity here only because init replaced the application
            // context.
            mRewardVideoAd.show((Activity) getContext());
        } else {
            Log.d(TAG, "rewarded video not ready: loading it");
            mRewardVideoAd.load();
        }
    }

    /**
     * Builds {"code":c,"message":m}. For example, a reward gives {"code":0,"message":"reward"}.
     */
    private void callback(int code, String message) {
        try {
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("code", code);
            jsonobject.put("message", message);
            GameSdkBridge.callPlayTOPONRewardVideoCallback(jsonobject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
