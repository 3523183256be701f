/*
 * Runs the attachments step of an exam. It copies the controller's attachment list into a local
 * cache sorted newest first, turns that cache into an upload percentage, and decides when the user
 * may move on. next() resends a finished exam, proceeds once every attachment is FINISHED or
 * ERROR, or shows progress and starts a Timer loop in startProgressTracking that reschedules
 * itself every 5 seconds. Each tick refreshes the cache and counts ticks without progress; after
 * enough idle ticks it opens a timeout or connection dialog whose Continue button leads to
 * processWithNotCompleteExam. Once controllerProccedButtonPressed is set, the next tick returns
 * without rescheduling.
 */
package com.torbevik.ui.exam.attachments

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AttachmentEntry
import com.torbevik.generated.AttachmentScreenMode
import com.torbevik.generated.AttachmentUploadStatusEntry
import com.torbevik.generated.AttachmentsController
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientsController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.UserEntry
import com.torbevik.generated.UserPreferences
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModuleExams
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.external_exam.base.ExternalExam
import com.torbevik.ui.router.ContextProvider
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class AttachmentsPresenter : NavigationPresenter<AttachmentsPresenter.View>() {

    interface View {
        fun updateAttachments(attachments: ArrayList<AttachmentEntry>)
        fun updateProgress(value: Int)
        fun showMessage(stringId: Int)
        fun setViewMode(onlyView: Boolean, canGoNext: Boolean, enableResend: Boolean)
        fun showProgress()
        fun isProgressShowing(): Boolean
        fun hideProgress()
        fun isDestroyed(): Boolean?
    }

    companion object {
        /**
         * Delay in milliseconds between progress-tracking ticks, and also the unit that turns
         * waitCycle into elapsed idle time.
         */
        const val WAIT_TIME = 5000L
        /**
         * Idle limit in milliseconds while the controller reports no connection; waitCycle * 5000
         * must exceed it, so the dialog appears on the 7th idle tick (35000 ms).
         */
        const val TIME_OUT_NO_PROGRESS_AND_TD_DISCONNECTED = 30000
        /**
         * Idle limit with a connection; 900000 ms is first exceeded at waitCycle 181, about 15
         * minutes without any rise in progress.
         */
        const val TIME_OUT_NO_PROGRESS = 15 * 60 * 1000 // 15 MIN
    }

    @Inject
    lateinit var controller: AttachmentsController

    @Inject
    lateinit var patientsController: PatientsController

    /**
     * Percentage seen at the last rise in progress; a tick counts as progress only when the
     * current value is strictly greater than this.
     */
    private var lastProgressValue = 0

    /**
     * Number of consecutive ticks without progress; -1 means idle or reset, and
     * startProgressTracking increments it first, so a fresh loop starts at 0.
     */
    internal var waitCycle = -1
    /**
     * Set just before the controller is told to proceed; the tracking loop checks it and stops.
     * Nothing in this class clears it.
     */
    private var controllerProccedButtonPressed = false
    @Inject
    lateinit var contextProvider: ContextProvider
    /**
     * The timeout, connection or error dialog currently shown, kept so next() can dismiss it when
     * proceeding.
     */
    internal var lastPresentedDialog: AlertDialog? = null
    /**
     * Local copy sorted newest first; getProgress, wasError and the dialogs all read it, and it is
     * replaced only when an async fetch succeeds.
     */
    private var cachedAttachments: ArrayList<AttachmentEntry> = ArrayList()
    var userPreferences: UserPreferences? = null

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // Resets tracking state for the newly attached view.
        lastProgressValue = 0
        waitCycle = -1
        userPreferences = patientsController.userPreferences
    }

    /**
     * With no cached attachments nothing would be lost, so the parent discard runs without a
     * confirmation dialog.
     */
    override fun discard() {
        if (cachedAttachments.isEmpty()) {
            super.discard()
        } else {
            val builder = dialogBuilder()
                ?.setMessage(R.string.EXAM_ARE_YOU_SURE_DISCARD_TITLE)
                ?.setPositiveButton(R.string.REGISTRATION_WEB_VIEW_DISCARD_CONSENT_DIALOG_YES) { dialog, _ ->
                    super.discard()
                    // super here is the parent's discard, so confirming does not open this dialog
                    // again.
                    dialog?.dismiss()
                }
                ?.setNegativeButton(R.string.FEEDBACK_NO) { dialog, _ -> dialog?.dismiss() }
            val dialog = builder?.create()
            showAndBrandDialog(dialog)
        }
    }

    override fun next() {
        // A finished exam uses the next action to resend instead of checking upload progress.
        if (controller.getMode() == AttachmentScreenMode.EXAM_FINISHED) {
            resendExam()
        } else {
            val progress: Int = getProgress()
            TytoLogger.d(TytoModuleExams, "AttachmentsPresenter:updateAttachments() next with progress=$progress")
            // Upload counts as complete when every attachment is FINISHED or ERROR, or when there
            // are none (getProgress returns 100).
            if (getProgress() == 100) {
                getView()?.hideProgress()
                if (wasError()) {
                    showAttachmentsErrorDialog()
                } else {
                    lastPresentedDialog?.dismiss()
                    // The flag is set before the controller call so any pending tracking tick
                    // stops instead of rescheduling.
                    controllerProccedButtonPressed = true
                    controller.proccedButtonPressed()
                }
            } else {
                // The current percentage becomes the baseline, so only a later rise resets the
                // idle counter.
                lastProgressValue = getProgress()
                getView()?.updateProgress(lastProgressValue)
                getView()?.apply {
                    if (!this.isProgressShowing()) showProgress()
                }
                startProgressTracking()
            }
        }
    }

    private fun resendExam() {
        controller.processResendExam()
    }

    /**
     * Runs once per tick, on a Timer thread after the first call. It reschedules itself 5000 ms
     * later or ends the loop by opening a dialog. Each exit path puts waitCycle back to -1.
     */
    private fun startProgressTracking() {
        waitCycle++
        if (controllerProccedButtonPressed) {
            waitCycle = -1
            return
        }
        val view = getView()
        val isDestroyed = view?.isDestroyed()
        if (isDestroyed == true) {
            waitCycle = -1
            return
        }
        // Refresh the cached attachments so later ticks see the latest upload states.
        contextProvider.getActivityContext()?.runOnUiThread { updateAttachments() }
        // The refresh above is asynchronous and posted to the UI thread, so this value comes from
        // the cache as it stood before this tick's fetch finishes.
        val progress: Int = getProgress()
        view?.updateProgress(progress)
        TytoLogger.d(TytoModuleExams, "AttachmentsPresenter:startProgressTracking() waitCycle=$waitCycle progress=$progress lastProgressValue=$lastProgressValue")
        // Example: at waitCycle 7 this is 35000 ms, past the 30000 ms disconnected limit.
        val actualWaitTime = waitCycle * WAIT_TIME
        // A rise in progress clears the idle counter and records the new baseline before the next
        // tick is scheduled.
        if (progress > lastProgressValue) {
            waitCycle = -1
            lastProgressValue = progress
            Timer("startProgressTracking", false).schedule(object : TimerTask() {
                override fun run() {
                    startProgressTracking()
                }
            }, WAIT_TIME)
        } else if (!controller.isTytoConnected() && actualWaitTime > TIME_OUT_NO_PROGRESS_AND_TD_DISCONNECTED) {
            // Reached only when progress did not rise, the controller reports no connection, and
            // the idle time is past 30 s.
            waitCycle = -1
            showCouldntVerifyMessage()
        } else if (actualWaitTime > TIME_OUT_NO_PROGRESS) {
            // Reached when progress did not rise for more than 15 minutes, whatever the connection
            // state.
            waitCycle = -1
            showTimeOutMessage()
        } else {
            // No progress yet and no limit reached, so the loop waits for another tick.
            Timer("startProgressTracking", false).schedule(object : TimerTask() {
                override fun run() {
                    startProgressTracking()
                }
            }, WAIT_TIME)
        }
    }

    /**
     * Offers to continue with an incomplete exam or to keep waiting; the dialog is built on the UI
     * thread because the caller runs on a Timer thread.
     */
    private fun showTimeOutMessage() {
        TytoLogger.d(TytoModuleExams, "AttachmentsPresenter:showCouldntVerifyMessage()")
        contextProvider.getActivityContext()?.runOnUiThread {
            getView()?.hideProgress()
            val builder = dialogBuilder()
                ?.setMessage(R.string.time_out_waiting_for_upload_with_not_progress)
                ?.setPositiveButton(R.string.KEY_CONTINUE) { dialog, _ -> processWithNotCompleteExam(dialog!!) }
                ?.setNegativeButton(R.string.continue_waiting) { dialog, _ ->
                    dialog?.dismiss()
                    // Resetting before next() lets the new tracking loop start its idle count from
                    // zero.
                    waitCycle = -1
                    next()
                }
            lastPresentedDialog = builder?.create()
            showAndBrandDialog(lastPresentedDialog)
        }
    }

    /**
     * Shown on the disconnected timeout. Its negative button only dismisses the dialog, and since
     * the loop is not rescheduled, tracking resumes only through another next() call.
     */
    private fun showCouldntVerifyMessage() {
        TytoLogger.d(TytoModuleExams, "AttachmentsPresenter:showCouldntVerifyMessage()")
        contextProvider.getActivityContext()?.runOnUiThread {
            getView()?.hideProgress()
            val builder = dialogBuilder()
                ?.setMessage(R.string.EXAM_CANNOT_VERIFY_RECORDINGS_PROCESSED_TITLE)
                ?.setPositiveButton(R.string.KEY_CONTINUE) { dialog, _ -> processWithNotCompleteExam(dialog!!) }
                ?.setNegativeButton(R.string.EXAM_CONNECT_TYTO) { dialog, _ ->
                    dialog?.dismiss()
                }
            lastPresentedDialog = builder?.create()
            showAndBrandDialog(lastPresentedDialog)
        }
    }

    /**
     * Example: with two attachments, both ERROR, the count is 0 and the user is offered only the
     * discard dialog; with one FINISHED and one ERROR, the controller is told to proceed.
     */
    internal fun processWithNotCompleteExam(dialog: DialogInterface) {
        // Proceeding needs at least one attachment not in ERROR, otherwise the only offered path is
        // discarding the exam.
        val countWithoutError = cachedAttachments.count { it.uploadStatus != AttachmentUploadStatusEntry.ERROR }
        if (countWithoutError >= 1) {
            controllerProccedButtonPressed = true
            controller.proccedButtonPressed()
        } else {
            val builder = dialogBuilder()
                ?.setTitle(R.string.EXAM_DISCARD)
                ?.setPositiveButton(R.string.KEY_OK) { d, _ ->
                    super.discard()
                    d?.dismiss()
                }
            val dialogError = builder?.create()
            showAndBrandDialog(dialogError)
        }
        // The calling dialog is dismissed on both branches, and the stored reference is cleared so
        // next() does not dismiss it again.
        dialog.dismiss()
        lastPresentedDialog = null
    }

    fun closeExamReview() {
        controller.closeExamReviewMenuSelected()
    }

    fun onResume() {
        updateAttachments()
        val mode = controller.getMode()
        // Arguments in order: view-only unless actively editing; next allowed unless finished;
        // resend enabled only when finished and the controller allows it.
        getView()?.setViewMode(mode != AttachmentScreenMode.EXAM_IN_ACTIVE_EDIT,
            mode != AttachmentScreenMode.EXAM_FINISHED, controller.enableResendExam() && mode == AttachmentScreenMode.EXAM_FINISHED)
    }

    fun onPause() {
    }

    /**
     * Needs a non-null context from contextProvider. SKIN entries are described by their image
     * count, and other types by the exam title of their checkupType.
     */
    private fun formatDeleteMessage(attachment: AttachmentEntry): String {
        return contextProvider.getContext()!!.run {
            if (attachment.checkupType == "SKIN") {
                getString(R.string.delete_skin_images, attachment.skinImagesCount.toString())
            } else {
                getString(R.string.PROFFESIONAL_EXAM_DELETE_RECORDINGS_ARE_YOU_SURE, ExternalExam.examTitle(this, attachment.checkupType ?: ""))
            }
        }
    }

    fun removeExternalExam(attachment: AttachmentEntry) {
        val message: String = formatDeleteMessage(attachment)
        dialogBuilder()
                ?.setMessage(message)
                ?.setPositiveButton(R.string.KEY_DELETE) { dialog, _ ->
                    if (attachment.checkupType == "SKIN") {
                        // SKIN entries stand for a group of images, so deleting one removes all
                        // skin attachments.
                        controller.removeAllSkinAttachments()
                    } else {
                        controller.removeAttachment(attachment)
                    }
                    dialog?.dismiss()
                }
                ?.setNegativeButton(R.string.KEY_CANCEL) { dialog, _ -> dialog?.dismiss() }
                ?.create()
                ?.apply { showAndBrandDialog(this) }
    }

    fun addExternalExam() {
        controller.addExternalAttachment()
    }

    fun openAttachmentPreview(attachment: AttachmentEntry) {
        // Preview opens only for an attachment that has finished uploading or is not from TD; a
        // tap on any other attachment does nothing.
        if (attachment.uploadStatus == AttachmentUploadStatusEntry.FINISHED || !attachment.getIsFromTD()) {
            if (attachment.checkupType != "SKIN") {
                controller.selectAttachments(arrayListOf(attachment))
            } else {
                controller.selectAllSkinAttachments()
            }
        }
    }

    val patient: PatientEntry? get() = controller.getPatient()

    fun canUsePatientsSearch(): Boolean = controller.canUsePatientSearch()

    fun getCachedUser(): UserEntry = controller.getCachedUser()

    fun showTutorials() {
        controller.playTutorial()
    }

    override fun navigationController(): NavigationController = controller.navigation()

    /**
     * Fetches asynchronously; a failure leaves the cache and view unchanged.
     */
    private fun updateAttachments() {
        controller.getAttachmentsAsync(object : ResultListener<ArrayList<AttachmentEntry>, NativeError> {
            override fun onFail(response: NativeError) {
            }

            override fun onSuccess(response: ArrayList<AttachmentEntry>) {
                // Sorted by timestamp, newest first, and copied into a fresh ArrayList that
                // replaces the cache.
                cachedAttachments = ArrayList(response.sortedByDescending { attachment -> attachment.getTimestamp() })
                getView()?.updateAttachments(cachedAttachments)
                val progress = getProgress()
                TytoLogger.d(TytoModuleExams, "AttachmentsPresenter:updateAttachments() progress=$progress")
                getView()?.updateProgress(progress)
                // The automatic completion check runs only while the progress indicator is
                // visible, which means next() is already waiting on the upload.
                if (getView()?.isProgressShowing() == true) {
                    if (progress >= 100) {
                        if (wasError()) {
                            TytoLogger.d(TytoModuleExams, "AttachmentsPresenter:updateAttachments() wasError")
                            getView()?.hideProgress()
                            showAttachmentsErrorDialog()
                        } else {
                            // At 100% with no errors, next() dismisses any open dialog and tells
                            // the controller to proceed.
                            next()
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns 100 for an empty cache. Otherwise FINISHED and ERROR both count as done: with 2 of 3
     * done, 100 * (2 / 3.0) = 66.67, truncated to 66.
     */
    private fun getProgress(): Int {
        return if (cachedAttachments.isEmpty()) {
            100
        } else {
            val finishCount: Int = cachedAttachments.count {
                (it.uploadStatus == AttachmentUploadStatusEntry.FINISHED) ||
                        (it.uploadStatus == AttachmentUploadStatusEntry.ERROR)
            }
            (100 * (finishCount * 1.0 / cachedAttachments.size)).toInt()
        }
    }

    /**
     * True if any cached attachment is in ERROR, even when the others have finished.
     */
    private fun wasError (): Boolean = cachedAttachments.any { attachmentEntry ->
        attachmentEntry.uploadStatus == AttachmentUploadStatusEntry.ERROR
    }

    fun showBackButton (): Boolean = controller.showBackButton()

    fun showDiscardMenuOption (): Boolean = controller.showDiscardMenuOption()

    /**
     * The message lists one exam title per failed attachment, followed by a closing question. The
     * only button continues through processWithNotCompleteExam.
     */
    private fun showAttachmentsErrorDialog() {
        val message = cachedAttachments
            .filter { it.uploadStatus == AttachmentUploadStatusEntry.ERROR }
            .joinToString("\n") {
                ExternalExam.examTitle(contextProvider.getContext()!!, it.checkupType ?: "")
            } + "\n" + contextProvider.getContext()!!.resources.getString(R.string.what_whould_you_like_to_do)

        contextProvider.getActivityContext()?.runOnUiThread {
            val builder = dialogBuilder()
                ?.setTitle(R.string.EXAM_PROBLEMS_PROCESSING_RECORDINGS_TITLE)
                ?.setMessage(message)
                ?.setPositiveButton(R.string.KEY_CONTINUE) { dialog, _ -> processWithNotCompleteExam(dialog!!) }
            lastPresentedDialog = builder?.create()
            showAndBrandDialog(lastPresentedDialog)
        }
    }

    internal fun showAndBrandDialog(dialog: AlertDialog?) {
        dialog?.show()
        // Looked up after show(), once the dialog has created its message and title views; each
        // view that is found gets the font.
        val textView = dialog?.findViewById(android.R.id.message) as TextView?
        textView?.typeface = ResourcesCompat.getFont(TorbeVikApplication.getInstance(), R.font.wigrum_regular)
        val titleTextView = dialog?.findViewById(R.id.alertTitle) as TextView?
        titleTextView?.typeface = ResourcesCompat.getFont(TorbeVikApplication.getInstance(), R.font.wigrum_regular)
    }

    /**
     * Null when there is no activity context, so the chained builder calls and the later show
     * become no-ops.
     */
    internal fun dialogBuilder() = contextProvider.getActivityContext()?.let {
        AlertDialog.Builder(it)
    }
}
