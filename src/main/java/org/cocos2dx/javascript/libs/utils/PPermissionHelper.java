/*
 * Runs Android runtime-permission requests for an Activity and reports the outcome through one
 * PermissionGrant callback. requestPermission saves the callback and permission list in the
 * singleton. It then either reports success at once, shows a dialog that leads to the app's
 * settings, or asks the system. The host Activity must forward onRequestPermissionsResult and
 * onActivityResult; both re-check the saved permissions and call the saved callback. Every check
 * rebuilds the shared mPermissionList, so the calls must come from one thread, in this order.
 */
package org.cocos2dx.javascript.libs.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PPermissionHelper {
    /**
     * Created on first use; each requestPermission call overwrites its saved callback and
     * permission list.
     */
    private static PPermissionHelper instance;
    public static final String PERMISSION_CAMERA = "android.permission.CAMERA";
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String PERMISSION_GET_ACCOUNTS = "android.permission.GET_ACCOUNTS";
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String PERMISSION_RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String PERMISSION_REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";
    public static final String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String PERMISSION_CALL_PHONE = "android.permission.CALL_PHONE";
    /**
     * Shared buffer of the saved permissions that are still missing. getPermission clears it,
     * refills it and returns this same list, so any list a caller holds changes on the next check.
     */
    List<String> mPermissionList = new ArrayList<>();
    private String[] requestPermissions;
    /**
     * Never cleared after it is called, so every later result carrying PERMISSION_CODE calls it
     * again.
     */
    private PermissionGrant grant = null;
    private static final String TIP = "您的手机系统过高，缺少必要权限。\n\n请点击\"设置\"-\"权限\"打开所需权限。";
    /**
     * One request code serves both the system permission request and the settings screen, so both
     * result hooks react to it.
     */
    public static final int PERMISSION_CODE = 2;

    public interface PermissionGrant {
        void onPermissionGranted();
        void onPermissionRefuse();
    }

    private PPermissionHelper() {
    }

    /**
     * Creates the instance on first use, checking for null again inside the class lock.
     */
    public static PPermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PPermissionHelper.class) {
                if (instance == null) {
                    instance = new PPermissionHelper();
                }
            }
        }

        return instance;
    }

    public void requestPermission(final Activity activity, PermissionGrant grant, String... permissions) {
        // A null or empty array, or any null or empty name, returns here without calling the
        // callback; for example ("android.permission.CAMERA", "") does nothing.
        if (this.hasEmpty(permissions)) {
            return;
        }
        this.grant = grant;
        this.requestPermissions = permissions;
        // Below API 23 no runtime request is made, and an empty missing list means everything is
        // already held; either way success is reported with no UI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || this.getPermission(activity).isEmpty()) {
            grant.onPermissionGranted();
        } else if (this.getNoGrantedPermission(activity).size() > 0) {
            showMessageOK(activity, TIP, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    openSettingActivity(activity);
                }
            }, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Reads the field at click time, so the callback that is told is the one saved
                    // most recently.
                    PPermissionHelper.this.grant.onPermissionRefuse();
                }
            });
        } else {
            // The getPermission call inside getNoGrantedPermission has just rebuilt
            // mPermissionList, so it holds exactly the missing permissions. For example, asking
            // for CAMERA and RECORD_AUDIO with CAMERA already held requests only RECORD_AUDIO.
            activity.requestPermissions(this.mPermissionList.toArray(new String[0]), PERMISSION_CODE);
        }
    }

    /**
     * Handles the return from the settings screen. resultCode and data are ignored and the saved
     * permissions are checked again, so any one still missing means refusal.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (this.grant != null && PERMISSION_CODE == requestCode) {
            if (this.getPermission(activity).size() > 0) {
                this.grant.onPermissionRefuse();
            } else {
                this.grant.onPermissionGranted();
            }
        }

    }

    @SuppressLint({"NewApi"})
    private List<String> getPermission(Activity activity) {
        this.mPermissionList.clear();
        for (String permission : this.requestPermissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                this.mPermissionList.add(permission);
            }
        }
        return this.mPermissionList;
    }

    /**
     * The asked permissions not granted that were refused before: these are not asked again, the
     * TIP leads to the app's settings instead.
     */
    @SuppressLint({"NewApi"})
    private ArrayList<String> getNoGrantedPermission(Activity activity) {
        ArrayList<String> noGranted = new ArrayList<>();
        for (String permission : this.getPermission(activity)) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                noGranted.add(permission);
            }
        }
        return noGranted;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not read. The decision comes from re-checking all saved permissions, so
        // a partial grant still reports refusal.
        if (PERMISSION_CODE == requestCode && this.grant != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.getPermission(activity).size() > 0) {
                this.grant.onPermissionRefuse();
            } else {
                this.grant.onPermissionGranted();
            }
        }

    }

    /**
     * Opens this app's details page in system settings with PERMISSION_CODE, so coming back lands
     * in onActivityResult.
     */
    private void openSettingActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, PERMISSION_CODE);
    }

    @SuppressLint({"NewApi"})
    public static void showMessageOK(Activity activity, String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("帮助");
        builder.setMessage(message);
        builder.setPositiveButton("设置", okListener);
        builder.setNegativeButton("取消", cancelListener);
        builder.create();
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * True for a null or empty array, or as soon as any element is null or empty; false only when
     * every name has text.
     */
    private boolean hasEmpty(String... values) {
        boolean empty = true;
        if (values != null && values.length > 0) {
            for (String value : values) {
                if (TextUtils.isEmpty(value)) {
                    return empty;
                }
            }

            empty = false;
        }

        return empty;
    }
}
