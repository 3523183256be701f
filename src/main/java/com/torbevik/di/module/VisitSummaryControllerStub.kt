// Stand-in for the native core's VisitSummaryController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.PlatformController
import com.torbevik.generated.VisitEntry
import com.torbevik.generated.VisitSummaryController

class VisitSummaryControllerStub(private val api: EmptyApi) : VisitSummaryController() {
    /**
     * Built once per instance, so platformController returns this object each time, with its flow
     * model created lazily.
     */
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    /**
     * The summary comes from neutral(), so its contents are whatever that helper returns.
     */
    override fun getVisitSummary(): VisitEntry = neutral()
    override fun showVisitExams() {}
    /**
     * isPopup, isOnlineSummary, isAmwellShareMode and both menu-item checks are false, so no close
     * or share item is requested.
     */
    override fun isPopup(): Boolean = false
    override fun isOnlineSummary(): Boolean = false
    override fun addCloseMenuItem(): Boolean = false
    override fun addShareMenuItem(): Boolean = false
    /**
     * shareExam, sendToAmwellOnline and showVisitExams all return without effect.
     */
    override fun shareExam() {}
    override fun isAmwellShareMode(): Boolean = false
    override fun sendToAmwellOnline() {}
}
