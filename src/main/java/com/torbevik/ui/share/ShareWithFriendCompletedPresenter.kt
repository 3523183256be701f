/*
 * Passes the completed screen's two requests, completing the flow and reading the recipient name,
 * straight to the injected controller. Its View declares no methods.
 */
package com.torbevik.ui.share

import com.torbevik.generated.ShareWithFriendController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class ShareWithFriendCompletedPresenter : NavigationPresenter<ShareWithFriendCompletedPresenter.View>() {

    @Inject
    lateinit var controller: ShareWithFriendController

    fun completeFlow() {
        controller.completeFlow()
    }

    fun getRecipientName(): String {
        return controller.getRecipientName()
    }

    interface View {
    }
}
