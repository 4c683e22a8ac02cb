/*
 * Tests PPermissionHelper's three outcomes, recorded through its grant callback. A permission
 * already held is granted at once, with no request. A missing permission is requested with
 * PERMISSION_CODE, and the answer is passed back through AppActivity. A permission whose rationale
 * should be shown leads to a dialog and the app settings screen. The result of that screen returns
 * through AppActivity.onActivityResult.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.libs.utils.PPermissionHelper;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class PermissionTest extends AppTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    /**
     * Collects callback outcomes in order, so each test can check that exactly one answer arrived.
     */
    private final List<String> heard = new ArrayList<>();
    private final PPermissionHelper.PermissionGrant grant = new PPermissionHelper.PermissionGrant() {
        @Override
        public void onPermissionGranted() {
            heard.add("granted");
        }

        @Override
        public void onPermissionRefuse() {
            heard.add("refused");
        }
    };

    @Test
    public void whatIsHeldIsGrantedAtOnce() {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        PPermissionHelper.getInstance().requestPermission(activity, grant, CAMERA);
        assertEquals(Arrays.asList("granted"), heard);
        // Null means no system permission request was made.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    private void answerTheRequest(int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Only AUDIO is expected here; a CAMERA permission already granted by the test must not be
        // asked again.
        assertArrayEquals(new String[] {AUDIO}, asked.requestedPermissions);
        assertEquals(PPermissionHelper.PERMISSION_CODE, asked.requestCode);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The shadow grant comes before the result, so any re-check of the permission sees it
            // held.
            shadowOf(activity.getApplication()).grantPermissions(AUDIO);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {result});
    }

    @Test
    public void whatIsMissingIsAskedAndRefused() {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        // CAMERA is held and AUDIO is not. The request covers AUDIO alone, and refusing it refuses
        // the whole call.
        PPermissionHelper.getInstance().requestPermission(activity, grant, CAMERA, AUDIO);
        answerTheRequest(PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList("refused"), heard);
    }

    @Test
    public void whatIsMissingIsAskedAndGranted() {
        PPermissionHelper.getInstance().requestPermission(activity, grant, AUDIO);
        answerTheRequest(PackageManager.PERMISSION_GRANTED);
        assertEquals(Arrays.asList("granted"), heard);
    }

    @Test
    public void whatWasRefusedBeforeIsGrantedInTheAppSettings() {
        // With a rationale to show, the helper opens a dialog instead of a system request.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        PPermissionHelper.getInstance().requestPermission(activity, grant, CAMERA);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks that the button click posted, which include starting the settings
        // activity.
        ShadowLooper.idleMainLooper();

        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        // The result travels through AppActivity.onActivityResult to PPermissionHelper. The helper
        // finds CAMERA now held and reports granted.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("granted"), heard);
    }
}
