/*
 * A Dagger module that binds three platform services as singletons: the HTTP client, the thread
 * launcher and the network analyzer. The class and provideHttp are open, so a subclass can
 * override the HTTP binding while the other two stay the same.
 */
package com.torbevik.di.module

import android.content.Context
import android.net.wifi.WifiManager

import com.torbevik.generated.HttpPlatformClient
import com.torbevik.generated.NetworkAnalyzer
import com.torbevik.generated.ThreadLauncher
import com.torbevik.http.TytoServerHttp
import com.torbevik.threads.AndroidThreadLauncher
import com.torbevik.utils.AndroidNetworkAnalyzer

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
open class NetworkModule {
    @Provides
    @Singleton
    open fun provideHttp(): HttpPlatformClient {
        // The instance comes from TytoServerHttp's own getInstance, and @Singleton also makes
        // Dagger reuse it within the component.
        return TytoServerHttp.getInstance()
    }

    @Provides
    @Singleton
    fun provideThread(): ThreadLauncher {
        return AndroidThreadLauncher()
    }

    @Provides
    @Singleton
    fun provideNetworkAnalyzer(context: Context, wifiManager: WifiManager): NetworkAnalyzer {
        // Dagger supplies the Context and WifiManager from this component's bindings.
        return AndroidNetworkAnalyzer(context,wifiManager)
    }

}
