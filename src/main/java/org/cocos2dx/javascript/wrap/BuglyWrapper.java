/*
 * Reads the "dx_buglyId" game value when the application is created and logs it; nothing else here
 * uses it.
 */
package org.cocos2dx.javascript.wrap;

import android.content.Context;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.libs.utils.DxLog;
import org.cocos2dx.javascript.service.SDKClass;

public class BuglyWrapper extends SDKClass {

    private static final String Tag = "BuglyWrapper";

    @Override
    public void applicationCreate(Context context) {
        super.applicationCreate(context);

        String buglyId = SDKWrapper.getInstance().getGameValue("dx_buglyId");
        DxLog.d(Tag,"applicationCreate:buglyId:"+buglyId);
    }
}
