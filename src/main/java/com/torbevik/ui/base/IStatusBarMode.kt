package com.torbevik.ui.base

/**
 * A screen that picks its own status bar look; BrandingHelper gives the others the branded one.
 */
interface IStatusBarMode {
    fun statusBarColor(): StatusBarMode
}
