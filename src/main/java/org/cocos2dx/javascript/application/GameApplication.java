/*
 * Runs at process start, before any activity, so the SDK config is read and the wrappers are
 * created first.
 */
package org.cocos2dx.javascript.application;

import android.app.Application;

import org.cocos2dx.javascript.SDKWrapper;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SDKWrapper.getInstance().applicationCreate(this);
    }
}
