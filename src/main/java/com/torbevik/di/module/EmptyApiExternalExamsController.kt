// Stand-in for the native core's ExternalExamsController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ExternalExamData
import com.torbevik.generated.ExternalExamsController
import com.torbevik.generated.NavigationController

class EmptyApiExternalExamsController(private val api: EmptyApi) : ExternalExamsController() {
    private var examData: ExternalExamData? = null

    override fun uploadMedicalDocuments(): Boolean {
        return false
    }

    override fun navigation(): NavigationController {
        return api.navigation
    }

    override fun selectExternalExamByUrl(url: String?) {
    }

    override fun setExternalExamData(examData: ExternalExamData) {
        this.examData = examData
    }

    /**
     * Returns the data passed to setExternalExamData, a neutral record before that.
     */
    override fun getExternalExamData(): ExternalExamData {
        return examData ?: neutral()
    }

    override fun backToExternalExamsHome() {
    }
}
