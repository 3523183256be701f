/*
 * Stands in for the native core (torbevik_jni): the Api that Api.createApi returns, built by
 * stubs/c/torbevik_jni.c from the 14 collaborators the app hands it. It keeps them, answers init
 * with success on the EventLoop, and lets the EmptyApi stubs answer and navigate through them.
 * It runs no business logic.
 */
package com.torbevik.di.module

import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.DispatchUrlCallback
import com.torbevik.generated.EventLoop
import com.torbevik.generated.FlowModelRegistry
import com.torbevik.generated.HttpPlatformClient
import com.torbevik.generated.IActivityMonitor
import com.torbevik.generated.LocaleHelper
import com.torbevik.generated.NativeError
import com.torbevik.generated.NetworkAnalyzer
import com.torbevik.generated.PlatformDelegate
import com.torbevik.generated.PlatformInfo
import com.torbevik.generated.PlatformStepFactory
import com.torbevik.generated.ResultListener
import com.torbevik.generated.StorageHelper
import com.torbevik.generated.ThreadLauncher
import com.torbevik.generated.TytoBus
import com.torbevik.generated.TytoLoggerCallback

/**
 * Takes fourteen collaborators. Eleven are exposed as public vals, while eventLoop,
 * dispatchUrlCallback and flowModelRegistry are plain parameters handed to inherited properties.
 */
class NativeApiStub(
    eventLoop: EventLoop,
    val httpClient: HttpPlatformClient,
    val threadLauncher: ThreadLauncher,
    dispatchUrlCallback: DispatchUrlCallback,
    val tytoLogger: TytoLoggerCallback,
    val storageHelper: StorageHelper,
    val localeHelper: LocaleHelper,
    val tytoBus: TytoBus,
    val activityMonitor: IActivityMonitor,
    val networkAnalyzer: NetworkAnalyzer,
    val analyticsReporter: AnalyticsReporter,
    val platformDelegate: PlatformDelegate,
    flowModelRegistry: FlowModelRegistry,
    val platformStepFactory: PlatformStepFactory
) : EmptyApi() {
    /**
     * The inherited properties are assigned during construction, so they are set before any caller
     * can hold this object.
     */
    init {
        this.eventLoop = eventLoop
        this.dispatchUrlCallback = dispatchUrlCallback
        this.flowModelRegistry = flowModelRegistry
        // mockInit ignores platformInfo and cachedServerUrl and always answers true, so init never
        // reports a NativeError from this class.
        mockInit = object : MockInit {
            override fun init(platformInfo: PlatformInfo?, cachedServerUrl: String?, callback: ResultListener<Boolean, NativeError>?) {
                answer(callback, true)
            }
        }
    }
}
