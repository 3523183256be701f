package com.torbevik.ui.base

/**
 * A flow screen fragment, known by its screen key.
 */
interface IFragment {
    fun getScreenKey(): String
}
