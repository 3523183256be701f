/*
 * Forwards an incoming link to SplashScreenActivity in a new, cleared task, both on first creation
 * and when a new intent is delivered. The target URI is taken from a "data" string extra when it
 * is present and otherwise from the intent's data. On API 22 and later, the referrer is added as a
 * returnUrl parameter.
 */
package com.torbevik.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.torbevik.ui.base.SecureAppCompatActivity
import com.torbevik.ui.helper.replaceOrAddUriParameter

class DeepLinkActivity : SecureAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleDeepLink()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, getData would keep reading the intent that first created the activity.
        setIntent(intent)
        handleDeepLink()
    }

    private fun handleDeepLink() {
        // The referrer is read only on API 22 and later. On older versions it stays null, and the
        // URI passes through unchanged.
        val referralUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) referrer else null

        val intent = Intent(this, SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val uri = getData()
        if (referralUri != null && uri != null) {
            // The referrer is attached only when there is a URI to carry it. Otherwise the splash
            // intent gets the URI as-is, which may be null.
            intent.data = replaceOrAddUriParameter(uri, "returnUrl", referralUri.toString(), false)
        } else {
            intent.data = uri
        }

        startActivity(intent)
    }

    override val activityScreenKey: String = "DeepLinkActivity"


    // region helpers

    private fun getData(): Uri? {
        val bundle = intent.extras
        // A missing bundle, a missing key and an empty string all fall back to the intent's own
        // data.
        val targetUriString = bundle?.getString("data", "")

        return if (targetUriString.isNullOrEmpty()) {
            intent.data
        } else {
            Uri.parse(targetUriString)
        }
    }

    // endregion

    override fun shouldCheckInternetConnection(): Boolean = false

    override fun shouldRegisterService(): Boolean = false

    override fun needToCheckApiState(): Boolean = false
}
