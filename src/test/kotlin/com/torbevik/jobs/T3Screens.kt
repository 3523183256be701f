package com.torbevik.jobs

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.torbevik.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.AppRun
import com.torbevik.TorbeVikApplication
import com.torbevik.di.module.EmptyApi
import com.torbevik.generated.NavigationController

/** TESTS-3's way into a screen: the start as the user makes it, then the URL the core dispatches. */
internal object T3Screens {
    /** A navigation controller of the core that keeps the steps it is asked for. */
    class Nav(val steps: MutableList<Any?> = mutableListOf()) : NavigationController() {
        override fun skip() { steps += "skip" }
        override fun back() { steps += "back" }
        override fun next() { steps += "next" }
        override fun discard() { steps += "discard" }
        override fun shouldEnableBackButton() = true
    }

    val api: EmptyApi get() = TorbeVikApplication.appComponent.api() as EmptyApi

    /** The start as the user makes it: launcher, splash (the core's init), login typed, main. */
    fun start(core: (EmptyApi) -> Unit = {}) {
        AppRun.launch()
        AppRun.follow()
        val login = AppRun.follow()!!
        login.findViewById<EditText>(R.id.edtUserName).setText("demo")
        login.findViewById<EditText>(R.id.edtPassword).setText("secret")
        login.findViewById<Button>(R.id.btnLogin).performClick()
        AppRun.idle()
        AppRun.follow()
        core(api)
    }

    /** The start, [core] answers set, then [url] as the core dispatches it: the screen it opens. */
    fun open(url: String, core: (EmptyApi) -> Unit = {}): Activity {
        start(core)
        AppRun.dispatch(url)
        return AppRun.follow()!!
    }

    inline fun <reified F : Fragment> fragment(a: Activity): F =
        (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** Lays the list out as the screen would draw it. */
    fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** Taps the list's row [i], as a finger would. */
    fun tapRow(list: RecyclerView, i: Int) {
        layOut(list)
        list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        AppRun.idle()
    }
}
