/*
 * Creates the visit from the restored visit context and stores it for later steps. The visit
 * manager builds it, and a successful response with a non-null result is written to the visit
 * field before next(). Any failure, including a missing context, shows the generic error with code
 * 704 and does not advance. The step also reports CREATE_VISIT for the activity log and
 * "PREPARATION" as the encounter status.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.visit.Visit
import com.taldavo.sdk.entity.visit.VisitContext
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.managers.AmWellVisitManager
import com.torbevik.generated.PlatformController
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher

import io.reactivex.functions.Consumer

import javax.inject.Inject

class AmWellBuildVisitStep(platformController: PlatformController) : BasePlatformStep(platformController) {
    @Inject
    lateinit var amWellVisitManager: AmWellVisitManager

    @Inject
    lateinit var dispatcher: IActionDispatcher

    /**
     * Not flagged onlyDeserialize, because this step writes it. AmWellAddTytoAttachmentsStep and
     * AmWellCheckVisitCostStep read the same key.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_visit")
    private var visit: Visit? = null

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_visit_context", onlyDeserialize = true)
    private var visitContext: VisitContext? = null

    override fun component(): Any {
        return TorbeVikApplication.appComponent.amWell()
    }

    override fun execute() {
        super.execute()
        // Progress is shown before the null check, so with no visit context it is hidden again and
        // an error is shown.
        showProgress(dispatcher)
        if (visitContext != null) {
            amWellVisitManager.buildVisit(visitContext!!).subscribe(Consumer { sdkValidatedResponse ->
                hideProgress(dispatcher)
                // Both checks are needed. A response marked successful but with a null result
                // still ends in error 704.
                if (sdkValidatedResponse.isSuccess && sdkValidatedResponse.result != null) {
                    visit = sdkValidatedResponse.result
                    next()
                } else
                    showError(R.string.AMWELL_GENERIC_ERROR_MSG_WITH_CODE, "704")
            })
        } else {
            hideProgress(dispatcher)
            showError(R.string.AMWELL_GENERIC_ERROR_MSG_WITH_CODE, "704")
        }
    }

    override fun activityLogDescription(): String {
        return AmWellActivityDescriptor.CREATE_VISIT.descriptor
    }

    override fun encounterStatus(): String {
        return "PREPARATION"
    }
}
