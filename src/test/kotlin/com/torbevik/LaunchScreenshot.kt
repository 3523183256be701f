package com.torbevik

import android.widget.Button
import android.widget.EditText
import com.torbevik.ui.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.telehealth.LicenceServerStandIn

/**
 * The start: `mvn test -Dtest=LaunchScreenshot`. Launches LaunchActivity with the real application,
 * lets the splash run, follows each screen the app opens, and saves each as
 * target/screenshots/<Activity>.png. On the login screen it types a user name and a password and
 * presses log in, as a person would. (Its name is outside surefire's default patterns, so it runs only
 * when asked for.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LaunchScreenshot {
    @Test
    fun launch() {
        // the telehealth server's stand-in, at the address the core stand-in hands to the SDK
        val server = LicenceServerStandIn()
        // Set before the launch, so the address is in place when the app starts.
        System.setProperty("telehealth.server.url", server.baseUrl)
        var activity = AppRun.launch()
        // At most eight screens, so a chain of screens cannot run forever.
        for (step in 0 until 8) {
            // Files are named by activity class, so a screen shown twice keeps only its later
            // shot.
            println("screen: " + AppRun.screenshot(activity))
            if (activity is LoginActivity) {
                activity.findViewById<EditText>(R.id.edtUserName).setText("demo")
                activity.findViewById<EditText>(R.id.edtPassword).setText("secret")
                activity.findViewById<Button>(R.id.btnLogin).performClick()
                AppRun.idle()
            }
            // Ends early when a screen opens nothing more.
            activity = AppRun.follow() ?: break
        }
        server.stop()
    }
}
