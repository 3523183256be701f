/*
 * A Dagger module that adds eight startup initializers to one multibound Set of Initializer
 * through @IntoSet. Consumers receive the whole set, not the single providers. Each provider is
 * @Singleton, so each initializer is built at most once per component, with its Context,
 * Application or other dependencies supplied by Dagger.
 */
package com.torbevik.di.module

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.torbevik.generated.Api
import com.torbevik.initializer.ActivityLifecycleInitializer
import com.torbevik.initializer.CrashlyticsInitializer
import com.torbevik.initializer.FrescoInitializer
import com.torbevik.initializer.IceLinkWebRtcInitializer
import com.torbevik.initializer.NetworkConnectivityInitializer
import com.torbevik.initializer.UncaughtExceptionHandlerInitializer
import com.torbevik.initializer.VectorResourceInitializer
import com.torbevik.logs.LogsInitializer
import com.torbevik.ui.router.ActivityMonitor

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
class InitializerModule {

    @Provides
    @IntoSet
    @Singleton
    fun provideFrescoInitializer(applicationContext: Context): com.torbevik.initializer.Initializer = FrescoInitializer(applicationContext)

    /**
     * The initializer gets the shared ActivityMonitor, so activity lifecycle events can reach the
     * same monitor that other injected classes see.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideActivityLifecycleInitializer(application: Application, activityMonitor: ActivityMonitor): com.torbevik.initializer.Initializer = ActivityLifecycleInitializer(application, activityMonitor)

    @Provides
    @IntoSet
    @Singleton
    fun provideNetworkConnectivityStateInitializer(application: Application, api: Api, firebaseAnalytics: FirebaseAnalytics): com.torbevik.initializer.Initializer {
        // Takes its observer from the injected Api instead of building one, and looks up the
        // WifiManager through the Application's system services.
        return NetworkConnectivityInitializer(application, api.networkStateObserver,
                firebaseAnalytics, application.getSystemService(Context.WIFI_SERVICE) as WifiManager)
    }

    /**
     * The method name says logger, but the instance it adds is an IceLinkWebRtcInitializer.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideIceLinkLoggerInitializer(applicationContext: Context): com.torbevik.initializer.Initializer = IceLinkWebRtcInitializer(applicationContext)

    /**
     * This is the only provider here with no dependencies.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideVectorResourceInitializer(): com.torbevik.initializer.Initializer = VectorResourceInitializer()

    @Provides
    @IntoSet
    @Singleton
    fun provideCrashlyticsInitializer(applicationContext: Context): com.torbevik.initializer.Initializer = CrashlyticsInitializer(applicationContext)

    /**
     * It receives the Application rather than a plain Context, as do the lifecycle, network and
     * log initializers.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideUncaughtExceptionHandlerInitializer(application: Application): com.torbevik.initializer.Initializer = UncaughtExceptionHandlerInitializer(application)

    @Provides
    @IntoSet
    @Singleton
    fun provideLogInitializer(application: Application): com.torbevik.initializer.Initializer = LogsInitializer(application)
}
