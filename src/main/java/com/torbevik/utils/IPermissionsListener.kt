/*
 * Callback receiving a permission request's code, permissions and matching grant results.
 */
package com.torbevik.utils

interface IPermissionsListener {
    fun onPermissionsRequestResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
}
