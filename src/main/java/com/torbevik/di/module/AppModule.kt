/*
 * Binds application-wide services: the application and its context, the action dispatcher, Gson,
 * Firebase handles, branding, locale, location, install referrer and the platform delegate.
 * Constructing the module loads the native cross-platform library. One ActivityContextResolver per
 * module instance is handed out under three interfaces and to the network receiver, so all of them
 * share one object's state. Router, cross-platform, storage, Wi-Fi and resource modules are
 * installed with it, and its open providers let a subclass module replace those bindings.
 */
package com.torbevik.di.module

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.managers.AmWellManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.core.install_referrer.InstallReferrerWrapper
import com.torbevik.core.install_referrer.InstallReferrerWrapperImpl
import com.torbevik.core.location.AndroidLocationManager
import com.torbevik.firebase.FireBaseAnalyticsReporterImpl
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.IActivityMonitor
import com.torbevik.generated.LocaleHelper
import com.torbevik.generated.PlatformDelegate
import com.torbevik.receiver.NetworkChangeReceiver
import com.torbevik.ui.base.branding.BrandingDataStore
import com.torbevik.ui.base.branding.IBrandingDataStore
import com.torbevik.ui.router.ActionDispatcher
import com.torbevik.ui.router.ActivityContextResolver
import com.torbevik.ui.router.ActivityMonitor
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.ui.router.IActionProcessor
import com.torbevik.utils.AndroidPlatformDelegate
import com.torbevik.utils.RingtoneHelper
import com.torbevik.utils.StringLocalizationHelper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [
    RouterModule::class,
    CrossPlatformModule::class,
    StorageModule::class,
    WifiModule::class,
    ResourceModule::class
])
open class AppModule(val application: TorbeVikApplication) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the library is
     * loaded before activityMonitor exists; if loading fails, UnsatisfiedLinkError escapes the
     * constructor.
     */
    init {
        // Native cross-platform library, loaded on every module construction
        System.loadLibrary(X_PLATFORM_LIB_ARTIFACT_NAME)
    }

    /**
     * Held as a field so the same instance backs ActivityMonitor, ContextProvider,
     * IActivityMonitor and NetworkChangeReceiver; replacing it in a single provider would split
     * that state.
     */
    private val activityMonitor = ActivityContextResolver()

    companion object {
        private const val X_PLATFORM_LIB_ARTIFACT_NAME = "torbevik_jni"
    }

    @Provides
    @Singleton
    fun provideApplication(): Application = application

    /**
     * Providers that take Context receive this application context, not an Activity.
     */
    @Provides
    @Singleton
    fun provideApplicationContext(): Context = application.applicationContext

    @Provides
    @Singleton
    open fun provideRouterDispatcher(processorSet: Set<@JvmSuppressWildcards IActionProcessor>): IActionDispatcher = ActionDispatcher(processorSet)

    @Provides
    @Singleton
    fun provideActivityMonitor(): ActivityMonitor = activityMonitor

    @Provides
    @Singleton
    open fun provideContextProvider(): ContextProvider = activityMonitor

    /**
     * serializeNulls writes null fields as JSON null instead of dropping them, e.g. "name":null.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().serializeNulls().create()

    @Provides
    @Singleton
    open fun provideFirebase(): FirebaseInstanceId = FirebaseInstanceId.getInstance()

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    fun provideRingtoneHelper(context: Context): RingtoneHelper = RingtoneHelper(context)

    @Provides
    @Singleton
    open fun provideBrandingDataStore(context: Context): IBrandingDataStore = BrandingDataStore(context)

    /**
     * activityMonitor is passed directly, so the receiver gets the resolver even if
     * provideContextProvider is overridden.
     */
    @Provides
    @Singleton
    open fun provideNetworkChangeReceiver(actionDispatcher: IActionDispatcher): BroadcastReceiver =
            NetworkChangeReceiver(actionDispatcher, activityMonitor)

    @Provides
    @Singleton
    fun provideNetworkChangeIntentFilter(): IntentFilter =
            IntentFilter().apply { addAction(ConnectivityManager.CONNECTIVITY_ACTION) }

    @Provides
    @Singleton
    open fun provideIActivityMonitor(): IActivityMonitor = activityMonitor

    @Provides
    @Singleton
    open fun provideAnalyticsReporter(context: Context): AnalyticsReporter = FireBaseAnalyticsReporterImpl.shared(context)

    /**
     * AmWellManager and AmWellDataStore are supplied by AmWellModule, which is not in this
     * module's includes, so the component must install it.
     */
    @Provides
    @Singleton
    open fun providePlatformDelegate(context: Context, firebaseInstanceId: FirebaseInstanceId, dispatcher: IActionDispatcher, amWellManager: AmWellManager, amWellDataStore: AmWellDataStore): PlatformDelegate =
            AndroidPlatformDelegate(context, firebaseInstanceId, dispatcher, amWellManager, amWellDataStore)

    @Provides
    @Singleton
    open fun provideLocaleHelper(context: Context): LocaleHelper = StringLocalizationHelper(context)

    @Provides
    @Singleton
    open fun provideLocationManager(contextProvider: ContextProvider): AndroidLocationManager = AndroidLocationManager(contextProvider)

    @Provides
    @Singleton
    open fun provideInstallReferrerWrapper(context: Context): InstallReferrerWrapper = InstallReferrerWrapperImpl(context)
}
