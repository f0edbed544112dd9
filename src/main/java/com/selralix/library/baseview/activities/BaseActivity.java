/*
 * Base activity that reports its screen name to analytics on creation and wraps runtime permission
 * requests behind a callback. A caller passes a PermissionType and a listener to
 * askForPermissionIfNeeded, which maps the type to one manifest permission name and calls
 * goForPermission. That method first checks that the permission is declared in the manifest, then
 * either asks the system or answers at once. A system request comes back through
 * onRequestPermissionsResult, which calls the stored listener. Only one listener is held at a
 * time, so a second request made before the first answer replaces the callback.
 */
package com.selralix.library.baseview.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.selralix.library.baseview.common.ManifestPermission;
import com.selralix.library.baseview.common.PermissionType;
import com.selralix.library.baseview.listeners.SetOnPermissionResultListener;
import com.selralix.library.baseview.utils.GAHelper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Overwritten on every askForPermissionIfNeeded call; whichever listener was stored last
     * receives the answer from onRequestPermissionsResult.
     */
    private SetOnPermissionResultListener permissionResultListener;

    /**
     * Sent with every request and matched in onRequestPermissionsResult, so a result carrying any
     * other code is ignored here.
     */
    private final int permissionRequestCode = 1;

    /**
     * Subclasses may return null to skip the analytics screen report.
     */
    protected abstract String getScreenName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String screenName = getScreenName();
        // Runs on every onCreate, so a recreated activity, for example after rotation, reports the
        // screen again.
        if (screenName != null)
            GAHelper.getInstance().sendScreenName(screenName);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The listener must be non-null, because the default branch and the already-granted path call
     * it directly. ManifestPermission propagates from goForPermission when the chosen permission
     * is not declared in the manifest.
     */
    protected void askForPermissionIfNeeded(PermissionType permissionType, SetOnPermissionResultListener permissionResultListener) throws ManifestPermission {
        this.permissionResultListener = permissionResultListener;
        switch (permissionType) {
            case read_calender:
                goForPermission(new String[]{Manifest.permission.READ_CALENDAR});
                break;
            case write_calender:
                goForPermission(new String[]{Manifest.permission.WRITE_CALENDAR});
                break;
            case camera:
                goForPermission(new String[]{Manifest.permission.CAMERA});
                break;
            case read_contacts:
                goForPermission(new String[]{Manifest.permission.READ_CONTACTS});
                break;
            case write_contacts:
                goForPermission(new String[]{Manifest.permission.WRITE_CONTACTS});
                break;
            case get_accounts:
                goForPermission(new String[]{Manifest.permission.GET_ACCOUNTS});
                break;
            case access_fine_locations:
                goForPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
                break;
            case access_course_locations:
                goForPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
                break;
            case record_audio:
                goForPermission(new String[]{Manifest.permission.RECORD_AUDIO});
                break;
            case read_phone_state:
                goForPermission(new String[]{Manifest.permission.READ_PHONE_STATE});
                break;
            case call_phone:
                goForPermission(new String[]{Manifest.permission.CALL_PHONE});
                break;
            case read_call_log:
                // On SDK levels below 16 this branch does nothing, so the listener is not called
                // at all for this type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    goForPermission(new String[]{Manifest.permission.READ_CALL_LOG});
                break;
            case write_call_log:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    goForPermission(new String[]{Manifest.permission.WRITE_CALL_LOG});
                break;
            case add_voice_mail:
                // Passed as a literal string rather than through a Manifest.permission constant.
                goForPermission(new String[]{"com.android.voicemail.permission.ADD_VOICEMAIL"});
                break;
            case use_sip:
                goForPermission(new String[]{Manifest.permission.USE_SIP});
                break;
            case process_outgoing_calls:
                goForPermission(new String[]{Manifest.permission.PROCESS_OUTGOING_CALLS});
                break;
            case body_sensors:
                // Gated at SDK 20; on lower levels neither a request nor a callback happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
                    goForPermission(new String[]{Manifest.permission.BODY_SENSORS});
                break;
            case send_sms:
                goForPermission(new String[]{Manifest.permission.SEND_SMS});
                break;
            case receieve_sms:
                goForPermission(new String[]{Manifest.permission.RECEIVE_SMS});
                break;
            case read_sms:
                goForPermission(new String[]{Manifest.permission.READ_SMS});
                break;
            case receive_wap_push:
                goForPermission(new String[]{Manifest.permission.RECEIVE_WAP_PUSH});
                break;
            case receive_mms:
                goForPermission(new String[]{Manifest.permission.RECEIVE_MMS});
                break;
            case read_external_storage:
                // Same SDK 16 gate as the call log cases: below it, the listener receives no
                // answer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    goForPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
            case write_external_storage:
                goForPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            default:
                // Any type not listed is answered with false without asking the system.
                this.permissionResultListener.onResult(false);
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void goForPermission(String[] permissionName) throws ManifestPermission {
        if (!mentionedInManifest(permissionName[0])) {
            throw new ManifestPermission("Mention " + permissionName[0] + " in your Manifest file");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, permissionName[0]) != PackageManager.PERMISSION_GRANTED) {
            // Returns immediately; the user's answer arrives later in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissionName, permissionRequestCode);
        } else {
            permissionResultListener.onResult(true);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Requests with other codes, such as those made by subclasses or fragments, are left alone
        // and no listener is called for them.
        switch (requestCode) {
            case permissionRequestCode:
                // If request is cancelled, the result arrays are empty.
                permissionResultListener.onResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                break;
        }
    }


    /**
     * Compares the name exactly against the permissions this package declares. Any failure, such
     * as a missing package info, is printed and treated as not declared, which makes
     * goForPermission throw.
     */
    private boolean mentionedInManifest(String permission) {


        try {
            PackageInfo info = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);

            //Check for required permissions
            if (info.requestedPermissions != null) {
                // A null requestedPermissions array means the package declares no permissions,
                // which also ends in false.
                for (String p : info.requestedPermissions) {
                    if (p.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
