/*
 * Callback that receives the full checked-state list, one Boolean per position.
 */
package com.torbevik.ui.exam.survey.listener

interface MultyCheckListener {
    fun onCheckChanged(selectedPositions: List<Boolean>)
}
