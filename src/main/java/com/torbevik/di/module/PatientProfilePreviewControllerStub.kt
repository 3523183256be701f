// Stand-in for the native core's PatientProfilePreviewController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientProfilePreviewController
import com.torbevik.generated.PlatformController
import com.torbevik.generated.ProfileController

class PatientProfilePreviewControllerStub(private val api: EmptyApi) : PatientProfilePreviewController() {
    /**
     * Built once per instance, so every platformController call returns the same object and its
     * lazily created flow model.
     */
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    /**
     * Unlike platform, a fresh ProfileControllerStub is built on each call, so callers get a new
     * object every time.
     */
    override fun profileController(): ProfileController = ProfileControllerStub()
    override fun cancel() {}
    override fun tryDelete() {}
    override fun deletePatient() {}
    override fun isEditFlow(): Boolean = false
    override fun getPatientEntry(): PatientEntry = neutral()
}
