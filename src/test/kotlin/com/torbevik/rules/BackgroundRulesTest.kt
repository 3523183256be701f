/*
 * Tests for the text-override loader, the stored branding logo, and the push and call permission
 * requests that the core asks for by URL. Override JSON is passed URL-encoded, as enc builds it.
 * permissionUrl carries an action URL and a fail URL. The permission tests then check which screen
 * started, because the fail URL opens HelpTutorialActivity.
 */
package com.torbevik.rules

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import com.torbevik.AppRun
import com.torbevik.ui.base.branding.BrandingDataStore
import com.torbevik.ui.main.HelpTutorialActivity
import com.torbevik.utils.TytoStringsOverrideLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import java.io.File
import java.net.URLEncoder

/** Text overrides (M7) and the permission requests the core makes (M6). */
@RunWith(RobolectricTestRunner::class)
class BackgroundRulesTest {
    /**
     * UTF-8 form encoding, the same encoding the loader and the permission routes receive.
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
    /**
     * Shared query for both permission routes: action leads to about and fail leads to help. A
     * failed request therefore shows up as HelpTutorialActivity being started.
     */
    private val permissionUrl = "?action=${enc("tyto://about")}&fail=${enc("tyto://help")}"

    @Test
    fun generalOverridesAccumulateSkipEmptyTextAndSurviveBrokenInput() {
        val loader = TytoStringsOverrideLoader()
        // A is kept, B is skipped for its empty content, and C is skipped for having no content.
        // The second call adds D to the same map instead of replacing it.
        loader.setGeneralTextOverrides(enc("""{"A":{"content":"a1"},"B":{"content":""},"C":{}}"""))
        loader.setGeneralTextOverrides(enc("""{"D":{"content":"d1"}}"""))
        // Input that is not JSON after decoding changes nothing, so A and D from the earlier calls
        // remain.
        loader.setGeneralTextOverrides("%7Bnot json")
        assertEquals(mapOf("A" to "a1", "D" to "d1"), loader.generalTextOverride)
    }

    @Test
    fun organizationOverridesReplaceTheEarlierSetAndAreNotGeneralStrings() {
        val loader = TytoStringsOverrideLoader()
        loader.setOrganizationTextOverrides(enc("""{"A":{"content":"org a"}}"""))
        // Each organization call replaces the whole set, so A is gone afterwards.
        loader.setOrganizationTextOverrides(enc("""{"B":{"content":"org b"}}"""))
        assertEquals(mapOf("B" to "org b"), loader.organizationTextOverride)
        // The organization texts do not show up in getStrings for a language.
        assertEquals(emptyMap<String, String>(), loader.getStrings("en"))
    }

    /** Branding (M7): a stored logo file that is no image reads as no logo, not a crash. */
    @Test
    fun storedLogoThatIsNoImageReadsAsNoLogo() {
        // Robolectric would otherwise return a bitmap for any bytes. Turning that off makes the
        // HTML text fail to decode, as it would on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false) // a device decodes no bitmap from it
        File(AppRun.app.filesDir, BrandingDataStore.logoFileName).writeText("<html>not found</html>")
        var result: Pair<Boolean, Bitmap?>? = null
        BrandingDataStore(AppRun.app).getLogoBitmap(object : BrandingDataStore.FileBitmapListener {
            override fun onComplete(isSuccessful: Boolean, bitmap: Bitmap?) { result = isSuccessful to bitmap }
        }, false)
        AppRun.idle()
        // The expected answer is isSuccessful false with a null bitmap.
        assertEquals(false to null, result)
    }

    @Test
    fun pushPermissionWithNotificationsOffTakesTheFailUrl() {
        AppRun.boot()
        // With notifications turned off, the push request fails and the fail URL opens the help
        // screen.
        shadowOf(AppRun.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        AppRun.dispatch("tyto://request_push_notification_permition$permissionUrl")
        assertEquals(HelpTutorialActivity::class.java.name, AppRun.started().lastOrNull()?.component?.className)
    }

    @Test
    fun callPermissionsAskedAndDeniedTakeTheFailUrl() {
        AppRun.boot()
        // Permissions are requested from the screen in front, so one is opened first.
        val front = AppRun.open("tyto://registration_flow?extra_screen=NEW_PATIENT")
        AppRun.dispatch("tyto://request_permition$permissionUrl")
        val request = shadowOf(front).lastRequestedPermission
        // Camera and audio are both asked for in a single request, in that order.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Denies both through the activity's result callback, using the same request code.
        front.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(2) { PackageManager.PERMISSION_DENIED })
        assertEquals(HelpTutorialActivity::class.java.name, AppRun.started().lastOrNull()?.component?.className)
    }

    @Test
    fun noScreenInFrontNoPermissionAnswer() {
        // With no boot and no screen open, nothing is started, so the fail URL is not followed
        // either.
        AppRun.dispatch("tyto://request_permition$permissionUrl")
        assertEquals(null, AppRun.started().lastOrNull()?.component?.className)
    }
}
