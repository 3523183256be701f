package com.torbevik.di.module

import android.content.Context
import android.net.wifi.WifiManager

import dagger.Module
import dagger.Provides

/**
 * Wi-Fi access for the network analyzer and the device pairing screen.
 */
@Module
open class WifiModule {

    /**
     * The application context keeps the manager from holding an Activity. It is unscoped, so each
     * injection looks the service up again, and open lets a subclass module replace it.
     */
    @Provides
    open fun provideWifiManager(context: Context): WifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
}
