/*
 * Holds a drawable resource id and label text for one branded row.
 */
package com.torbevik.ui.exam.cell

data class SimpleBrandedIconTextModel(val iconRes: Int, val text: String)
