/*
 * Requests only permissions not yet granted and checks whether a set is granted;
 * isAllPermissionAdded also requires notifications to be enabled.
 */
package com.torbevik.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.util.LinkedList

object PermissionUtil {

    fun requestPermissions(activity: Activity, permissionCode: Int, permissions: Array<String>, listener: IPermissionsListener? = null) {
        val notAddedPermissions = LinkedList<String>()
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(activity.applicationContext, it) != PackageManager.PERMISSION_GRANTED) {
                notAddedPermissions.add(it)
            }
        }
        // When everything is already granted no request is made and the listener is not stored, so
        // it receives no result.
        if (notAddedPermissions.isNotEmpty()) {
            // The listener is attached only when the activity implements
            // IPermissionsListenerActivity; otherwise it is dropped.
            if (activity is IPermissionsListenerActivity) {
                activity.permitionListener = listener
            }
            ActivityCompat.requestPermissions(activity, notAddedPermissions.toTypedArray(), permissionCode)
        }
    }

    fun isAllPermissionAdded(activity: Context, permissions: Array<String>): Boolean {
        // Disabled notifications make this false even when every listed permission is granted.
        return if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            false
        } else {
            isPermissionsAdded(activity, permissions)
        }
    }

    fun isPermissionsAdded(activity: Context, permissions: Array<String>): Boolean {
        // An empty array gives true, since all() holds vacuously.
        return permissions.map {
            ContextCompat.checkSelfPermission(activity, it)
        }.all { it == PackageManager.PERMISSION_GRANTED }
    }
}
