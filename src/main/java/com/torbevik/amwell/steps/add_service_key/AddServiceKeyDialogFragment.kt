/*
 * Shows a non-cancelable dialog with a single text field and passes the typed text to onSubmit
 * when the submit button is pressed.
 */
package com.torbevik.amwell.steps.add_service_key

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.os.Bundle
import android.widget.EditText

import com.torbevik.R

class AddServiceKeyDialogFragment : DialogFragment() {

    /**
     * Set by the caller before show, or the submitted text is dropped; the text it receives is
     * empty when the view or field is missing.
     */
    var onSubmit: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val builder = AlertDialog.Builder(activity)
        val view = activity?.layoutInflater?.inflate(R.layout.dialog_amwell_add_service_key, null)

        builder.setView(view)
            .setCancelable(false)
            .setPositiveButton(R.string.KEY_SUBMIT) { dialog, id ->
                onSubmit?.invoke(view?.findViewById<EditText>(R.id.edtServiceKey)?.text?.toString().orEmpty())
            }

        return builder.create()
    }

    fun show(fragmentManager: FragmentManager?) {
        super.show(fragmentManager, AddServiceKeyDialogFragment::class.java.name)
    }
}
