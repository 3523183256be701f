/*
 * Reads the partner organization, the end-of-flow phone number and the title from
 * ExamForwardSentController when the view attaches, and passes them to the view. It keeps the
 * organization and the phone for later clicks. Opening the partner app sets a flag, so the next
 * onResume calls next() and moves on.
 */
package com.torbevik.ui.offline_exam

import android.app.Activity
import android.content.Context

import com.torbevik.generated.ExamForwardSentController
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PartnerOrganizationEntry
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.helper.launchCallIntent
import com.torbevik.ui.helper.openLinkInExternalApp
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

class ExamForwardSentPresenter : NavigationPresenter<ExamForwardSentPresenter.View>() {
    interface View{
        fun setOrganization(organization: PartnerOrganizationEntry?, phoneNumber: String, title: String)
    }

    @Inject
    lateinit var controller: ExamForwardSentController

    @Inject
    lateinit var dispatcher: IActionDispatcher

    private var partnerOrg : PartnerOrganizationEntry? = null
    /**
     * Set only by openPartnerApp and read only in onResume. It is never reset, so every resume
     * after that calls next().
     */
    private var shouldClose : Boolean = false
    private var phoneNumber : String = ""

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        partnerOrg = controller.partnerOrg
        phoneNumber = controller.endOfflineFlowPhoneNumber
        view.setOrganization(partnerOrg, phoneNumber, controller.endOfflineFlowScreenTitle)
    }

    override fun navigationController(): NavigationController  = controller.navigation()

    fun onResume(){
        if (shouldClose){
            // Runs only after the partner app was opened from this screen.
            next()
        }
    }

    fun getOfflineIntegrationAppInstruction() = controller.offlineIntegrationAppInstruction
    fun getOfflineIntegrationPhoneInstruction() = controller.offlineIntegrationPhoneInstruction

    fun openPartnerApp(context: Context) {
        // With no organization nothing opens and shouldClose stays false. A null googlePlayUrl is
        // passed on as an empty string.
        partnerOrg?.let {
            context.openLinkInExternalApp(it.googlePlayUrl?:"")
            shouldClose = true
            return
        }

    }
    
    fun callPartner(activity: Activity){
        // Uses the phone number taken in onTakeView. Before the view is attached it is still
        // empty.
        activity.launchCallIntent(phoneNumber)
    }

    fun openAreYouSureDialog() {
        controller.openAreYouSureDialog()
    }
}
