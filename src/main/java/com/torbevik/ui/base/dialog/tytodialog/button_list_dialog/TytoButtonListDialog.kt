/*
 * Shows a dialog whose body is a vertical list of buttons built from the dialog item's "buttons"
 * key, and hides the standard positive, negative and neutral buttons. Each time the dialog is
 * shown, the key's value is Base64-decoded to UTF-8 JSON and parsed into TytoButtonCellModel rows.
 * Clicking a row first dismisses the dialog, then URL-decodes that row's action and passes it to
 * the dispatcher; a row without an action only dismisses.
 */
package com.torbevik.ui.base.dialog.tytodialog.button_list_dialog

import android.content.Context
import android.util.Base64

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torbevik.R
import com.torbevik.ui.base.dialog.negativeButton
import com.torbevik.ui.base.dialog.neutralButton
import com.torbevik.ui.base.dialog.positiveButton
import com.torbevik.ui.base.dialog.tytodialog.TytoBaseAlertDialog
import com.torbevik.ui.base.dialog.tytodialog.TytoDialogItem
import com.torbevik.ui.helper.gone
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.ui.widget.SpacingItemDecoration
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.CellAdapter
import com.torbevik.utils.RingtoneHelper

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class TytoButtonListDialog(context: Context, item: TytoDialogItem, dispatcher: IActionDispatcher, ringtoneHelper: RingtoneHelper) : TytoBaseAlertDialog(context, item, dispatcher, ringtoneHelper) {

    private val rvButtons: RecyclerView = RecyclerView(context)
    private val adapter: CellAdapter = CellAdapter()

    init {
        adapter.registerCell(TytoButtonCellModel::class.java, TytoButtonCell::class.java, object : Cell.Listener<Any?> {
                        override fun onCellClicked(model: Any?) {
                            dismiss()
                            (model as? TytoButtonCellModel)?.action?.also { dispatcher.dispatchUrl(URLDecoder.decode(it, "UTF-8")) }
                        }
            })
        rvButtons.adapter = adapter
        rvButtons.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvButtons.addItemDecoration(SpacingItemDecoration(context, R.dimen.spacing_small))
        setView(rvButtons)

        // Speaking the text and filling the list happen on show, not in init. A missing key or an
        // empty parsed list leaves the adapter as it was.
        setOnShowListener {
            speakText()
            item.extractedKeys["buttons"]?.also { keys ->
                        with(String(Base64.decode(keys, Base64.DEFAULT), StandardCharsets.UTF_8)) {
                            tytoButtonsModelsFromJsonString(this)
                        }?.takeIf { it.isNotEmpty() }?.also { adapter.setItems(it) }
            }
        }
    }

    /**
     * Each of these overrides hides its standard button instead of configuring it.
     */
    override fun setPositiveButton() {
        positiveButton()?.gone()
    }

    override fun setNegativeButton() {
        negativeButton()?.gone()
    }

    override fun setNeutralButton() {
        neutralButton()?.gone()
    }
}
