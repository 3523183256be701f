/*
 * Shows a cancelable dialog that lets the user either take a picture with the camera or pick one
 * from the gallery. onAttach takes the host context as the result listener and, optionally, as the
 * source of branding. onCreateDialog then inflates the layout, wires its three clicks and applies
 * branding before building the dialog.
 */
package com.torbevik.ui.external_exam

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import com.torbevik.R
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.branding.BrandingHelperHolder
import com.torbevik.ui.helper.onClick

class AddAnImageDialog : DialogFragment() {

    private var listener: AddAnImageDialogResultListener? = null
    private var brandingHelper: BrandingHelper? = null

    override fun onAttach(ctx: Context?) {
        super.onAttach(ctx)
        try {
            // If the host does not implement the listener, this is only logged, listener stays
            // null, and both choices just close the dialog.
            listener = ctx as AddAnImageDialogResultListener
        } catch (e: ClassCastException) {
            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleExams, "$ctx must implement AddAnImageDialog.AddAnImageDialogResultListener")
        }
        // Branding is optional; a host that is not a BrandingHelperHolder leaves brandingHelper
        // null.
        if (ctx is BrandingHelperHolder) brandingHelper = ctx.getBrandingHelperInstance()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        // Get the layout inflater
        val inflater = activity.layoutInflater

        // The layout is inflated with a null parent because setView attaches it to the
        // AlertDialog's own container.
        val rootView = inflater.inflate(R.layout.fragment_add_image_dialog, null)

        builder.setView(rootView)

        rootView.findViewById<View>(R.id.cl_use_camera).onClick {
           listener?.onUseCameraClick()
            dismiss()
        }

        rootView.findViewById<View>(R.id.cl_upload_from_gallery).onClick {
            listener?.onUploadFromGalleryClick()
            dismiss()
        }

        rootView.findViewById<View>(R.id.btn_cancel).onClick {
            dismiss()
        }

        builder.setCancelable(true)
        // Branding is applied to the inflated views before create(), so the built dialog already
        // has the styled views.
        brandingHelper?.let { it.applyBranding(rootView) }
        return builder.create()
    }

    interface AddAnImageDialogResultListener {
        fun onUploadFromGalleryClick()
        fun onUseCameraClick()
    }
}
