/*
 * Shows the waiting room for a visit while the patient waits for a provider. The presenter pushes
 * data into this view through the View interface: provider details, queue position, status text
 * and chat items. User actions such as cancelling, sending a message or opening the chat go back
 * to the presenter. The shared adapter holds the chat list, and the chat panel's visibility
 * decides how back presses are handled and which chat icon is shown.
 */
package com.torbevik.amwell.ui.exam.waiting_room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.taldavo.sdk.entity.provider.Provider
import com.taldavo.sdk.entity.visit.ChatItem
import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.amwell.ui.exam.waiting_room.cell.AmWellChatMessageCell
import com.torbevik.di.AmWellComponent
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.invisible
import com.torbevik.ui.helper.isVisible
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.showStatus
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.CellAdapter

import kotlinx.android.synthetic.main.fragment_amwell_waiting_room.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(value = AmWellWaitingRoomPresenter::class)
class AmWellWaitingRoomFragment : BasePlatformFragment<AmWellWaitingRoomPresenter, AmWellComponent>(),
        AmWellWaitingRoomPresenter.View {

    /**
     * This one adapter lasts for the fragment's life: onViewCreated attaches it to the list, and
     * updateChat replaces its items.
     */
    private val adapter = CellAdapter()

    companion object {
        fun newInstance() = AmWellWaitingRoomFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_amwell_waiting_room, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Right after the view is created, the status banner shows that the request was received.
        activity?.showStatus(getString(R.string.AMWELL_WAITING_ROOM_REQUEST_WAS_RECEIVED),
            R.drawable.waiting_room_accepted_icon)

        // Maps each ChatItem in the adapter to an AmWellChatMessageCell row.
        adapter.registerCell(ChatItem::class.java, AmWellChatMessageCell::class.java)
        cl_abort_visit1.onClick { presenter.cancelVisit() }
        iv_chat_icon.onClick { showChat() }
        chatItemsRecyclerView.adapter = adapter
        btnSend.onClick {
            // The field text is passed to the presenter unchanged.
            presenter.sendMessage(edtChatMessage.text.toString())
        }
    }

    override fun hideAllViews() {
        clWaitingRoom.invisible()
    }

    override fun display(provider: Provider) {
        tvProviderName.text = provider.fullName
        tvProviderSpeciality.text = provider.specialty.name

        if (provider.hasImage()) {
            val url = provider.getImageUrl("EXTRA_EXTRA_LARGE")
            // Cancels any pending load into the same view, so an image for an earlier provider
            // cannot arrive after this one.
            Picasso.get().cancelRequest(civProvider)
            Picasso.get().load(url)
                .placeholder(R.drawable.icons_doctor)
                .centerInside()
                .fit()
                .into(civProvider)
        } else {
            // Falls back to the application instance when the fragment has no context, so the
            // placeholder drawable can still be loaded.
            val drawable = (context ?: TorbeVikApplication.getInstance()).getDrawable(R.drawable.icons_doctor)
            civProvider.setImageDrawable(drawable)
        }
    }

    /**
     * A count of 0 shows the "next" text; any higher count, for example 1 or 3, is shown through
     * the not-next string.
     */
    override fun updatePatientsAhead(count: Int) {
        // A negative count means the queue position is unknown
        if (count < 0) {
            tvPlaceInLine.invisible()
        } else if (count == 0) {
            tvPlaceInLine.text = getString(R.string.WAITING_ROOM_PLACEINLINE_NEXT)
            tvPlaceInLine.visible()
        } else {
            val countStr = count.toString()
            tvPlaceInLine.text = getString(R.string.WAITING_ROOM_PLACEINLINE_NOT_NEXT, countStr)
            tvPlaceInLine.visible()
        }
    }

    override fun enableCancelButton(enable: Boolean) {
        // The presenter controls this, so the cancel control can be turned off while it is not
        // allowed.
        cl_abort_visit1.isEnabled = enable
    }

    override fun onBackpressed(): Boolean {
        // The back press is always reported as handled, so it never leaves this screen. It only
        // closes the chat panel when the panel is open.
        if (chatLayout.isVisible) {
            hideChat()
        }
        return true
    }

    override fun setStatus(status: String) {
        tvStatus.text = status
    }

    override fun context(): Context {
        // Throws if the fragment is not attached to a context.
        return context!!
    }

    override fun launchIntent(intent: Intent) {
        // Hides the cancel control before the next activity starts, so it cannot be used during
        // the handover.
        cl_abort_visit1.gone()
        startActivity(intent)
    }

    override fun updateChat(items: List<ChatItem>, updateIcon: Boolean) {
        adapter.items = items
        iv_chat_icon.visible()
        if (updateIcon) {
            // The icon switches to unread only when the presenter asks for it. hideChat switches
            // it back to read.
            updateChatIcon(true)
        }
    }

    override fun presenterComponent(): AmWellComponent {
        return TorbeVikApplication.appComponent.amWell()
    }

    /**
     * Unread messages show the unread mail icon; the read state shows the plain one.
     */
    private fun updateChatIcon(unreadMessages: Boolean) {
        if (!unreadMessages) {
            iv_chat_icon.setImageResource(R.drawable.ic_mail)
        } else {
            iv_chat_icon.setImageResource(R.drawable.ic_mail_unread)
        }
    }

    private fun showChat() {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow set above stays shown while the chat is open, and hideChat hides it again.
        chatLayout.visible()
    }

    private fun hideChat() {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Closes the keyboard before the panel is removed, so it does not stay open over the
        // waiting room.
        hideKeyboard()
        chatLayout.gone()
        updateChatIcon(false)
    }
}
