/*
 * Receives a committed tag edit for the image with the given id.
 */
package com.torbevik.ui.widget.gallery

interface TagListener {
    fun onTagChanged(id: String, tag: String)
}
