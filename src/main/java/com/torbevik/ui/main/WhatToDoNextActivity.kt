/*
 * Shows a WhatToDoNextFragment under a toolbar whose up arrow behaves like back, passing it the
 * patient id taken from the launching intent. Back presses go to the fragment first, and the
 * activity handles them itself only when the fragment reports it did not.
 */
package com.torbevik.ui.main

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.torbevik.R
import com.torbevik.ui.base.SecureAppCompatActivity

class WhatToDoNextActivity : SecureAppCompatActivity() {

    private var whatToDoNextFragment: WhatToDoNextFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_what_to_do_next)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object: View.OnClickListener{
            override fun onClick(view:   View?) {
                onBackPressed()
            }
        })
        showWhatToDoFragment()
    }

    override fun onPause() {
        super.onPause()
        // disable the transition animation
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // When the fragment is null the call gives null, which is not false, so
        // super.onBackPressed is not called in that case either.
        if(whatToDoNextFragment?.onBackPressed() == false)
            super.onBackPressed()
    }

    private fun showWhatToDoFragment() {
        val extractedPatientId = intent.getStringExtra("patient_id")
        // The extra is read as a string; toIntOrNull turns "42" into 42, and a missing or
        // non-numeric value such as "abc" into null.
        whatToDoNextFragment = WhatToDoNextFragment.newInstance(extractedPatientId?.toIntOrNull())
        val beginTransaction = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container, so each call leaves one
        // instance there.
        beginTransaction.replace(R.id.whatToDoNextFragment, whatToDoNextFragment!!)
                .commit()
    }

    override val activityScreenKey = "WhatToDo"

    companion object {

        const val PERMISSION_REQUEST_CODE = 312

        val CALL_PERMISSIONS = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        )

    }
}
