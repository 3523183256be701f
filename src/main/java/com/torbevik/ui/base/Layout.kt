package com.torbevik.ui.base

import androidx.annotation.LayoutRes

/**
 * The layout DaggerNucleusSupportFragment inflates for the annotated fragment.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Layout(@LayoutRes val layoutRes: Int)
