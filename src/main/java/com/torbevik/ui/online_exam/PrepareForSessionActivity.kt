/*
 * Activity that hosts TestCameraFragment, gated by the call permissions listed in
 * WhatToDoNextActivity. Callers enter through openTestMyCameraActivity, which starts the activity
 * at once if every permission is held, or requests them and starts it only if all are granted
 * afterwards. The simpleView flag travels as the SIMPLE_VIEW intent extra and reaches the fragment
 * in onCreate. Back, the toolbar arrow and the fragment's onClose all finish the activity.
 */
package com.torbevik.ui.online_exam

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.main.WhatToDoNextActivity
import com.torbevik.ui.rtc_test.TestCameraFragment
import com.torbevik.utils.IPermissionsListener
import com.torbevik.utils.PermissionUtil

import nucleus.factory.RequiresPresenter

@RequiresPresenter(PrepareForSessionPresenter::class)
class PrepareForSessionActivity : DaggerNucleusAppCompatActivity<PrepareForSessionPresenter, ActivityComponent>(),
    PrepareForSessionPresenter.View, TestCameraFragment.Listener {
    companion object {
        /**
         * Intent extra key for the simpleView flag. onCreate reads it with a default of false.
         */
        const val SIMPLE_VIEW = "SIMPLE_VIEW"

        fun openTestMyCameraActivity(activity: Activity, simpleView: Boolean = false) {
            if (!PermissionUtil.isAllPermissionAdded(
                    activity,
                    WhatToDoNextActivity.CALL_PERMISSIONS
                )
            ) {
                // Request code 312 is passed along but not checked in the callback below.
                PermissionUtil.requestPermissions(
                    activity,
                    312,
                    WhatToDoNextActivity.CALL_PERMISSIONS,
                    object : IPermissionsListener {
                        override fun onPermissionsRequestResult(
                            requestCode: Int,
                            permissions: Array<out String>,
                            grantResults: IntArray
                        ) {
                            // Success is decided by re-checking the permissions, not by reading
                            // grantResults. If any permission is still missing, nothing opens and
                            // the caller gets no signal.
                            if (PermissionUtil.isAllPermissionAdded(
                                    activity,
                                    WhatToDoNextActivity.CALL_PERMISSIONS
                                )
                            ) {
                                openActivity(activity, simpleView)
                            }
                        }
                    })
            } else {
                openActivity(activity, simpleView)
            }
        }

        private fun openActivity(activity: Activity, simpleView: Boolean) {
            val intent = Intent(activity, PrepareForSessionActivity::class.java)
            intent.putExtra(SIMPLE_VIEW, simpleView)
            activity.startActivity(intent)
        }
    }

    override fun getActivityScreenKey(): String {
        // The base key gets the "PrepareForSession" prefix.
        return "PrepareForSession" + super.getActivityScreenKey()
    }

    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.appComponent.plus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prepare_for_session)

        val toolbarWrapper = findViewById<View>(R.id.toolbarWrapper)
        val toolbar = toolbarWrapper.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar is looked up again to attach the navigation listener. The up arrow goes
        // through onBackPressed, which finishes the activity.
        val toolbarWrapper1 = findViewById<View>(R.id.toolbarWrapper)
        val toolbar1 = toolbarWrapper1.findViewById<Toolbar>(R.id.toolbar)
        toolbar1.setNavigationOnClickListener { onBackPressed() }

        // The fragment receives the flag from the extra, or false when the extra is absent.
        changeFragment(TestCameraFragment.newInstance(intent.getBooleanExtra(SIMPLE_VIEW, false)))
    }

    /**
     * Called back by TestCameraFragment; it simply ends this screen.
     */
    override fun onClose() {
        finish()
    }

    /**
     * Finishes directly instead of calling super.
     */
    override fun onBackPressed() {
        finish()
    }
}
