/*
 * Presenter for the academy splash. It reads progress and the first-visit flag from the academy
 * controller. It also decides how leaving or continuing interacts with the welcome-screen state in
 * the continue controller. Both discard and continueAcademy act only while a welcome screen is
 * needed or it is the first visit, and only if that screen was dispatched.
 */
package com.torbevik.ui.academy

import com.torbevik.generated.AcademyContinueController
import com.torbevik.generated.AcademyController
import com.torbevik.generated.AcademyProgressItem
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class AcademySplashPresenter : NavigationPresenter<AcademySplashPresenter.View>() {

	interface View

	@Inject lateinit var controller: AcademyController
	@Inject lateinit var academyContinueController: AcademyContinueController

	override fun navigationController(): NavigationController {
		return controller.navigation()
	}

	fun academyProgressForSplash(): List<AcademyProgressItem> {
		return controller.academyProgressForSplash
	}

	fun getIsFirstTime(): Boolean {
		return controller.isFirstTime
	}

	/**
	 * Example: isNeedOpenWelcomeScreen false and isFirstTime true passes the guard; with
	 * isWelcomeScreenDispatched true, callNext runs.
	 */
	override fun discard() {
		super.discard()
		// Returns when neither a welcome screen is needed nor it is the first visit.
		if (!academyContinueController.isNeedOpenWelcomeScreen && !controller.isFirstTime) {
			return
		}
		if (academyContinueController.isWelcomeScreenDispatched) {
			academyContinueController.callNext()
		}
	}

	fun continueAcademy() {
		// Same condition as in discard, but here the dispatched welcome screen is discarded
		// instead of advanced.
		if (academyContinueController.isNeedOpenWelcomeScreen || controller.isFirstTime) {
			if (academyContinueController.isWelcomeScreenDispatched) {
				academyContinueController.callDiscard()
			}
		}
		// Runs in every case, whether or not the welcome-screen branch above did anything.
		controller.continueAcademy()
	}
}
