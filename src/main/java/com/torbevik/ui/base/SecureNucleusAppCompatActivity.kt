/*
 * Base activity that links each screen's lifecycle to app-wide services. onCreate checks that the
 * API is initialized, sets the title from the manifest label and takes the service controller and
 * analytics reporter from the application. onStart and onStop pair up: they register and
 * unregister with the service controller and the network receiver, and onStart also applies
 * branding and creates a new text-to-speech helper that onStop uses. attachBaseContext, which
 * Android calls before onCreate, starts Restring once per process through a companion flag and
 * applies the locale.
 */
package com.torbevik.ui.base

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.ice.restring.Restring
import com.ice.restring.RestringConfig
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.IServiceController
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.branding.BrandingHelperHolder
import com.torbevik.ui.base.localization.Localization
import com.torbevik.ui.base.tts.TextToSpeechHelper
import com.torbevik.ui.base.tts.TextToSpeechHolder
import com.torbevik.utils.IPermissionsListener
import com.torbevik.utils.IPermissionsListenerActivity

import java.util.UUID

import kotlin.system.exitProcess

import nucleus.presenter.Presenter
import nucleus.view.NucleusAppCompatActivity

abstract class SecureNucleusAppCompatActivity<P : Presenter<*>> : NucleusAppCompatActivity<P>(),
        IPermissionsListenerActivity, IStatusBarMode, TextToSpeechHolder, BrandingHelperHolder {

    /**
     * The screen key goes into the analytics view event in onResume and into every lifecycle log
     * line.
     */
    abstract fun getActivityScreenKey(): String

    /**
     * This is null until onCreate sets it from the application, so later lifecycle calls use safe
     * calls.
     */
    var serviceController: IServiceController? = null
    var analyticsReporter: AnalyticsReporter? = null
    override var permitionListener: IPermissionsListener? = null

    /**
     * Subclasses return false to open without the API-initialization check in onCreate.
     */
    open fun needToCheckApiState(): Boolean {
        return true
    }

    /**
     * This must give the same answer in onStart and onStop, because unregistering a receiver that
     * was never registered throws IllegalArgumentException.
     */
    open fun shouldCheckInternetConnection(): Boolean {
        return true
    }

    /**
     * A random id for each instance, logged with every lifecycle event to tell apart instances of
     * the same screen.
     */
    private val myId = UUID.randomUUID().toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an initialized API the app is sent back to the splash screen and the process is ended
        if (needToCheckApiState() && !ApiInitHelper.isInitialized()) {
            TorbeVikApplication.instance.dispatcher.dispatchUrl("tyto://splash")
            finish()
            // exitProcess ends the process, so the rest of onCreate never runs in this case.
            exitProcess(0)
        }

        resetTitle()

        serviceController = TorbeVikApplication.instance.serviceController
        analyticsReporter = TorbeVikApplication.instance.analyticsReporter

        TytoLogger.d(TytoModule.TytoModuleGeneral, "SecureNucleusAppCompatActivity.kt:onCreate() ${getActivityScreenKey()} $myId")
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Take the base context configuration but keep the requested uiMode
        overrideConfiguration?.let {
            val uiMode = it.uiMode
            it.setTo(baseContext.resources.configuration)
            it.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    open fun shouldWrapWithRestring(): Boolean {
        return true
    }

    private fun resetTitle() {
        try {
            // labelRes is 0 when the activity declares no label of its own, and then the default
            // title is kept.
            val label = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA).labelRes
            if (label != 0) {
                setTitle(label)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            TytoLogger.e(TytoModule.TytoModuleGeneral, "SecureNucleusAppCompatActivity.kt:", e)
        }
    }

    companion object {
        const val ACTIVITY_RESULT_OK = 10
        const val ACTIVITY_RESULT_NOT_OK = 11
        /**
         * This flag is shared by all activities in the process and is set before Restring.init, so
         * init runs only on the first attach.
         */
        var restringWasInit = false
    }

    /**
     * Only the one listener that was set last receives the results.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permitionListener?.onPermissionsRequestResult(requestCode, permissions, grantResults)
    }

    /**
     * The default is true. An "is_authorized" extra is parsed with String.toBoolean, so "TRUE"
     * gives true, and "yes" or "1" gives false.
     */
    open fun shouldRegisterService(): Boolean {
        var outRegisterService = true
        if (intent.hasExtra("is_authorized")) {
            val isAuthorized = intent.getStringExtra("is_authorized")!!
            outRegisterService = isAuthorized.toBoolean()
        }
        return outRegisterService
    }

    override fun onStart() {
        super.onStart()
        // The service controller tracks screens by simple class name, so two instances of the same
        // class share one key.
        serviceController?.active(this::class.java.simpleName, shouldRegisterService())

        if (shouldCheckInternetConnection()) {
            val intentFilter = TorbeVikApplication.instance.networkChangeIntentFilter
            registerReceiver(TorbeVikApplication.instance.networkChangeReceiver, intentFilter)
        }
        // Branding is applied on every start, and again to the toolbar if one was given to
        // setSupportActionBar.
        val brandingHelperInstance = getBrandingHelperInstance()
        brandingHelperInstance.applyBranding(this)
        toolbar?.let {
            brandingHelperInstance.applyBranding(it)
        }

        // A new helper is made on each start. Because it is lateinit,
        // getTextToSpeechHelperInstance throws before the first onStart.
        ttsHelper = TextToSpeechHelper()
    }

    override fun attachBaseContext(newBase: Context) {
        if (!restringWasInit) {
            restringWasInit = true
            val config = RestringConfig.Builder().persist(false)
            // persist(false) keeps override strings out of storage between launches.
            Restring.init(this, config.stringsLoader(TorbeVikApplication.tytoStringsOverrideLoader as Restring.StringsLoader).build())
        }
        super.attachBaseContext(Localization.setLocale(newBase, shouldWrapWithRestring()))
    }

    override fun onStop() {
        super.onStop()
        // The intent is read again here, so deactivation matches the registration choice made in
        // onStart.
        if (shouldRegisterService()) {
            serviceController?.deactive(this::class.java.simpleName)
        }

        if (shouldCheckInternetConnection()) {
            unregisterReceiver(TorbeVikApplication.instance.networkChangeReceiver)
        }

        ttsHelper.onStop()

        TytoLogger.d(TytoModule.TytoModuleGeneral, "SecureNucleusAppCompatActivity.kt:onStop() ${getActivityScreenKey()} $myId")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so pending application alerts show on whichever screen comes to
        // the front.
        TorbeVikApplication.instance.popAlertIfNeeded()
        analyticsReporter?.trackViewLoad(getActivityScreenKey())

        TytoLogger.d(TytoModule.TytoModuleGeneral, "SecureNucleusAppCompatActivity.kt:onResume() ${getActivityScreenKey()} $myId")
    }

    override fun onPause() {
        super.onPause()
        TytoLogger.d(TytoModule.TytoModuleGeneral, "SecureNucleusAppCompatActivity.kt:onPause() ${getActivityScreenKey()} $myId")
    }

    override fun onDestroy() {
        super.onDestroy()

        // This uses the same intent-based check as onStart and onStop.
        if (shouldRegisterService()) {
            serviceController?.destroy(this::class.java.simpleName)
        }

        TytoLogger.d(TytoModule.TytoModuleGeneral, "SecureNucleusAppCompatActivity.kt:onDestroy() ${getActivityScreenKey()} $myId")
    }

    private lateinit var ttsHelper: TextToSpeechHelper

    override fun getTextToSpeechHelperInstance(): TextToSpeechHelper {
        return ttsHelper
    }

    override fun getBrandingHelperInstance(): BrandingHelper {
        return BrandingHelper.instance
    }

    /**
     * The toolbar is kept so that onStart can apply branding to it again.
     */
    private var toolbar: Toolbar? = null

    override fun setSupportActionBar(toolbar: Toolbar?) {
        this.toolbar = toolbar

        toolbar?.let {
            getBrandingHelperInstance().applyBranding(it)
        }
        super.setSupportActionBar(toolbar)
    }

    /**
     * The default is WHITE, and subclasses override it for other status bar styles.
     */
    override fun statusBarColor(): StatusBarMode {
        return StatusBarMode.WHITE
    }
}
