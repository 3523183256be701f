/*
 * Shows the general consent screen by placing a GeneralConsentFragment, built from the launching
 * intent's extras, into the layout's fragment container. A toolbar sits above it, and its up arrow
 * acts as back. Back presses go to the fragment first, and the activity handles one only when the
 * fragment declines it.
 */
package com.torbevik.ui.main

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.torbevik.R
import com.torbevik.ui.base.SecureAppCompatActivity

class GeneralConsentActivity : SecureAppCompatActivity() {

    private var generalConsentFragment: GeneralConsentFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_general_consent)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        showGeneralConsentFragment()
    }

    override val activityScreenKey: String get() {
        return "GeneralConsentActivity"
    }

    override fun shouldWrapWithRestring(): Boolean {
        return false
    }

    /**
     * Passing zero animation resources turns off the transition played as this screen leaves.
     */
    override fun onPause() {
        super.onPause()

        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {

        // The activity handles back only on an explicit false from the fragment; true means the
        // fragment consumed it.
        if (this.generalConsentFragment?.onBackPressed() == false) {
            super.onBackPressed()
        }
    }

    private fun showGeneralConsentFragment() {
        // Each extra that is missing from the intent is passed on as null.
        generalConsentFragment = GeneralConsentFragment.newInstance(intent.getStringExtra("message")
                               , intent.getStringExtra("msg_web_view_content")
                                , intent.getStringExtra("message_params"))
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, generalConsentFragment!!)
                .commit()
    }
}
