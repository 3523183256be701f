/*
 * Callback that reports the single integer position a check applies to.
 */
package com.torbevik.ui.exam.survey.listener

interface SingleCheckListener {
    fun onCheck(position: Int)
}
