/*
 * Tracks the runtime permissions a visit needs, one PermissionLiveData per permission, kept in a
 * map keyed by permission name. There are always camera and audio entries, plus phone state on API
 * 22 and below. Each checkPermissions call marks granted entries and deals with at most one
 * ungranted permission. It either shows the denial, shows the rationale or requests the
 * permission, and then stops, so repeated calls move through the steps. onRequestPermissionsResult
 * marks newly granted entries, observers added through observe receive each entry's Bundle, and
 * allPermissionsGranted reports whether every entry is at status 100.
 */
package com.taldavo.sdk.internal.device.monitor;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.visit.viewmodel.PermissionLiveData;
import com.taldavo.sdk.internal.util.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class PermissionChecker {
  private static final String LOG_TAG = "com.taldavo.sdk.internal.e.f.g";

  /**
   * HashMap iteration order is unspecified, so the order in which permissions are checked and
   * requested does not follow the order they were added.
   */
  private Map<String, PermissionLiveData> permissionStates = new HashMap<>();
  {
    // Instance initializers run in source order, so the map field above already exists when these
    // entries are added.
    addPermission(Manifest.permission.CAMERA, R.string.awsdk_camera_permission_rationale_text,
        R.string.awsdk_camera_permission_denied_text);
    addPermission(Manifest.permission.RECORD_AUDIO, R.string.awsdk_audio_permission_rationale_text,
        R.string.awsdk_audio_permission_denied_text);
    // READ_PHONE_STATE is only requested on API level 22 and below
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
      addPermission(Manifest.permission.READ_PHONE_STATE, R.string.awsdk_phone_permission_rationale_text,
          R.string.awsdk_phone_permission_denied_text);
    }
  }

  private void addPermission(String permission, @StringRes int rationaleText, @StringRes int deniedText) {
    PermissionLiveData permissionLiveData = PermissionLiveData.create(permission, rationaleText, deniedText);
    // Adding the same permission again replaces its earlier entry.
    permissionStates.put(permission, permissionLiveData);
  }

  public void checkPermissions(Activity activity) {
    AppLogger.d("PERMISSIONS", LOG_TAG, "checkPermissions");

    // With no tracked permissions, nothing is checked or requested.
    if(permissionStates.isEmpty()) {
      return;
    }

    // Each ungranted branch below ends with a break, so this holds at most one permission. Entries
    // after the first ungranted one are not visited on this call.
    String shouldAskPermission = null;

    for (PermissionLiveData permissionState : permissionStates.values()) {
      String currentPermission = permissionState.getPermission();
      AppLogger.d("PERMISSIONS", LOG_TAG, currentPermission +": checking permission");
      if (ContextCompat.checkSelfPermission(activity, currentPermission) == PackageManager.PERMISSION_GRANTED) {
        // PERMISSION ALREADY GRANTED -> post event
        AppLogger.d("PERMISSIONS", LOG_TAG, currentPermission +": granted");
        permissionState.showGranted();
      } else {
        // NOT GRANTED
        AppLogger.d("PERMISSIONS", LOG_TAG, currentPermission +": NOT granted");
        // status 102: rationale was shown
        if (permissionState.getStatus() == 102) {
          AppLogger.d("PERMISSIONS", LOG_TAG, currentPermission +": rationale was shown");
          // A worked trace: the rationale is shown and the entry is not yet handled, so the next
          // call marks it handled and requests the permission. If the user refuses, the call after
          // that finds it handled and shows the denial.
          if (permissionState.isHandled()) {
            // it was shown and denied
            AppLogger.d("PERMISSIONS", LOG_TAG, currentPermission +": Yes. it was denied");
            permissionState.showDenied();
            break;
          } else {
            // rationale was shown but not handled yet - ask for the permission
            permissionState.setHandled(true);
            shouldAskPermission = currentPermission;
            break;
          }
        } else {
          AppLogger.d("PERMISSIONS", LOG_TAG, currentPermission +": rationale was not shown");
          // This returns true when the user has already refused once but can still be asked. The
          // rationale is then shown before any system request.
          if (ActivityCompat.shouldShowRequestPermissionRationale(activity, currentPermission)) {
            // show the rationale first
            permissionState.showRationale();
            break;
          } else {
            // ask the user for the permission
            AppLogger.d("PERMISSIONS", LOG_TAG, currentPermission +": Ask user");
            permissionState.setHandled(true);
            shouldAskPermission = currentPermission;
            break;
          }
        }
      }
    }
    // isEmpty also covers null, the case where no request is needed.
    if (!TextUtils.isEmpty(shouldAskPermission)) {
      String[] strings = new String[1];
      strings[0] = shouldAskPermission;
      AppLogger.d("PERMISSIONS", LOG_TAG, shouldAskPermission +": asking for permission");
      // Only one permission goes into each system request, and 10 is the request code passed with
      // it.
      ActivityCompat.requestPermissions(activity, strings, 10);
    }
  }

  public boolean allPermissionsGranted() {
    for(PermissionLiveData permissionLiveData : permissionStates.values()) {
      // status 100: granted
      if(permissionLiveData.getStatus() != 100) {
        return false;
      }
    }
    return true;
  }

  public void observe(LifecycleOwner lifecycleOwner, Observer<Bundle> observer) {
    for(PermissionLiveData permissionLiveData : permissionStates.values()) {
      if(permissionLiveData != null) {
        permissionLiveData.observe(lifecycleOwner, observer);
      }
    }
  }

  public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
    // The loop stops at the shorter of the two arrays, so arrays of different lengths never cause
    // an out-of-range read.
    for(int i = 0; i < grantResults.length; i++) {
      if(i >= permissions.length) {
        break;
      }
      // Permissions this class does not track are skipped, and refused results leave the entry
      // unchanged for the next checkPermissions call.
      PermissionLiveData permissionLiveData = permissionStates.get(permissions[i]);
      if(permissionLiveData != null && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        permissionLiveData.showGranted();
      }
    }
  }
}
