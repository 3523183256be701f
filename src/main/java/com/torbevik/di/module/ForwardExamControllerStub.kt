// Stand-in for the native core's ForwardExamController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ForwardExamController
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.UserEntry

/**
 * Every action here, from sending to a clinician and seeing online or with support to saving and
 * exiting, does nothing. The cached user and the patient come from neutral(), and navigation goes
 * to the EmptyApi's NavigationController.
 */
class ForwardExamControllerStub(private val api: EmptyApi) : ForwardExamController() {
    override fun navigation(): NavigationController = api.navigation
    override fun sendToClinician() {}
    override fun seeOnline() {}
    override fun seeOnlineSupport() {}
    override fun saveAndExit() {}
    override fun getCachedUser(): UserEntry = neutral()
    override fun getPatient(): PatientEntry = neutral()
}
