package com.torbevik.di.module

import com.torbevik.generated.ExamController
import com.torbevik.generated.ExamType

class EmptyApiExamController : ExamController() {
    override fun reset() {
        TODO("not implemented")
    }

    override fun initCallbacks() {
        TODO("not implemented")
    }

    override fun enter(patientId: Int, type: ExamType?) {
        TODO("not implemented")
    }

    override fun back() {
        TODO("not implemented")
    }

    /**
     * No ExamType is returned; the non-null result type is never satisfied.
     */
    override fun examType(): ExamType {
        TODO("not implemented")
    }

    override fun endOffline() {
        TODO("not implemented")
    }
}
