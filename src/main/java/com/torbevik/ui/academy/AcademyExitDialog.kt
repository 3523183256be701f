/*
 * Builds the academy exit confirmation dialog, where the "complete" and "exit" buttons each report
 * to the injected AcademyController and then dismiss. The description shows how many items remain,
 * derived from the controller's step position. Injection in onCreate and the branding lookup in
 * onAttach both run before onCreateDialog.
 */
package com.torbevik.ui.academy

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AcademyController
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.branding.BrandingHelperHolder
import com.torbevik.ui.helper.onClick
import javax.inject.Inject

class AcademyExitDialog : DialogFragment() {

    @Inject
    lateinit var academyController: AcademyController
    /**
     * Null unless the attaching context is a BrandingHelperHolder, in which case branding is
     * skipped.
     */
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

        val view = inflater.inflate(R.layout.fragment_academy_exit_dialog, null)
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view)// Add action buttons
        view.findViewById<View>(R.id.btn_complete).onClick{
            academyController.exitDialogComplete()
            dismiss()
        }

        view.findViewById<View>(R.id.btn_exit).onClick{
            academyController.exitDialogExit()
            dismiss()
        }

        // Read once when the dialog is built, so the count shown does not change while the dialog
        // is open.
        val progress = academyController.getStepPosition()
        // Remaining items are the total display count minus the completed display count, so 8
        // total and 5 completed gives 3.
        val numberOfItemsToCompleteAcademy = progress.getTotalItemsCountToDisplay() - progress.getCompletedItemsCountToDisplay()
        view.findViewById<TextView>(R.id.tv_description).apply {
            // The count is formatted into a String first, so the resource's placeholder receives
            // text rather than a number.
            text = getString(R.string.ACADEMY_FLOW_ACADEMY_NOT_COMPLETED_MESSAGE, "$numberOfItemsToCompleteAcademy")
        }
        
        // Applied last, after the description text is set.
        brandingHelper?.let {
            it.applyBranding(view)
        }

        return builder.create()
    }
}
