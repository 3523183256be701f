/*
 * Shows a text tip: the entry's data goes into a TextView, and a tap on that text is forwarded to
 * launchAction as a non-video action; branding is applied after.
 */
package com.torbevik.ui.widget.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.onClick

class TipTextFragment : TipFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.view_tip_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no entry this sets null, which TextView shows as empty text.
        requireView().findViewById<TextView>(R.id.tv_tip_text_data).text = entry?.data
        val textView = requireView().findViewById<TextView>(R.id.tv_tip_text_data)
        // A tap stops auto swipe, reports analyticsKey, then calls onAction with actionUrl when it
        // is not empty.
        textView.onClick { launchAction() }
        BrandingHelper.getInstance().applyBranding(view)
    }
}
