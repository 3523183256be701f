/*
 * Builds the screen shown after an exam, with rows to send the exam to a clinician, see a
 * clinician online, get online support, and save and exit. In onViewCreated each row is labelled,
 * wired to the matching presenter action, and hidden or shown from presenter flags. The presenter
 * answers every flag by asking its controllers. Because several steps hide the same rows, the
 * order of those steps decides what stays visible.
 */
package com.torbevik.ui.exam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import kotlinx.android.synthetic.main.fragment_forward_exam.*
import kotlinx.android.synthetic.main.fragment_forward_exam.view.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(ForwardExamPresenter::class)
class ForwardExamFragment: NavigationFragment<ForwardExamPresenter, FragmentComponent>(), ForwardExamPresenter.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forward_exam, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.FORWARD_EXAM)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Runs before the visibility checks, so the send row already carries the label and icon
        // for whichever mode isAmWell reports.
        initSendToClinicianLayout()

        layoutSendToClinician.onClick {
            presenter.sendToClinician()
        }
        layoutSeeOnline.onClick {
            presenter.seeClinician()
        }
        layoutSaveAndExit.onClick {
            presenter.saveAndExit()
        }
        // Must run before the canSeeClinician check: that check can hide the support row again,
        // even after this method made it visible.
        initOnlineSupportLayout()
        if (!presenter.canSeeClinician()) {
            layoutSeeOnline.gone()
            layoutOnlineSupport.gone()
        }

        if (!presenter.enableStore()) {
            layoutSaveAndExit.gone()
        }

        // The send row stays whenever isAmWell is true, because in that mode it is relabelled as
        // seeing a clinician online. For example, isAmWell true and canSendToClinician false keeps
        // the row; both false hides it.
        if (!presenter.canSendToClinician() && !presenter.isAmWell()) {
            layoutSendToClinician.gone()
        }

        initPatientClinicianInfo()
    }

    private fun initSendToClinicianLayout() {
        if (presenter.isAmWell()) {
            tvSendToClinician.text = getString(R.string.SEE_CLINICIAN_ONLINE)
            ivSendToClinician.setImageResource(R.drawable.ic_see_clinician)
        } else {
            tvSendToClinician.text = getString(R.string.SEND_TO_CLINICIAN)
            ivSendToClinician.setImageResource(R.drawable.ic_exam_forward)
        }
    }

    /**
     * When online support is offered, its row replaces the see-online row, so at most one of the
     * two is visible after this method.
     */
    private fun initOnlineSupportLayout() {
        if (presenter.hasOnlineSupport()) {
            var onlineSupportText = presenter.supportTitle()

            // An empty server title falls back to the bundled string, so the row never shows blank
            // text.
            if(onlineSupportText.isEmpty()) {
                onlineSupportText = getString(R.string.what_to_do_online_support)
            }
            tvNeedSupport.text = onlineSupportText
            layoutOnlineSupport.onClick {
                presenter.onlineSupport()
            }
            layoutOnlineSupport.visible()
            layoutSeeOnline.gone()
        } else {
            layoutOnlineSupport.gone()
        }
    }

    /**
     * The patient name is always filled in. The clinician title and name appear only when patient
     * search is allowed, and then the name comes from the cached user.
     */
    private fun initPatientClinicianInfo() {
        cl_patient_clinician_info.tv_patient_name.text = presenter.getPatient().fullName
        if (presenter.canUsePatientsSearch()) {
            cl_patient_clinician_info.tv_clinician_title.visible()
            cl_patient_clinician_info.tv_clinician_name.visible()
            cl_patient_clinician_info.tv_clinician_name.text = presenter.getCachedUser().displayName
        } else {
            cl_patient_clinician_info.tv_clinician_title.gone()
            cl_patient_clinician_info.tv_clinician_name.gone()
        }
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }

    override fun onBackpressed(): Boolean {
        return true
    }
}
