// Stand-in for the native core's RecordVideoController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.GeneralImpressionInstruction
import com.torbevik.generated.NavigationController
import com.torbevik.generated.RecordVideoController

/**
 * Answers RecordVideoController calls with fixed values: navigation is the one held by api, and
 * the instruction list is always new and empty.
 */
class EmptyRecordVideoController(private val api: EmptyApi) : RecordVideoController() {
    override fun navigation(): NavigationController {
        return api.navigation
    }

    /**
     * The path is not stored, so nothing can read it back.
     */
    override fun setVideoPath(videoPath: String?) {
    }

    override fun getGeneralImpressionInstructions(): ArrayList<GeneralImpressionInstruction> {
        return ArrayList()
    }

}
