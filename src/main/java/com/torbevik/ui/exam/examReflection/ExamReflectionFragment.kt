/*
 * Runs the device-exam reflection screen by relaying presenter updates to three child views
 * (status, instruction and fullscreen) and answering their callbacks by delegating to the
 * presenter. onViewCreated registers the fragment as the callback target on those views and copies
 * presenter settings into them. Checkup status, algo data and lifecycle events are then passed on
 * to all three views. The action bar's title and visibility follow the checkup state, and
 * lastTitle keeps the latest title so it can be restored when tag editing ends.
 */
package com.torbevik.ui.exam.examReflection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ConferenceComponent
import com.torbevik.generated.AlgoData
import com.torbevik.generated.AttachmentUploadStateEntry
import com.torbevik.generated.CheckupData
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.UserPreferences
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.device.CheckupStep
import com.torbevik.ui.device.CheckupType
import com.torbevik.ui.device.DeviceExamState
import com.torbevik.ui.device.DeviceExamViewCallBack
import com.torbevik.ui.device.InstructionsCallback
import com.torbevik.ui.device.ReflectionViewDelegate
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.getStringByNativeId
import com.torbevik.ui.helper.isVisible
import com.torbevik.ui.widget.gallery.EditTagListener
import com.torbevik.ui.widget.gallery.ImageGalleryCellModel
import com.torbevik.ui.widget.gallery.ImageGalleryListener
import com.torbevik.ui.widget.gallery.TagListener

import kotlinx.android.synthetic.main.fragment_exam_reflection.*

import nucleus.factory.RequiresPresenter

/**
 * Nucleus builds the ExamReflectionPresenter for this fragment, and the many listener interfaces
 * let the child views call back into it.
 */
@RequiresPresenter(ExamReflectionPresenter::class)
class ExamReflectionFragment : NavigationFragment<ExamReflectionPresenter, ConferenceComponent>(),
        ExamReflectionPresenter.View, InstructionsCallback, DeviceExamViewCallBack,ReflectionViewDelegate, TagListener, ImageGalleryListener,EditTagListener {

    /**
     * Null until onCreateOptionsMenu runs, so the safe calls in onStateChanged do nothing before
     * the menu exists.
     */
    private var toolbarMenu: Menu? = null
    /**
     * Holds the newest formatTitle result, even while tag editing blocks toolbar updates, so
     * onStateChanged(false) can restore it.
     */
    private var lastTitle: String? = null

    /**
     * These fixed answers to the view contract describe this screen: no default patient, not
     * academy, not online, a secure view, and video received from TD.
     */
    override fun getDefaultPatient(): PatientEntry? = null

    override fun isAcademy() = false

    override fun isOnlineExam() = false

    override fun isSecureView() = true

    override fun receiveVideoFromTD(): Boolean = true

    override fun activeDeviceVideo() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exam_reflection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Detection delays are read from the presenter once, when the view is created.
        deviceExamStatus.uvulaDetectionDelay = presenter.uvulaDetectionDelay()
        deviceExamStatus.earDetectionDelay = presenter.earDrumDetectionDelay()
        // The fragment is set as the callback on all three child views, and only the fullscreen
        // view also gets the tag, delete and edit-tag listeners.
        deviceExamInstruction.instructionsCallback = this
        deviceExamFullscreen.instructionsCallback = this
        deviceExamStatus.deviceExamViewCallBack = this
        deviceExamInstruction.deviceExamViewCallBack = this
        deviceExamFullscreen.deviceExamViewCallBack = this
        deviceExamInstruction.reflectionViewDelegate = this
        deviceExamFullscreen.reflectionViewDelegate = this
        deviceExamStatus.reflectionViewDelegate = this
        deviceExamFullscreen.tagCallback = this
        deviceExamFullscreen.deleteCallback = this
        deviceExamFullscreen.editTagListener = this

        // Each setting is read once and the same value goes to all three views so they agree on
        // units and flow.
        val useMetric = presenter.useMetricSystem()
        deviceExamInstruction.useMetricSystem = useMetric
        deviceExamFullscreen.useMetricSystem = useMetric
        deviceExamStatus.useMetricSystem = useMetric

        val skipGuidedFlow = presenter.skipGuidedFlow()
        deviceExamInstruction.skipGuidedFlow = skipGuidedFlow
        deviceExamFullscreen.skipGuidedFlow = skipGuidedFlow
        deviceExamStatus.skipGuidedFlow = skipGuidedFlow

        // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.untag, menu)

        toolbarMenu = menu
        // The untag item starts hidden and is only shown when onStateChanged reports edit mode.
        toolbarMenu?.findItem(R.id.image_untag)?.setVisible(false)
        toolbarMenu?.applyBranding()

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.image_untag -> deviceExamFullscreen.untag()
            else -> print("ExamReflectionFragment onOptionsItemSelected id not found")
        }
        // The superclass is called whether or not the item was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun presenterComponent(): ConferenceComponent {
        // A new component is built on each call, from the app component extended with the WebRTC
        // module.
        return TorbeVikApplication.appComponent.plus().extend(TorbeVikApplication.instance.webRtcModule())
    }

    override fun onCheckupStatus(viewType: CheckupViewType, deviceExamState: DeviceExamState, data: CheckupData?) {
        // The unguided body-part list is refreshed before the status view receives the same
        // status.
        checkUGBodyParts(viewType, data)
        deviceExamStatus.onCheckupStatus(viewType, deviceExamState, data)
        deviceExamInstruction.onCheckupStatus(viewType, deviceExamState, data)
        if (viewType == CheckupViewType.DEVICE_CONTROL) {
            // The recommended list is set only for DEVICE_CONTROL and before the fullscreen view
            // gets the status.
            deviceExamFullscreen.setRecommendedCheckupsList(presenter.getRecommendedCheckupsList())
        }
        deviceExamFullscreen.onCheckupStatus(viewType, deviceExamState, data)
        // The title is set last, after all views are updated, because formatTitle asks the
        // fullscreen view about its state.
        setTitle(data,deviceExamState)
    }

    private fun checkUGBodyParts(viewType: CheckupViewType, data: CheckupData?) {
        // Null data, or any view type other than LUNGS or HEART, leaves the existing list
        // unchanged.
        if (data == null) return

        if (viewType == CheckupViewType.LUNGS) {
            // The list is cleared, then refilled, so entries from an earlier lungs or heart status
            // do not pile up.
            deviceExamStatus.unGuidedBodyPartsRaw.clear()
            deviceExamStatus.unGuidedBodyPartsRaw.addAll(
                    presenter.getBodyUGPartEntries(
                            data.lungs.resource, viewType))
        } else if (viewType == CheckupViewType.HEART) {
            deviceExamStatus.unGuidedBodyPartsRaw.clear()
            deviceExamStatus.unGuidedBodyPartsRaw.addAll(
                    presenter.getBodyUGPartEntries(
                            data.heart.resource, viewType))
        }
    }

    override fun onAlgoData(algoData: AlgoData) {
        deviceExamStatus.onAlgoData(algoData)
        deviceExamInstruction.onAlgoData(algoData)
        deviceExamFullscreen.onAlgoData(algoData)
    }

    override fun setToolbarText(title: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    override fun getConferenceViewContainer(): ViewGroup =
        presenter.tdConference.viewContainer

    override fun showTdBadNetworkMessage() {
        deviceExamStatus.showTdBadNetworkMessage()
    }

    override fun hideTdBadNetworkMessage() {
        // Uses a safe call here, unlike showTdBadNetworkMessage.
        deviceExamStatus?.hideTdBadNetworkMessage()
    }

    override fun needToShowSlowNetowrkMessage() =
            presenter.needToShowSlowNetworkMessage

    override fun onHelpPressed(checkupType: CheckupType) {
        presenter.help(checkupType)
    }

    override fun onDeleteAttachment(attachment: AttachmentUploadStateEntry) {
        presenter.deleteAttachment(attachment)
    }

    override fun getUserPreferences(): UserPreferences? {
        return presenter.getUserPreferences()
    }

    override fun patient(): PatientEntry? = presenter.getPatient()

    override fun onTagChanged(id: String, tag: String) {
        presenter.updateTag(id, tag)
    }

    override fun getAttachmentStatusByRecordId(id: String) =
        presenter.getAttachmentStatusByRecordId(id)

    override fun onDelete(model: ImageGalleryCellModel) {
        presenter.confirmDeleteAttachment(model)
    }

    override fun removeImageGalleryItem(model: ImageGalleryCellModel) {
        deviceExamFullscreen.removeImageGalleryItem(model)
    }

    override fun runRunnableOnUiThread(action: Runnable) {
        // If the fragment has no activity, the action is silently dropped.
        activity?.runOnUiThread(action)
    }

    private fun formatTitle(data: CheckupData?, deviceExamState: DeviceExamState?): String? {
        // Checks run in order, and the first match wins. During calibration, or while charging
        // when the fullscreen view does not show a title on charging, the bar is hidden and an
        // empty title is returned.
        if (deviceExamState?.checkupStep == CheckupStep.CALIBRATION || deviceExamState != null && (deviceExamState.batteryCharging && !deviceExamFullscreen.showTitleOnCharging())) {
            (activity as? AppCompatActivity)?.supportActionBar?.hide()
            return ""
        }
        val isReviewingImage = deviceExamFullscreen?.isReviewingImages()
        // Reviewing images shows the bar with the review caption, even when the checkup data has a
        // title.
        if (isReviewingImage == true) {
            (activity as? AppCompatActivity)?.supportActionBar?.show()
            return context?.getString(R.string.REVIEW_IMAGES)
        }
        val rawTitle = data?.title
        // Example: not calibrating, not charging, not reviewing, title present and fullscreen
        // hidden gives a hidden bar and the localized title. With no title, the bar is shown with
        // the patient's full name, or null.
        return if (rawTitle != null) {
            (activity as? AppCompatActivity)?.supportActionBar?.hide()
            if (deviceExamFullscreen.isVisible) {
                ""
            } else {
                ((context)?.getStringByNativeId(rawTitle))
            }
        } else {
            (activity as? AppCompatActivity)?.supportActionBar?.show()
            presenter.getPatient()?.fullName
        }
    }

    private fun setTitle(data: CheckupData?, deviceExamState: DeviceExamState?) {
        // lastTitle is cached on every call, so a title that arrives during tag editing is still
        // shown when editing ends.
        lastTitle = formatTitle(data,deviceExamState)
        // While tags are being edited, the toolbar keeps the KEY_TAG title set by onStateChanged.
        if (!deviceExamFullscreen.isInTagEditingMode()) {
            setToolbarText(lastTitle ?: "")
        }
    }

    override fun onStateChanged(editMode: Boolean) {
        // The untag menu item is visible exactly while edit mode is on.
        toolbarMenu?.findItem(R.id.image_untag)?.isVisible = editMode
        if (editMode) {
            (activity as? AppCompatActivity)?.supportActionBar?.setTitle(R.string.KEY_TAG)
            (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else {
            // Leaving edit mode restores the cached checkup title, and an empty string if none was
            // set.
            setToolbarText(lastTitle ?: "")
            (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    override fun onLastItemRemoved() {

    }

    override fun onBackpressed(): Boolean {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Back first leaves tag editing if it is active.
        if (deviceExamFullscreen.isInTagEditingMode()) {
            deviceExamFullscreen.quitTagEditingMode()
        }
        // Returning true consumes every back press, so back never leaves this screen through this
        // handler.
        return true
    }

    /**
     * Each lifecycle event is passed on after the superclass, in the order status, instruction,
     * fullscreen.
     */
    override fun onResume() {
        super.onResume()
        deviceExamStatus.onResume()
        deviceExamInstruction.onResume()
        deviceExamFullscreen.onResume()
    }

    override fun onPause() {
        super.onPause()
        deviceExamStatus.onPause()
        deviceExamInstruction.onPause()
        deviceExamFullscreen.onPause()
    }

    override fun onStart() {
        super.onStart()
        deviceExamStatus.onStart()
        deviceExamInstruction.onStart()
        deviceExamFullscreen.onStart()
    }

    override fun onStop() {
        super.onStop()
        deviceExamStatus.onStop()
        deviceExamInstruction.onStop()
        deviceExamFullscreen.onStop()
    }

    /**
     * Returns the presenter's list of attachments for the given exam and checkup type.
     */
    override fun getAttachmentByExamIdAndCheckupType(examId: String, checkupType: String): ArrayList<AttachmentUploadStateEntry> =
        presenter.getAttachmentByExamIdAndCheckupType(examId, checkupType)


}
