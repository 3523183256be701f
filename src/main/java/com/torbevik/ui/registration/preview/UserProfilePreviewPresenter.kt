/*
 * Supplies the profile preview screen with its data and handles its actions. Each time a view
 * attaches, it reads the user from ProfilePreviewController and caches the edit-flow flag. It then
 * works out whether rows may be edited and pushes everything to the view, along with the restored
 * pharmacy and the logged-in AmWell consumer. Registration always allows editing, while the edit
 * flow defers to PatientsController.canEditUser(). The shared base presenter gets its controllers
 * and analytics reporter through the overrides here.
 */
package com.torbevik.ui.registration.preview

import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.pharmacy.Pharmacy
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.PatientsController
import com.torbevik.generated.PlatformController
import com.torbevik.generated.ProfileController
import com.torbevik.generated.ProfilePreviewController
import com.torbevik.generated.SettingsController
import com.torbevik.generated.UserEntry
import javax.inject.Inject

class UserProfilePreviewPresenter : BaseProfilePresenter<UserProfilePreviewPresenter.View>() {

    @Inject
    lateinit var controller: ProfilePreviewController

    // Restored from the AmWell flow model, never written back
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_pharmacy", onlyDeserialize = true)
    private var pharmacy: Pharmacy? = null

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var patientsController: PatientsController // Needed to check if editing of user is allowed or not

    private var isEditFlow: Boolean = false

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        val user = controller.userEntry
        // This must be set before shouldEdit() is called, because shouldEdit() reads it.
        isEditFlow = controller.isEditFlow()
        val shouldEdit = shouldEdit()
        view.onUserDataChanged(user, isEditFlow, shouldEdit, pharmacy, amWellDataStore.loggedInConsumer)
    }

    /**
     * Example: for organizationId 12 the call is ignored; only an id of 0 or below reaches the
     * base handling.
     */
    override fun dispatchEditOrganizationCode() {
        val user = controller.userEntry
        if (user.organizationId <= 0) {
            super.dispatchEditOrganizationCode()
        }
    }

    fun cancel() {
        trackBack()
        controller.cancel()
    }

    /**
     * Returns the cached value, which stays false until onTakeView has run.
     */
    fun isEditFlow() = isEditFlow

    fun isAmWell() = settingsController.isAmWell

    override fun shouldEdit(): Boolean {
        return if (isEditFlow) {
            patientsController.canEditUser()
        } else {
            true
        }
    }

    override fun profileController(): ProfileController = controller.profileController()

    override fun platformController(): PlatformController = controller.platformController()

    override fun analyticsReporter() = analyticsReporter

    fun trackImpression() {
        analyticsReporter.trackActionForCategory("Signup_data_validation_UA", "Visit_Signup_data_validation", "Impression")
    }

    /**
     * Uses the same analytics category as trackImpression; cancel() calls it before cancelling the
     * controller.
     */
    fun trackBack() {
        analyticsReporter.trackActionForCategory("Signup_data_validation_UA", "back", "Click")

    }

    /**
     * The fragment implements this to turn the pushed values into list rows.
     */
    interface View {
        fun onUserDataChanged(user: UserEntry, isEditFlow: Boolean, shouldEdit: Boolean, pharmacy: Pharmacy?, consumer: Consumer?)
    }
}
