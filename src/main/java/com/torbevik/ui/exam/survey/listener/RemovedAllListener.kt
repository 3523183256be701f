/*
 * Callback with no arguments, signalled through onAllItemsRemoved; implementers decide what
 * happens.
 */
package com.torbevik.ui.exam.survey.listener

interface RemovedAllListener {
    fun onAllItemsRemoved()
}
