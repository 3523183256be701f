/*
 * Displays one chat item in the waiting room list: each bind writes the sender's full name and
 * message into the row's two text views, then reapplies branding to the row.
 */
package com.torbevik.amwell.ui.exam.waiting_room.cell

import android.view.View
import android.widget.TextView

import com.taldavo.sdk.entity.visit.ChatItem
import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout

import kotlinx.android.synthetic.main.view_item_amwell_chat_message.view.*

@Layout(R.layout.view_item_amwell_chat_message)
class AmWellChatMessageCell(view: View)
    :Cell<ChatItem, Cell.Listener<ChatItem>>(view) {

    override fun bindView() {

        // A null item leaves both text views empty.
        itemView.tvChatName.text = item?.fullName
        itemView.tvChatMessage.text = item?.message
        BrandingHelper.getInstance().applyBranding(itemView)
    }
}
