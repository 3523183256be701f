/*
 * A presenter that shows the user entry held by ConfirmUserDetailsController and forwards
 * confirmation to that controller's update. The base presenter's profile and platform controllers
 * are both taken from the same controller.
 */
package com.torbevik.ui.registration.preview

import com.torbevik.generated.ConfirmUserDetailsController
import com.torbevik.generated.PlatformController
import com.torbevik.generated.ProfileController
import com.torbevik.generated.UserEntry
import javax.inject.Inject

class ApproveProfilePreviewPresenter : BaseProfilePresenter<ApproveProfilePreviewPresenter.View>() {
    @Inject
    lateinit var controller: ConfirmUserDetailsController

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // The entry is pushed each time a view attaches, so a recreated view is filled again from
        // the controller.
        view.onUserDataChanged(controller.userEntry)
    }

    fun update() {
        controller.update()
    }

    override fun profileController(): ProfileController = controller.profileController()

    override fun platformController(): PlatformController = controller.platformController()

    /**
     * Tapping an organization row calls this, so on this screen that tap has no effect.
     */
    override fun dispatchEditOrganizationCode() {

    }

    interface View {
        fun onUserDataChanged(user: UserEntry)
    }
}
