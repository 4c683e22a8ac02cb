/*
 * Tasks run on one daemon thread named GLThread, in the order given, with no GL context.
 */
package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the Cocos2d-x engine's helper: one thread stands for the engine's GL thread.
 */
public class Cocos2dxHelper {
    private static final ExecutorService glThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "GLThread");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Runs the task later on the GL thread, never within this call.
     */
    public static void runOnGLThread(Runnable runnable) {
        glThread.execute(runnable);
    }
}
