package com.torbevik

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import com.torbevik.ui.base.NavigationPresenter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Runs the app as Android would under Robolectric: the real TorbeVikApplication (with the core
 * stand-in behind `Api.createApi`), activities started from the intents the app itself asks for.
 */
object AppRun {
    val app: TorbeVikApplication get() = RuntimeEnvironment.getApplication() as TorbeVikApplication

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Creates, starts and resumes the activity [intent] names, then runs the main looper dry. */
    fun start(intent: Intent): Activity {
        // a device always has an ANDROID_ID; Robolectric's settings start without one
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
            ?: Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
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
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** The activity the app asked to start last, started; null when it asked for none. */
    fun follow(): Activity? {
        var next: Intent? = null
        while (true) next = shadowOf(app).nextStartedActivity ?: break
        return next?.let { start(it) }
    }

    /** Sends [url] through the app's own dispatcher, as the core does through DispatchUrlCallback. */
    fun dispatch(url: String) {
        TorbeVikApplication.appComponent.dispatcher().dispatchUrl(url, null)
        idle()
    }

    fun screenshot(activity: Activity, name: String = activity.javaClass.simpleName): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots", "$name.png").also { it.parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
