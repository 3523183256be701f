/*
 * Runs one external-exam entry screen: up to two numeric inputs, a comment and a gallery of image
 * attachments, all shaped by an ExternalExamConfig. The host must pass that config through
 * setExternalExamConfig before the view is created. The hosting context supplies the interfaces
 * captured in onAttach: one opens image pickers, one saves and restores drafts and receives the
 * final data, and one is kept for measurement preferences. On view creation the UI is built from
 * the config and a saved draft is restored, and later edits re-run validation to enable or disable
 * the activity's Done button. The draft is saved in onDestroyView and at the start of
 * onDoneAction, and a valid Done hands an EEData read from the views to applyExternalExamData.
 */
package com.torbevik.ui.external_exam

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule
import com.torbevik.ui.base.InternalInteractorBaseFragment
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.external_exam.base.EEData
import com.torbevik.ui.external_exam.base.EEGalleryItem
import com.torbevik.ui.external_exam.base.ExternalExam
import com.torbevik.ui.external_exam.base.ExternalExamConfig
import com.torbevik.ui.external_exam.base.InputsValidationError
import com.torbevik.ui.external_exam.base.ItemsGalleryHelper
import com.torbevik.ui.external_exam.interfaces.AddAnImageRequest
import com.torbevik.ui.external_exam.interfaces.ExternalExamStateStore
import com.torbevik.ui.external_exam.interfaces.MeasurementSystemPreferences
import com.torbevik.ui.external_exam.interfaces.ToolbarActionListener
import com.torbevik.ui.external_exam.interfaces.UploadFromGalleryResultListener
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import com.torbevik.ui.helper.setEEGalleryItemIntoImageView
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.helper.showKeyboard
import com.torbevik.ui.helper.visible
import com.torbevik.utils.FileUtil

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.IOException

/**
 * Acts as the toolbar back/done handler, the gallery and camera result receiver, and the
 * comment-edit target for ItemsGalleryHelper, so all of these flows end in the same view state and
 * the same Done-button update.
 */
class ExternalExamFragment : InternalInteractorBaseFragment<ExternalExamFragment.InnerFlowInteractor>(),
    ToolbarActionListener, UploadFromGalleryResultListener,
    TakePhotoFragment.TakePhotoResultListener, ItemsGalleryHelper.EditCommentRequest {

    interface InnerFlowInteractor

    /**
     * The three host interfaces are filled by casting the context in onAttach; when a cast fails
     * the field stays null and every later ?. call on it does nothing.
     */
    private var addAnImageRequest: AddAnImageRequest? = null
    private var externalExamStateStore: ExternalExamStateStore? = null
    private var measurementSystemPreferences: MeasurementSystemPreferences? = null

    private var externalExamConfig: ExternalExamConfig? = null

    /**
     * Read in showGallery and showAddItemButton; when false, cl_add_image is always hidden,
     * whatever the gallery state.
     */
    var showAddImageIcon: Boolean = true

    //timestamp of the time when we edit this doc for 1st time...
    private var timestampCreated: Long = 0

    private var externalExamId: String? = null

    /**
     * Each cast sits in its own try block, so a context that implements only some of the
     * interfaces still fills those fields; the rest are logged and left null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            addAnImageRequest = context as AddAnImageRequest?
        } catch (e: ClassCastException) {
            TytoLogger.e(
                TytoModule.TytoModuleExams,
                "$context must implement AddAnImageRequest"
            )
        }

        try {
            externalExamStateStore = context as ExternalExamStateStore?
        } catch (e: ClassCastException) {
            TytoLogger.e(
                TytoModule.TytoModuleExams,
                "$context must implement ExternalExamStateStore"
            )
        }

        try {
            measurementSystemPreferences = context as MeasurementSystemPreferences?
        } catch (e: ClassCastException) {
            TytoLogger.e(
                TytoModule.TytoModuleExams,
                "$context must implement MeasurementSystemPreferences"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_external_exam, container, false)
    }

    /**
     * Copied from the config in setExternalExamConfig. When true, comments are stored per gallery
     * item instead of in the single tv_comment, and the add button is hidden once the gallery has
     * items.
     */
    private var isMultipleAttachmentMode = false
    private var brandingHelper: BrandingHelper? = null
    private var itemsGalleryHelper: ItemsGalleryHelper? = null

    /**
     * The order matters: initUI creates itemsGalleryHelper and attaches the text watchers before
     * restoreState fills the gallery and inputs. Setting the restored text fires those watchers.
     * The final updateDoneButton(false) sets the button state without showing error views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ExternalExamActivity)?.setTitle(externalExamConfig?.title() ?: context?.getString(R.string.EXTERNAL_EXAMS) ?: "")
        brandingHelper = getBrandingHelperInstance()
        initUI()
        restoreState()
        initCommentUI()
        updateDoneButton(false)
    }

    /**
     * Saving here stores the draft whenever the view goes away, including after a discard from the
     * back dialog; requireView still works at this point because super has not cleared the
     * fragment's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //save exam data
        saveState()
    }

    /**
     * Reads externalExamConfig and isMultipleAttachmentMode, so setExternalExamConfig has to run
     * first; with no config, both input rows stay in their layout state and only the watchers,
     * click handlers and gallery are set up.
     */
    private fun initUI() {
        externalExamConfig?.inputsConfig()?.let { inputsConfig ->
            val (firstEEInputConfig, secondEEInputConfig) = inputsConfig

            firstEEInputConfig?.let {
                requireView().findViewById<ConstraintLayout>(R.id.cl_value1).visible()
                requireView().findViewById<TextView>(R.id.tv_value1_title).text =
                    firstEEInputConfig.title
                requireView().findViewById<TextView>(R.id.tv_value1_unit).text =
                    firstEEInputConfig.unit
                // With zero decimal places the field takes only digits, so a decimal separator
                // cannot be typed; other values keep the layout's input type.
                if (firstEEInputConfig.decimalPlaces == 0) {
                    requireView().findViewById<EditText>(R.id.et_value1).inputType =
                        InputType.TYPE_CLASS_NUMBER
                }
            }

            secondEEInputConfig?.let {
                requireView().findViewById<ConstraintLayout>(R.id.cl_value2).visible()
                requireView().findViewById<TextView>(R.id.tv_value2_title).text =
                    secondEEInputConfig.title
                requireView().findViewById<TextView>(R.id.tv_value2_unit).text =
                    secondEEInputConfig.unit
                if (secondEEInputConfig.decimalPlaces == 0) {
                    requireView().findViewById<EditText>(R.id.et_value2).inputType =
                        InputType.TYPE_CLASS_NUMBER
                }
            }

        }

        ///add TextChangedListener to enable data restore functionality...
        requireView().findViewById<EditText>(R.id.et_value1).apply {
            // Each field gets its own watcher instance, so the previous text and cursor it keeps
            // belong to that field alone.
            addTextChangedListener(textWatcher(this))
        }
        requireView().findViewById<EditText>(R.id.et_value2).apply {
            addTextChangedListener(textWatcher(this))
        }

        // An empty hint is treated like a missing one, and tv_hint keeps its layout visibility.
        externalExamConfig?.hint?.let {
            if (it.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_hint).apply {
                    visible()
                    text = externalExamConfig?.hint
                }
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_add_image).onClick {
            //Add image...
            addAnImageRequest?.showAddAnImageDialog(onAddAnImageCallback)
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_add_image_v2).onClick {
            //Add image...
            addAnImageRequest?.showAddAnImageDialog(onAddAnImageCallback)
        }

        initImagesGalleryUI(isMultipleAttachmentMode)

        showAddItemButton(showAddImageIcon)
    }

    /**
     * The helper receives the gallery views together with two listeners. Deletions come back
     * through onItemDeleteClick, and taps on the big image open the full-screen preview. The
     * helper's own onImageItemClicked is left empty.
     */
    private fun initImagesGalleryUI(isMultipleAttachmentMode: Boolean) {
        val applicationContext = TorbeVikApplication.getInstance()

        itemsGalleryHelper = ItemsGalleryHelper(
            applicationContext,
            this,
            requireView().findViewById(R.id.rv_items_list),
            requireView().findViewById(R.id.iv_big_image),
            requireView().findViewById(R.id.iv_delete_item),
            requireView().findViewById(R.id.cl_edit_comment_container),
            requireView().findViewById(R.id.tv_item_comment),
            requireView().findViewById(R.id.iv_item_comment_edit),
            requireView().findViewById(R.id.view_item_comment_underline),
            getBrandingHelperInstance(),
            isMultipleAttachmentMode,
            object : ItemsGalleryHelper.ActionListener {
                override fun onItemAddClicked() {
                    addAnImageRequest?.showAddAnImageDialog(onAddAnImageCallback)
                }

                // The item's local copy is deleted from disk before the UI updates; a failed
                // delete is only logged, and the gallery still drops the item.
                override fun onItemDeleteClick(item: EEGalleryItem, isLastItem: Boolean) {
                    if (!item.localFileSrc.isNullOrEmpty() && !File(item.localFileSrc).delete()) {
                        TytoLogger.e(
                            TytoModule.TytoModuleExams,
                            "ExternalExamFragment::onItemDeleteClick() failed to remove item ${item.localFileSrc}"
                        )
                    }
                    // Removing the last item hides the gallery, which brings the add button back
                    // through showGallery.
                    if (isLastItem) {
                        showGallery(false)
                    }
                    updateDoneButton()
                }

                override fun onImageItemClicked(item: EEGalleryItem) {}
            },
            object : ItemsGalleryHelper.BigImageClickListener {
                override fun onImageItemClicked(item: EEGalleryItem) {
                    showPhotoPreview(item)
                }
            }
        )
    }

    /**
     * Does nothing when there is no store or no saved draft. Otherwise it shows the gallery only
     * when items were saved, converts stored numbers back to text using each input's config, and
     * keeps the original creation time.
     */
    private fun restoreState() {
        val externalExamData = externalExamStateStore?.restoreExamState()

        externalExamData?.let {
            if (externalExamData.galleryItems.isNotEmpty()) {
                showGallery(true)
            }
            itemsGalleryHelper?.addItems(externalExamData.galleryItems)

            // Each setText fires that field's watcher. A restored value of 1000 or more is
            // reverted to the field's previous text.
            requireView().findViewById<EditText>(R.id.et_value1).setText(
                ExternalExam.parseStoredValueToString(
                    externalExamData.input1, externalExamConfig?.inputsConfig()?.first
                )
            )

            requireView().findViewById<EditText>(R.id.et_value2).setText(
                ExternalExam.parseStoredValueToString(
                    externalExamData.input2, externalExamConfig?.inputsConfig()?.second
                )
            )
            requireView().findViewById<TextView>(R.id.tv_comment).apply {
                text = externalExamData.comment
            }

            // Keeping the saved creation time stops getEEDataFromView from stamping a new one
            // later.
            timestampCreated = externalExamData.timestampCreated
        }
    }

    private fun saveState() {
        externalExamStateStore?.saveExamState(getEEDataFromView())
    }

    /**
     * Returns true when the config reports no error, or when there is no config at all. With
     * updateUi, old error colours and text are cleared first, so errors fixed since the last check
     * disappear.
     */
    private fun validateInputs(updateUi: Boolean = true): Boolean {
        val redColor = resources.getColor(R.color.red)

        // A null result from the config means both inputs are valid.
        val inputsValidationError: InputsValidationError? =
            externalExamConfig?.validateInputs(
                requireView().findViewById<EditText>(R.id.et_value1).text.toString(),
                requireView().findViewById<EditText>(R.id.et_value2).text.toString()
            )

        if (updateUi) {
            //reset UI
            resetErrorsUi()

            inputsValidationError?.let {
                if (!inputsValidationError.isValue1Valid) {
                    requireView().findViewById<EditText>(R.id.et_value1).setTextColor(redColor)
                }
                if (!inputsValidationError.isValue2Valid) {
                    requireView().findViewById<EditText>(R.id.et_value2).setTextColor(redColor)
                }
                if (inputsValidationError.errorsString.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_errors).apply {
                        visible()
                        text = inputsValidationError.errorsString
                    }
                }
            }
        }

        return inputsValidationError == null
    }

    /**
     * Combines input and attachment checks. With no inputsConfig the inputs count as valid. When
     * attachments are required, at least one gallery item is also needed. For example, valid
     * inputs with required attachments and an empty gallery give false, and tv_attachments_errors
     * appears if updateUi is true.
     */
    private fun hasValidateData(updateUi: Boolean = false): Boolean {
        var hasValidateData = true
        if (externalExamConfig?.inputsConfig() != null) {
            hasValidateData = validateInputs(updateUi)
        }

        // When attachments are required they are combined with the input validation result, so
        // both the inputs and the attachments must pass.
        val doAttachmentsContainError = externalExamConfig?.attachmentRequired() == true
        if (doAttachmentsContainError) {
            val hasAttachments = itemsGalleryHelper?.allItems?.isNotEmpty() == true
            hasValidateData = hasValidateData && hasAttachments

            if (updateUi && !hasAttachments) {
                requireView().findViewById<TextView>(R.id.tv_attachments_errors).apply {
                    visible()
                    text = getString(R.string.external_exam_no_attachments_error)
                }
            }
        }
        return hasValidateData
    }

    /**
     * A missing gallery helper counts as no attachments.
     */
    private fun hasAttachmentsAttached(): Boolean = itemsGalleryHelper?.allItems?.isNotEmpty() == true

    /**
     * Decides whether leaving should warn about discarding data. Typed values count only when the
     * config has inputs. Attachments count only when the config requires them, so photos in an
     * optional gallery alone do not trigger the warning.
     */
    private fun hasSomeDataEntered(): Boolean {
        var hasSomeDataEntered = externalExamConfig?.inputsConfig() != null && externalExamConfig?.hasEnteredData(
            requireView().findViewById<EditText>(R.id.et_value1).text.toString(),
            requireView().findViewById<EditText>(R.id.et_value2).text.toString()
        ) ?: false


        if (externalExamConfig?.attachmentRequired() == true) {
            hasSomeDataEntered = hasSomeDataEntered || hasAttachmentsAttached()
        }

        return hasSomeDataEntered
    }

    /**
     * While the comment editor is visible, Done is enabled even if the exam data is invalid, so
     * the comment can be applied. The cast to ExternalExamActivity is not a safe cast.
     */
    private fun updateDoneButton(updateUi: Boolean = false) {
        val commentEditMode = requireView().findViewById<ConstraintLayout>(R.id.cl_edit_comment).visibility == View.VISIBLE

        (activity as ExternalExamActivity).enableDoneButton(commentEditMode || hasValidateData(updateUi))
    }

    /**
     * Validates with error display on, and passes the data and config to the store only when
     * everything passes. The boolean result lets onDoneAction decide what to return.
     */
    private fun validateAndApplyExternalExamData(): Boolean {
        val isExamDataValid =  hasValidateData(true)

        if (isExamDataValid) {
            externalExamStateStore?.applyExternalExamData(
                getEEDataFromView(),
                externalExamConfig
            )
        }

        return isExamDataValid
    }

    /**
     * Builds a snapshot from the current views rather than from saved state; missing config values
     * turn into an empty type and null units.
     */
    private fun getEEDataFromView(): EEData {
        val eeType: String = externalExamConfig?.eeType() ?: ""

        val unit = externalExamConfig?.eeUnit()

        val value1 = ExternalExam.parseFloat(
            requireView().findViewById<EditText>(R.id.et_value1),
            externalExamConfig?.inputsConfig()?.first
        )

        val value2 = ExternalExam.parseFloat(
            requireView().findViewById<EditText>(R.id.et_value2),
            externalExamConfig?.inputsConfig()?.second
        )

        val comment: String = requireView().findViewById<TextView>(R.id.tv_comment).text.toString()

        val galleryItems: List<EEGalleryItem> = itemsGalleryHelper?.allItems ?: emptyList()

        // The local shadows the field: a zero field means no creation time was restored, so the
        // current time is used. The field itself is not updated, so every snapshot taken before a
        // restore gets a fresh time.
        val timestampCreated: Long = if (timestampCreated == 0L) {
            System.currentTimeMillis()
        } else {
            timestampCreated
        }

        val timestampUpdated: Long = System.currentTimeMillis()

        val localizedUnit = externalExamConfig?.eeLocalizedUnit()

        return EEData(
            this.externalExamId,
            eeType,
            unit,
            value1,
            value2,
            comment,
            galleryItems,
            timestampCreated,
            timestampUpdated,
            false,
            localizedUnit
        )
    }

    /**
     * Must be called before the view is created, because initUI, showAddItemButton and
     * initCommentUI read both fields during onViewCreated.
     */
    fun setExternalExamConfig(config: ExternalExamConfig) {
        this.externalExamConfig = config
        this.isMultipleAttachmentMode =  config.multipleAttachmentMode()
    }

    /**
     * Clears only the input errors; the attachments error is cleared separately by
     * resetAttachmentsErrorsUi when attachments change.
     */
    private fun resetErrorsUi() {
        //hide errors Ui...
        requireView().findViewById<TextView>(R.id.tv_errors).gone()

        requireView().findViewById<EditText>(R.id.et_value1).setTextColor(
            resources.getColor(R.color.color_secondary_dark)
        )
        requireView().findViewById<EditText>(R.id.et_value2).setTextColor(
            resources.getColor(R.color.color_secondary_dark)
        )
    }

    private fun resetAttachmentsErrorsUi() {
        requireView().findViewById<TextView>(R.id.tv_attachments_errors).gone()
    }

    /**
     * Clears any attachment error first. A successful result imports every picked URI. A failed
     * result is logged. Both paths end with a Done-button update that shows errors.
     */
    override fun onUploadFromGalleryResult(resultCode: Int, data: Intent?) {
        resetAttachmentsErrorsUi()
        if (resultCode == Activity.RESULT_OK) {
            //successful Selection
            val applicationContext: Context = TorbeVikApplication.getInstance()

            // Multiple selection arrives in clipData and a single pick in data. Each URI is copied
            // on its own, so one failed copy does not stop the others.
            if (data?.clipData != null) {

                //multiple selection
                data.clipData?.let { clipData ->
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        val selectedImageUri: Uri = item.uri
                        importPhoto(applicationContext, selectedImageUri)
                    }

                }
            } else {
                //single element only
                data?.data?.let { imageUri->
                    importPhoto(applicationContext, imageUri)
                }
            }

        } else {
            TytoLogger.e(
                TytoModule.TytoModuleExams,
                "ExternalExamFragment.kt:onUploadFromGalleryResult(): Failed! resultCode = $resultCode;"
            )
        }

        // Copies finish through importPhoto's observer, which calls updateDoneButton again once
        // each item lands in the gallery.
        updateDoneButton(true)
    }

    /**
     * Showing the gallery hides the add button, and hiding the gallery shows it again only if
     * showAddImageIcon allows it.
     */
    private fun showGallery(show: Boolean) {
        showAddItemButton(!show && showAddImageIcon)

        if (show) {
            resetAttachmentsErrorsUi()
            requireView().findViewById<ConstraintLayout>(R.id.cl_gallery_main).visible()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_gallery_main).gone()
        }
    }

    /**
     * Picks one of two add-button containers. When the config says attachments are optional,
     * cl_add_image is used and the v2 container is hidden. Otherwise, including when there is no
     * config, cl_add_image is hidden and the v2 pair is used. In single-attachment mode, a hidden
     * state relabels the button as retake instead of removing it.
     */
    private fun showAddItemButton(show: Boolean) {
        var container: View = requireView().findViewById<ConstraintLayout>(R.id.cl_add_image)
        var imageview: TextView = requireView().findViewById<TextView>(R.id.tv_add_image)

        // For example, with attachments required, single mode and show=false, cl_add_image is gone
        // and cl_add_image_v2 stays visible with the retake text.
        if(externalExamConfig?.attachmentRequired() == false){
            requireView().findViewById<ConstraintLayout>(R.id.cl_add_image_v2).gone()
        }else {
            container.gone()
            container = requireView().findViewById<ConstraintLayout>(R.id.cl_add_image_v2)
            imageview = requireView().findViewById<TextView>(R.id.tv_add_image_v2)
        }

        if(show){
            imageview.text =  getString(R.string.EXTERNAL_EXAM_ADD_PICTURE)
            container.visible()
        } else {
            if (isMultipleAttachmentMode) {
                container.gone()
            } else {
                container.visible()
                imageview.text =  getString(R.string.hint_retake_photo)
            }
        }

        // This hides only the first container, so the v2 button follows the rules above even when
        // the icon flag is off.
        if (!showAddImageIcon) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_add_image).gone()
        }
    }

    /**
     * Skips URIs whose MIME type is not an image. Each accepted URI is copied into a new file in
     * the app-private external_exams_files directory, and the item is added to the gallery only
     * after the copy completes.
     */
    private fun importPhoto(contextInstance: Context, uri: Uri) {
        if (!isImage(contextInstance, uri)) {
            return
        }

        try {
            val imagesDir: File = contextInstance.getDir("external_exams_files", Context.MODE_PRIVATE)

            val photoFile: File = FileUtil.createImageFile(imagesDir)

            FileUtil.copyUriToFile(contextInstance, uri, photoFile, object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                // The item keeps both the source URI and the local copy's path; the comment starts
                // as null.
                override fun onComplete() {
                    showGallery(true)
                    itemsGalleryHelper?.addItem(
                        EEGalleryItem(uri, photoFile.absolutePath, null)
                    )

                    updateDoneButton()
                }

                // A failed copy is only logged, and nothing is added to the gallery.
                override fun onError(e: Throwable) {
                    TytoLogger.e(
                        TytoModule.TytoModuleExams,
                        "ExternalExamsFragment.kt:copyUriToFile() error:", e
                    )
                }
            })
        } catch (e: IOException) {
            TytoLogger.e(
                TytoModule.TytoModuleExams,
                "ExternalExamFragment.kt:importPhoto($uri) failed $e"
            )
        }
    }

    /**
     * Uses the content resolver's MIME type for the URI.
     */
    private fun isImage(context: Context, uri: Uri): Boolean {
        val mimeType = context.contentResolver.getType(uri)
        // When the resolver reports no type, the URI is treated as an image and the import is
        // attempted.
        return mimeType?.startsWith("image/") ?: true
    }

    /**
     * A camera photo has no source URI, so the item holds only the local file path.
     */
    override fun onTakePhotoDone(localFileSrc: String) {
        resetAttachmentsErrorsUi()
        showGallery(true)
        itemsGalleryHelper?.addItem(
            EEGalleryItem(null, localFileSrc, null)
        )

        updateDoneButton()
    }

    override fun onTakePhotoCanceled() {
    }

    /**
     * Both choices hide the keyboard before handing control to the host. Gallery picking passes
     * the attachment mode so the host can allow multiple selection.
     */
    private val onAddAnImageCallback: AddAnImageDialog.AddAnImageDialogResultListener =
        object : AddAnImageDialog.AddAnImageDialogResultListener {
            override fun onUseCameraClick() {
                this@ExternalExamFragment.hideKeyboard()
                addAnImageRequest?.showTakePhotoFragment(this@ExternalExamFragment)
            }

            override fun onUploadFromGalleryClick() {
                this@ExternalExamFragment.hideKeyboard()
                addAnImageRequest?.showUploadFromGalleryDialog(
                    isMultipleAttachmentMode,
                    this@ExternalExamFragment
                )
            }
        }

    /**
     * Filled in initCommentUI; when null, checkCommentUIState falls back to colorPrimary for the
     * underline.
     */
    private var brandingColor: Int? = null

    /**
     * Tints the comment edit icon with the branding colour unless the colour equals 0xFFFFFF. On
     * older platforms the tint goes through DrawableCompat on a wrapped drawable.
     */
    private fun initCommentUI() {
        brandingColor = brandingHelper?.getColor("colorBranding")

        brandingColor?.takeIf { it != 0xFFFFFF }?.let { color ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                requireView().findViewById<ImageView>(R.id.iv_comment_edit).imageTintList = ColorStateList.valueOf(color)
                requireView().findViewById<ImageView>(R.id.iv_comment_edit).imageTintMode = PorterDuff.Mode.SRC_IN
            } else {
                requireView().findViewById<ImageView>(R.id.iv_comment_edit).drawable?.let { drawable ->
                    val tintDrawable = DrawableCompat.wrap(drawable)
                    DrawableCompat.setTint(tintDrawable, color)
                }
            }
        }

        checkCommentUIState()

        //hide global comment box in multiple attachment mode
        if (isMultipleAttachmentMode) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_edit_comment_container1).gone()
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_edit_comment_container1).onClick {
            showEditCommentUI(
                requireView().findViewById<TextView>(R.id.tv_comment).text.toString()
            )
        }

        requireView().findViewById<EditText>(R.id.et_comment).onKeyboardDoneClicked {
            applyComment()
        }
    }

    /**
     * Also called by the gallery helper to edit an item's comment. It swaps the main content for
     * the editor, loads the text with the cursor moved by setTextMoveCursor, focuses the field and
     * opens the keyboard.
     */
    override fun showEditCommentUI(initialText: String) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_external_exam_content_wrapper).gone()
        requireView().findViewById<ConstraintLayout>(R.id.cl_edit_comment).visible()
        requireView().findViewById<EditText>(R.id.et_comment).setTextMoveCursor(initialText)
        requireView().findViewById<EditText>(R.id.et_comment).requestFocus()
        showKeyboard(requireView().findViewById<EditText>(R.id.et_comment))
        // Because the editor is now visible, this enables Done so the comment can be applied.
        updateDoneButton()
    }

    /**
     * The editor's text goes to tv_comment in single mode or to the selected gallery item in
     * multiple mode; the editor then closes in both cases.
     */
    private fun applyComment() {
        val editTextComment = requireView().findViewById<EditText>(R.id.et_comment)
        val commentEditable: Editable = editTextComment.getText()

        if (!isMultipleAttachmentMode) {
            requireView().findViewById<TextView>(R.id.tv_comment)?.setText(commentEditable)
            checkCommentUIState()
        } else {
           itemsGalleryHelper?.applyCommentToSelectedItem(commentEditable.toString())
        }

        hideCommentView()
    }

    /**
     * The edit icon shows only when a comment exists, and the underline colour is set again on
     * each call.
     */
    private fun checkCommentUIState() {
        val comment: CharSequence = requireView().findViewById<TextView>(R.id.tv_comment)?.text ?: ""

        requireView().findViewById<ImageView>(R.id.iv_comment_edit).isVisible = comment.isNotEmpty()

        requireView().findViewById<View>(R.id.view_comment_underline).setBackgroundColor(
            brandingColor ?: resources.getColor(R.color.colorPrimary)
        )
    }

    /**
     * Restores the main content and re-evaluates Done, which now depends only on the exam data.
     */
    private fun hideCommentView() {
        this@ExternalExamFragment.hideKeyboard()
        requireView().findViewById<ConstraintLayout>(R.id.cl_external_exam_content_wrapper).visible()
        requireView().findViewById<ConstraintLayout>(R.id.cl_edit_comment).gone()
        updateDoneButton()
    }

    /**
     * Opens the full-screen overlay for a gallery item; back or done closes it through
     * hidePhotoPreview.
     */
    private fun showPhotoPreview(item: EEGalleryItem) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_photo_preview).visible()
        setEEGalleryItemIntoImageView(item, requireView().findViewById<ImageView>(R.id.iv_photo_preview), true)
    }

    /**
     * Clears the image along with hiding the overlay, so the preview view does not keep showing
     * the item's image.
     */
    private fun hidePhotoPreview() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_photo_preview).apply {
            gone()
        }
        requireView().findViewById<ImageView>(R.id.iv_photo_preview).apply {
            setImageDrawable(null)
        }
    }

    /**
     * Handles back in priority order: close the comment editor, then close the photo preview, then
     * warn about unsaved data. It returns false only when none of these apply.
     */
    override fun onBackAction(delayedBackAction: () -> Unit): Boolean {
        when {
            requireView().findViewById<ConstraintLayout>(R.id.cl_edit_comment).visibility == View.VISIBLE -> {
                hideCommentView()
                return true
            }
            requireView().findViewById<ConstraintLayout>(R.id.cl_photo_preview).visibility == View.VISIBLE -> {
                hidePhotoPreview()
                return true
            }
            // The back navigation is deferred; it runs only if the user confirms the discard in
            // the dialog.
            hasSomeDataEntered() -> {
                showDataWillBeDiscardedAlert(delayedBackAction)
                return true
            }
            else -> return false
        }
    }

    /**
     * Returns quietly when the fragment is not attached to an activity; the close button only
     * dismisses the dialog, leaving the entered data in place.
     */
    private fun showDataWillBeDiscardedAlert(
        delayedBackAction: () -> Unit
    ) {
        val applicationActivity = activity ?: return
        applicationActivity.let {
            val dialog = AlertDialog.Builder(it)
                .setTitle(R.string.dialog_external_exam_data_will_be_discarded_title)
                .setMessage(R.string.dialog_external_exam_data_will_be_discarded_message)
                .setPositiveButton(
                    R.string.dialog_external_exam_data_will_be_discarded_exit
                ) { dialogInterface: DialogInterface?, _: Int ->
                    delayedBackAction.invoke()
                    // The back action runs before the dialog is dismissed.
                    dialogInterface?.dismiss()
                }
                .setNegativeButton(
                    R.string.KEY_CLOSE
                ) { dialog, _ ->
                    dialog?.dismiss()
                }
                .create()

            dialog.show()
        }
    }

    /**
     * It returns false only when the data passed validation and was handed to
     * applyExternalExamData. Closing an overlay and failed validation both return true.
     */
    override fun onDoneAction(): Boolean {
        this@ExternalExamFragment.hideKeyboard()
        // The draft is saved before any branch, so even a failed validation keeps the current
        // input.
        saveState()
        return when {
            requireView().findViewById<ConstraintLayout>(R.id.cl_edit_comment).visibility == View.VISIBLE -> {
                applyComment()
                true
            }
            requireView().findViewById<ConstraintLayout>(R.id.cl_photo_preview).visibility == View.VISIBLE -> {
                hidePhotoPreview()
                true
            }
            else -> {
                // The result is inverted, so invalid data returns true and leaves the error views
                // shown by hasValidateData(true) on screen.
                !validateAndApplyExternalExamData()
            }
        }
    }


    /**
     * Keeps a numeric field below 1000. Before each change it records the text and cursor, and
     * after the change it puts the old text back if the new value parses to 1000 or more. For
     * example, typing 9 after 999 gives 9999, which is reverted to 999 with the cursor at position
     * 3.
     */
    private inner class textWatcher(val myTextFiled: EditText) : CommonTextWatcher() {

        var lastInput : String?  = null
        var lastCursurPos : Int = 0
        var skipSet : Boolean = false

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Setting the text again from inside the watcher fires it once more; the flag makes
            // that nested call return without recording or checking anything.
            if (skipSet) {
                return
            }
            // Only accepted edits refresh the Done button; a reverted edit leaves it as it was.
            if (inputIsLestThan(s.toString())) {
                updateDoneButton(true)
            } else {
                //restore original input...
                lastInput?.let {
                    // The flag is raised only around setText, so the next real edit is checked
                    // normally.
                    skipSet = true
                    myTextFiled.setText(it)
                    skipSet = false
                    //move cursor back to its last position...
                    if (lastCursurPos <= myTextFiled.text.length) {
                        myTextFiled.setSelection(lastCursurPos)
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (skipSet) {
                return
            }
            // Recorded on every accepted change, so the reverted text is always the value just
            // before the rejected edit.
            lastInput = s.toString()
            lastCursurPos = myTextFiled.selectionStart
        }

        /**
         * Text that does not parse as a float, including an empty field, passes; only numbers at
         * or above max fail.
         */
        private fun inputIsLestThan(value: String, max: Int = 1000): Boolean {
            return value.toFloatOrNull()?.let {
                it < max
            } ?: true
        }
    }
}
