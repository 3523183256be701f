/*
 * Makes sure the Android permissions listed by the controller are granted before the flow
 * continues. Each platform permission constant is mapped to an Android permission string and empty
 * results are dropped. The step goes back if the list is null, if any permission failed to map, or
 * if there is no activity context. If everything is already granted it advances. Otherwise
 * PermissionUtil requests the permissions, and the listener decides: all granted continues, and
 * anything less goes back when the controller marks them required, or continues when they are not.
 */
package com.torbevik.amwell.steps

import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.generated.RequestPermissionsPlatformController
import com.torbevik.utils.IPermissionsListener
import com.torbevik.utils.PermissionUtil
import com.torbevik.utils.platformConstToAndroidPermission

class RequestPermissionsStep(private val requestPermissionsController: RequestPermissionsPlatformController) :
    BasePlatformStep(requestPermissionsController.platformController()) {

    override fun component(): Any {
        return TorbeVikApplication.appComponent.amWell()
    }

    override fun execute() {
        super.execute()
        requestPermissions()
    }

    private fun requestPermissions() {
        val permissions = requestPermissionsController.permissions

        contextProvider.getActivityContext()?.let { activity ->
            val requestedPermissions: Array<String>? = permissions?.map { it.platformConstToAndroidPermission() }?.filter { it.isNotEmpty() }
                ?.toTypedArray()

            // Go back if any requested permission has no Android counterpart
            if (requestedPermissions == null || requestedPermissions.size != permissions?.size) {
                // Example: three platform constants where one maps to an empty string leave two
                // entries, and 2 != 3 sends the step back. A null permissions list also ends here,
                // because requestedPermissions is then null.
                back()
            } else {
                if (PermissionUtil.isAllPermissionAdded(activity, requestedPermissions)) {
                    next()
                } else {
                    PermissionUtil.requestPermissions(
                        activity,
                        PERMISSION_REQUEST_CODE,
                        requestedPermissions,
                        object : IPermissionsListener {
                            override fun onPermissionsRequestResult(
                                requestCode: Int,
                                permissions: Array<out String>,
                                grantResults: IntArray
                            ) {
                                // Grant state is re-checked on the activity rather than read from
                                // grantResults, so a partial grant counts as not granted.
                                if (PermissionUtil.isAllPermissionAdded(activity, requestedPermissions)) {
                                    next()
                                } else {
                                    // A denied optional permission set still lets the flow
                                    // continue; only a required set forces back.
                                    if (requestPermissionsController.isRequired) {
                                        back()
                                    } else {
                                        next()
                                    }
                                }
                            }
                        })
                }
            }
        } ?: back()
    }

    companion object {
        /**
         * Passed with the request; the listener does not compare the requestCode it receives.
         */
        private const val PERMISSION_REQUEST_CODE = 34545
    }
}
