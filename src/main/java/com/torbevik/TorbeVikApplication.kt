/*
 * Sets up the app process. On start it builds the Dagger component, injects the fields below and
 * runs each injected Initializer. It then offers helpers that other code reaches through the
 * static instance: permission and notification checks that dispatch a success or failure URL,
 * pass-throughs to the alert manager, finishing the foreground activity, opening the system
 * app-details screen, and restarting the process. The companion's instance and appComponent are
 * only assigned in onCreate, so reading them before then throws. The locale is applied when the
 * base context is attached and applied again on each configuration change.
 */
package com.torbevik

import com.google.firebase.FirebaseApp
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.multidex.MultiDex
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.di.AppComponent
import com.torbevik.di.DaggerAppComponent
import com.torbevik.di.module.AppModule
import com.torbevik.di.module.WebRtcModule
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.Api
import com.torbevik.generated.IServiceController
import com.torbevik.generated.JoinVisitAlertController
import com.torbevik.generated.PatientsController
import com.torbevik.generated.PushNotificationSurveyController
import com.torbevik.generated.SettingsController
import com.torbevik.generated.StorageHelper
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.initializer.Initializer
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule
import com.torbevik.ui.base.localization.Localization
import com.torbevik.ui.main.WhatToDoNextActivity
import com.torbevik.ui.router.ActivityMonitor
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.ui.router.IAlertManager
import com.torbevik.ui.splash.SplashScreenActivity
import com.torbevik.utils.IPermissionsListener
import com.torbevik.utils.PermissionUtil
import com.torbevik.utils.TytoStringsOverrideLoader
import java.net.URLDecoder
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.system.exitProcess

open class TorbeVikApplication : Application() {

   /**
    * Every lateinit field here is filled by appComponent.inject(this) in onCreate; touching one
    * before that call throws UninitializedPropertyAccessException.
    */
   @Inject
   lateinit var api: Api

   @Inject
   lateinit var storageHelper: StorageHelper

   @Inject
   lateinit var dispatcher: IActionDispatcher

   @Inject
   lateinit var alertManager: IAlertManager

   @Inject
   lateinit var initializerSet: Set<Initializer>

   @Inject
   lateinit var activityMonitor: ActivityMonitor

   @Inject
   lateinit var networkChangeIntentFilter: IntentFilter

   @Inject
   lateinit var networkChangeReceiver: BroadcastReceiver

   @Inject
   lateinit var dialogRegistry: DialogStepRegistry

   @Inject
   lateinit var contextProvider: ContextProvider

   @Inject
   lateinit var patientsController: PatientsController

   @Inject
   lateinit var settingsController: SettingsController

   @Inject
   lateinit var pushNotificationSurveyController: PushNotificationSurveyController

   @Inject
   lateinit var joinVisitAlertController: JoinVisitAlertController

   @Inject
   lateinit var serviceController: IServiceController

   @Inject
   lateinit var analyticsReporter: AnalyticsReporter

   @Inject
   lateinit var amWellDataStore: AmWellDataStore

   override fun onCreate() {
      super.onCreate()

      // Set before the component is built so anything reached during injection or by an
      // initializer can read TorbeVikApplication.instance without an uninitialized lateinit
      // failure.
      instance = this
      // FirebaseInitProvider does this before onCreate on a device; a host that starts no providers
      // first (Robolectric) gets it here. A second call returns the app already made.
      FirebaseApp.initializeApp(this)
      // initializeComponent is protected and open, so a subclass can return a different component;
      // it must exist before inject can run.
      appComponent = initializeComponent()


      // Injection has to come before the loop because initializerSet is itself an injected field;
      // initializers run in whatever order the injected Set iterates.
      appComponent.inject(this)
      initializerSet.forEach { initializer ->
         initializer.perform()
      }
      TytoLogger.d(TytoModule.TytoModuleGeneral, "TorbeVikApplication.kt:onCreate() ")
      // Runs after every initializer has performed, so the patients controller sees a fully
      // initialised app.
      patientsController.setPNDefaultHandler()


   }

   override fun attachBaseContext(base: Context) {
      // The base context is wrapped with the chosen locale before it is attached, so resources
      // resolve in that language; MultiDex.install comes after, once a base context exists.
      super.attachBaseContext(Localization.setLocale(base))
      MultiDex.install(this)
   }

   override fun onConfigurationChanged(newConfig: Configuration) {
      super.onConfigurationChanged(newConfig)
      // A configuration change can bring back the system locale, so the app locale is applied
      // again to this context.
      Localization.setLocale(this)
   }

   /**
    * Launch OS permissions dialog
    * @param action Action to perform if all permissions granted
    * @param fail Action to perform if permissions denied
    */
   @Deprecated("Use RequestPermissionsStep")
   fun requestPermissions(action: String?, fail: String?) {
      // With no activity in front, the method returns without dispatching either URL.
      val activeActivity = contextProvider.getActivityContext() ?: return
      // Both URLs arrive percent-encoded and are decoded first; a null argument becomes an empty
      // string, which is still dispatched.
      val action = action?.let { URLDecoder.decode(it, CHARSET_UTF) } ?: ""
      val fail = fail?.let { URLDecoder.decode(it, CHARSET_UTF) } ?: ""
      val context = activeActivity
      // if alerts are disabled then we will consider it same as we deny all permissions.
      if (NotificationManagerCompat.from(context).areNotificationsEnabled().not()) {
         dispatcher.dispatchUrl(fail)
         return
      }
      // If every permission in CALL_PERMISSIONS is already held, the success URL is dispatched
      // with no system dialog.
      if (PermissionUtil.isAllPermissionAdded(context, WhatToDoNextActivity.CALL_PERMISSIONS)) {
         dispatcher.dispatchUrl(action)
      } else {
         PermissionUtil.requestPermissions(
            activeActivity,
            PERMISSIONS_REQUEST_CODE,
            WhatToDoNextActivity.CALL_PERMISSIONS,
            object : IPermissionsListener {
               // The callback ignores requestCode and grantResults and checks the real permission
               // state again, so a partial grant still leads to the fail URL.
               override fun onPermissionsRequestResult(
                  requestCode: Int,
                  permissions: Array<out String>,
                  grantResults: IntArray
               ) {
                  if (PermissionUtil.isAllPermissionAdded(
                        context,
                        WhatToDoNextActivity.CALL_PERMISSIONS
                     )
                  ) {
                     dispatcher.dispatchUrl(action)
                  } else {
                     dispatcher.dispatchUrl(fail)
                  }
               }
            })
      }
   }

   /**
    * Check whether notifications are enabled
    * @param action Action to perform if notifications are enabled
    * @param fail Action to perform if notifications are disabled
    */
   fun requestPushNotificationPermitions(action: String?, fail: String?) {
      // Unlike requestPermissions, this only reports whether notifications are enabled; it never
      // shows a dialog, and it does nothing when no activity is in front.
      contextProvider.getActivityContext()?.let {
         val action = action?.let { URLDecoder.decode(it, CHARSET_UTF) } ?: ""
         val fail = fail?.let { URLDecoder.decode(it, CHARSET_UTF) } ?: ""
         val context = it
         if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            dispatcher.dispatchUrl(action)
         } else {
            dispatcher.dispatchUrl(fail)
         }
      }
   }

   fun popAlertIfNeeded() {
      alertManager.popAlertIfNeeded()
   }

   fun clearAlertQueue() {
      alertManager.clearQueue()
   }

   /**
    * Finishes current activity
    * @param params in optional individual result params:
    *               - 'result_code_ok' - sets the activity result before finishing
    */
   fun finishCurrentActivity(params: Map<String, String?>?) {
      val activeActivity = contextProvider.getActivityContext()
      // Only the presence of the key counts, not its value; the fixed result code and an empty
      // Intent are set just before finishing.
      if (params?.containsKey("result_code_ok") == true && activeActivity != null) {
         activeActivity.setResult(10, Intent())
      }
      // The activity is finished whatever the params say; with no current activity nothing
      // happens.
      activeActivity?.finish()
   }

   /**
    * Dismiss current dialog
    * @param templateUrl Template url of the dialog
    */
   fun tryDismissDialog(templateUrl: String?) {
      // A null template URL is ignored and never reaches the alert manager.
      templateUrl?.let { alertManager.tryDismissDialog(it) }
   }

   fun startApplicationDetailsSettings() {
      try {
         val intent = Intent()
         // This string is the system action for the app-details settings screen. NEW_TASK is
         // required because the activity is started from the application context rather than from
         // an activity.
         intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
         intent.data = Uri.fromParts("package", packageName, null)
         startActivity(intent)
      } catch (ex: Exception) {
         // Any failure to start the screen, such as no activity able to handle the intent, is
         // logged and swallowed.
         TytoLogger.e(TytoModule.TytoModuleGeneral.toString(),"TorbeVikApplication.kt:startApplicationDetailsSettings() Failed to start application details settings: ",ex = ex)
      }
   }

   /**
    * Method to restart the app
    */
   fun restart() {
      // The init flag is cleared first so the next launch runs the API setup again.
      ApiInitHelper.setInitialized(initialized = false)

      val intent = Intent(applicationContext, SplashScreenActivity::class.java)
      // CLEAR_TASK with NEW_TASK removes the existing back stack, so the splash screen becomes the
      // only activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      startActivity(intent)
      // The launch request is issued before exitProcess ends the process, so the app comes back up
      // in a new process at SplashScreenActivity.
      exitProcess(0)
   }

   /**
    * Get current locale for translations
    */
   fun currentTranslationsLocale(): Locale {
      // The language comes from the lang_name string resource as the current configuration
      // resolves it; a value of "en" gives Locale("en") with no country.
      return Locale(getString(com.torbevik.R.string.lang_name))
   }

   /**
    * Open so a subclass can supply its own module; each call returns a new instance.
    */
   open fun webRtcModule(): WebRtcModule {
      return WebRtcModule()
   }

   protected open fun initializeComponent(): AppComponent {
      return DaggerAppComponent
         .builder()
         .appModule(AppModule(this))
         .build()
   }

   companion object {

      /**
       * Passed to PermissionUtil together with the listener that receives the result.
       */
      private const val PERMISSIONS_REQUEST_CODE = 312
      private const val CHARSET_UTF = "UTF-8"

      /**
       * JvmName makes Java callers use instance() for the getter.
       */
      @get:JvmName("instance")
      lateinit var instance: TorbeVikApplication

      fun getInstance(): TorbeVikApplication = instance

      /**
       * Made once when the companion is first loaded, so it stays the same for the life of the
       * process and changes after restart() exits it.
       */
      val BootUuid: String = UUID.randomUUID().toString()

      /**
       * One loader shared by the whole process.
       */
      val tytoStringsOverrideLoader: TytoStringsOverrideLoader = TytoStringsOverrideLoader()

      /**
       * Assigned in onCreate from initializeComponent().
       */
      lateinit var appComponent: AppComponent

      fun isTytoGenericAppFlavor(): Boolean {
         // True only for the build whose application ID equals exactly "com.torbevik".
         return BuildConfig.APPLICATION_ID == "com.torbevik"
      }
   }

}
