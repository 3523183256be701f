/*
 * Callback that carries the integer position of an item that was removed.
 */
package com.torbevik.ui.exam.survey.listener

interface RemoveListener {
    fun onRemove(position: Int)
}
