/*
 * Base activity that, when the API is not initialized, dispatches the splash URL and ends the
 * process. Otherwise it ties each lifecycle step to shared application services. onStart registers
 * with the service controller and the network receiver and applies branding. onStop and onDestroy
 * undo these steps. onResume sets or clears FLAG_SECURE, and touches feed the keep-alive service.
 * Locale and string overrides are installed in attachBaseContext, before the activity gets its
 * resources.
 */
package com.torbevik.ui.base

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.ice.restring.Restring
import com.ice.restring.RestringConfig
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.IServiceController
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.branding.BrandingHelperHolder
import com.torbevik.ui.base.localization.Localization
import com.torbevik.ui.base.tts.TextToSpeechHelper
import com.torbevik.ui.base.tts.TextToSpeechHolder
import com.torbevik.utils.IPermissionsListener
import com.torbevik.utils.IPermissionsListenerActivity

import java.util.UUID

import kotlin.system.exitProcess

abstract class SecureAppCompatActivity : AppCompatActivity(), TextToSpeechHolder, BrandingHelperHolder, IStatusBarMode,
    IPermissionsListenerActivity {

    /**
     * Both onStart and onStop read this flag, which keeps network-receiver registration and
     * unregistration paired.
     */
    open fun shouldCheckInternetConnection(): Boolean = true
    open val isSecureView: Boolean
        get() = false
    /**
     * Created in onStart, so getTextToSpeechHelperInstance throws before the first onStart.
     */
    private lateinit var ttsHelper: TextToSpeechHelper
    /**
     * Kept so onStart can reapply branding to the toolbar.
     */
    private var toolbar: Toolbar? = null
    abstract val activityScreenKey: String
    open fun needToCheckApiState(): Boolean = true

   override var permitionListener : IPermissionsListener? = null

    /**
     * A per-instance id, logged with the screen key to tell apart several instances of one
     * activity.
     */
    private val myId = UUID.randomUUID().toString()

    open fun shouldWrapWithRestring(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash URL is dispatched, the activity finished and the process ended, so nothing
        // after this block runs.
        if (needToCheckApiState() && !ApiInitHelper.isInitialized()) {
            TorbeVikApplication.getInstance().dispatcher.dispatchUrl("tyto://splash")
            finish()
            exitProcess(0)
        }
        resetTitle()
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "SecureAppCompatActivity.kt:onCreate()" + " $activityScreenKey $myId")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one listener receives the result, and it is dropped when the listener is null.
        permitionListener?.onPermissionsRequestResult(requestCode, permissions, grantResults)

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_UP counts, so a tap or drag gives one keep-alive event. The check also waits
        // for API initialization. The event is still passed to super.
        if (ev?.action == MotionEvent.ACTION_UP && ApiInitHelper.isInitialized()) {
            //user has touched the screen
            TorbeVikApplication.getInstance().api.getKeepAliveService().onEvent()
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Only the requested uiMode is kept, and every other field is copied from the base
        // context's current configuration.
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        // A single flag on SecureNucleusAppCompatActivity guards this, so Restring is set up once
        // per process. Persistence is off and strings come from the application's override loader.
        if (!SecureNucleusAppCompatActivity.restringWasInit) {
            SecureNucleusAppCompatActivity.restringWasInit = true
            Restring.init(this, RestringConfig.Builder()
                .persist(false)
                .stringsLoader(TorbeVikApplication.tytoStringsOverrideLoader as Restring.StringsLoader)
                .build())
        }
        // The base context is localized before super receives it, because the activity's resources
        // come from this context.
        super.attachBaseContext(Localization.setLocale(newBase, shouldWrapWithRestring()))
    }


    private fun resetTitle() {
        try {
            // A labelRes of 0 means the manifest entry has no label resource, so the current title
            // is kept.
            val label = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA).labelRes
            if (label != 0) {
               setTitle(label)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "SecureAppCompatActivity.kt:resetTitle()", e)
        }

    }

    open fun shouldRegisterService(): Boolean {
        // The extra is parsed as a string without regard to case: "TRUE" gives true, any other
        // value gives false, and a missing extra gives true.
        return if (intent.hasExtra("is_authorized")) {
            java.lang.Boolean.parseBoolean(intent.getStringExtra("is_authorized")!!)
        } else {
            true
        }
    }

    override fun onStart() {
        super.onStart()
        // active always runs and receives the flag, while deactive and destroy run only when the
        // flag is true. The flag is read from the intent again on each call.
        serviceController.active(this::class.java.simpleName, shouldRegisterService())
        if (shouldCheckInternetConnection()) {
            registerReceiver(TorbeVikApplication.getInstance().networkChangeReceiver, TorbeVikApplication.getInstance().networkChangeIntentFilter)
        }
        val brandingHelperInstance = getBrandingHelperInstance()
        brandingHelperInstance.applyBranding(this as Activity)
        toolbar?.let { brandingHelperInstance.applyBranding(it) }

        // A fresh helper is made on each start and stopped in onStop.
        ttsHelper = TextToSpeechHelper()
        TorbeVikApplication.getInstance().api.visitNotificationController.checkNewVisitNotes()
    }

    override fun onStop() {
        if (shouldRegisterService())
            serviceController.deactive(this::class.java.simpleName)

        if (shouldCheckInternetConnection()) {
            // unregisterReceiver throws if the receiver was never registered, so this condition
            // must match the one in onStart.
            unregisterReceiver(TorbeVikApplication.getInstance().networkChangeReceiver)
        }

        super.onStop()
        ttsHelper.onStop()
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "SecureAppCompatActivity.kt:onStop()" + " $activityScreenKey $myId")
    }

    override fun onResume() {
        super.onResume()
        TorbeVikApplication.getInstance().popAlertIfNeeded()
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "SecureAppCompatActivity.kt:onResume()" + " $activityScreenKey $myId")
        // Reapplied on every resume, so a subclass whose isSecureView changes takes effect on
        // return.
        updateSecureView()
    }

    override fun onPause() {
        super.onPause()
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "SecureAppCompatActivity.kt:onPause()" + " $activityScreenKey $myId")
    }

    override fun onDestroy() {
        super.onDestroy()

        if (shouldRegisterService())
            serviceController.destroy(this::class.java.simpleName)

        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "SecureAppCompatActivity.kt:onDestroy()" + " $activityScreenKey $myId")
    }

    open fun updateSecureView() {
        if (isSecureView) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun getTextToSpeechHelperInstance(): TextToSpeechHelper {
        return ttsHelper
    }

    override fun getBrandingHelperInstance(): BrandingHelper {
        return BrandingHelper.getInstance()
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        // The toolbar is stored and branded right away, and branded again on later onStart calls.
        this.toolbar = toolbar
        toolbar?.let { getBrandingHelperInstance().applyBranding(it) }
        super.setSupportActionBar(toolbar)
    }

    /**
     * White by default; subclasses can override.
     */
    override fun statusBarColor(): StatusBarMode = StatusBarMode.WHITE

    /**
     * Taken from the application when the activity object is constructed, before onCreate. It is a
     * var and can be reassigned.
     */
    var serviceController: IServiceController = TorbeVikApplication.getInstance().serviceController

}
