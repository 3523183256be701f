package com.torbevik.initializer

import androidx.appcompat.app.AppCompatDelegate

/**
 * Uses backwards compatibility to ensure that the
 * support library Vector Drawable can be used on older Android platforms.
 */
class VectorResourceInitializer : Initializer {

    /**
     * Enables vector drawables referenced from resources through AppCompat on older platforms; set
     * before any views inflate them.
     */
    override fun perform() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
}
