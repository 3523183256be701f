package com.torbevik.jobs

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torbevik.AppRun
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.login.LoginActivity
import org.robolectric.Shadows.shadowOf
import java.security.Permission
import java.util.concurrent.TimeUnit

/** TESTS-2's helpers: the screen in front, the flow fragment shown, a navigation that notes its steps. */
object T2Run {
    /** The app's own start: launcher, splash (the core's init), up to the login screen, which it returns. */
    fun boot(): Activity {
        var activity = AppRun.launch()
        while (activity !is LoginActivity) activity = AppRun.follow()!!
        return activity
    }

    /** Opens [url] through the app's dispatcher and starts the activity it asks for. */
    fun open(url: String): Activity {
        AppRun.dispatch(url)
        return AppRun.follow()!!
    }

    /** The sign-up/exam step fragment a flow activity shows. */
    fun step(activity: Activity): Fragment =
        (activity as FragmentActivity).supportFragmentManager.fragments.first { it is NavigationFragment<*, *> }

    /** Lets the navigation debounce window (500 ms of app clock) pass. */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    /** Runs [body] with process exit refused; returns the status the code asked to exit with. */
    @Suppress("DEPRECATION")
    fun exitStatus(body: () -> Unit): Int? {
        var status: Int? = null
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(code: Int) { status = code; throw SecurityException("exit $code") }
        })
        try { body() } catch (e: SecurityException) { } finally { System.setSecurityManager(before) }
        return status
    }

    class NavRec : NavigationController() {
        val steps = mutableListOf<String>()
        override fun skip() { steps += "skip" }
        override fun back() { steps += "back" }
        override fun next() { steps += "next" }
        override fun discard() { steps += "discard" }
        override fun shouldEnableBackButton() = true
    }
}
