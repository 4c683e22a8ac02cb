/*
 * Checks that the JS callbacks in GameSdkBridge are not evaluated on the calling thread. They are
 * posted to the engine's GL thread, run in the order they were sent, and each JSON argument is
 * escaped into a single-quoted JS string.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.cocos2dx.javascript.bridge.GameSdkBridge;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;

public class JsBridgeTest extends AppTest {

    @Test
    public void callbacksReachTheEngineLaterOnItsGlThreadEscaped() throws Exception {
        final CountDownLatch busy = new CountDownLatch(1);
        // Blocks the GL thread so that the callbacks below can only queue, not run.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    busy.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        // The text holds an apostrophe, a backslash followed by n, and a real trailing newline.
        // These are the three cases the escaping must handle.
        String json = "{\"message\":\"it's\\\\n\"}\n";
        GameSdkBridge.callPayCallback(json);
        GameSdkBridge.callPlayBUDRewardVideoCallback(json);
        GameSdkBridge.callPlayGDTRewardVideoCallback(json);
        GameSdkBridge.callPlayTOPONRewardVideoCallback(json);
        // No evaluation has happened yet, which shows that each call only posted its JS.
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").isEmpty());

        busy.countDown();
        // The apostrophe becomes \', each backslash is doubled, and the real newline becomes \n.
        String escaped = "('{\"message\":\"it\\'s\\\\\\\\n\"}\\n')";
        assertEquals(Arrays.asList(
                "window.GameSdkBridge.callPayCallback" + escaped,
                "window.GameSdkBridge.callPlayBUDRewardVideoCallback" + escaped,
                "window.GameSdkBridge.callPlayGDTRewardVideoCallback" + escaped,
                "window.GameSdkBridge.callPlayTOPONRewardVideoCallback" + escaped), evaluated());
    }
}
