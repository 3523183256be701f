package com.torbevik.initializer

/**
 * Initializer base interface; used in order to simplify and decouple initialization.
 */
interface Initializer {

    /**
     * Perform initialization and all relevant tasks.
     */
    fun perform()
}
