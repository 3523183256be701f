package com.torbevik.amwell.core.flow.serializer

import com.torbevik.amwell.core.flow.model.AndroidFlowModel
import java.lang.reflect.Field

/**
 * Handles serializing and deserializing objects' fields.
 * An object field should be annotated with `SerializedKey` that provides key for a field in the flow model.
 */
class Serializer {

    /**
     * Serializes @SerializedKey annotated fields to the flow model.
     * @param target A target object whose fields should be serialized.
     * @param model An instance of the flow model.
     */
    fun serialize(target: Any, model: AndroidFlowModel?) {
        // A null model makes every operation a no-op, leaving the target's fields untouched.
        model?.let {
            iterateAnnotatedFields(target) { annotation, field ->
                if (!annotation.onlyDeserialize) {
                    field.isAccessible = true
                    field.get(target)?.let { value ->
                        model.add(annotation.key, value)
                    } ?: run {
                        // A null field removes the entry, so serializing never stores null.
                        model.remove(annotation.key)
                    }

                    // The object may be removed from the flow model, so we should make sure the object we keep on a field still exists in the model.
                    // If you'd like to clear a field value, you must remove the object from the flow model.
                    field.set(target, model.get<Any>(annotation.key))
                }
            }
        }
    }

    /**
     * Deserializes @SerializedKey annotated fields from the flow model.
     * @param target A target object whose fields should be deserialized.
     * @param model An instance of the flow model.
     */
    fun deserialize(target: Any, model: AndroidFlowModel?) {
        model?.let {
            iterateAnnotatedFields(target) { annotation, field ->
                field.isAccessible = true
                // Overwrites the field even when the key is absent, setting it to null; a
                // primitive field would throw here.
                field.set(target, model.get<Any>(annotation.key))
            }
        }
    }

    /**
     * Removes @SerializedKey annotated entries from the flow model.
     * @param target A target object whose fields should be removed.
     * @param model An instance of the flow model.
     */
    fun clear(target: Any, model: AndroidFlowModel?) {
        model?.let {
            iterateAnnotatedFields(target) { annotation, _ ->
                if (!annotation.onlyDeserialize) {
                    model.remove(annotation.key)
                }
            }
        }
    }

    private fun iterateAnnotatedFields(target: Any, action: (SerializedKey, Field) -> Unit) {
        // declaredFields covers only the target's own class, so annotated fields inherited from a
        // superclass are skipped.
        target.javaClass.declaredFields.forEach { field ->
            field.annotations.forEach { annotation ->
                if (annotation is SerializedKey) {
                    action(annotation, field)
                }
            }
        }
    }
}
