package com.torbevik.jobs

import android.Manifest
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.firebase.MessagingService
import com.torbevik.generated.DataListener
import com.torbevik.generated.IServiceController
import com.torbevik.generated.NativeError
import com.torbevik.generated.PushNotificationHandler
import com.torbevik.generated.ResultListener
import com.torbevik.receiver.NetworkChangeReceiver
import com.torbevik.ui.about.AboutActivity
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.splash.SplashScreenActivity
import com.torbevik.utils.OnClearFromRecentService
import com.torbevik.data.RxBus
import com.torbevik.web_rtc.icelink.IceLinkTytoConference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder

/** M1-M8: push, connectivity, swipe-away, lifecycle, core dialogs, permissions, text overrides, crashes. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private lateinit var front: android.app.Activity

    @Before
    fun start() { front = AppRun.boot() }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /** M1: a new FCM token goes to the core's push handler. */
    @Test
    fun m1_pushToken() {
        val tokens = mutableListOf<String>()
        // Replaced before the service is built, so the token reaches this handler.
        AppRun.api.mockPushNotificationHandler = object : PushNotificationHandler() {
            override fun setPushToken(pushToken: String?) { tokens += pushToken!! }
            override fun handlePushNotification(map: HashMap<String, String>?, listener: ResultListener<HashMap<String, String>, NativeError>?) = true
        }
        // onNewToken is called directly, as FCM would call it.
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("fcm-token-1")
        assertEquals(listOf("fcm-token-1"), tokens)
    }

    /** M2: losing the network while a screen is up is broadcast to the app as a change event. */
    @Test
    fun m2_connectivity() {
        AppRun.open("tyto://registration_flow?extra_screen=NEW_PATIENT")
        val events = mutableListOf<Boolean>()
        // Subscribed before the broadcast and disposed before the check, so only this event is
        // counted.
        val sub = RxBus.listen(NetworkChangeReceiver.NetworkChangeEvent::class.java).subscribe { events += it.isConnected }
        val cm = AppRun.app.getSystemService(ConnectivityManager::class.java)
        // No active network counts as disconnected.
        @Suppress("DEPRECATION") shadowOf(cm).setActiveNetworkInfo(null)
        // Sent by hand: changing the network info alone broadcasts nothing.
        AppRun.app.sendBroadcast(Intent(NetworkChangeReceiver.CONNECTIVITY_ACTION))
        AppRun.idle()
        sub.dispose()
        assertEquals(listOf(false), events)
    }

    /** M3: swiping the task away stops the conference first, then ends the process. */
    @Test
    fun m3_clearFromRecents() {
        val reasons = mutableListOf<String>()
        val sub = RxBus.listen(IceLinkTytoConference.StopBeforeAppCloseEvent::class.java).subscribe { reasons += it.reason }
        val service = Robolectric.buildService(OnClearFromRecentService::class.java).create().get()
        // Without exitStatus the service's exit would end the test JVM; here the exit is refused
        // and its status kept.
        val status = AppRun.exitStatus { service.onTaskRemoved(Intent()) }
        sub.dispose()
        assertEquals(1, reasons.size)
        // Exactly one stop event before the exit, with status 0.
        assertEquals(0, status)
    }

    /** M4: a signed-in screen reports itself active to the core when it starts and inactive when it stops. */
    @Test
    fun m4_lifecycleReporting() {
        val calls = mutableListOf<String>()
        // Replaced before the screen is built, so its start and stop reach this controller.
        AppRun.app.serviceController = object : IServiceController() {
            override fun active(serviceName: String?, shouldReloadTranslations: Boolean) { calls += "active $serviceName" }
            override fun deactive(serviceName: String?) { calls += "deactive $serviceName" }
            override fun destroy(serviceName: String?) { calls += "destroy $serviceName" }
            override fun stopBackgroundProcesses(clearTranslations: Boolean) {}
            override fun subscribeOnSessionTimeOut(listener: DataListener<Boolean>?) {}
            override fun isUserLoggedIn() = true
            override fun isInPairingSession() = false
            override fun hasKnownScreensInStack() = false
            override fun onLogout() {}
            override fun canSendLogs() = false
        }
        AppRun.dispatch("tyto://about")
        // Dispatch only asks for the screen; it is built by hand so its lifecycle can be driven.
        val intent = shadowOf(AppRun.app).nextStartedActivity
        val controller = Robolectric.buildActivity(AboutActivity::class.java, intent).setup()
        // Stopped but not destroyed, so no destroy call is expected.
        controller.pause().stop()
        assertEquals(listOf("active AboutActivity", "deactive AboutActivity"), calls)
    }

    /** M5: a dialog the core asks for is shown with its text, and its button sends its URL back. */
    @Test
    fun m5_coreDialog() {
        // The lambda gives the URL that the positive button sends back when tapped.
        AppRun.dispatch(DialogUrlBuilder("tyto://general/error").fullTextMessage("Try again later")
            .positiveButtonRawText("OK") { "tyto://about" }.prepare())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Try again later", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.idle()
        assertEquals(AboutActivity::class.java.name, AppRun.started().last().component!!.className)
    }

    /** M6: with camera and microphone granted, request_permition goes straight on to its action. */
    @Test
    fun m6_runtimePermissions() {
        // Granted before the request, so the action URL follows at once.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Both URLs are encoded as query values; the fail URL must not be taken.
        AppRun.dispatch("tyto://request_permition?action=${enc("tyto://about")}&fail=${enc("tyto://help")}")
        assertEquals(AboutActivity::class.java.name, AppRun.started().last().component!!.className)
    }

    /** M7: the server's general texts reach the app's string overrides and the text its layouts show. */
    @Test
    fun m7_textOverrides() {
        // The JSON is encoded into one path segment.
        AppRun.dispatch("tyto://update_settings/generalTexts/" + enc("""{"KEY_SAVE":{"content":"Keep it"}}"""))
        assertEquals("Keep it", TorbeVikApplication.tytoStringsOverrideLoader.generalTextOverride["KEY_SAVE"])
        // a screen opened now shows it where its layout names that string
        assertEquals("Keep it", AppRun.open("tyto://language_settings").findViewById<TextView>(R.id.btn_apply).text.toString())
    }

    /** M8: an uncaught exception is logged, the splash restarts in a clean task, and the process ends. */
    @Test
    fun m8_crashHandling() {
        val status = AppRun.exitStatus {
            // Calls the app's installed handler on this thread, inside exitStatus because the
            // handler ends the process.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        }
        // 2 marks a crash; the swipe-away path exits with 0.
        assertEquals(2, status)
        val intent = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
