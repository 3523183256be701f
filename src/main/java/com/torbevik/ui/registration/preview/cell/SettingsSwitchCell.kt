/*
 * Binds a labelled on/off switch to a SettingsSwitchModel. When the user toggles it, the cell
 * writes the new state into the model and then hands the same model to the listener. Branding is
 * reapplied to the whole row on every bind.
 */
package com.torbevik.ui.registration.preview.cell

import android.view.View
import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import kotlinx.android.synthetic.main.view_item_settings_switch.view.*

@Layout(R.layout.view_item_settings_switch)
class SettingsSwitchCell(view: View) : Cell<SettingsSwitchModel, SettingsSwitchCell.SettingsSwitchCellListener>(view) {

    override fun bindView() = with(itemView) {
        item?.let { model ->
            tv_name.text = model.name
            // The old listener must be cleared before setting isChecked. Otherwise a recycled cell
            // would fire the previous row's listener with the new value.
            switch_button.setOnCheckedChangeListener(null)
            switch_button.isChecked = model.isEnabled
            switch_button.setOnCheckedChangeListener { _, isChecked ->
                model.isEnabled = isChecked
                listener.onSwitchCheckChanged(model)
            }
        }
        // This runs even when item is null.
        BrandingHelper.instance.applyBranding(this)
    }

    interface SettingsSwitchCellListener : Cell.Listener<SettingsSwitchModel> {
        fun onSwitchCheckChanged(item: SettingsSwitchModel)
    }
}
