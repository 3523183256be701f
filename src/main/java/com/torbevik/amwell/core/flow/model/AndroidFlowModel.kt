package com.torbevik.amwell.core.flow.model

import com.torbevik.generated.FlowModel

/**
 * A class for sharing data between coordinators.
 * Its entries - objects, may be removed, so all the objects should be considered weak.
 */
abstract class AndroidFlowModel : FlowModel() {

    /**
     * Adds an object to the flow model.
     * The object may later be removed from the flow model.
     * @param key The key to be associated with the object.
     * @param value The object.
     */
    abstract fun <T> add(key: String, value: T)

    /**
     * Gets an object by key.
     * The object is considered weak and may be null.
     * @param key The key associated with the object.
     * @return The stored object, null if none exists.
     */
    abstract fun <T> get(key: String): T?

    /**
     * Gets an object by key if exists or returns default value if not.
     * Useful for cases of primitive types that shouldn't be null by default.
     * @param key The key associated with the object.
     * @param defaultValue The default value to return in case there's no such object by key.
     * @return The stored object, `default` if none exists.
     */
    abstract fun <T : Any> get(key: String, defaultValue: T): T

}
