/*
 * Presenter that sends a reset request through the injected LoginController. It shows progress on
 * the view while the call runs, and on success passes the returned message id to showSuccess.
 */
package com.torbevik.ui.login

import com.torbevik.generated.LoginController
import com.torbevik.generated.NativeError
import com.torbevik.generated.ResultListener
import com.torbevik.ui.base.ApiCheckPresenter
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.router.IActionDispatcher
import javax.inject.Inject

class ForgotPasswordPresenter : ApiCheckPresenter<ForgotPasswordPresenter.View>() {
	@Inject lateinit var controller: LoginController
	@Inject lateinit var dispatcher: IActionDispatcher

	fun reset(username: String) {
		// Captured once, so both callbacks hide the same indicator that was shown.
		val progressView = view?.progressView
		progressView?.showProgress()
		controller.resetPassword(username, object : ResultListener<Int, NativeError> {
			override fun onSuccess(response: Int?) {
				progressView?.hideProgress()
				// A successful response must carry a value; !! throws if it is null.
				view?.showSuccess(response!!)
			}

			// Failure only hides progress; the error is not passed to the view.
			override fun onFail(response: NativeError) {
				progressView?.hideProgress()
			}
		})
	}

	interface View {
		val progressView: ProgressView

		fun showSuccess(messageId: Int)
	}
}
