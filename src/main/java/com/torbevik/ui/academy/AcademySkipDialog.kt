/*
 * Shows a two-button academy dialog whose wording depends on the TYPE given to the constructor,
 * which defaults to SKIP. setupView writes the description and button labels before the view is
 * set on the builder. For either type, the same cancel and skip buttons report skipDialogCancel or
 * skipDialogSkip to the injected AcademyController and then dismiss. Branding from a
 * BrandingHelperHolder host is applied last.
 */
package com.torbevik.ui.academy

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AcademyController
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.branding.BrandingHelperHolder
import com.torbevik.ui.helper.onClick
import javax.inject.Inject

/**
 * Because the only parameter has a default, the class also has a no-argument constructor. When the
 * fragment is re-created through that constructor, type is SKIP, since it is not stored in the
 * arguments bundle.
 */
class AcademySkipDialog(private val type: TYPE = AcademySkipDialog.TYPE.SKIP) : DialogFragment() {

    @Inject
    lateinit var academyController: AcademyController
    private var brandingHelper: BrandingHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TorbeVikApplication.appComponent.plus().inject(this)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is BrandingHelperHolder) {
            brandingHelper = context.getBrandingHelperInstance()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        // Get the layout inflater
        val inflater = activity.layoutInflater

        val view = inflater.inflate(R.layout.fragment_academy_skip_dialog, null)
        // Runs before the button handlers are attached, so the labels are set on the same views
        // that then receive the clicks.
        setupView(view)

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view)// Add action buttons
        // The lookups use ?. so that a layout missing either button just leaves it unbound.
        val btnCancel = view.findViewById<View>(R.id.btn_cancel)
        btnCancel?.onClick {
            academyController.skipDialogCancel()
            dismiss()
        }

        val btnSkip = view.findViewById<View>(R.id.btn_skip)
        btnSkip?.onClick {
            academyController.skipDialogSkip()
            dismiss()
        }

        brandingHelper?.let {
            it.applyBranding(view)
        }

        return builder.create()
    }

    private fun setupView(view: View) {
        // The when covers both TYPE values, so a new value needs its own branch here.
        when (type) {
            TYPE.SKIP -> {
                view.findViewById<TextView>(R.id.tv_description)?.apply {
                    setText(R.string.ACADEMY_FLOW_SHOULD_SKIP_TITLE)
                }
                view.findViewById<Button>(R.id.btn_cancel)?.apply { setText(R.string.FEEDBACK_NO) }
                view.findViewById<Button>(R.id.btn_skip)?.apply { setText(R.string.REGISTRATION_WEB_VIEW_DISCARD_CONSENT_DIALOG_YES) }
            }
            // Here the cancel button reads OK and the skip button reads skip, but they still call
            // skipDialogCancel and skipDialogSkip.
            TYPE.TD_DISCONNECTED -> {
                view.findViewById<TextView>(R.id.tv_description)?.apply {
                    setText(R.string.TYTO_DEVICE_NOT_CONNECTED_ACADEMY)
                }
                view.findViewById<Button>(R.id.btn_cancel)?.apply { setText(R.string.KEY_OK) }
                view.findViewById<Button>(R.id.btn_skip)?.apply { setText(R.string.FEEDBACK_SKIP) }
            }
        }

    }

    enum class TYPE {
        SKIP, TD_DISCONNECTED
    }
}
