/*
 * Keeps items ordered from highest priority at index 0 to lowest, with no two items for which
 * isSame holds; pop removes the front. Equal priorities keep insertion order.
 */
package com.torbevik.utils

class PriorityUniqueList<T: PriorityUniqueList.ComparableItem<T>>
{
    val size: Int
        get() = container.size

    private val container: ArrayList<T> = ArrayList()

    interface ComparableItem<T> {
        fun comparePriority(other: T): Int
        fun isSame(other: T): Boolean
    }

    fun push(newItem: T?, shouldUpdate: Boolean = false) {
        if (newItem == null) {
            return
        }
        if (!isEmpty()) {
            // A duplicate is ignored unless shouldUpdate is set; then the stored item is removed
            // and the new one placed by its current priority.
            var idx = indexOf(newItem)
            if (idx != -1) {
                if (shouldUpdate) {
                    removeAt(idx)
                    push(newItem, shouldUpdate)
                }
                return
            }
            idx = container.size - 1
            // Walks back from the end and inserts after the first item the new one does not
            // outrank; priorities [5, 3] plus 4 passes 3, stops at 5 and gives [5, 4, 3].
            // Outranking everything puts the item at the front.
            while (idx >= 0) {

                val comparePriorityInt = newItem.comparePriority(container[idx])
                if (comparePriorityInt <= 0) {
                    container.add(idx + 1, newItem)
                    return
                }
                idx--
            }
        }
        container.add(0, newItem)
    }

    fun isEmpty(): Boolean = container.isEmpty()

    fun pop(): T? {
        if (container.isEmpty()) {
            return null
        }
        return container.removeAt(0)
    }

    fun indexOf(item: T): Int {
        if (isEmpty()) {
            return -1
        }
        for (idx in container.indices) {
            if (container[idx].isSame(item)){
                return idx
            }
        }
        return -1
    }

    fun contains(item: T?): Boolean {
        if (item == null) {
            return false
        }
        val index = indexOf(item)
        return (index != -1)

    }

    fun removeAt(index: Int) {
        container.removeAt(index)
    }

    fun clear() {
        container.clear()
    }

    operator fun get(index: Int): T {
        return container[index]
    }
}
