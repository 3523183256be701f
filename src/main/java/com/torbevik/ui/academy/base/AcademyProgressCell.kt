/*
 * Binds one AcademyProgressItem into a step view. The item's state picks the step icon, and its
 * position becomes the step label.
 */
package com.torbevik.ui.academy.base

import android.view.View
import com.torbevik.R
import com.torbevik.generated.AcademyProgressItem
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import kotlinx.android.synthetic.main.view_item_progress_check.view.*

@Layout(R.layout.view_item_progress_check)
class AcademyProgressCell(view: View) : Cell<AcademyProgressItem, Cell.Listener<AcademyProgressItem>>(view) {

    override fun bindView() {
        with(itemView) {
            // The item is read with !!, so binding before an item is assigned throws a
            // NullPointerException.
            item!!.apply {
                // state 2 shows the completed step without a number, 1 the current step, anything else an undefined step
                if (state == 2) {
                    iv_step.setImageResource(R.drawable.academy_step_complete)
                    // The label is cleared instead of being left alone, because a reused view may
                    // still show a number from an earlier item.
                    tv_step_position.text = ""
                } else if (state == 1) {
                    iv_step.setImageResource(R.drawable.academy_step_current)
                    // The position is shown exactly as stored, with no offset, so an item with
                    // position 3 shows "3".
                    tv_step_position.text = (position).toString()
                } else if (state == 0) {
                    iv_step.setImageResource(R.drawable.academy_step_undefined)
                    tv_step_position.text = (position).toString()
                } else {
                    iv_step.setImageResource(R.drawable.academy_step_undefined)
                    tv_step_position.text = (position).toString()
                }
            }
        }
    }
}
