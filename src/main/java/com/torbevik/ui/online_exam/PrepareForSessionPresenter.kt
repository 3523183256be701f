/*
 * Presenter for the camera-test screen; its View interface declares nothing.
 */
package com.torbevik.ui.online_exam

import com.torbevik.ui.base.ApiCheckPresenter

class PrepareForSessionPresenter : ApiCheckPresenter<PrepareForSessionPresenter.View>() {
    interface View
}
