// Stand-in for the native core's ActiveSharedExamsController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ActiveSharedExamsController
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.SharedExamEntry

/**
 * Navigation is the EmptyApi's shared navigation object.
 */
class ActiveSharedExamsControllerStub(private val api: EmptyApi) : ActiveSharedExamsController() {
    /**
     * Passes a new empty list to api.answer with the callback exactly as received, nullable
     * included, so the caller is given zero shared exams.
     */
    override fun getActiveSharedExams(callback: ResultListener<ArrayList<SharedExamEntry>, NativeError>?) {
        api.answer(callback, ArrayList())
    }
    /**
     * Does nothing and keeps no state.
     */
    override fun revokeAccessToAllSharedLinks() {}
    override fun navigation(): NavigationController = api.navigation
}
