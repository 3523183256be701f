/*
 * Loads and revokes active shared exams through the injected controller for the fragment's View.
 * Results arrive through a ResultListener and reach the view only while one is attached.
 */
package com.torbevik.ui.share

import com.torbevik.R
import com.torbevik.generated.ActiveSharedExamsController
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.SharedExamEntry
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class ActiveSharedExamsPresenter: NavigationPresenter<ActiveSharedExamsPresenter.View>() {

    @Inject
    lateinit var controller: ActiveSharedExamsController

    override fun navigationController(): NavigationController = controller.navigation()

    fun getActiveSharedExams() {
        controller.getActiveSharedExams(object : ResultListener<ArrayList<SharedExamEntry>, NativeError> {
            override fun onSuccess(response: ArrayList<SharedExamEntry>) {
                // Sorts newest share first. Sorting Dates descending also puts entries with a null
                // sharedOnDate last.
                val sortedList  = response.sortedByDescending { it.sharedOnDate }
                view?.showActiveSharedExams(sortedList)
            }

            override fun onFail(response: NativeError) {
                // Every failure gets the same generic retry message, and the NativeError is not
                // inspected.
                view?.showToastOnScreen(R.string.EXAM_CLINICIANS_PLEASE_TRY_AGAIN_LATER)
            }
        })
    }

    fun revokeAccessToAllSharedLinks() {
        // Nothing is reported back, so the list changes only when getActiveSharedExams runs again.
        controller.revokeAccessToAllSharedLinks()
    }

    interface View {
        fun showActiveSharedExams(entries: List<SharedExamEntry>)
        fun showToastOnScreen(message: Int)
    }
}
