/*
 * Drives the practice-selection step. When a view attaches, it fetches the practices for the
 * consumer read from flow state and filters them against the supported-practice setting. It then
 * either picks the only remaining practice or hands the list to the view. Choosing a practice
 * stores it in the serialized selectedPractice field and calls next(). A missing consumer or an
 * empty result instead shows error 701 and discards. It also opens an availability-hours dialog
 * and loads practice logos for the list cells.
 */
package com.torbevik.amwell.ui.exam.choose_practice

import android.widget.ImageView
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.practice.Practice
import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager
import com.torbevik.amwell.steps.AmWellActivityDescriptor
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.generated.AmWellChoosePracticeController
import com.torbevik.generated.PlatformController
import com.torbevik.generated.SettingsController
import com.torbevik.localization.LocalizationHelper
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.router.IActionDispatcher
import javax.inject.Inject

class AmWellChoosePracticePresenter : BasePlatformPresenter<AmWellChoosePracticePresenter.View>(){

    override fun platformController(): PlatformController = controller.platformController()

    override fun activityLogDescription(): String = AmWellActivityDescriptor.PRACTICE_SELECTION.descriptor
    override fun encounterStatus(): String = "PREPARATION"

    @Inject
    lateinit var amWellPracticeProviderManager: AmWellPracticeProviderManager

    @Inject
    lateinit var controller: AmWellChoosePracticeController

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var settingsController: SettingsController

    /**
     * This value is only read from flow state and never written back. refreshServices dereferences
     * it with !!, so onTakeView checks it for null before the first fetch.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_selected_consumer", onlyDeserialize = true)
    private var selectedConsumer: Consumer? = null

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_practice")
    private var selectedPractice: Practice? = null

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        if(selectedConsumer == null) {
            showNoPracticesForUser()
            return
        }
        refreshServices()
    }

    fun selectPractice(practice: Practice) {
        selectedPractice = practice
        next()
    }

    fun refreshServices() {
        // The spinner is hidden as soon as any result arrives, before success is checked.
        view?.showProgress()
        val disposable = amWellPracticeProviderManager.fetchPractices(selectedConsumer!!).subscribe {
            view?.hideProgress()
            var result: List<Practice>? = null
            // A failed or empty fetch leaves result null, which falls through to the error dialog
            // below.
            if(it.isSuccess && !it.result.isNullOrEmpty()) {
                // An empty list of supported practices allows every practice
                val filteredValues = settingsController.amwellSupportedPractices
                // For example, with supported names [A, B] and fetched practices A and C, only A
                // remains. If none match, the list is empty and the error path runs.
                result = if (filteredValues.isEmpty())
                    it.result
                else
                    it.result?.filter { practice -> filteredValues.contains(practice.name) }
            }

            if(result.isNullOrEmpty()) {
                showNoPracticesForUser()
                return@subscribe
            }

            // The count is taken from the filtered list, not from everything fetched.
            controller.setPracticesCount(result.size)

            // A single practice is selected without showing the list
            if(result.size == 1) {
                selectedPractice = result[0]
                next()
            } else {
                view?.setPractices(result)
            }
        }
        addDisposable(disposable)
    }

    private fun showNoPracticesForUser() {
        controller.setDiscardUrl()
        // The discard URL is set before the dialog opens, and the dialog's callback then runs
        // discard(). 701 is passed as the code argument of the error message.
        dialogRegistry.show(DialogUrlBuilder("tyto://general/error") {
            message(R.string.AMWELL_GENERIC_ERROR_MSG_WITH_CODE, "701")
            parameter("positive_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
        }) {
            discard()
        }
    }

    fun showAvailabilityHours(practice: Practice) {
        // A practice with no hours opens no dialog.
        practice.hours?.let {
            val urlBuilder = DialogUrlBuilder("tyto://general/status"){
                title(LocalizationHelper.getNativeIdByResourceId(R.string.VISIT_CLINICIANS_ONLINE_AVAILABILITY).toString())
                positiveButton(LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
                fullTextMessage(it)
            }
            dispatcher.dispatchUrl(urlBuilder.prepare())
        }
    }

    fun loadPracticeImage(practice: Practice?, view: ImageView, logoType: String) {
        practice?.let {
            // Cancelling any pending load first keeps a recycled ImageView from receiving the logo
            // of the practice it showed before. The LOGO_LARGE URL is then loaded, with the
            // placeholder shown until it arrives.
            Picasso.get().cancelRequest(view)
            Picasso.get().load(practice.getImageUrl("LOGO_LARGE"))
                .placeholder(R.drawable.practice_logo)
                .centerInside()
                .fit()
                .into(view)
        }
    }

    interface View {
        fun getString(res: Int): String
        fun setPractices(practices: List<Practice>)
        fun showProgress()
        fun hideProgress()
    }
}
