// Stand-in for the native core's AmWellWaitingRoomController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AmWellWaitingRoomController
import com.torbevik.generated.PlatformController
import com.torbevik.generated.SurveyType

class AmWellWaitingRoomControllerStub(private val api: EmptyApi) : AmWellWaitingRoomController() {
    /**
     * Built once per instance and shared by every platformController call.
     */
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    /**
     * Call state, video start, surveys and transfers are ignored; nothing is recorded, so repeated
     * or out-of-order calls have no effect.
     */
    override fun setAmwellCallState(inCall: Boolean) {}
    override fun videoWithDoctorStarted() {}
    override fun showSurvey(type: SurveyType?) {}
    override fun visitTransfer() {}
    override fun visitTransferToWaitingRoom() {}
}
