/*
 * One preview row: its kind, label, displayed value and whether it's editable.
 */
package com.torbevik.ui.registration.preview.cell

data class ProfilePreviewItemModel(val key: ProfilePreviewItemType, val name: String, val value: String, val isEditable: Boolean)
