/*
 * Sends an exam-share request through the injected controller and exposes that controller's
 * patient name and navigation to the view. Both the success and the failure callback only enable
 * the view's share button again, so no result or error reaches the view.
 */
package com.torbevik.ui.share

import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.ShareWithFriendController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class ShareWithFriendInputPresenter : NavigationPresenter<ShareWithFriendInputPresenter.View>() {

    @Inject
    lateinit var controller: ShareWithFriendController

    override fun navigationController(): NavigationController {
        return controller.navigation()
    }

    fun shareWithFriend(firstName: String, lastName: String, email: String) {
        // The controller takes the email first and the names after it. Callbacks use the nullable
        // view, so a result that arrives after the view detaches changes nothing.
        controller.shareExam(email, firstName, lastName, object : ResultListener<Int, NativeError> {
            override fun onSuccess(response: Int) {
                view?.enableShareButton(true)
            }

            override fun onFail(error: NativeError) {
                view?.enableShareButton(true)
            }
        })
    }

    val patientName: String
        get () {
            return controller.patientName
        }


    interface View {
        fun enableShareButton(enable: Boolean)
    }
}
