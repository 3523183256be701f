/*
 * Presenter for an attachment preview screen that sends each data, navigation, tag and delete call
 * to one of two controllers, chosen by openedFromReflection at call time: the reflection
 * controller when true, the attachments controller otherwise. Set the flag before the view is
 * taken and before any routed call, or calls go to the attachments controller. Deleting goes
 * through a confirmation dialog built on the current activity, and the view drops the gallery item
 * only after a successful removal. Body-map lookups and the guided-flow check always use the
 * attachments controller, whatever the flag.
 */
package com.torbevik.ui.exam.attachments

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AttachmentEntry
import com.torbevik.generated.AttachmentsController
import com.torbevik.generated.DeviceController
import com.torbevik.generated.DotEntry
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.OfflineExamReflectionController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientsController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.UGPartEntry
import com.torbevik.generated.UserPreferences
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.widget.gallery.ImageGalleryCellModel
import javax.inject.Inject

class PreviewAttachmentPresenter : NavigationPresenter<PreviewAttachmentPresenter.View>() {

    interface View {
        fun removeImageGalleryItem(model: ImageGalleryCellModel)
    }

    @Inject
    lateinit var controller: AttachmentsController

    @Inject
    lateinit var patientsController: PatientsController

    @Inject
    lateinit var deviceController: DeviceController

    @Inject
    lateinit var contextProvider: ContextProvider

    @Inject
    lateinit var reflectionController: OfflineExamReflectionController

    /**
     * Null until onTakeView fills it from the patients controller.
     */
    var userPreferences: UserPreferences? = null

    /**
     * False by default, which routes every switched call to the attachments controller.
     */
    var openedFromReflection = false

    override fun onTakeView(view: View) {
        super.onTakeView(view)

        userPreferences = patientsController.getUserPreferences()
    }

    fun attachments(): ArrayList<AttachmentEntry> {
        if (openedFromReflection)
            return reflectionController.getSelectedAttachments()
        return controller.getSelectedAttachments()
    }

    fun patient(): PatientEntry? {
        if (openedFromReflection)
            return reflectionController.getSelectedPatient()
        return controller.getPatient()
    }

    fun closePreview() {
        if (openedFromReflection)
            reflectionController.closeAttachmentPreview()
        else
            controller.closeAttachmentPreview()
    }

    override fun navigationController(): NavigationController {
        if (openedFromReflection)
            return reflectionController.navigation()
        return controller.navigation()
    }

    /**
     * Goes to the device controller in both modes.
     */
    fun setPlayingInstructionState(isPlaying: Boolean) {
        deviceController.setPlayingInstructionState(isPlaying)
    }

    fun updateTag(id: String, tag: String) {
        if (openedFromReflection)
            reflectionController.updateTag(id, tag)
        else
            controller.updateTag(id, tag)
    }

    fun confirmDeleteAttachment(model: ImageGalleryCellModel) {
        // Needs a non-null context from the provider, because the !! throws otherwise.
        val messageContent = contextProvider.getContext()!!.getString(R.string.EXAM_DELETE_ARE_YOU_SURE)

        // The builder is null when there is no activity context, so the safe calls skip every
        // setup step and showAndBrandDialog gets null and shows nothing.
        val dialogBuilder = dialogBuilder()
        dialogBuilder?.setMessage(messageContent)
            ?.setPositiveButton(R.string.KEY_DELETE) { dialog, _ ->
                run {
                    // Only a response of exactly true removes the item from the view; false, null
                    // or onFail leave the gallery as it is.
                    val listener = object : ResultListener<Boolean, NativeError> {
                        override fun onSuccess(response: Boolean?) {
                            if (response == true)
                                getView()?.removeImageGalleryItem(model)
                        }

                        override fun onFail(response: NativeError?) {
                        }
                    }
                    if (openedFromReflection)
                        reflectionController.removeAttachmentById(model.id, listener)
                    else
                        controller.removeAttachmentById(model.id, listener)
                    // The dialog closes as soon as the removal is requested, without waiting for
                    // the listener's result.
                    dialog?.dismiss()
                }
            }
            ?.setNegativeButton(R.string.KEY_CANCEL) { dialog, _ -> run { dialog?.dismiss() } }

        showAndBrandDialog(dialogBuilder?.create())
    }

    private fun dialogBuilder(): AlertDialog.Builder? {
        val activity = contextProvider.getActivityContext()
        return if (activity != null) AlertDialog.Builder(activity) else null
    }

    /**
     * The dialog is shown before its message and title views are looked up, so that its content
     * has been installed and the Wigrum font can be applied to whichever of those views exist.
     */
    private fun showAndBrandDialog(dialog: AlertDialog?) {
        val wigrum = ResourcesCompat.getFont(
            TorbeVikApplication.getInstance(),
            R.font.wigrum_regular
        )
        dialog?.show()
        dialog?.findViewById<TextView>(android.R.id.message)?.typeface = wigrum
        dialog?.findViewById<TextView>(R.id.alertTitle)?.typeface = wigrum
    }

    /**
     * This and the body-map and guided-flow methods below always use the attachments controller,
     * even when opened from reflection.
     */
    fun getBodyResourceType(isFront: Boolean, patient: PatientEntry?): String {
        return controller.getBodyResourceType(isFront, patient)
    }

    fun getBodyMapDots(resource: String, checkupType: String): MutableList<DotEntry> {
        return controller.getBodyMapDots(resource, checkupType)
    }

    fun getBodyUGPartEntries(resource: String, checkupType: String): MutableList<UGPartEntry> {
        return controller.getBodyUGPartEntries(resource, checkupType)
    }

    fun skipGuidedFlow(): Boolean {
        return controller.skipGuidedFlow()
    }
}
