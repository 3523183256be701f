/*
 * Activity shown after an academy substep checkup. It lets the user continue to the next substep
 * or repeat the current one, with each choice passed to its presenter. On every start it refreshes
 * the presenter's model, then sets the toolbar title from the checkup type.
 */
package com.torbevik.ui.academy

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.StatusBarMode
import com.torbevik.ui.external_exam.base.getTitleString
import com.torbevik.ui.helper.onClick

import nucleus.factory.RequiresPresenter

@RequiresPresenter(AcademySubstepFeedbackPresenter::class)
class AcademySubstepFeedbackActivity : 
    DaggerNucleusAppCompatActivity<AcademySubstepFeedbackPresenter, ActivityComponent>(), 
    AcademySubstepFeedbackPresenter.View {

    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.Companion.appComponent.plus()
    }

    override fun statusBarColor(): StatusBarMode {
        return StatusBarMode.BRANDED
    }

    override fun getActivityScreenKey(): String {
        return "AcademySplash"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_academy_substep_feedback)

        // The toolbar is nested inside the toolbarWrapper layout, so it is looked up through that
        // view.
        this.setSupportActionBar(findViewById<View>(R.id.toolbarWrapper).
        findViewById(R.id.toolbar))


        initUI()
    }

    override fun onStart() {
        super.onStart()
        // The model must be updated before updateUI, so the title uses the current checkup type.
        presenter.updateModel()
        updateUI()
    }

    /**
     * Back presses are ignored, so leaving this screen requires one of the two buttons.
     */
    override fun onBackPressed() {}

    private fun initUI() {
        findViewById<ConstraintLayout>(R.id.cl_next_exam_tutorial).onClick {
            presenter.nextSubStep()
        }
        findViewById<ConstraintLayout>(R.id.cl_try_one_more_time).onClick {
            presenter.previousSubStep()
        }
    }

    private fun updateUI() {
        supportActionBar?.title = getTitleString(presenter.getCheckupType())
    }
}
