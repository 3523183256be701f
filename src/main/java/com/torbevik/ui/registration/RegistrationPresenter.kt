/*
 * Presenter for RegistrationActivity; its View interface declares no members.
 */
package com.torbevik.ui.registration

import com.torbevik.ui.base.ApiCheckPresenter

class RegistrationPresenter : ApiCheckPresenter<RegistrationPresenter.View>() {
    interface View
}
