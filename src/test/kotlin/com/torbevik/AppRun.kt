package com.torbevik

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.di.module.NativeApiStub
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.Permission
import java.time.Duration
import javax.inject.Provider

/**
 * Runs the app as Android would under Robolectric: the real TorbeVikApplication (with the core
 * stand-in behind `Api.createApi`), activities started from the intents the app itself asks for.
 */
object AppRun {
    /**
     * A getter, so each read finds the application of the current test; Robolectric builds a new
     * one per test.
     */
    val app: TorbeVikApplication get() = RuntimeEnvironment.getApplication() as TorbeVikApplication

    /** The core stand-in the app was built with. */
    val api: NativeApiStub get() = TorbeVikApplication.appComponent.api() as NativeApiStub

    /**
     * Runs only tasks already due; posts with a delay wait for later() or until().
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the navigation debounce window (500 ms of app clock) pass. */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Runs the main looper (and waits for background work) until [done] or 20 s. */
    fun until(done: () -> Boolean): Boolean {
        // Measured on the wall clock, because the looper's clock moves only when idleFor moves it.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            // The sleep gives background threads real time; idleFor then moves the app clock on by
            // 50 ms.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return done()
    }

    /** Creates, starts and resumes the activity [intent] names, then runs the main looper dry. */
    fun start(intent: Intent): Activity {
        // a device always has an ANDROID_ID; Robolectric's settings start without one
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
            ?: Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** The launcher activity of the manifest, as the home screen starts it. */
    fun launch(): Activity {
        // a new process: no navigation step for the app's debounce to recall (Robolectric keeps statics, resets the clock)
        NavigationPresenter::class.java.getDeclaredField("navigationDebounce").apply { isAccessible = true }.setLong(null, 0)
        // Android creates the manifest's content providers with the process; Robolectric waits for a first query
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // Acquiring a client creates the provider; the client itself is not needed, so it is
            // closed at once.
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** The activities the app asked to start since the last call, oldest first (Robolectric hands out the newest first). */
    fun started(): List<Intent> {
        val all = mutableListOf<Intent>()
        // Each read pops the newest start; inserting at the front puts them oldest first, and the
        // queue is left empty for the next call.
        while (true) all.add(0, shadowOf(app).nextStartedActivity ?: break)
        return all
    }

    /** The activity the app asked to start last, started; null when it asked for none. */
    fun follow(): Activity? = started().lastOrNull()?.let { start(it) }

    /** The app's own start: launcher, splash (the core's init), up to the login screen, which it returns. */
    fun boot(): Activity {
        var activity = launch()
        // Throws, rather than looping, if a screen before login starts nothing.
        while (activity !is LoginActivity) activity = follow()!!
        return activity
    }

    /** Opens [url] through the app's dispatcher and starts the activity it asks for. */
    fun open(url: String): Activity {
        dispatch(url)
        return follow()!!
    }

    /** Sends [url] through the app's own dispatcher, as the core does through DispatchUrlCallback. */
    fun dispatch(url: String) {
        TorbeVikApplication.appComponent.dispatcher().dispatchUrl(url, null)
        idle()
    }

    /** The fragment of type [F] the activity shows. */
    inline fun <reified F : Fragment> fragment(activity: Activity): F =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().first()

    /** Lays the list out as the screen would draw it. */
    fun layOut(list: RecyclerView) {
        // Exactly 1080 by 1920 px; without a measure and layout pass the list binds no rows, so no
        // view holder would be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** Taps the list's row [i], as a finger would. */
    fun tapRow(list: RecyclerView, i: Int) {
        layOut(list)
        // Throws when row i is not among the rows that fit in that area.
        list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        idle()
    }

    /** The fragment's view is rebuilt (as on leaving and coming back): its presenter takes it again. */
    fun retake(fragment: Fragment) {
        // Detach destroys the view and attach builds a new one; commitNow applies each before the
        // next line.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        idle()
    }

    /** The graph's one controller of the core held under [field] (built at the app's start), replaced by [change] of it. */
    fun <T> inGraph(field: String, change: (T) -> T): T {
        val component = TorbeVikApplication.appComponent
        val slot = component.javaClass.getDeclaredField(field).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val controller = change((slot.get(component) as Provider<T>).get())
        // From now on every lookup through this field returns the same instance.
        slot.set(component, Provider { controller })
        return controller
    }

    /** Runs [body] with process exit refused; returns the status the code asked to exit with. */
    @Suppress("DEPRECATION", "removal")
    fun exitStatus(body: () -> Unit): Int? {
        var status: Int? = null
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            // The status is noted before the throw that stops the exit.
            override fun checkExit(code: Int) { status = code; throw SecurityException("exit $code") }
        })
        // The refusal ends body, and the earlier manager is put back even when body throws
        // something else. The result is null when body never asks to exit.
        try { body() } catch (e: SecurityException) { } finally { System.setSecurityManager(before) }
        return status
    }

    /** A navigation controller of the core that notes the steps it is asked for. */
    class Nav(val steps: MutableList<Any?> = mutableListOf()) : NavigationController() {
        override fun skip() { steps += "skip" }
        override fun back() { steps += "back" }
        override fun next() { steps += "next" }
        override fun discard() { steps += "discard" }
        override fun shouldEnableBackButton() = true
    }

    fun screenshot(activity: Activity, name: String = activity.javaClass.simpleName): File {
        val root = activity.window.decorView
        // createBitmap rejects a width or height of 0, which a view not yet laid out has; 1 px
        // keeps the call valid.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots", "$name.png").also { it.parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
