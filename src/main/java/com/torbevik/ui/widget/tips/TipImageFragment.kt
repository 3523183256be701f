/*
 * Shows an image tip: the image is loaded with Picasso from the entry's data, and a tap on the
 * image goes through the base class's launchAction. The entry is read back from the fragment
 * arguments when the view is created, and branding is applied to the whole view last.
 */
package com.torbevik.ui.widget.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.onClick

class TipImageFragment : TipFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.view_tip_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        entry?.let { tipEntry ->

            if (tipEntry.data.isNotEmpty()) {
                // Cancels any earlier load still pending on this ImageView, so a slower earlier
                // request can't overwrite the new image.
                Picasso.get().cancelRequest(requireView().findViewById<ImageView>(R.id.iv_tip_image))
                Picasso.get().load(tipEntry.data).into(requireView().findViewById(R.id.iv_tip_image) as ImageView)
            }
        } ?: run {
            // With no entry, any pending load is cancelled and the image is left as the layout
            // defines it.
            Picasso.get().cancelRequest(requireView().findViewById<ImageView>(R.id.iv_tip_image))
        }

        val imageView = requireView().findViewById<ImageView>(R.id.iv_tip_image)
        // Default isVideo is false, so the listener gets onAction with actionUrl, unless actionUrl
        // is empty.
        imageView.onClick { launchAction() }
        BrandingHelper.getInstance().applyBranding(view)
    }
}
