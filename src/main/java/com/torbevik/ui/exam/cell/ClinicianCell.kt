/*
 * Fills a clinician row from a ClinicianEntry. bindView sets the avatar, title and expertise.
 * showStatus, showAvailableHours and customizeOffline set the status icon, the availability strip
 * and the background. ProviderAdapter assigns item and calls those three before bindViewInternal,
 * and the code reads item with !!, so item must be set first. The avatar has two stacked views,
 * and exactly one of them ends up visible.
 */
package com.torbevik.ui.exam.cell

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.amulyakhare.textdrawable.TextDrawable
import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.generated.ClinicianEntry
import com.torbevik.generated.ClinicianStatus
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.dimensToPx
import com.torbevik.ui.helper.dpToPx
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.invisible
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.ColorGenerator
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout

import de.hdodenhof.circleimageview.CircleImageView

@Layout(R.layout.item_clinician)
class ClinicianCell(view: View) : Cell<ClinicianEntry, Cell.Listener<ClinicianEntry>>(view) {
    override fun bindView() {
        val itemView = itemView
        val firstName = item!!.firstName
        val lastName = item!!.lastName
        // Initials for the fallback avatar; a blank stands in for a missing name part
        val first = if (firstName.isEmpty()) " " else Character.valueOf(firstName[0]).toString()
        val last = if (lastName.isEmpty()) " " else Character.valueOf(lastName[0]).toString()

        // Cancels any Picasso load still pending for this recycled avatar view, so an image
        // requested for an earlier entry cannot arrive later and overwrite this row.
        Picasso.get().cancelRequest(itemView.findViewById<View>(R.id.clinicianItemAvatar) as CircleImageView)
        val imageUrl = item!!.imageUrl
        // With no URL, the initials drawable is shown, and the circle view is made invisible
        // rather than gone, so it keeps its space. For "anna" and "berg" the text is "ab", drawn
        // as "AB".
        if (imageUrl == null || imageUrl.isEmpty()) {
            (itemView.findViewById<View>(R.id.clinicianItemAvatarName) as ImageView).setImageDrawable(userNameDrawable(first + last))
            itemView.findViewById<View>(R.id.clinicianItemAvatarName).visible()
            itemView.findViewById<View>(R.id.clinicianItemAvatar).invisible()
        } else {
            // Loads a 40dp square scaled with centerInside. If the load fails, the same initials
            // drawable appears inside the circle view.
            Picasso.get().load(item!!.imageUrl)
                    .resize(itemView.context.dpToPx(40), itemView.context.dpToPx(40))
                    .centerInside()
                    .error(userNameDrawable(first + last))
                    .into(itemView.findViewById<View>(R.id.clinicianItemAvatar) as CircleImageView?)
            itemView.findViewById<View>(R.id.clinicianItemAvatarName).invisible()
            itemView.findViewById<View>(R.id.clinicianItemAvatar).visible()
        }
        (itemView.findViewById<View>(R.id.clinicianItemName) as TextView).text = item!!.title

        // An empty expertise removes the line with gone, so the row closes up. Otherwise the text
        // is set and the view is made visible again, because the view may be recycled.
        if (item!!.expertise.isEmpty()) {
            itemView.findViewById<View>(R.id.clinicianItemExpertise).gone()
        } else {
            (itemView.findViewById<View>(R.id.clinicianItemExpertise) as TextView).text = item!!.expertise
            itemView.findViewById<View>(R.id.clinicianItemExpertise).visible()
        }

        val branding = BrandingHelper.getInstance()
        branding.applyBranding(this.itemView)
    }

    /**
     * When show is true, an available clinician gets the arrow icon and an unavailable one gets no
     * icon. When show is false, both views are gone. clinicianItemStatus is gone in every branch.
     */
    fun showStatus(show: Boolean) {
        if (show) {
            if (item!!.isAvailable) {
                (itemView.findViewById<View>(R.id.clinicianItemStatusIcon) as ImageView).setImageResource(R.drawable.ic_arrow_right)
                itemView.findViewById<View>(R.id.clinicianItemStatusIcon).visible()
            } else {
                itemView.findViewById<View>(R.id.clinicianItemStatusIcon).gone()
            }
            itemView.findViewById<View>(R.id.clinicianItemStatus).gone()
        } else {
            itemView.findViewById<View>(R.id.clinicianItemStatus).gone()
            itemView.findViewById<View>(R.id.clinicianItemStatusIcon).gone()
        }
    }

    /**
     * The strip appears only when show is true and availabilityNotes is non-empty, and it shows a
     * fixed string rather than the notes. Available clinicians get colorGreen and others get the
     * branding or primary color. A click passes item to the listener, or does nothing if the
     * listener is null.
     */
    fun showAvailableHours(show: Boolean, showAvailableHoursListener: ShowAvailableHoursListener?) {
        if (show && item!!.availabilityNotes.isNotEmpty()) {
            val branding = BrandingHelper.getInstance()
            val primaryColor =
                    if (item != null && !item!!.isAvailable) branding.getBrandingOrPrimaryColor(itemView.context)
                    else itemView.context.resources.getColor(R.color.colorGreen)
            branding.setTint(itemView.findViewById<View>(R.id.ivClock) as ImageView, primaryColor)
            (itemView.findViewById<View>(R.id.availableHoursText) as TextView).setTextColor(primaryColor)
            (itemView.findViewById<View>(R.id.availableHoursText) as TextView).text = itemView.context.getString(R.string.VISIT_CLINICIANS_ONLINE_AVAILABILITY)
            itemView.findViewById<ConstraintLayout>(R.id.availableHoursLayout).onClick { showAvailableHoursListener?.onShow(item!!) }
            itemView.findViewById<ConstraintLayout>(R.id.availableHoursLayout).visible()
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.availableHoursLayout).gone()
        }
    }

    /**
     * An unavailable clinician gets a light gray row. Any other status sets color 0, a fully
     * transparent ARGB value, which clears gray left by an earlier bind.
     */
    fun customizeOffline() {
        if (item?.status == ClinicianStatus.UNAVAILABLE) {
            itemView.setBackgroundColor(itemView.context.resources.getColor(R.color.colorLightGray))
        } else {
            itemView.setBackgroundColor(0)
        }
    }

    /**
     * Builds a round, uppercased, white drawable at the font_medium size.
     * ColorGenerator.TYTO_COLORS picks its background color from the same string.
     */
    private fun userNameDrawable(fullName: String): TextDrawable =
            TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.WHITE)
                    .useFont(Typeface.DEFAULT)
                    .fontSize(dimensToPx(itemView.context, R.dimen.font_medium))
                    .toUpperCase()
                    .endConfig()
                    .buildRound(fullName, ColorGenerator.TYTO_COLORS.getColor(fullName))
}
