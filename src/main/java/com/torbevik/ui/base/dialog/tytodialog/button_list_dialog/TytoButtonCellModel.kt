/*
 * Gson-mapped button data: a string resource id with optional textParams, a ButtonTypeConsts style
 * key, and an optional URL-encoded action.
 */
package com.torbevik.ui.base.dialog.tytodialog.button_list_dialog

import com.google.gson.annotations.SerializedName

data class TytoButtonCellModel(
    @SerializedName("textId") val textId: Int,
    @SerializedName("buttonType") val buttonType: String,
    @SerializedName("textParams") val textParams: String?,
    @SerializedName("action") val action: String?
)
