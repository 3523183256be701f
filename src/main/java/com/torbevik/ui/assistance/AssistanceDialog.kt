/*
 * A dialog fragment that asks for a contact string and submits it through PatientsController as an
 * assistance request for the exam id. The exam id is set with setExamId before the dialog is shown
 * and survives recreation through the saved-state bundle. Cancel, success and failure each call
 * setHelpBlockStatus(false) before the dialog closes. Branding is applied to the inflated view
 * only when the host implements BrandingHelperHolder.
 */
package com.torbevik.ui.assistance

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.DeviceController
import com.torbevik.generated.NativeError
import com.torbevik.generated.PatientsController
import com.torbevik.generated.ResultListener
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.branding.BrandingHelperHolder
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.showToast
import javax.inject.Inject

class AssistanceDialog : DialogFragment() {
    @Inject
    lateinit var patientsController: PatientsController
    @Inject
    lateinit var deviceController: DeviceController
    private var brandingHelper: BrandingHelper? = null
    /**
     * The value is -1 until setExamId is called or a saved value is restored.
     */
    private var m_examId = -1
    private var contextInstance : Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TorbeVikApplication.appComponent.plus().inject(this)
        if (savedInstanceState != null) {
            // If the key is absent, the current value is kept as the fallback.
            m_examId = savedInstanceState.getInt("assistance_exam_id", m_examId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("assistance_exam_id", m_examId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contextInstance = context
        if (context is BrandingHelperHolder) {
            brandingHelper = context.getBrandingHelperInstance()
        }
    }

    fun setExamId(examId: Int) {
        m_examId = examId
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.fragment_assistance_submit, null)
        builder.setView(dialogView)
        // This flag is shared by both buttons. After a valid send or a cancel, every later press
        // on either button does nothing.
        var clicked = false
        dialogView.findViewById<Button>(R.id.btn_send).onClick {
            val contact = dialogView.findViewById<EditText>(R.id.et_contact).text.toString()
            // An empty contact only shows a toast and leaves clicked false, so the user can fix
            // the input and press send again.
            if (contact.isEmpty()) {
                contextInstance?.showToast(getString(R.string.EMPTY_ASSISTANCE_MSG))
            } else {
                if (!clicked) {
                    clicked = true
                    val responseListener = object : ResultListener<Int, NativeError> {
                        override fun onSuccess(response: Int?) {
                            deviceController.setHelpBlockStatus(false)
                            // The response can arrive after the fragment is no longer added, so
                            // dismiss is only called while it still is.
                            if (isAdded) dismiss()
                        }

                        override fun onFail(response: NativeError) {
                            // getString needs an attached fragment, which is why the toast is also
                            // guarded by isAdded.
                            if (isAdded) contextInstance?.showToast(getString(R.string.FAILED_SEND_ASSISTANCE_MSG))
                            deviceController.setHelpBlockStatus(false)
                            if (isAdded) dismiss()
                        }
                    }
                    // The contact string and the exam id are sent together with two empty strings.
                    patientsController.submitAssistanceRequest(contact, "", "", m_examId, responseListener)
                }
            }
        }
        dialogView.findViewById<Button>(R.id.btn_cancel).onClick {
            if (!clicked) {
                clicked = true
                deviceController.setHelpBlockStatus(false)
                // Cancel dismisses right away, without waiting for any pending request.
                dismiss()
            }
        }

        // Branding runs on the view after the click handlers are attached and before the dialog is
        // created, and it is skipped when no helper was found in onAttach.
        brandingHelper?.applyBranding(dialogView)

        return builder.create()
    }
}
