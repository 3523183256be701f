package com.torbevik.di.module

import com.torbevik.generated.ExternalExamData
import com.torbevik.generated.ExternalExamsController
import com.torbevik.generated.NavigationController

class EmptyApiExternalExamsController : ExternalExamsController() {
    override fun uploadMedicalDocuments(): Boolean {
        TODO("not implemented")
    }

    override fun navigation(): NavigationController {
        TODO("not implemented")
    }

    override fun selectExternalExamByUrl(url: String?) {
        TODO("not implemented")
    }

    override fun setExternalExamData(examData: ExternalExamData) {
        TODO("not implemented")
    }

    /**
     * Throws instead of returning the data passed to setExternalExamData.
     */
    override fun getExternalExamData(): ExternalExamData {
        TODO("not implemented")
    }

    override fun backToExternalExamsHome() {
        TODO("not implemented")
    }
}
