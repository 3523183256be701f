package com.torbevik.di.module

import com.torbevik.generated.GeneralImpressionInstruction
import com.torbevik.generated.NavigationController
import com.torbevik.generated.RecordVideoController

/**
 * All members throw NotImplementedError, so navigation and instruction lookups cannot be used
 * through this type.
 */
class EmptyRecordVideoController : RecordVideoController() {
    override fun navigation(): NavigationController {
        TODO("not implemented")
    }

    /**
     * The path is never stored, so nothing can read it back later.
     */
    override fun setVideoPath(videoPath: String?) {
        TODO("not implemented")
    }

    override fun getGeneralImpressionInstructions(): ArrayList<GeneralImpressionInstruction> {
        TODO("not implemented")
    }

}
