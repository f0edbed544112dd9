/*
 * Checks BaseActivity.askForPermissionIfNeeded through a minimal subclass. A permission already
 * granted answers the listener true at once. A missing one starts a system request and answers
 * only when onRequestPermissionsResult arrives with the same request code. A permission that is
 * not declared in the manifest throws ManifestPermission with a message naming it.
 */
package com.selralix.library.baseview.activities;

import android.Manifest;
import android.content.pm.PackageManager;

import com.selralix.library.baseview.common.ManifestPermission;
import com.selralix.library.baseview.common.PermissionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * The smallest concrete subclass; a null screen name is enough here.
     */
    public static class Caller extends BaseActivity {
        @Override
        protected String getScreenName() {
            return null;
        }
    }

    @Test
    public void permissionAnswersComeToTheListener() throws Exception {
        Caller activity = Robolectric.buildActivity(Caller.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Granted beforehand, so true is delivered synchronously without a request.
        activity.askForPermissionIfNeeded(PermissionType.read_contacts, answers::add);
        assertEquals(List.of(true), answers);

        activity.askForPermissionIfNeeded(PermissionType.call_phone, answers::add);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Still only one answer, because the listener waits for the result callback.
        assertEquals(1, answers.size());
        // Feeding back the code the activity used routes the result to the waiting listener, and a
        // denial arrives as false.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(true, false), answers);

        try {
            activity.askForPermissionIfNeeded(PermissionType.camera, answers::add);
            // Reached only if the camera request returns instead of throwing.
            fail();
        } catch (ManifestPermission e) {
            assertEquals("Mention android.permission.CAMERA in your Manifest file", e.getMessage());
        }
    }
}
