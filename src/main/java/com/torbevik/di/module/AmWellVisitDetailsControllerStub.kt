// Stand-in for the native core's AmWellVisitDetailsController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AmWellVisitDetailsController
import com.torbevik.generated.FlowModel
import com.torbevik.generated.PlatformController

class AmWellVisitDetailsControllerStub(private val api: EmptyApi) : AmWellVisitDetailsController() {
    /**
     * Built once per instance and returned unchanged by platformController.
     */
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    override fun getPhoneNumber(): String = ""
    /**
     * The setters keep nothing: after setPhoneNumber or setShareMedicalHistory the getters still
     * return an empty number and false.
     */
    override fun setPhoneNumber(phoneNumber: String?) {}
    override fun setShareMedicalHistory(share: Boolean) {}
    override fun shareMedicalHistory(): Boolean = false
    /**
     * Legal texts read as not accepted even after acceptAllLegalTexts(true), so a check on this
     * value stays false.
     */
    override fun acceptedAllLegalTexts(): Boolean = false
    override fun acceptAllLegalTexts(accept: Boolean) {}
    override fun showLegalTexts(flowModel: FlowModel?) {}
}
