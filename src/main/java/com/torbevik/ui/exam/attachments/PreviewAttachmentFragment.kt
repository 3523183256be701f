/*
 * Shows a preview of the attachments the presenter supplies, where the first attachment's type
 * chooses an image gallery, a video player or an audio player, and its checkup type and comment
 * set the toolbar title, comment box and result text. For audio whose descriptor holds timed
 * "position" entries, those entries are kept in fields and drive either a guided dot map or an
 * unguided body view. A handler task reschedules itself every 200 ms and recolours body parts from
 * the audio player's current position. The lifecycle callbacks forward to both player views and
 * keep the isUIActive and isUINotPaused flags that the task reads. Gallery callbacks for tags and
 * deletion go to the presenter, and the presenter is asked to close the preview whenever nothing
 * is left to show.
 */
package com.torbevik.ui.exam.attachments

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.C
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.AttachmentEntry
import com.torbevik.generated.AttachmentScreenMode
import com.torbevik.generated.AttachmentUploadMimeType
import com.torbevik.generated.DotEntry
import com.torbevik.generated.UGPartEntry
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.device.AttachmentDescriptorItem
import com.torbevik.ui.device.PositionQuality
import com.torbevik.ui.device.PositionQualityEnum
import com.torbevik.ui.device.attachmentDescriptorItemsArrayFromJsonString
import com.torbevik.ui.exam.attachments.cell.AttachmentCell
import com.torbevik.ui.external_exam.base.ExternalExam
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.CheckupBodyView
import com.torbevik.ui.widget.CheckupUnGuidedBodyView
import com.torbevik.ui.widget.TimeTagView
import com.torbevik.ui.widget.gallery.EditTagListener
import com.torbevik.ui.widget.gallery.ImageGalleryCellModel
import com.torbevik.ui.widget.gallery.ImageGalleryListener
import com.torbevik.ui.widget.gallery.TagListener
import java.io.File
import kotlinx.android.synthetic.main.fragment_preview_attachment.*
import nucleus.factory.RequiresPresenter

/**
 * A [com.torbevik.ui.base.NavigationFragment] subclass. Shows an attachment with a checkup as the title.
 * Images are shown in a gallery.
 */
@RequiresPresenter(PreviewAttachmentPresenter::class)
class PreviewAttachmentFragment : NavigationFragment<PreviewAttachmentPresenter, FragmentComponent>(), PreviewAttachmentPresenter.View,
        ImageGalleryListener, TagListener, EditTagListener {
    /**
     * Set in onCreateOptionsMenu and used by onStateChanged to show or hide the untag item; it
     * stays null until the menu exists, so the calls on it are skipped before then.
     */
    private var toolbarMenu: Menu? = null
    /**
     * Title restored when the gallery leaves tag editing; the checkup title first, then replaced
     * by the gallery title in showGallery.
     */
    private var lastTitle: String? = ""
    companion object {
        /**
         * The key is only stored when the flag is true; isFromReflection tests whether the key is
         * present, not its value, so false and absent mean the same.
         */
        fun newInstance(reflectionMode: Boolean): PreviewAttachmentFragment {
            val args = Bundle()
            if (reflectionMode) {
                args.putBoolean("prof_mode", reflectionMode)
            }

            val fragment = PreviewAttachmentFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Interval of both audio polling loops; RETRY_DELAY_MS is the wait between attempts to
         * read the audio duration.
         */
        private const val REDRAW_DELAY_MS = 200L
        private const val RETRY_DELAY_MS = 200L
        /**
         * Fraction passed as the vertical size of every time tag on the seek bar.
         */
        private const val TIME_TAG_VIEW_VERTICAL_HEIGHT_PERCENT = 0.33f
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preview_attachment, container, false)
    }

    /**
     * Set by playAudio only after the descriptor yields position items; both isDisplay checks read
     * it and are false while it is null.
     */
    private var lastAttachment: AttachmentEntry? = null
    /**
     * Guided state filled by processGuidedAudio and read on each poll by updateGuidedPartStatuses.
     */
    private var guidedResource: String? = null
    private var guidedPartPositions: List<AttachmentDescriptorItem>? = null
    private var guidedPartPairs: ArrayList<PositionQuality>? = null
    private var guidedDots: List<DotEntry>? = null
    /**
     * Unguided state filled by processUnGuidedAudio; unguidedPartPairs is the same list the poll
     * rewrites in place.
     */
    private var unguidedResource: String? = null
    private var unguidedPartPositions: List<AttachmentDescriptorItem>? = null
    private var unguidedPartPairs: ArrayList<Pair<UGPartEntry, CheckupUnGuidedBodyView.UGPartStatus>>? = null
    /**
     * isUINotPaused is true between onResume and onPause, isUIActive between onStart and onStop; a
     * poll that finds isUIActive false stops rescheduling, and onStart starts it again.
     */
    private var isUINotPaused = false
    private var isUIActive = false
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; all
     * polling and duration retries run through it.
     */
    private val handler = Handler()
    /**
     * Remember whether the previous poll saw playback, so one extra redraw runs after playback
     * stops and the view shows the stopped position.
     */
    private var isLastUGAudioPlayerStatusPlaying = false
    private var isLastGAudioPlayerStatusPlaying = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the reflection flag before the attachments are read.
        presenter.openedFromReflection = isFromReflection

        val attachments = presenter.attachments()
        if (attachments.isNotEmpty()) {
            displayAttachments(attachments)
        } else {
            // An empty list leaves nothing to show, so the preview is closed at once.
            presenter.closePreview()
        }

        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.untag, menu)
        toolbarMenu = menu
        // The untag item stays hidden until the gallery reports edit mode through onStateChanged.
        toolbarMenu?.findItem(R.id.image_untag)?.setVisible(false)
        toolbarMenu?.applyBranding()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.getItemId()) {
            R.id.image_untag -> {
                // An empty tag is handed to the gallery to clear the tag of the current image.
                imageGallery.updateTag("")
            }
            else -> {
                print("PreviewAttachmentFragment onOptionsItemSelected id not found")
            }
        }
        // The super result is returned, so this method does not itself report the item as
        // consumed.
        return super.onOptionsItemSelected(item)
    }


    /**
     * The unguided check comes first because its HEART and LUNGS types also pass
     * isDisplayGuidedAudio; only one loop kind is restarted here.
     */
    override fun onStart() {
        super.onStart()
        exoPlayerView.onStart()
        exoPlayerAudioView.onStart()
        isUIActive = true
        if (isDisplayUnGuidedAudio()) {
            // ug processing
            startUnGuidedAudioPlayerStateListening()
        } else if (isDisplayGuidedAudio()) {
            // g processing
            startGuidedAudioPlayerStateListening()
        }
    }

    override fun onResume() {
        super.onResume()
        exoPlayerView.onResume()
        exoPlayerAudioView.onResume()
        isUINotPaused = true
    }

    override fun onStop() {
        super.onStop()
        exoPlayerView.onStop()
        exoPlayerAudioView.onStop()
        isUIActive = false
    }

    override fun onPause() {
        super.onPause()
        exoPlayerView.onPause()
        exoPlayerAudioView.onPause()
        isUINotPaused = false
    }

    /**
     * Only the first attachment sets the title, comment and result text; the full list goes on to
     * showMedia.
     */
    private fun displayAttachments(attachments: ArrayList<AttachmentEntry>) {
        val attachment = attachments.first()
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getTitle(attachment))
        // Keep the title as shown so onStateChanged can put it back.
        lastTitle = (activity as? AppCompatActivity)?.supportActionBar?.title.toString()
        if (attachment.comment.isNullOrEmpty()) {
            layoutComment.gone()
        } else {
            layoutComment.visible()
            tvCommentText.setText(attachment.comment)
        }


        tvValue.setText(AttachmentCell.formatResult(attachment, presenter.userPreferences, true))
        // HEART results are never shown, even when formatResult returns text.
        if (tvValue.text.isNotEmpty() && attachment.checkupType != "HEART") {
            tvValue.visible()
        } else {
            tvValue.gone()
        }

        showMedia(attachments)
    }

    /**
     * LUNGS picks a front or back title through isFront; other types get their string resource
     * from ExternalExam; with no context the title is empty.
     */
    private fun getTitle(attachment: AttachmentEntry): String {
        return if (attachment.checkupType == "LUNGS") {
            return context?.getString(if (isFront(attachment)) R.string.checkup_title_lungs_front else R.string.checkup_title_lungs_back) ?: ""
        } else {
            return context?.getString(ExternalExam.examTitleRes(attachment.checkupType, attachment)) ?: ""
        }
    }


    /**
     * Back is always consumed: during tag editing it only closes the tag editor, otherwise it asks
     * the presenter to close.
     */
    override fun onBackpressed(): Boolean {
        if (imageGallery.isInTagEditing) {
            imageGallery.hideEditTagView()
        } else {
            presenter.closePreview()
        }
        return true
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }

    /**
     * Each media case hides the other two views; unknown types hide all three.
     */
    private fun showMedia(attachments: ArrayList<AttachmentEntry>) {
        val firstAttachment = attachments.first()

        when (firstAttachment.type) {
            AttachmentUploadMimeType.IMAGE -> {
                exoPlayerView.gone()
                cl_audioPlayer.gone()
                showGallery(attachments)
            }
            AttachmentUploadMimeType.VIDEO -> {
                imageGallery.gone()
                cl_audioPlayer.gone()
                showVideo(firstAttachment)
            }
            AttachmentUploadMimeType.AUDIO -> {
                exoPlayerView.gone()
                imageGallery.gone()
                playAudio(attachments)
            }
            else -> {
                exoPlayerView.gone()
                imageGallery.gone()
                cl_audioPlayer.gone()
            }
        }
    }

    private fun showVideo(attachment: AttachmentEntry) {
        // A non-empty local path wins over the remote URL; unlike the gallery, the file is not
        // checked on disk.
        val uri = if(attachment.localPath.isNullOrEmpty()) attachment.fileUrl else attachment.localPath
        if (uri != null) {
            exoPlayerView.setUrl(uri)
            exoPlayerView.visible()
        } else {
            exoPlayerView.gone()
        }
    }

    /**
     * The local path is used only when it is non-empty and the file exists; otherwise fileUrl is
     * used, and an attachment with neither is dropped. With three images where one has a missing
     * file and no URL, the gallery gets two cells. Tag listeners are attached only for SKIN in
     * EXAM_IN_ACTIVE_EDIT mode.
     */
    private fun showGallery(attachments: List<AttachmentEntry>) {
        val isSkin = attachments.first().checkupType == "SKIN"
        val isSkinWithTagEditable =
                isSkin && (presenter.controller.mode == AttachmentScreenMode.EXAM_IN_ACTIVE_EDIT)

        val imageGalleryItems = attachments
                .mapNotNull { attachment ->
                    val uri =
                            if (attachment.localPath.isNullOrEmpty() || !File(
                                            attachment.localPath!!
                                    ).exists()
                            ) attachment.fileUrl
                            else attachment.localPath
                    if (uri.isNullOrEmpty()) {
                        return@mapNotNull null
                    }
                    ImageGalleryCellModel(
                            attachment.id,
                            uri,
                            attachment.bodyPartTag,
                            isSkin,
                            isSkinWithTagEditable
                    )
                }

        if (imageGalleryItems.isNotEmpty()) {
            if (isSkinWithTagEditable) {
                imageGallery.tagListener = this
                imageGallery.imageStateListener = this
                imageGallery.editTagListener = this
            }
            // The gallery title replaces the checkup title and becomes the title restored after
            // tag editing.
            lastTitle = context?.getString(R.string.REVIEW_IMAGES)
            (activity as? AppCompatActivity)?.supportActionBar?.setTitle(lastTitle)
            imageGallery.setItems(imageGalleryItems)
            // SKIN images use a fixed 4:3 scale with the flag false; other images pass no ratio
            // and true.
            if (attachments.first().checkupType == "SKIN") {
                imageGallery.setScaleMode(Point(4, 3), false)
            } else {
                imageGallery.setScaleMode(null, true)
            }
            imageGallery.visible()
        } else {
            // When every attachment was dropped, the gallery stays hidden.
            imageGallery.gone()
        }
    }

    override fun removeImageGalleryItem(model: ImageGalleryCellModel) {
        imageGallery.removeItemFromList(model)
    }

    override fun onTagChanged(id: String, tag: String) {
        // An empty id cannot be matched by the presenter, so the change is ignored.
        if (id.length > 0) {
            presenter.updateTag(id, tag)
        }
    }

    override fun onDelete(model: ImageGalleryCellModel) {
        presenter.confirmDeleteAttachment(model)
    }

    /**
     * Removing the last image leaves nothing to preview, so the presenter closes it.
     */
    override fun onLastItemRemoved() {
        presenter.closePreview()
    }

    /**
     * Edit mode shows the untag item and the tag title; leaving it hides the item and restores
     * lastTitle.
     */
    override fun onStateChanged(isInEditMode: Boolean) {
        toolbarMenu?.findItem(R.id.image_untag)?.setVisible(isInEditMode)
        if (isInEditMode) {
            (activity as? AppCompatActivity)?.getSupportActionBar()?.setTitle(R.string.KEY_TAG)
        } else {
            (activity as? AppCompatActivity)?.getSupportActionBar()?.setTitle(lastTitle)
        }
    }

    /**
     * Each early return leaves just the player without a body view. Position entries are sorted by
     * timestamp because both update methods treat the item at index j+1 as the next position.
     */
    private fun playAudio(attachments: ArrayList<AttachmentEntry>) {
        if (attachments.isEmpty()) {
            return
        }

        cl_audioPlayer.visible()

        val patient = presenter.patient()
        val firstAttachment = attachments.first()
        val uri = if(firstAttachment.localPath.isNullOrEmpty()) firstAttachment.fileUrl else firstAttachment.localPath
        if (uri != null) {
            exoPlayerAudioView.setUrl(uri)
            exoPlayerAudioView.visible()
        } else {
            exoPlayerAudioView.gone()
        }
        val descriptor = firstAttachment.descriptor
        if (descriptor.isEmpty()) {
            return
        }
        val descriptorJsonString = firstAttachment.descriptor
        val attachmentDescriptorItems = attachmentDescriptorItemsArrayFromJsonString(descriptorJsonString).filter { descriptorItem -> descriptorItem.name == "position" }.sortedBy { item -> item.timestampMs }
        if (attachmentDescriptorItems.isEmpty()) {
            return
        }

        // The presenter picks the body artwork from the front or back side and the patient.
        val bodyResourceType = presenter.getBodyResourceType(isFront(firstAttachment), patient)
        // Must be set before isDisplayUnGuidedAudio, which reads it.
        lastAttachment = firstAttachment

        // Any attachment not shown unguided takes the guided path here, whatever
        // isDisplayGuidedAudio would return.
        if (isDisplayUnGuidedAudio()) {
            // ug processing
            processUnGuidedAudio(firstAttachment, attachmentDescriptorItems, bodyResourceType)
        } else {
            // g processing
            processGuidedAudio(firstAttachment, attachmentDescriptorItems, bodyResourceType)
        }
    }

    /**
     * True for a FRONT step, and for every HEART, HEART_RATE or AUDIO attachment whatever its
     * step.
     */
    private fun isFront(firstAttachment: AttachmentEntry) = (firstAttachment.checkupStep == "FRONT")||
            (firstAttachment.checkupType == "HEART")||
            (firstAttachment.checkupType == "HEART_RATE")||
            (firstAttachment.checkupType == "AUDIO")

    /**
     * Unguided display needs both the presenter's skip flag and a HEART or LUNGS attachment.
     */
    private fun isDisplayUnGuidedAudio(): Boolean {
        val skipGuidedFlow = presenter.skipGuidedFlow()
        return if (skipGuidedFlow) {
            (lastAttachment?.checkupType == "HEART") || (lastAttachment?.checkupType == "LUNGS")
        } else {
            false
        }
    }

    /**
     * Every part starts REGULAR; the fields are stored for the poll, and the seek-bar tags are
     * drawn once the duration is known.
     */
    private fun processUnGuidedAudio(firstAttachment: AttachmentEntry, attachmentDescriptorItems: List<AttachmentDescriptorItem>, bodyResourceType: String) {
        view_checkup_body.gone()
        view_UnGuidedBodyView.visible()
        val bodyPartEntries = presenter.getBodyUGPartEntries(bodyResourceType, firstAttachment.checkupType)
        val partPairs = ArrayList<Pair<UGPartEntry, CheckupUnGuidedBodyView.UGPartStatus>>()
        bodyPartEntries.forEach { part ->
            partPairs.add(Pair(part, CheckupUnGuidedBodyView.UGPartStatus.REGULAR))
        }
        unguidedResource = bodyResourceType
        unguidedPartPositions = attachmentDescriptorItems
        unguidedPartPairs = partPairs

        view_UnGuidedBodyView.setData(CheckupUnGuidedBodyView.UnGuidedBodyViewStatus(bodyResourceType, partPairs))

        drawSeekBarTimeTags()
        startUnGuidedAudioPlayerStateListening()
    }

    /**
     * The runnable reposts itself every REDRAW_DELAY_MS; while paused it only reschedules, and
     * once the fragment is stopped it ends.
     */
    private fun startUnGuidedAudioPlayerStateListening() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (!isUIActive) {
                    return
                }

                if (isUINotPaused) {
                    if (exoPlayerAudioView.isPlaying) {
                        updateUnGuidedPartStatuses()
                        isLastUGAudioPlayerStatusPlaying = true
                    } else {
                        if (isLastUGAudioPlayerStatusPlaying) {
                            // redraw according to last status
                            updateUnGuidedPartStatuses()
                            isLastUGAudioPlayerStatusPlaying = false
                        }
                    }
                }
                handler.postDelayed(this, REDRAW_DELAY_MS)
            }
        }, REDRAW_DELAY_MS)
    }

    /**
     * For each part, the status is reset to REGULAR, then every position item naming the part at
     * or before the playback position sets ON when the next item is still ahead or none follows,
     * and DONE when the next item is reached; later matches overwrite earlier ones. With items
     * A@0, B@5000, A@9000 and position 6000, A is DONE and B is ON; at 9500, A is ON and B is
     * DONE.
     */
    private fun updateUnGuidedPartStatuses() {
        val resource = unguidedResource
        val attachmentDescriptorItems = unguidedPartPositions
        val partPairs = unguidedPartPairs

        if (resource == null || attachmentDescriptorItems == null || attachmentDescriptorItems.isEmpty() || partPairs == null || partPairs.isEmpty()) {
            return
        }

        // No playback position means no redraw on this poll.
        val currentPosition = this.exoPlayerAudioView.currentPosition() ?: return
        val pos = currentPosition
        val size = partPairs.size

        for (i in 0 until size) {
            val part = partPairs[i]
            val bodyPart = part.first
            partPairs.set(i, Pair(bodyPart, CheckupUnGuidedBodyView.UGPartStatus.REGULAR))
            val itemsSize = attachmentDescriptorItems.size
            for (j in 0 until itemsSize) {
                val attachmentDescriptorItem = attachmentDescriptorItems[j]

                if (attachmentDescriptorItem.value == bodyPart.name && attachmentDescriptorItem.timestampMs <= pos) {
                    if (j + 1 < attachmentDescriptorItems.size) {
                        val nextPositionItem = attachmentDescriptorItems[j + 1]
                        if (nextPositionItem.timestampMs > pos) {
                            partPairs.set(i, Pair(bodyPart, CheckupUnGuidedBodyView.UGPartStatus.ON))
                        } else {
                            partPairs.set(i, Pair(bodyPart, CheckupUnGuidedBodyView.UGPartStatus.DONE))
                        }
                    } else {
                        partPairs.set(i, Pair(bodyPart, CheckupUnGuidedBodyView.UGPartStatus.ON))
                    }
                }
            }
        }
        view_UnGuidedBodyView.setData(CheckupUnGuidedBodyView.UnGuidedBodyViewStatus(resource, partPairs))
    }

    /**
     * One tag per position item whose name maps to an image; unmapped names are skipped. The tag's
     * horizontal place is its timestamp over the duration, so 15000 ms of a 60000 ms track gives
     * 0.25. The work runs later, once getUnGuidedAudioDuration calls back.
     */
    private fun drawSeekBarTimeTags() {
        val timeTagModels = ArrayList<TimeTagView.TimeTagModel>()
        val firstAttachment = unguidedPartPositions ?: return
        val lastAttachment = lastAttachment ?: return
        val lastAttachmentItem = lastAttachment
        getUnGuidedAudioDuration { duration ->
            firstAttachment.forEach {
                val tagName =
                        mapDotNameToTimeTagImageName(it.value, lastAttachmentItem)
                        ?: return@forEach
                val position = it.timestampMs.toFloat() / duration.toFloat()
                timeTagModels.add(
                        TimeTagView.TimeTagModel(
                                tagName,
                                TIME_TAG_VIEW_VERTICAL_HEIGHT_PERCENT,
                                position,
                                it.timestampMs
                        )
                )
            }

            val view: View? = view
            val tttView: TimeTagView? = view?.findViewById<TimeTagView>(R.id.ttv_time_tags_view)
            if (tttView != null) {
                tttView.visible()
            }
            // The data is posted to the view so it is set after the tag view has been made
            // visible.
            view?.post {
                tttView?.setData(timeTagModels)
            }
        }
    }

    /**
     * Retries every RETRY_DELAY_MS until the player reports a positive duration that is not
     * TIME_UNSET, then calls the function once; a run that finds the fragment stopped ends the
     * retries without calling back.
     */
    private fun getUnGuidedAudioDuration(function: (Long) -> Unit) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (!isUIActive) {
                    return
                }
                val d = exoPlayerAudioView.duration()
                if (d == null || d == C.TIME_UNSET || d <= 0) {
                    handler.postDelayed(this, RETRY_DELAY_MS)
                } else {
                    function(d)
                }
            }
        }, RETRY_DELAY_MS)
    }

    /**
     * Lung names are mirrored by side: LEFT_2 gives rll on the front and lll on the back. The
     * heart names apply to any checkup type, and lung names outside LUNGS give null.
     */
    fun mapDotNameToTimeTagImageName(bodyPart: String, attachment: AttachmentEntry): String? {

        val isFront = isFront(attachment)
        val isLungs = attachment.checkupType == "LUNGS"

        if (bodyPart == "LEFT_2" && isLungs) {
            return if (isFront) "exam_audio_lungs_rll" else "exam_audio_lungs_lll"
        } else if (bodyPart == "RIGHT_1" && isLungs) {
            return if (isFront) "exam_audio_lungs_lul" else "exam_audio_lungs_rul"
        } else if (bodyPart == "RIGHT_2" && isLungs) {
            return if (isFront) "exam_audio_lungs_lll" else "exam_audio_lungs_rll"
        } else if (bodyPart == "LEFT_1" && isLungs) {
            return if (isFront) "exam_audio_lungs_rul" else "exam_audio_lungs_lul"
        }

        return when (bodyPart) {
            "RIGHT" -> "exam_audio_heart_mitral"
            "CENTER_BOTTOM" -> "exam_audio_heart_tricuspid"
            "LEFT" -> "exam_audio_heart_aortic"
            "CENTER_TOP" -> "exam_audio_heart_pulmonary"
            else -> null
        }
    }

    /**
     * Any of the four audio-related checkup types uses the guided map; other types or a null
     * attachment do not.
     */
    private fun isDisplayGuidedAudio(): Boolean {
        return ((lastAttachment?.checkupType == "AUDIO") || (lastAttachment?.checkupType == "LUNGS") || (lastAttachment?.checkupType == "HEART") || (lastAttachment?.checkupType == "HEART_RATE"))
    }

    /**
     * Every dot starts at NONE; setData gets index -1 and no selected position, so nothing is
     * highlighted until the first poll.
     */
    private fun processGuidedAudio(
            firstAttachment: AttachmentEntry,
            attachmentDescriptorItems: List<AttachmentDescriptorItem>,
            bodyResourceType: String
    ) {
        if (attachmentDescriptorItems.isEmpty()) {
            return
        }
        view_checkup_body.visible()
        view_UnGuidedBodyView.gone()

        val bodyPartEntries = presenter.getBodyMapDots(bodyResourceType, firstAttachment.checkupType)
        val parts = ArrayList<PositionQuality>()
        bodyPartEntries.forEach { part ->
            parts.add(PositionQuality(part.name, PositionQualityEnum.NONE))
        }
        guidedResource = bodyResourceType
        guidedPartPositions = attachmentDescriptorItems
        guidedDots = bodyPartEntries
        guidedPartPairs = parts

        checkupBodyView.setData(CheckupBodyView.CheckupModel("".javaClass, -1, bodyResourceType, bodyPartEntries), null, parts, null)
        startGuidedAudioPlayerStateListening()
    }

    /**
     * Same scheduling as the unguided loop, driving updateGuidedPartStatuses.
     */
    private fun startGuidedAudioPlayerStateListening() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (!isUIActive) {
                    return
                }

                if (isUINotPaused) {
                    if (exoPlayerAudioView.isPlaying) {
                        updateGuidedPartStatuses()
                        isLastGAudioPlayerStatusPlaying = true
                    } else {
                        if (isLastGAudioPlayerStatusPlaying) {
                            // redraw according to last status
                            updateGuidedPartStatuses()
                            isLastGAudioPlayerStatusPlaying = false
                        }
                    }
                }
                handler.postDelayed(this, REDRAW_DELAY_MS)
            }
        }, REDRAW_DELAY_MS)
    }

    /**
     * Each dot is reset to NONE. Across all dots, the matching item with the highest index at or
     * before the position marks the selected dot, and a dot becomes HIGH when the item after one
     * of its matches has a timestamp strictly before the position. With A@0, B@5000 and position
     * 6000, B is selected and A is HIGH.
     */
    private fun updateGuidedPartStatuses() {
        val resource = guidedResource
        val attachmentDescriptorItems = guidedPartPositions
        val dots = guidedDots
        val partPairs = guidedPartPairs

        if (resource == null || attachmentDescriptorItems == null || attachmentDescriptorItems.isEmpty() || dots == null || dots.isEmpty() || partPairs == null || attachmentDescriptorItems.isEmpty()) {
            return
        }
        val currentPosition = this.exoPlayerAudioView.currentPosition() ?: return
        val pos = currentPosition
        var positionPart: String? = null
        var partIndex = -1
        var latestItemIndex = -1
        partPairs.forEachIndexed { index, part ->
            partPairs.set(index, PositionQuality(part.position, PositionQualityEnum.NONE))
            attachmentDescriptorItems.forEachIndexed { itemIndex, defItem ->
                if (defItem.value == part.position) {
                    if (defItem.timestampMs <= pos) {
                        if (itemIndex > latestItemIndex) {
                            latestItemIndex = itemIndex
                            positionPart = part.position
                            partIndex = index
                        }
                        if (itemIndex + 1 < attachmentDescriptorItems.size) {
                            val nextPositionItem = attachmentDescriptorItems[itemIndex + 1]
                            if (nextPositionItem.timestampMs < pos) {
                                partPairs.set(index, PositionQuality(part.position, PositionQualityEnum.HIGH))
                            }
                        }
                    }
                }
            }
        }
        checkupBodyView.setData(CheckupBodyView.CheckupModel("".javaClass, partIndex, resource, dots), positionPart, partPairs, null)
    }

    /**
     * True whenever the key is present, whatever its value.
     */
    private val isFromReflection: Boolean
        get() = arguments?.containsKey("prof_mode") ?: false

    override fun isSecureView() = true
}
