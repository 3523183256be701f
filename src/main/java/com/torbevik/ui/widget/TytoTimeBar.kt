package com.torbevik.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.exoplayer2.ui.DefaultTimeBar

/**
 * The app's player progress bar (exo_progress), colored by branding like the default one.
 */
class TytoTimeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DefaultTimeBar(context, attrs)
