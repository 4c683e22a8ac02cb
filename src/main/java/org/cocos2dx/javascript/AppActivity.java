/*
 * Hands the activity's creation, lifecycle, activity results and key presses to the SDKWrapper
 * singleton, which passes each one on to every SDK wrapper. Activity results and permission
 * results also go to PPermissionHelper. Every forward comes after the matching super call, so the
 * engine activity is already set up or updated when the wrappers see the event.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import org.cocos2dx.javascript.libs.utils.PPermissionHelper;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: hands its start, lifecycle, results and keys to SDKWrapper.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SDKWrapper.init stores this activity as the context the wrappers use. It relies on
        // GameApplication having run applicationCreate first; until then the wrapper list is empty
        // and this call reaches no wrapper.
        SDKWrapper.getInstance().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        // Both receivers get every result. PPermissionHelper needs it to learn the outcome of the
        // app-settings screen it opened.
        PPermissionHelper.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PPermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The wrappers are asked first, so each one sees every key, the back key included.
     * super.onKeyDown runs only for keys that no wrapper claimed and that are not the back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens AppWrapper's quit dialog instead of closing the activity
        return SDKWrapper.getInstance().onKeyDown(keyCode, event)
                || keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
