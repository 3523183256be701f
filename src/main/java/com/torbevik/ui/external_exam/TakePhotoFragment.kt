/*
 * Shows a live camera preview in which the user can switch the lens, cycle the flash mode and take
 * a picture, which is saved to a new file in an app-private directory. onAttach binds the host as
 * the result listener. onViewCreated registers the camera callback and wires the buttons. onResume
 * and onPause start and stop the camera. The callback copies the captured bytes through FileUtil
 * and reports the file path. The toolbar done action stays hidden while this screen is open and is
 * shown again after a save, a failed save or a back press.
 */
package com.torbevik.ui.external_exam

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.cameraview.CameraView
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.InternalInteractorBaseFragment
import com.torbevik.ui.external_exam.interfaces.ToolbarActionListener
import com.torbevik.ui.helper.onClick
import com.torbevik.utils.FileUtil

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_camera_square_photo.*

class TakePhotoFragment : InternalInteractorBaseFragment<TakePhotoFragment.TakePhotoDelegate>(),
    ToolbarActionListener {

    interface TakePhotoDelegate

    interface TakePhotoResultListener {
        fun onTakePhotoDone(localFileSrc: String)
        fun onTakePhotoCanceled()
    }

    // Stays null if the host context does not implement the interface; the safe calls below then
    // drop every result.
    private var listener: TakePhotoResultListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_camera_square_photo, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the cast fails, the error is logged and attaching goes on without a listener.
        try {
            listener = context as TakePhotoResultListener
        } catch (e: ClassCastException) {
            TytoLogger.e(
                TytoModuleEnum.TytoModule.TytoModuleExams,
                "$context must implement TakePhotoFragment.TakePhotoResultListener"
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    // This single index selects the entry in all three arrays below, so they must keep the same
    // length and order. It starts at 0, which is auto.
    private var mCurrentFlash: Int = 0
    private val FLASH_OPTIONS =
        intArrayOf(CameraView.FLASH_AUTO, CameraView.FLASH_OFF, CameraView.FLASH_ON)
    private val FLASH_ICONS = intArrayOf(
        R.drawable.ic_flash_auto,
        R.drawable.ic_flash_off,
        R.drawable.ic_flash_on
    )
    private val FLASH_TITLES = intArrayOf(
        R.string.flash_auto,
        R.string.flash_off,
        R.string.flash_on
    )



    private fun initUI() {

        (activity as? ExternalExamActivity)?.let {
            it.setTitle(getString(R.string.EXTERNAL_EXAM_ADD_PICTURE))
        }
        (activity as? ExternalExamActivity)?.showDoneAction(false)

        // Registered here, before onResume starts the camera, so no camera event is missed.
        cameraView.addCallback(cameraCallback)

        iv_switch_camera_device.onClick {
            // Any facing other than front switches to front; front switches to back.
            cameraView.facing =
                if (cameraView.facing == CameraView.FACING_FRONT) {
                    CameraView.FACING_BACK
                } else {
                    CameraView.FACING_FRONT
                }
        }
        iv_switch_flash.onClick {
            // Cycles through 0, 1, 2, then back to 0; for example, from 2 (on), (2 + 1) % 3 = 0
            // (auto).
            mCurrentFlash = (mCurrentFlash + 1) % FLASH_OPTIONS.size
            iv_switch_flash.contentDescription = getString(FLASH_TITLES[mCurrentFlash])
            iv_switch_flash.setImageResource(FLASH_ICONS[mCurrentFlash])
            cameraView.flash = FLASH_OPTIONS[mCurrentFlash]
        }
        iv_take_photo.onClick {
            cameraView.takePicture()
        }

    }

    override fun onResume() {
        super.onResume()
        // The camera is open only while the fragment is resumed.
        cameraView.start()

    }

    override fun onPause() {
        // The camera is stopped before super.onPause so that it is released as the fragment leaves
        // the foreground.
        cameraView.stop()
        super.onPause()
    }

    private val cameraCallback = object : CameraView.Callback() {

        override fun onCameraOpened(cameraView: CameraView) {
            super.onCameraOpened(cameraView)
            TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleExams,
                "TakePhotoFragment.kt::cameraCallback.onCameraOpened()" )
        }

        override fun onCameraClosed(cameraView: CameraView) {
            super.onCameraClosed(cameraView)
            TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleExams,
                "TakePhotoFragment.kt::cameraCallback.onCameraClosed()" )
        }

        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            super.onPictureTaken(cameraView, data)
            TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleExams,
                "TakePhotoFragment.kt::cameraCallback.onPictureTaken()" )

            // Captured when the picture arrives, so the asynchronous completion below uses that
            // reference. It is null if the host is not an ExternalExamActivity.
            val currentActivity = (activity as? ExternalExamActivity)
            val cacheDir = TorbeVikApplication.instance
                .getDir("external_exams_files", Context.MODE_PRIVATE)
            // A new file is created for each picture taken.
            val destCacheFile = FileUtil.createImageFile(cacheDir)

            // On success, the listener receives the file's absolute path. On error, only the done
            // action is restored, and the listener gets neither a done nor a cancel call.
            FileUtil.copyImageByteDataToFile(data, destCacheFile, object : CompletableObserver {
                override fun onComplete() {
                    listener?.onTakePhotoDone(destCacheFile.absolutePath)
                    currentActivity?.showDoneAction(true)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleExams,
                        "ExternalExamsFragment.kt:copyUriToFile() error:", e)

                    currentActivity?.showDoneAction(true)
                }

            })
        }

    }

    override fun onDoneAction(): Boolean {
        return false
    }

    // Restores the done action hidden in initUI, reports cancellation to the listener and returns
    // true.
    override fun onBackAction(delayedBackAction: () -> Unit): Boolean {

        (activity as? ExternalExamActivity)?.showDoneAction(true)
        TytoLogger.d(
            TytoModuleEnum.TytoModule.TytoModuleExams,
            "TakePhotoFragment.kt::onBackAction()"
        )
        listener?.onTakePhotoCanceled()
        return true
    }
}
