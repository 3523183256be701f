package com.torbevik.di.module

import com.torbevik.generated.GeneralImpressionInstruction
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ReviewAndUploadVideoController

/**
 * Every member throws NotImplementedError, including getVideoPath. No path or instruction list is
 * ever produced.
 */
class EmptyReviewAndUploadVideoController : ReviewAndUploadVideoController() {
    /**
     * No NavigationController is returned, so screen flow cannot go on through this object.
     */
    override fun navigation(): NavigationController {
        TODO("not implemented")
    }

    override fun getVideoPath(): String {
        TODO("not implemented")
    }

    override fun getGeneralImpressionInstructions(): ArrayList<GeneralImpressionInstruction> {
        TODO("not implemented")
    }

}
