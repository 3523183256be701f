/*
 * Draws one pharmacy row with name, type, address and distance, plus phone, fax, email and a
 * select button while the model's isExtended flag is set. Tapping the row flips that flag, redraws
 * the details, and reports the position and new state through onCollapseExtend. The select button
 * passes the model to the listener. Distance uses the location and isMetric values the adapter
 * assigns, and null or empty text hides its row.
 */
package com.torbevik.amwell.ui.profile.pharmacy.cell

import android.location.Location
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.profile.pharmacy.model.AmWellPharmacyCellModel
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout

@Layout(R.layout.view_item_amwell_pharmacy)
class AmWellPharmacyCell(view: View) : Cell<AmWellPharmacyCellModel, Cell.Listener<AmWellPharmacyCellModel>>(view) {
    var onCollapseExtend: ((position: Int, shouldExtend: Boolean) -> Unit)? = null
    var isMetric: Boolean = false
    var location: Location? = null

    init {
        // Flips the flag on the model itself and redraws at once. adapterPosition is reported so
        // the adapter can find the model and collapse the other expanded row.
        itemView.onClick {
            item?.apply {
                isExtended = !isExtended
                displayExtended()
                onCollapseExtend?.invoke(adapterPosition, isExtended)
            }
        }

        itemView.findViewById<Button>(R.id.btn_select).onClick { item?.let { listener.onCellClicked(it) } }
    }

    override fun bindView() {
        // display name
        itemView.findViewById<TextView>(R.id.tvPharmacyName).setTextAndHideIfNoContent(item?.pharmacy?.name)

        // display type
        itemView.findViewById<TextView>(R.id.tvPharmacyType).setTextAndHideIfNoContent(item?.pharmacy?.type)

        // display address
        itemView.findViewById<TextView>(R.id.tvPharmacyAddress).setTextAndHideIfNoContent(address)

        // display extended details
        displayExtended()

        // display distance
        displayDistance()


        BrandingHelper.getInstance().applyBranding(itemView)
    }

    private fun displayExtended() {
        // A local copy lets the compiler smart-cast the item property after the null check.
        val item = item
        if (item?.isExtended == true) {
            itemView.findViewById<TextView>(R.id.tvPharmacyPhone)
                    .setTextAndHideIfNoContent(item.pharmacy?.phone,
                            itemView.findViewById<LinearLayout>(R.id.layoutPhone))
            itemView.findViewById<TextView>(R.id.tvPharmacyFax)
                    .setTextAndHideIfNoContent(item.pharmacy?.fax,
                            itemView.findViewById<LinearLayout>(R.id.layoutFax))
            itemView.findViewById<TextView>(R.id.tvPharmacyMail)
                    .setTextAndHideIfNoContent(item.pharmacy?.email,
                            itemView.findViewById<LinearLayout>(R.id.layoutMail))
            itemView.findViewById<Button>(R.id.btn_select).visible()
        } else {
            itemView.findViewById<LinearLayout>(R.id.layoutPhone).gone()
            itemView.findViewById<LinearLayout>(R.id.layoutFax).gone()
            itemView.findViewById<LinearLayout>(R.id.layoutMail).gone()
            itemView.findViewById<Button>(R.id.btn_select).gone()
        }
    }

    private val address: String
        get() {
            val sb = StringBuilder()
            val address1 = item?.pharmacy?.address?.address1
            val address2 = item?.pharmacy?.address?.address2

            // Joins the two lines with a space, or uses whichever one exists. For example,
            // address1 "A" and address2 "B" give "A B". If neither exists the result is an empty
            // string, which hides the address view.
            if (address1 != null) {
                sb.append(address1)
                if (address2 != null) {
                    sb.append(" $address2")
                }
            } else if (address2 != null) {
                sb.append(address2)
            }
            return sb.toString()
        }

    private fun displayDistance() {
        val loc = location
        val pharmacyModel = item
        // Without a user location or item, the distance row is hidden instead of computed.
        if (loc != null && pharmacyModel != null) {
            itemView.findViewById<LinearLayout>(R.id.layoutDistance).visible()

            val distance = calculateDistance(loc.latitude, loc.longitude,
                    pharmacyModel.pharmacy.latitude.toDouble(),
                    pharmacyModel.pharmacy.longitude.toDouble())
            itemView.findViewById<TextView>(R.id.tvDistance).text = formatDistance(distance)
        } else {
            itemView.findViewById<LinearLayout>(R.id.layoutDistance).gone()
        }
    }

    private fun calculateDistance(startLatitude: Double, startLongitude: Double, endLatitude: Double,
                                  endLongitude: Double): Float {
        val result = FloatArray(3)
        Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, result)
        // Index 0 of distanceBetween's results holds the distance in meters; the other slots hold
        // bearings.
        return result[0]
    }

    private fun formatDistance(meters: Float): String {
        // Falls back to the application for string lookup when the view has no context.
        val context = itemView.context ?: TorbeVikApplication.getInstance()
        return if (isMetric) {
            val km = meters / 1000
            // Under 1 km, rounded meters are shown, so 850 m gives 850 plus KEY_M. 1600 m is 1.6
            // km, and rint gives 2 km.
            if (km < 1) "${Math.rint(meters.toDouble()).toInt()}${context.getString(R.string.KEY_M)}"
            else "${Math.rint(km.toDouble()).toInt()}${context.getString(R.string.KEY_KM)}"
        } else {
            // 500 m is about 1640 ft, under a mile, so feet are shown. 2000 m is about 6562 ft, or
            // 1.24 mi, and is shown as 1 mi. rint rounds halves to even.
            val feet = meters * 3.28084
            val miles = feet / 5280
            if (miles < 1) "${Math.rint(feet).toInt()}${context.getString(R.string.KEY_FT)}"
            else "${Math.rint(miles).toInt()}${context.getString(R.string.KEY_MI)}"
        }
    }

    private fun TextView.setTextAndHideIfNoContent(text: String?, hideView: View = this) {
        // Null or empty text hides hideView, which defaults to the TextView itself, and any other
        // text shows it. The text is assigned in both cases.
        text?.takeIf { !it.isEmpty() }?.run { hideView.visible() }
                ?: hideView.gone()

        this.text = text
    }
}
