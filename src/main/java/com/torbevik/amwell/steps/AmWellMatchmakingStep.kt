package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.practice.Practice
import com.taldavo.sdk.entity.provider.Provider
import com.taldavo.sdk.entity.visit.Visit
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.managers.AmWellVisitManager
import com.torbevik.generated.PlatformController
import com.torbevik.localization.LocalizationHelper
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

/**
 * AmWell flow step: starts provider matchmaking for the visit.
 * On success the matched provider is stored in the flow state and the flow continues with `next()`;
 * otherwise a "no providers" error dialog is shown and the flow is discarded.
 */
class AmWellMatchmakingStep(platformController: PlatformController) : BasePlatformStep(platformController) {

    @Inject
    lateinit var amWellVisitManager: AmWellVisitManager

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_provider")
    private var provider: Provider? = null

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_practice", onlyDeserialize = true)
    private var practice: Practice? = null

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_visit", onlyDeserialize = true)
    private var visit: Visit? = null

    override fun component() = TorbeVikApplication.appComponent.amWell()

    override fun execute() {
        super.execute()

        // Every completed response calls hideProgress first, whatever the branch.
        showProgress(dispatcher)

        // Start the async provider matching process.
        // On success: store the matched provider and continue.
        // On failure: show an error dialog and discard the flow.
        amWellVisitManager.startMatchmaking(visit!!, practice!!).subscribe { response ->
            hideProgress(dispatcher)

            // A success flag alone is not enough; a successful response without a provider is
            // treated as a failure, so next() never runs with a null provider.
            if (response.isSuccess && response.provider != null) {
                // Written before next() so the serialized provider key holds the match when later
                // steps read it.
                provider = response.provider
                next()
            } else {
                DialogUrlBuilder("tyto://general/error") {
                    message(LocalizationHelper.getNativeIdByResourceId(R.string.AMWELL_ERROR_NO_PROVIDERS_FOR_USER).toString())
                    parameter("positive_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
                }.let {
                    // The flow is discarded only after the dialog's callback fires, so the user
                    // sees the error before the flow ends.
                    dialogRegistry.show(it) {
                        discard()
                    }
                }
            }
        }
    }

    override fun activityLogDescription() = AmWellActivityDescriptor.MATCHMAKING.descriptor

    /**
     * Returns an empty string when matching failed or has not finished, since provider stays null.
     */
    override fun activityResult() = provider?.fullName ?: ""

    override fun encounterStatus() = "PENDING"
}
