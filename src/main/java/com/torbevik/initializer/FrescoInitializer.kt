package com.torbevik.initializer

import android.content.Context

import com.facebook.drawee.backends.pipeline.Fresco

/**
 * Initializer for the Fresco image library.
 */
class FrescoInitializer(private val context: Context) : Initializer {

    /**
     * Fresco must be initialized once, before any Drawee view is inflated or an image is
     * requested.
     */
    override fun perform() {
        Fresco.initialize(context)
    }
}
