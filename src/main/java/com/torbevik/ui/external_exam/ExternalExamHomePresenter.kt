/*
 * Presenter for the exam list screen. It sends the chosen exam's url and the document-upload check
 * to the injected ExternalExamsController, and it gives NavigationPresenter that controller's
 * navigation.
 */
package com.torbevik.ui.external_exam

import com.torbevik.generated.ExternalExamsController
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.external_exam.base.ExternalExamConfigLight
import javax.inject.Inject

class ExternalExamHomePresenter : NavigationPresenter<ExternalExamHomePresenter.View>() {

    interface View

    @Inject
    lateinit var controller: ExternalExamsController

    override fun navigationController(): NavigationController {
        return controller.navigation()
    }

    fun onExamSelected(item: ExternalExamConfigLight) {
        controller.selectExternalExamByUrl(item.url)
    }
    fun uploadMedicalDocuments(): Boolean {
        return controller.uploadMedicalDocuments()
    }
}
