// Stand-in for the native core's ReviewAndUploadVideoController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.GeneralImpressionInstruction
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ReviewAndUploadVideoController

/**
 * Answers ReviewAndUploadVideoController calls with fixed values; navigation is the one held by
 * api, so it is the same object for any controller given the same EmptyApi.
 */
class EmptyReviewAndUploadVideoController(private val api: EmptyApi) : ReviewAndUploadVideoController() {
    override fun navigation(): NavigationController {
        return api.navigation
    }

    /**
     * Empty string: a path passed to EmptyRecordVideoController.setVideoPath is not kept, so it
     * never shows up here.
     */
    override fun getVideoPath(): String {
        return ""
    }

    override fun getGeneralImpressionInstructions(): ArrayList<GeneralImpressionInstruction> {
        return ArrayList()
    }

}
