package com.torbevik.amwell.core.flow.model

/**
 * A class for sharing data between coordinators, implemented with `HashMap`.
 */
internal class AndroidFlowModelImpl : AndroidFlowModel() {

    /**
     * Values may be null, so a key can exist while get returns null.
     */
    private val objects = HashMap<String, Any?>()

    /**
     * @param key The key associated with the object.
     */
    override fun exists(key: String) = objects.containsKey(key)

    /**
     * @param key The key associated with the object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): T? {
        val value = objects[key]
        // A stored null is reported as absent, the same as a missing key.
        return if (value is Any) {
            // Unchecked cast: a wrong T only fails later, where the caller uses the value.
            value as T
        } else null
    }

    /**
     * @param key The key associated with the object.
     * @param defaultValue The default value to return in case there's no such object by key.
     * @return The stored object, `default` if none exists.
     */
    override fun <T : Any> get(key: String, defaultValue: T) = get<T>(key) ?: defaultValue

    /**
     * @param key The key associated with the object.
     * @param value The object to store.
     */
    override fun <T> add(key: String, value: T) {
        // Adding under an existing key replaces the previous value.
        objects[key] = value
    }

    /**
     * Removes an object by key.
     * @param key The key associated with the object.
     */
    override fun remove(key: String) {
        objects.remove(key)
    }
}
