package com.taldavo.sdk.internal.visit.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

/**
 * Default implementation of {@link androidx.lifecycle.LiveData}
 * that holds the status of a permission request in a {@link Bundle}.
 */
public class PermissionLiveData extends MutableLiveData<Bundle> {

  private String permission;
  private int rationaleResId;
  private int alertResId;
  /**
   * One Bundle is reused for every status, so observers holding it see later changes.
   */
  private Bundle bundle = new Bundle();
  private boolean handled = false;

  /**
   * Private so that instances are made through create.
   */
  private PermissionLiveData(String permission, int rationaleResId, int alertResId) {
    this.permission = permission;
    this.rationaleResId = rationaleResId;
    this.alertResId = alertResId;
  }

  public static PermissionLiveData create(String permission, int rationaleResId, int alertResId) {
    return new PermissionLiveData(permission, rationaleResId, alertResId);
  }

  private void postStatus(int status, int alertResId) {
    // Status codes: 100 granted, 101 denied, 102 rationale.
    bundle.putInt("permission_status", status);
    bundle.putInt("permission_alert_string", alertResId);
    setValue(bundle);
  }

  public void setHandled(boolean handled) {
    this.handled = handled;
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link Bundle}
   */
  public void showDenied() {
    // The alert resource id goes with the status so observers know which message to show.
    postStatus(101, alertResId);
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link Bundle}
   */
  public void showGranted() {
    // No message goes with a grant, so the alert id is 0.
    postStatus(100, 0);
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link Bundle}
   */
  public void showRationale() {
    postStatus(102, rationaleResId);
  }

  public String getPermission() {
    return permission;
  }

  public int getStatus() {
    // Before any status is set this reports 101, the same as denied.
    return bundle.getInt("permission_status", 101);
  }

  public boolean isHandled() {
    return handled;
  }
}
