/*
 * Hosts one external exam flow: it reads a screen extra, picks the matching exam config and shows
 * it in an ExternalExamFragment. Back and done toolbar taps go first to the current fragment when
 * it implements ToolbarActionListener, and to the presenter otherwise. Fragments ask the activity
 * to add images; it stores their listener, handles the camera permission, launches the gallery
 * picker or a TakePhotoFragment, and passes each result back to the stored listener. It also keeps
 * exam state in memory between fragments and turns EEData into ExternalExamData for the presenter
 * to save.
 */
package com.torbevik.ui.external_exam

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.generated.ConcentrationUnit
import com.torbevik.generated.ExternalExamData
import com.torbevik.generated.FileAttachment
import com.torbevik.generated.FileUploadUrl
import com.torbevik.generated.TemperatureUnit
import com.torbevik.generated.WeightUnit
import com.torbevik.localization.LocalizationHelper
import com.torbevik.ui.base.ActivityUrlBuilder
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.external_exam.base.EEData
import com.torbevik.ui.external_exam.base.ExternalExam
import com.torbevik.ui.external_exam.base.ExternalExamConfig
import com.torbevik.ui.external_exam.exams.BloodGlucoseExamConfig
import com.torbevik.ui.external_exam.exams.LabResultsExamConfig
import com.torbevik.ui.external_exam.exams.MedicalDocumentsExamConfig
import com.torbevik.ui.external_exam.exams.OmronBloodPressureExamConfig
import com.torbevik.ui.external_exam.exams.OtherExamConfig
import com.torbevik.ui.external_exam.exams.SaturationSpO2ExamConfig
import com.torbevik.ui.external_exam.exams.WeightExamConfig
import com.torbevik.ui.external_exam.interfaces.AddAnImageRequest
import com.torbevik.ui.external_exam.interfaces.ExternalExamStateStore
import com.torbevik.ui.external_exam.interfaces.MeasurementSystemPreferences
import com.torbevik.ui.external_exam.interfaces.ToolbarActionListener
import com.torbevik.ui.external_exam.interfaces.UploadFromGalleryResultListener
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.showToast
import com.torbevik.utils.IPermissionsListener
import com.torbevik.utils.PermissionUtil

import kotlinx.android.synthetic.main.activity_external_exam.*

import nucleus.factory.RequiresPresenter

/**
 * Nucleus creates the presenter from this annotation. The activity implements the listener
 * interfaces itself so that dialogs and fragments call it, and it forwards each call to the
 * listener saved by the latest matching request.
 */
@RequiresPresenter(ExternalExamPresenter::class)
class ExternalExamActivity : DaggerNucleusAppCompatActivity<ExternalExamPresenter, ActivityComponent>(), AddAnImageRequest, AddAnImageDialog.AddAnImageDialogResultListener, TakePhotoFragment.TakePhotoResultListener, MeasurementSystemPreferences, ExternalExamStateStore {

    companion object {
        const val EXTRA_SCREEN = "extra_screen"
        /**
         * Used for permission requests from showTakePhotoFragment; onRequestPermissionsResult
         * handles these.
         */
        const val PERMISSION_REQUEST_CODE = 313
        /**
         * onActivityResult matches this code to route the gallery result.
         */
        private const val REQUEST_PICK_PHOTO = 31
        /**
         * Lets onRequestPermissionsResult tell dialog requests apart and skip them, since their
         * own listener handles them.
         */
        const val PERMISSION_REQUEST_CODE_TO_OPEN_DIALOG = 311
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        const val EXTERNAL_EXAMS_FILES_DIRECTORY = "external_exams_files"
    }

    /**
     * Tracked by hand: changeFragment sets it, and the photo callbacks reset it to
     * previousFragment, because popping the back stack does not update it.
     */
    private var currentFragment: Fragment? = null
    private var previousFragment: Fragment? = null

    /**
     * Each of these holds only the caller of the latest request, and a new request overwrites it.
     * Until the first request it is null, so forwarding does nothing.
     */
    private var addAnImageListener: AddAnImageDialog.AddAnImageDialogResultListener? = null
    private var takePhotoResultListener: TakePhotoFragment.TakePhotoResultListener? = null
    private var uploadFromGalleryResultListener: UploadFromGalleryResultListener? = null
    /**
     * Held only in this field. Nothing in this class writes it to savedInstanceState.
     */
    private var currentExternalExamState: EEData? = null

    /**
     * Prefixes the base key. For example, a base key "X" gives "ExternalExamX".
     */
    override fun getActivityScreenKey(): String {
        return "ExternalExam" + super.getActivityScreenKey()
    }

    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.appComponent.plus()
    }

    /**
     * Re-enables Done on every fragment change. A fragment that needs Done disabled must call
     * enableDoneButton after it is shown.
     */
    override fun changeFragment(fragment: Fragment, backStack: Boolean) {
        currentFragment = fragment
        enableDoneButton(true)
        super.changeFragment(fragment, backStack)
    }

    override fun containerId(): Int {
        return R.id.contentContainer
    }

    override fun isSecureView(): Boolean {
        return true
    }

    /**
     * The layout must be set before onReceive, because changeFragment places the fragment into
     * contentContainer from that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_exam)

        setSupportActionBar(toolbar)
        onReceive(intent.extras)

        iv_arrow_back.onClick { onBackPressedAction() }

        tv_done.onClick { onDoneAction() }
    }

    override fun onBackPressed() {
        onBackPressedAction()
    }

    private fun onBackPressedAction() {
        // When the fragment returns true it has taken over, and it can run the passed lambda later
        // to go home. When it returns false, or the fragment is not a ToolbarActionListener, the
        // presenter goes home at once.
        if (!(currentFragment is ToolbarActionListener && (currentFragment as ToolbarActionListener).onBackAction { presenter.backToExternalExamsHome() })) {
            presenter.backToExternalExamsHome()
        }
    }

    private fun onDoneAction() {
        if (currentFragment is ToolbarActionListener) {
            // False means the fragment did not consume Done, so the flow advances through
            // presenter.next().
            if (!(currentFragment as ToolbarActionListener).onDoneAction()) {
                onExamDone()
            }
        } else {
            onExamDone()
        }
    }

    private fun onExamDone() {
        presenter.next()
    }

    private fun onReceive(args: Bundle?) {
        val extraScreen = args?.getString(EXTRA_SCREEN)
        val initiator = ActivityUrlBuilder("tyto://external_exam") {
            parameter(EXTRA_SCREEN, extraScreen)
        }.prepare()
        val externalExamConfig: ExternalExamConfig
        when (initiator) {
            "tyto://external_exam?extra_screen=SPO2" -> {
                externalExamConfig = SaturationSpO2ExamConfig(applicationContext)
            }
            "tyto://external_exam?extra_screen=LAB_RESULTS" -> {
                externalExamConfig = LabResultsExamConfig(applicationContext)
            }
            "tyto://external_exam?extra_screen=BLOOD_GLUCOSE" -> {
                // This config, like WeightExamConfig, also receives the activity, which implements
                // MeasurementSystemPreferences.
                externalExamConfig = BloodGlucoseExamConfig(applicationContext, this)
            }
            "tyto://external_exam?extra_screen=BLOOD_PRESSURE" -> {
                externalExamConfig = OmronBloodPressureExamConfig(applicationContext)
            }
            "tyto://external_exam?extra_screen=WEIGHT" -> {
                externalExamConfig = WeightExamConfig(applicationContext, this)
            }
            "tyto://external_exam?extra_screen=MEDICAL_DOCUMENTS" -> {
                externalExamConfig = MedicalDocumentsExamConfig(applicationContext)
            }
            "tyto://external_exam?extra_screen=OTHER" -> {
                externalExamConfig = OtherExamConfig(applicationContext)
            }
            else -> {
                externalExamConfig = OtherExamConfig(applicationContext)
            }
        }
        val externalExamFragment = ExternalExamFragment()
        // The presenter decides whether the add-image icon shows. It is set on the fragment before
        // the fragment is attached.
        val showAddIcon = presenter.uploadMedicalDocuments()
        externalExamFragment.showAddImageIcon = showAddIcon
        externalExamFragment.setExternalExamConfig(externalExamConfig)
        // The first fragment is not put on the back stack.
        changeFragment(externalExamFragment, false)
    }

    fun setTitle(title: String) {
        tv_title.setText(title)
    }

    /**
     * Hiding Done also disables it, and showing it also enables it.
     */
    fun showDoneAction(show: Boolean) {
        enableDoneButton(show)
        tv_done.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    fun enableDoneButton(isEnabled: Boolean) {
        tv_done.setEnabled(isEnabled)
    }

    override fun getTemperatureUnit(): TemperatureUnit {
        return presenter.getTemperatureUnit()
    }

    override fun getWeightUnit(): WeightUnit {
        return presenter.getWeightUnit()
    }

    override fun getBloodGlucoseUnit(): ConcentrationUnit {
        return presenter.getBloodGlucoseUnit()
    }

    /**
     * A null eeData saves nothing. Gallery items with a null or empty localFileSrc are dropped,
     * and a null comment becomes "". Each input is converted with the first or second entry of
     * config.inputsConfig(); when config is null, null is passed instead.
     */
    override fun applyExternalExamData(eeData: EEData?, config: ExternalExamConfig?) {
        if (null == eeData) {
            return
        }
        val filesAttachments = ArrayList<FileAttachment>()
        for (eeGalleryItem in eeData.galleryItems) {
            val localFileSrc = eeGalleryItem.localFileSrc
            if (!localFileSrc.isNullOrEmpty()) {
                filesAttachments.add(FileAttachment(eeGalleryItem.comment
                        ?: "", FileUploadUrl(eeGalleryItem.localFileSrc, "image/*")))
            }
        }
        val externalExamData = ExternalExamData(
                eeData.eeType, eeData.comment,
                eeData.eeUnit, ExternalExam.parseStoredValueToString(eeData.input1, config?.inputsConfig()?.first),
                ExternalExam.parseStoredValueToString(eeData.input2, config?.inputsConfig()?.second),
                filesAttachments)
        presenter.saveExternalExamData(externalExamData)

    }

    /**
     * Pairs with restoreExamState, which returns whatever was stored last, or null.
     */
    override fun saveExamState(data: EEData?) {
        currentExternalExamState = data
    }

    override fun restoreExamState(): EEData? {
        return currentExternalExamState
    }

    /**
     * Without the camera permission, this requests it under the dialog code. The listener is
     * stored and the dialog shown only if the permission is held when the answer arrives;
     * otherwise nothing happens. The dialog uses the framework fragmentManager.
     */
    override fun showAddAnImageDialog(listener: AddAnImageDialog.AddAnImageDialogResultListener) {
        if (!PermissionUtil.isAllPermissionAdded(this, PERMISSIONS)) {
            PermissionUtil.requestPermissions(this, PERMISSION_REQUEST_CODE_TO_OPEN_DIALOG, PERMISSIONS, object : IPermissionsListener {
                override fun onPermissionsRequestResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
                    if (PermissionUtil.isAllPermissionAdded(this@ExternalExamActivity, PERMISSIONS)) {
                        addAnImageListener = listener
                        AddAnImageDialog().show(fragmentManager,
                                "Add an Image")
                    }
                }
            })
        } else {
            addAnImageListener = listener
            AddAnImageDialog().show(fragmentManager,
                    "Add an Image")
        }
    }

    /**
     * Relays the dialog's choice to the listener stored by showAddAnImageDialog.
     */
    override fun onUseCameraClick() {
        addAnImageListener?.onUseCameraClick()
    }

    override fun onUploadFromGalleryClick() {
        addAnImageListener?.onUploadFromGalleryClick()
    }

    override fun showUploadFromGalleryDialog(isMultipleAttachmentMode: Boolean, listener: UploadFromGalleryResultListener) {
        // Stored before launching so onActivityResult can reach it. The chooser opens
        // ACTION_GET_CONTENT for images, allowing several picks when isMultipleAttachmentMode is
        // true.
        uploadFromGalleryResultListener = listener
        val intent = Intent()
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultipleAttachmentMode)
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_PICK_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Passes the raw result code and data, including cancels, to the stored listener.
            // Other request codes are ignored here.
            REQUEST_PICK_PHOTO -> uploadFromGalleryResultListener?.onUploadFromGalleryResult(resultCode, data)
        }
    }

    override fun showTakePhotoFragment(listener: TakePhotoFragment.TakePhotoResultListener) {
        // Stored before the permission check, so it is already set if the photo is taken after a
        // grant arrives in onRequestPermissionsResult.
        takePhotoResultListener = listener
        if (!PermissionUtil.isAllPermissionAdded(this, PERMISSIONS)) {
            PermissionUtil.requestPermissions(this, PERMISSION_REQUEST_CODE, PERMISSIONS)
        } else {
            showTakePhotoFragmentAllowed()
        }
    }

    private fun showTakePhotoFragmentAllowed() {
        // Remembers the exam fragment for the photo callbacks. The photo fragment goes on the back
        // stack so popBackStackImmediate can return to it.
        previousFragment = currentFragment
        changeFragment(TakePhotoFragment(), true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The dialog request is answered by the listener passed in showAddAnImageDialog
        if (requestCode == PERMISSION_REQUEST_CODE_TO_OPEN_DIALOG) {
            return
        }
        // Checks the current permission state, not grantResults. If the permission is missing, it
        // shows a toast and a cancelable status dialog whose positive button leads to the
        // application details settings URL.
        if (!PermissionUtil.isAllPermissionAdded(this, PERMISSIONS)) {
            val permissionsNotGranted = getString(R.string.permissions_not_granted)
            showToast(permissionsNotGranted)

            val dialogUrl = DialogUrlBuilder("tyto://general/status") {}
                    .message(LocalizationHelper.getNativeIdByResourceId(R.string.msg_not_enough_permissions).toString())
                    .title(LocalizationHelper.getNativeIdByResourceId(R.string.not_enough_permissions).toString())
                    .negativeButton(LocalizationHelper.getNativeIdByResourceId(R.string.KEY_CANCEL).toString())
                    .positiveButton(LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
                    { "tyto://settings/application_details_settings" }
                    .asCancelable()
                    .prepare()
            presenter.dispatchUrl(dialogUrl)
        } else {
            showTakePhotoFragmentAllowed()
        }
    }

    override fun onTakePhotoDone(localFileSrc: String) {
        // Restores the tracked fragment before popping, then notifies the stored listener with the
        // saved file path.
        currentFragment = previousFragment
        supportFragmentManager.popBackStackImmediate()
        takePhotoResultListener?.onTakePhotoDone(localFileSrc)
    }

    override fun onTakePhotoCanceled() {
        // Same order as onTakePhotoDone, but the listener is told the photo was canceled.
        currentFragment = previousFragment
        supportFragmentManager.popBackStackImmediate()
        takePhotoResultListener?.onTakePhotoCanceled()
    }
}
