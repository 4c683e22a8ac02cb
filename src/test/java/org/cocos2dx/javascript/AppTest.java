/*
 * Serves as the shared base of the Robolectric tests. Before each test, it gives the app's package
 * a signature, builds and resumes AppActivity, and runs the tasks waiting on the main looper. The
 * helpers read the messages logged under a tag. They also collect the JS that the engine has
 * evaluated once the GL thread has run everything posted so far.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the device does: the Application (made by Robolectric from the manifest),
 * then the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startApp() {
        // An installed app is signed; Robolectric's package has no signature
        Context app = RuntimeEnvironment.getApplication();
        // A one-entry signature array is written into Robolectric's package info for this app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("3082")};
        // setup() takes the activity through create, start and resume, so AppActivity.onCreate
        // calls SDKWrapper.init with it.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Runs whatever the startup code posted to the main thread before the test body starts.
        ShadowLooper.idleMainLooper();
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The JS that the engine evaluated on its GL thread, once that thread has run what was posted. */
    protected static List<String> evaluated() throws InterruptedException {
        // Posting a countdown behind the earlier GL tasks means that once it fires, the engine has
        // run everything posted before it. The 5-second wait fails the test if the GL thread stays
        // busy.
        CountDownLatch ran = new CountDownLatch(1);
        Cocos2dxHelper.runOnGLThread(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        List<String> js = new ArrayList<>();
        for (String message : logs("Cocos2dxJavascriptJavaBridge")) {
            // Only the JS text remains after the log prefix is removed.
            js.add(message.replace("evalString on GLThread: ", ""));
        }
        return js;
    }
}
