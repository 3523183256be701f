/*
 * Lets an activity hold the listener PermissionUtil stores before requesting.
 */
package com.torbevik.utils

interface IPermissionsListenerActivity {
    var permitionListener: IPermissionsListener?
}
