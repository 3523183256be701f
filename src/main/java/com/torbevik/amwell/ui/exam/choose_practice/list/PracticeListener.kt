/*
 * Callbacks a practice cell raises to its host: open a practice's available hours, or load a
 * chosen logo variant into an image view.
 */
package com.torbevik.amwell.ui.exam.choose_practice.list

import android.widget.ImageView

import com.taldavo.sdk.entity.practice.Practice
import com.torbevik.ui.widget.celladapter.Cell

interface PracticeListener : Cell.Listener<Practice> {
    fun onShowAvailableHours(practice: Practice)
    fun loadPracticeImage(practice: Practice?, view: ImageView, logoType: String)
}
