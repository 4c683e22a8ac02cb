/*
 * Sets up the game Activity's screen. init locks portrait, hides the navigation bar, keeps the
 * screen on with a wake lock and shows a splash that a delayed task removes after 5000 ms.
 * onResume takes the wake lock again, and onPause and onDestroy release it, so init must run
 * before those hooks. The back key asks for confirmation before finishing the Activity.
 */
package org.cocos2dx.javascript.wrap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.javascript.view.SplashDialogFragment;

public class AppWrapper extends SDKClass {
    private SplashDialogFragment mSplashDialog;
    private FragmentTransaction ft;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that first loads
     * this class; the splash dismissal runs there.
     */
    private static Handler mHandler = new Handler () {};
    @Override
    public void init(Context context) {
        super.init(context);
        // The context must be an Activity, or this cast fails.
        Activity activity = (Activity) context;
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        View decorView = activity.getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        PowerManager pManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "cn");//"Tag"用于标识
        // Not reference-counted, so one release undoes any number of acquires; the extra acquire
        // in onResume needs only the single release in onPause.
        mWakeLock.setReferenceCounted(false);
        //获取唤醒锁，屏幕保持唤醒
        mWakeLock.acquire();

        // 显示闪屏，5 秒后关闭
        showSplashDialog();
        // If the splash is already gone, mSplashDialog is null and the task does nothing.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                hideSplashWindow();
            }
        },5000);

    }

    private PowerManager.WakeLock mWakeLock;
    @Override
    public void onResume(Context context) {
        super.onResume(context);
        mWakeLock.acquire();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWakeLock.release();
    }

    @Override
    public void onDestroy(Context context) {
        super.onDestroy(context);
        mWakeLock.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(getContext())
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int i) {
                                    Activity activity = (Activity)getContext();
                                    activity.finish();
                                }
                            }).setNegativeButton("取消", null).show();
        }
        // Always returns false, even after showing the exit prompt, so the key event is reported
        // as not handled.
        return false;
    }

    @Override
    public void showSplashDialog() {
        super.showSplashDialog();
        // Only one splash at a time: a second call while one is shown does nothing.
        if (mSplashDialog == null) {
            mSplashDialog = new SplashDialogFragment();
            ft = ((Activity)getContext()).getFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            mSplashDialog.show(ft, "df");
        }
    }

    @Override
    public void hideSplashDialog() {
        super.hideSplashDialog();
        if (mSplashDialog != null) {
            mSplashDialog.dismissDialog();
            // Cleared so a later showSplashDialog can create a new splash.
            mSplashDialog = null;
        }
    }

    private void initSplashWindow() {
        mSplashDialog = new SplashDialogFragment();
        ft = ((Activity)getContext()).getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        mSplashDialog.show(ft, "df");
    }
    /**
     * Same steps as hideSplashDialog without calling the superclass; the delayed task in init uses
     * it.
     */
    private void hideSplashWindow() {
        if (mSplashDialog != null) {
            mSplashDialog.dismissDialog();
            mSplashDialog = null;
        }
    }
}
