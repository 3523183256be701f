/*
 * Root Dagger graph at @Singleton scope, assembled from four modules. It hands out the Api and
 * action dispatcher directly, injects the application object, and creates the activity, service
 * and AmWell child graphs, each anew per call.
 */
package com.torbevik.di

import com.torbevik.TorbeVikApplication
import com.torbevik.di.module.AmWellModule
import com.torbevik.di.module.AppModule
import com.torbevik.di.module.InitializerModule
import com.torbevik.di.module.NetworkModule
import com.torbevik.generated.Api
import com.torbevik.ui.router.IActionDispatcher

import dagger.Component

import javax.inject.Singleton

@Component(modules = [AppModule::class, InitializerModule::class, NetworkModule::class, AmWellModule::class])
@Singleton
interface AppComponent {
    fun api(): Api
    fun dispatcher(): IActionDispatcher
    fun plus(): ActivityComponent
    fun servicePlus(): ServiceComponent
    fun amWell(): AmWellComponent
    fun inject(application: TorbeVikApplication)
}
