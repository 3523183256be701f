/*
 * These are the status bar styles a screen can request; the base activity uses WHITE.
 */
package com.torbevik.ui.base

enum class StatusBarMode {
    WHITE,
    BLACK,
    BRANDED,
    TRANSPARENT
}
