/*
 * Binds one NotificationEntry into the row layout by setting its text and icon. The icon is tinted
 * with the branding or primary colour only when the entry's brandIcon flag is set.
 */
package com.torbevik.ui.widget.notification

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout

@Layout(R.layout.view_notification)
class NotificationCell(view: View) :
    Cell<NotificationEntry, Cell.Listener<NotificationEntry>>(view){

    override fun bindView() {
        item?.let {
            itemView.findViewById<TextView>(R.id.tvText).text = it.message
            itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(it.iconRes)
            if(it.brandIcon){
                val color = BrandingHelper.getInstance().getBrandingOrPrimaryColor(itemView.context)
                itemView.findViewById<ImageView>(R.id.ivIcon).setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }else{
                // Clearing the filter stops a tint left by an earlier branded entry from carrying
                // over when this view is bound again.
                itemView.findViewById<ImageView>(R.id.ivIcon).colorFilter = null
            }
        }
    }


}
