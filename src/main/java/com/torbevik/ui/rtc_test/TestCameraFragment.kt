/*
 * Shows a camera preview with a button to flip the camera, a toggle between two overlay images,
 * and a done button that reports closing through the interactor. The boolean argument stored by
 * newInstance is read in onViewCreated. When it is true, the toggle icon, the instruction text and
 * the trace overlay are hidden, and the action bar title is set. The camera view is initialized
 * once the layout exists, and it then follows the fragment's resume and pause. Both overlay images
 * share one vertical crop offset read from a resource.
 */
package com.torbevik.ui.rtc_test

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.torbevik.R
import com.torbevik.ui.base.IFragment
import com.torbevik.ui.base.InternalInteractorBaseFragment
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.with
import com.torbevik.ui.widget.CropImageView
import com.torbevik.ui.widget.camera.CameraView

class TestCameraFragment : InternalInteractorBaseFragment<TestCameraFragment.Listener>(), IFragment {

    companion object {
        const val SIMPLE_VIEW = "SIMPLE_VIEW"

        /**
         * The flag travels in the arguments bundle, so updateViewIfNeeded can read it back under
         * the SIMPLE_VIEW key.
         */
        fun newInstance(simpleView: Boolean): TestCameraFragment {
            val bundle = Bundle()
            bundle.putBoolean(SIMPLE_VIEW, simpleView)
            return TestCameraFragment().with(bundle)
        }
    }

    /**
     * True goes with iv_trace visible, iv_monster gone and the ic_funny_face icon. The first click
     * flips it to false and shows iv_monster instead.
     */
    private var isShowTrace = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_test_camera, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This uses requireView, so it has to run here after onCreateView has returned the
        // inflated layout.
        updateViewIfNeeded()

        // init receives the host activity, and activity!! throws if the fragment is not attached.
        requireView().findViewById<CameraView>(R.id.cameraView).init(activity!!)

        val flipCamera: ImageView = requireView().findViewById(R.id.iv_flip_camera)
        flipCamera.onClick {
            switchCameraDevice()
        }

        val changeFilter: ImageView = requireView().findViewById(R.id.iv_funny_face)
        changeFilter.onClick {
            isShowTrace = !isShowTrace
            if (isShowTrace) {
                requireView().findViewById<CropImageView>(R.id.iv_trace).visibility = View.VISIBLE
                requireView().findViewById<CropImageView>(R.id.iv_monster).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_funny_face).setImageResource(R.drawable.ic_funny_face)
            } else {
                requireView().findViewById<CropImageView>(R.id.iv_trace).visibility = View.GONE
                requireView().findViewById<CropImageView>(R.id.iv_monster).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_funny_face).setImageResource(R.drawable.ic_funny_face_normal)
            }
        }

        val done: Button = requireView().findViewById(R.id.btn_done)
        done.onClick {
            // If innerFlowInteractor is null, the click does nothing.
            innerFlowInteractor?.onClose()
        }

        val cropOffset = TypedValue()
        // Reading cropOffset.float is only meaningful if the resource is stored as a plain float
        // item, not as a dp or px dimension.
        resources.getValue(R.dimen.prepare_for_session_vertical_crop_offset, cropOffset, true)
        val offset = cropOffset.float
        // The offset applies only to the vertical axis, with x fixed at 0.
        requireView().findViewById<CropImageView>(R.id.iv_trace).setCropOffset(0f, offset)
        requireView().findViewById<CropImageView>(R.id.iv_monster).setCropOffset(0f, offset)
    }

    override fun getScreenKey(): String {
        return this.javaClass.simpleName
    }

    // In simple view mode only the camera preview is shown, without the overlays and instructions
    private fun updateViewIfNeeded() {
        // Missing arguments or a missing key both give false, which shows the full view.
        val simpleView = arguments?.getBoolean(SIMPLE_VIEW) ?: false

        if (simpleView) {
            requireView().findViewById<ImageView>(R.id.iv_funny_face).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.testCameraInstruction).visibility = View.GONE
            requireView().findViewById<CropImageView>(R.id.iv_trace).visibility = View.GONE

            (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.CAMERA_TEST_TITLE)
        }
    }

    private fun switchCameraDevice() {
        requireView().findViewById<CameraView>(R.id.cameraView).togglePreview()
    }

    override fun onResume() {
        super.onResume()
        // This forwards the lifecycle to the camera view after the superclass call, and onPause
        // does the same in the same order.
        requireView().findViewById<CameraView>(R.id.cameraView).onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<CameraView>(R.id.cameraView).onPause()
    }

    /**
     * The done button calls onClose through innerFlowInteractor.
     */
    interface Listener {
        fun onClose()
    }
}
