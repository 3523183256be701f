/*
 * Initializes the injected SDK through the manager, but only when the controller enables it and
 * the manager reports it is not yet initialized. Otherwise the step advances at once. The
 * controller's server and key resources go into a position-keyed map that is passed to initSdk.
 * The callback hides progress and attaches the custom logger. It then calls next() on success or
 * passes the error reason to the controller. An exception thrown while the request is built or
 * started is logged and sends the flow back.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.logging.AWSDKLogger
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.managers.AmWellManager
import com.torbevik.generated.AmWellInitSdkController
import com.torbevik.generated.AmwellResourceType
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher
import java.util.LinkedHashMap
import javax.inject.Inject

class AmWellInitSdkStep(private val amWellInitSdkController: AmWellInitSdkController): BasePlatformStep(amWellInitSdkController.platformController()) {

    @Inject lateinit var awsdk: AWSDK
    @Inject lateinit var amWellLogger: AWSDKLogger
    @Inject lateinit var amWellManager: AmWellManager

    @Inject
    lateinit var dispatcher: IActionDispatcher

    override fun component(): Any = TorbeVikApplication.appComponent.amWell()

    override fun execute() {
        super.execute()
        // A disabled setting and an already initialized SDK both take the else branch to next(),
        // so init runs at most once per manager state.
        if (amWellInitSdkController.enableAmWell() && amWellManager.isInitialized().not()) {
            try {
                showProgress(dispatcher)
                // init params keyed by position: server, key, and an unset third entry
                val authParams = LinkedHashMap<Int?, Any?>()
                authParams[0] = amWellInitSdkController.getAmwellResource(
                    AmwellResourceType.AMWELL_SERVER)
                authParams[1] = amWellInitSdkController.getAmwellResource(AmwellResourceType.AMWELL_KEY)
                // Index 2 is put explicitly as null, so the map holds three entries in insertion
                // order 0, 1, 2.
                authParams[2] = null

                amWellManager.initSdk(authParams).subscribe {
                    hideProgress(dispatcher)
                    // The logger is attached on both success and failure, once init reports back.
                    awsdk.setCustomLogger(amWellLogger)
                    if (it.isSuccess) {
                        next()
                    } else {
                        handleError(it.error)
                    }
                }
            } catch (e: Exception) {
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleLogin, "AmWellInitSdkStep.kt:initAmwellSdk() error %s", e.toString())
                back()
            }
        } else {
            next()
        }
    }

    /**
     * A null error or a null reason becomes an empty string, so the controller always receives a
     * non-null value. This path calls neither next() nor back().
     */
    private fun handleError(error: SDKError?) {
        val responseError = error?.getSDKErrorReason() ?: ""
        amWellInitSdkController.setAmWellError(responseError)
    }
}
