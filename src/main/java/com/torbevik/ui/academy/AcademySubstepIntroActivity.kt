/*
 * Shows the intro screen of an academy substep: a progress list, the substep's translated title
 * and an icon chosen by step type, with buttons to start or skip the substep. On every onStart and
 * onResume, the presenter's cached model is refreshed from the controller and then the views are
 * redrawn. Returning to this screen therefore shows whatever substep the controller currently
 * holds.
 */
package com.torbevik.ui.academy

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.academy.base.AcademyProgressHelper
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.StatusBarMode
import com.torbevik.ui.helper.onClick

import kotlinx.android.synthetic.main.activity_academy_substep_intro.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(AcademySubstepIntroPresenter::class)
class AcademySubstepIntroActivity : DaggerNucleusAppCompatActivity<AcademySubstepIntroPresenter, ActivityComponent>(),
    AcademySubstepIntroPresenter.View {

    /**
     * This is null until initUI builds it, so any updateUI call before then leaves the progress
     * list untouched.
     */
    private var academyProgressHelper: AcademyProgressHelper? = null

    override fun presenterComponent(): ActivityComponent = TorbeVikApplication.appComponent.plus()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_academy_substep_intro)

        setSupportActionBar(toolbarWrapper.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow goes through onBackPressed, so it discards through the presenter
        // just like the back key.
        toolbarWrapper.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        initUI()
    }

    override fun onStart() {
        super.onStart()
        // This refresh must come before updateUI, otherwise the views would show the previously
        // cached step.
        presenter.updateModel()
        updateUI()
    }

    override fun onResume() {
        super.onResume()
        presenter.updateModel()
        updateUI()
    }

    /**
     * super is not called, so the activity never finishes by itself here; leaving the screen
     * depends on the presenter's discard.
     */
    override fun onBackPressed() {
        presenter.discard()
    }

    private fun initUI() {
        btn_start.onClick {
            presenter.nextSubStep()
        }

        btn_skip.onClick {
            presenter.skip()
        }

        // The helper is bound to the application context rather than to the activity.
        academyProgressHelper = AcademyProgressHelper(TorbeVikApplication.getInstance(), rv_progress_items_list)
    }

    fun updateUI() {
        academyProgressHelper?.setProgress(presenter.getAcademyProgress())
        tv_exam_name.text = presenter.getTitleString()

        // A step type matching none of these four strings, including the empty fallback, leaves
        // the icon the layout already shows.
        when (presenter.getStepType()) {
            "ACADEMY_STEP_HEART" -> iv_academy_intro_icon.setImageResource(R.drawable.academy_intro_heart)
            "ACADEMY_STEP_LUNGS" -> iv_academy_intro_icon.setImageResource(R.drawable.academy_intro_lungs)
            "ACADEMY_STEP_EAR" -> iv_academy_intro_icon.setImageResource(R.drawable.academy_intro_ear)
            "ACADEMY_STEP_THROAT" -> iv_academy_intro_icon.setImageResource(R.drawable.academy_intro_throat)
        }
    }

    override fun statusBarColor(): StatusBarMode = StatusBarMode.BRANDED

    override fun getActivityScreenKey(): String = "AcademySplash"
}
