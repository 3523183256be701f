/*
 * Builds the academy continue prompt as a dialog with three buttons, and each button notifies both
 * injected controllers and then dismisses. Injection runs in onCreate and the branding helper is
 * taken from the host in onAttach, both before onCreateDialog uses them. "Continue" calls
 * callDiscard and then continueAcademy, while "maybe later" and "don't suggest again" call
 * callNext and then their own AcademyController method. The header switches to the first-time icon
 * and text when isFirstTime is true, and a progress list is filled from
 * getAcademyProgressForSplash.
 */
package com.torbevik.ui.academy

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AcademyContinueController
import com.torbevik.generated.AcademyController
import com.torbevik.ui.academy.base.AcademyProgressHelper
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.branding.BrandingHelperHolder
import com.torbevik.ui.helper.onClick
import javax.inject.Inject

class AcademyContinueDialog : DialogFragment() {

    @Inject
    lateinit var academyContinueController: AcademyContinueController
    @Inject
    lateinit var academyController: AcademyController

    /**
     * Created in onCreateDialog and null until then.
     */
    private var academyProgressHelper: AcademyProgressHelper? = null
    /**
     * Stays null when the attaching context is not a BrandingHelperHolder, and branding is then
     * skipped.
     */
    private var brandingHelper: BrandingHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, because the button handlers and header setup read both
        // lateinit controllers.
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

        val view = inflater.inflate(R.layout.fragment_academy_continue_dialog, null)
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view)// Add action buttons
        view.findViewById<View>(R.id.btn_maybe_later).onClick{
            academyContinueController.callNext()
            academyController.continueDialogMaybeLater()
            dismiss()
        }

        view.findViewById<View>(R.id.btn_continue).onClick{
            academyContinueController.callDiscard()
            academyController.continueAcademy()
            dismiss()
        }

        view.findViewById<View>(R.id.btn_dont_suggest_again).onClick{
            academyContinueController.callNext()
            academyController.continueDialogDontSuggestAgain()
            dismiss()
        }

        // Read once, when the dialog is built, so the header does not change while the dialog is
        // open.
        val firstTimeUx = academyController.isFirstTime()
        val icon = view.findViewById<ImageView>(R.id.iv_congrats_tyto)
        val text = view.findViewById<TextView>(R.id.tv_welcome_back)
        // When this is false, the layout's own icon and text are kept.
        if (firstTimeUx) {
            icon.setImageResource(R.drawable.academy_splash_owl)
            text.text = getString(R.string.ACADEMY_WELCOM_TO)
        }

        // The progress helper gets the application instance as its context, not the hosting
        // activity.
        val context = TorbeVikApplication.instance
        val rvProgressItems: RecyclerView = view.findViewById(R.id.rv_progress_items_list)
        academyProgressHelper = AcademyProgressHelper(context, rvProgressItems)

        academyProgressHelper?.setProgress(academyController.getAcademyProgressForSplash())

        // Branding is applied after the texts, images and progress list are set, so it covers the
        // final view.
        brandingHelper?.let {
            it.applyBranding(view)
        }
        return builder.create()
    }
}
