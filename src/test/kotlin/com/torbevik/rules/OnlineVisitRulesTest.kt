/*
 * Tests rules around an online visit. They cover which origins the billing page's WebView lets use
 * the camera or microphone, and how the VP8 encoder's quality recovers after reported loss. They
 * also check that a video tip removed early raises no Rx error, that a tip survives recreation of
 * the waiting room, and how the time and age helpers format and count. Screens are opened through
 * AppRun with tyto deep links. Controllers are replaced with inline objects that return fixed
 * values.
 */
package com.torbevik.rules

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.di.module.EmptyWaitingRoomController
import com.torbevik.di.module.WebRtcModule
import com.torbevik.generated.BillingWebViewController
import com.torbevik.generated.TipEntry
import com.torbevik.generated.VP8Params
import com.torbevik.ui.exam.billing.BillingWebViewFragment
import com.torbevik.ui.helper.getYearsBetweenDates
import com.torbevik.ui.main.MainActivity
import com.torbevik.ui.online_exam.WaitingRoomActivity
import com.torbevik.ui.helper.setTimeMinutesSeconds
import com.torbevik.ui.widget.tips.TipVideoFragment
import com.torbevik.web_rtc.codec.Vp8Encoder
import fm.icelink.ReportBlock
import fm.icelink.ReportControlFrame
import fm.icelink.VideoFormat
import fm.icelink.yuv.ImageConverter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.doReturn
import org.mockito.Mockito.spy
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.util.Date

/** The rules under G3-G6: what the payment page may use, and the visit's time labels. */
@RunWith(RobolectricTestRunner::class)
class OnlineVisitRulesTest {

    @Test
    fun onlyThePaymentPagesOwnOriginGetsCameraOrMicrophone() {
        AppRun.boot()
        val screen = AppRun.open("tyto://exam?extra_screen=BILLING_WEB_VIEW")
        val fragment = AppRun.fragment<BillingWebViewFragment>(screen)
        // The original controller is kept so the replacement can pass navigation on to it. The
        // other members fix the page URL, give an empty script and accept every URL.
        val stub = fragment.presenter.controller
        fragment.presenter.controller = object : BillingWebViewController() {
            override fun navigation() = stub.navigation()
            override fun getUrl() = "https://pay.example.com/visit/4"
            override fun getBillingWebViewScript() = ""
            override fun exitToMain() {}
            override fun handleUrl(url: String) = true
        }
        AppRun.retake(fragment)
        val chrome = shadowOf(screen.findViewById<WebView>(R.id.billingWebView)).webChromeClient!!
        // ask sends one video-capture request from the given origin and returns what the client
        // did: "granted", "denied", or "none" if it did not answer during the call.
        fun ask(origin: String): String {
            var answer = "none"
            chrome.onPermissionRequest(object : PermissionRequest() {
                override fun getOrigin() = Uri.parse(origin)
                override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
                override fun grant(resources: Array<out String>?) { answer = "granted" }
                override fun deny() { answer = "denied" }
            })
            return answer
        }
        // Only the page URL's own origin is granted, with scheme and host compared without regard
        // to case. Another port, plain http or another host is denied.
        assertEquals("granted", ask("HTTPS://PAY.example.com"))
        assertEquals("denied", ask("https://pay.example.com:8443"))
        assertEquals("denied", ask("http://pay.example.com"))
        assertEquals("denied", ask("https://evil.example.com"))
    }

    @Test
    fun videoQualityRecoversAfterABriefLoss() {
        val params = VP8Params(128, 0.5, 0.5, 0.1, 64, 0.1, 0.7, 0.01, 0.02, 128, 0.5, 0.5, 0.1, 64, 0.1, 0.7, 0.01, 0.02)
        val encoder = Vp8Encoder(WebRtcModule.Companion.RemoteType.CS, params)
        encoder.imageConverter = ImageConverter(VideoFormat("I420"))
        // Each report gives the encoder one control frame holding one report block with the given
        // loss.
        fun report(loss: Double) = encoder.raiseControlFrames(arrayOf(ReportControlFrame(arrayOf(ReportBlock(loss)))))
        // Two reports at 0.11 loss followed by eight loss-free reports must leave quality above
        // 0.5.
        repeat(2) { report(0.11) }
        repeat(8) { report(0.0) }
        assertTrue(encoder.quality > 0.5)
    }

    @Test
    fun videoTipLeftBeforeItsFrameIsReadDoesNotCrash() {
        val url = "https://tips.example.com/tip.mp4"
        // Registers a 4x4 bitmap as a frame of the tip's URL, so reading a frame succeeds.
        ShadowMediaMetadataRetriever.addFrame(url, HashMap(), 1_000_000, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val errors = mutableListOf<Throwable>()
        // Errors that reach RxJava's global handler are collected. The io scheduler is swapped for
        // the trampoline so that work runs on the calling thread. reset in finally undoes both
        // hooks for later tests.
        RxJavaPlugins.setErrorHandler { errors += it }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val tip = TipVideoFragment().apply { entry = TipEntry("video", "Tip", "", url, 5, "tip") }
            host.supportFragmentManager.beginTransaction().add(tip, "tip").commitNow()
            // The tip is removed right after it is added. The test passes only if no error reached
            // the global handler.
            host.supportFragmentManager.beginTransaction().remove(tip).commitNow()
            AppRun.idle()
        } finally {
            RxJavaPlugins.reset()
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun aTipStillShowsAndOpensAfterTheWaitingRoomIsRecreated() {
        AppRun.boot()
        AppRun.api.mockWaitingRoomController = spy(EmptyWaitingRoomController()).also {
            doReturn(arrayListOf(TipEntry("text", "Tip", "Rest before the visit", "tyto://main", 0, "tip"))).`when`(it).waitingRoomTips
        }
        AppRun.dispatch("tyto://waiting_room?patient_id=7&clinician_id=3")
        val room = Robolectric.buildActivity(WaitingRoomActivity::class.java, AppRun.started().last()).setup()
        AppRun.idle()
        // After recreation the tip text must still show, and a click must still start
        // MainActivity.
        room.recreate()
        AppRun.idle()
        val tip = room.get().findViewById<TextView>(R.id.tv_tip_text_data)
        assertEquals("Rest before the visit", tip.text.toString())
        tip.performClick()
        AppRun.idle()
        assertEquals(MainActivity::class.java.name, AppRun.started().last().component!!.className)
    }

    @Test
    fun timersShowMinutesAndSeconds() {
        val label = TextView(AppRun.app)
        // 125,000 ms is 2 min 5 s and shows as 02:05. 3,600,000 ms shows as 60:00, so minutes do
        // not roll over into hours.
        label.setTimeMinutesSeconds(125_000)
        assertEquals("02:05", label.text.toString())
        label.setTimeMinutesSeconds(3_600_000)
        assertEquals("60:00", label.text.toString())
    }

    @Test
    fun yearsBetweenDatesCountWholeYearsEitherWay() {
        val day = 86_400_000L
        // 364 days is under a year, giving 0. 731 days with the later date passed first gives 2,
        // so whole years are counted whichever date comes first.
        assertEquals(0, getYearsBetweenDates(Date(0), Date(364 * day)))
        assertEquals(2, getYearsBetweenDates(Date(731 * day), Date(0)))
    }
}
