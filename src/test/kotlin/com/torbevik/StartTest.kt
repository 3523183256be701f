package com.torbevik

import android.widget.Button
import android.widget.EditText
import com.torbevik.ui.login.LoginActivity
import com.torbevik.ui.main.MainActivity
import com.torbevik.ui.splash.SplashScreenActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start as a person sees it: launcher, splash, login, and logging in reaches the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherSplashLoginThenMain() {
        AppRun.launch()
        assertTrue(AppRun.follow() is SplashScreenActivity)
        val login = AppRun.follow()
        assertTrue(login is LoginActivity)
        login!!.findViewById<EditText>(R.id.edtUserName).setText("demo")
        login.findViewById<EditText>(R.id.edtPassword).setText("secret")
        login.findViewById<Button>(R.id.btnLogin).performClick()
        AppRun.idle()
        assertTrue(AppRun.follow() is MainActivity)
    }
}
