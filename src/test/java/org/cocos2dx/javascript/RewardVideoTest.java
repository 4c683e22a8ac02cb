/*
 * Checks that the rewarded video bridge calls return their status text at once, and that a played
 * video makes JS get two callbacks in order: code 0 for the reward, then code 1 for the close.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.cocos2dx.javascript.bridge.GameSdkBridge;
import org.junit.Test;

public class RewardVideoTest extends AppTest {
    private static final String REWARDED = "window.GameSdkBridge.callPlayTOPONRewardVideoCallback('{\"code\":0,\"message\":\"reward\"}')";
    private static final String CLOSED = "window.GameSdkBridge.callPlayTOPONRewardVideoCallback('{\"code\":1,\"message\":\"close\"}')";

    @Test
    public void preloadedVideoPlaysRewardsAndCloses() throws Exception {
        assertEquals("start preloadRewardVideoAd by android", GameSdkBridge.preloadRewardVideoAd("{}"));
        assertEquals("start playRewardVideoAd by android", GameSdkBridge.playRewardVideoAd("{}"));
        assertEquals(Arrays.asList(REWARDED, CLOSED), evaluated());
    }

    @Test
    public void playingBeforeTheVideoIsReadyLoadsIt() throws Exception {
        // Nothing was preloaded, so this play sends JS nothing; the second play finds the video
        // ready and plays it.
        GameSdkBridge.playRewardVideoAd("{}");
        assertTrue(evaluated().isEmpty());

        GameSdkBridge.playRewardVideoAd("{}");
        assertEquals(Arrays.asList(REWARDED, CLOSED), evaluated());
    }
}
