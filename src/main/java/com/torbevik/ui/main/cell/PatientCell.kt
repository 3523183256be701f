/*
 * Fills one patient row from a PatientEntry. It picks an avatar from sex and age, shows the name,
 * and in professional mode also shows the external id and an age label. Matches of the inherited
 * search text are highlighted when that text is set. The checked state and the entry's editability
 * decide both whether the edit button shows and what a tap does.
 */
package com.torbevik.ui.main.cell

import android.view.View
import com.torbevik.R
import com.torbevik.generated.Gender
import com.torbevik.generated.PatientEntry
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.getDiffYears
import com.torbevik.ui.helper.getYearsBetweenDates
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.setHighlightedText
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import com.torbevik.ui.widget.celladapter.toggle.ToggableCell
import kotlinx.android.synthetic.main.view_item_patient.view.*
import java.util.Date

@Layout(R.layout.view_item_patient)
class PatientCell(view: View) : ToggableCell<PatientEntry, PatientCell.PatientCellListener>(view) {

    override fun bindView() {
        with(itemView) {
            patientItemAvatar.setImageResource(resolveAvatarDrawableResId())
            // A null or empty search string shows the name as plain text; otherwise the matches
            // are highlighted.
            if (textToHighlight.isNullOrEmpty()) {
                patientItemName.text = item!!.fullName
            } else {
                setHighlightedText(item!!.fullName, textToHighlight, patientItemName)
            }
            patientItemName.requestLayout()
            cl_name_age.requestLayout()

            if (isProfessionalMode) {
                tv_patient_id_base.visibility = View.VISIBLE
                tv_patient_id.visibility = View.VISIBLE
                tv_age.visibility = View.VISIBLE

                item!!.externalId.let { idString ->
                    if (textToHighlight.isNullOrEmpty()) {
                        tv_patient_id.text = idString
                    } else {
                        setHighlightedText(idString, textToHighlight, tv_patient_id)
                    }
                }


                ("(" + getYearsBetweenDates(item!!.dateOfBirth, Date()).toString() + "y" + ")").let {
                    // Shows the age in whole years, for example "(42y)" for a patient born 42
                    // years ago.
                    tv_age.text = it
                    tv_age.requestLayout()
                }
            }
            tv_patient_id.requestLayout()
            cl_patient_id.requestLayout()

            // The edit button needs the row to be checked and the entry to be editable.
            patientItemEditBtn.visibility = if (isChecked() && item!!.isEditable) View.VISIBLE else View.GONE

            // A checked, editable row opens the edit callback and an unchecked row reports a plain
            // cell click. A checked but non-editable row ignores the tap.
            onClick {
                if (isChecked() && item!!.isEditable) {
                    listener?.onEditClicked(item!!)
                } else if (!isChecked()) {
                    listener?.onCellClicked(item)
                }
            }
            // Branding is applied once the row's content is filled in.
            BrandingHelper.getInstance().applyBranding(this)
        }
    }

    private fun resolveAvatarDrawableResId(): Int {
        // A missing item, a missing sex or any sex other than MALE or FEMALE throws instead of
        // returning an icon.
        return when (item?.sex ?: throw IllegalArgumentException("Unknown gender type")) {
            Gender.MALE -> iconByAge(item!!.dateOfBirth, R.drawable.ic_man, R.drawable.ic_boy)
            Gender.FEMALE -> iconByAge(item!!.dateOfBirth, R.drawable.ic_woman, R.drawable.ic_girl)
            else -> throw IllegalArgumentException("Unknown gender type")
        }
    }

    private fun iconByAge(dob: Date, old: Int, young: Int): Int {
        // A difference of 12 years gives the young icon; 13 or more gives the adult one.
        return if (dob.getDiffYears(Date()) < 13) young else old
    }

    interface PatientCellListener : Cell.Listener<PatientEntry> {

        fun onEditClicked(patient: PatientEntry)
    }
}
