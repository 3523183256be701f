/*
 * A field marker kept at runtime, naming the flow-model key that Serializer reads and writes.
 */
package com.torbevik.amwell.core.flow.serializer

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializedKey(val key: String, val onlyDeserialize: Boolean = false)
