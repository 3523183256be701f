/*
 * Shows a looping animation while the action bar title names the selected patient. The fragment
 * only displays; it gets the patient from OfflineExamRCAnalyzingPresenter. It also reports itself
 * as a secure view and returns true from onBackpressed.
 */
package com.torbevik.ui.offline_exam

import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment

import kotlinx.android.synthetic.main.activity_exam_rc_analyzing.view.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(OfflineExamRCAnalyzingPresenter::class)
class OfflineExamRCAnalyzingFragment :
    NavigationFragment<OfflineExamRCAnalyzingPresenter, FragmentComponent>(),
    OfflineExamRCAnalyzingPresenter.View {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_exam_rc_analyzing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            presenter.getSelectedPatient()?.fullName

        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // The drawable is loaded again and started on every resume. From Lollipop on it comes from
        // the activity, and older APIs use Resources. The cast below needs rc_analyzing_animation
        // to load as an AnimationDrawable, and both view!! calls need the view to exist when the
        // fragment resumes.
        view!!.iv_loader.setImageDrawable(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity?.getDrawable(R.drawable.rc_analyzing_animation)
            } else {
                resources.getDrawable(R.drawable.rc_analyzing_animation)
            }
        )

        (view!!.iv_loader.drawable as AnimationDrawable).start()
    }

    override fun onBackpressed() = true

    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent.plus().plus()

    override fun isSecureView() = true
}
