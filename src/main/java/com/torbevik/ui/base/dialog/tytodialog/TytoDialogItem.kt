package com.torbevik.ui.base.dialog.tytodialog

import com.torbevik.utils.PriorityUniqueList

/**
 * Creates a simple rendering descriptor based on template and values map
 *
 * @param templateUrl Template URL
 * @param extractedKeys Extracted values' map
 * @param priority Item priority. Higher value means higher priority.
 * @param dispatchTime Time when this item was dispatched, used to properly order dialog
 */
class TytoDialogItem(val templateUrl: String,
                     val extractedKeys: Map<String, String?>,
                     val priority: Int = 0,
                     val contextName: String,
                     private val dispatchTime :Long = System.currentTimeMillis()): PriorityUniqueList.ComparableItem<TytoDialogItem> {

    /**
     * Compares two dialog's item one to another, helper function to keep properly ordered dialog queue.
     */
    override fun comparePriority(other : TytoDialogItem) : Int {
        // Sorts higher priority first (-1). At equal priority the earlier dispatchTime comes
        // first, and only equal priority and equal time give 0. Example: priority 5 vs 3 gives -1;
        // priority 2 at time 100 vs priority 2 at time 200 gives -1.
        return if (priority >= other.priority) {
            if (priority > other.priority) {
                -1
            } else if (dispatchTime <= other.dispatchTime) {
                if (dispatchTime < other.dispatchTime) {
                    -1
                } else {
                    0
                }
            } else {
                1
            }
        } else {
            1
        }
    }

    /**
     * Compares two dialogs. More simple than comparePriority().
     */
    override fun isSame(other: TytoDialogItem) : Boolean {
        // Compares only the template and the set of keys, never the values, so two items from one
        // template with different values count as the same.
        if (templateUrl == other.templateUrl && extractedKeys.size == other.extractedKeys.size) {
            var same = true
            // Returning from the lambda only skips to the next key; `same` stays false once set.
            extractedKeys.forEach { s ->
                if (!other.extractedKeys.containsKey(s.key)) {
                    same = false
                    return@forEach
                }
            }

            return same
        }

        return false
    }

    fun shouldUpdate() : Boolean{
        return try {
            // A missing or null key is thrown and caught so the result is false. toBoolean is true
            // only for "true" in any case; every other string gives false.
            extractedKeys["should_update"]?.toBoolean() ?: throw NullPointerException()
        } catch (e: Exception) {
            false
        }
    }

    fun isSimplified() : Boolean {
        return try {
            extractedKeys["simplified"]?.toBoolean() ?: throw NullPointerException()
        } catch (e: Exception) {
            false
        }
    }
}
