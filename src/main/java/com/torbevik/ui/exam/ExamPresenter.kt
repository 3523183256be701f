/*
 * Presenter for the exam activity that delegates back navigation and exam-type lookups to the
 * injected exam controller; its View interface declares no methods.
 */
package com.torbevik.ui.exam

import com.torbevik.generated.ExamController
import com.torbevik.generated.ExamType
import com.torbevik.ui.base.ApiCheckPresenter

import javax.inject.Inject

class ExamPresenter : ApiCheckPresenter<ExamPresenter.View>() {

    @Inject
    lateinit var examController: ExamController

    interface View

    fun onBack() {
        examController.back()
    }

    fun examType(): ExamType = examController.examType()

}
