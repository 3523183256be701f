package com.torbevik.helpers

/**
 * Process-wide flag telling whether the cross-platform Api finished its init; the splash sets it,
 * every secure screen reads it and a restart clears it.
 */
object ApiInitHelper {
    /**
     * Volatile, so a value set on one thread is seen at once by the others.
     */
    @Volatile
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    fun setInitialized(initialized: Boolean = true) {
        this.initialized = initialized
    }
}
