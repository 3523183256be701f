/*
 * Shows the pre-checkup screen of an academy substep: an instruction that embeds the step's title,
 * an action bar title derived from the checkup type, and an icon chosen by step type. Start
 * advances to the next substep, replay asks the presenter to replay the video, and the skip menu
 * item skips. The model is refreshed and the views redrawn on each onStart only, with no separate
 * onResume refresh as on the intro screen.
 */
package com.torbevik.ui.academy

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.StatusBarMode
import com.torbevik.ui.external_exam.base.getTitleString
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.onClick

import kotlinx.android.synthetic.main.activity_academy_substep_precheckup.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(AcademySubstepPrecheckupPresenter::class)
class AcademySubstepPrecheckupActivity : DaggerNucleusAppCompatActivity<AcademySubstepPrecheckupPresenter, ActivityComponent>(),
    AcademySubstepPrecheckupPresenter.View {

    override fun presenterComponent(): ActivityComponent = TorbeVikApplication.appComponent.plus()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_academy_substep_precheckup)

        setSupportActionBar(toolbarWrapper.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow is routed through onBackPressed, so it discards rather than
        // simply finishing the activity.
        toolbarWrapper.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        initUI()
    }

    override fun onStart() {
        super.onStart()
        presenter.updateModel()
        updateUI()
    }

    /**
     * super is not called, so the presenter's discard alone decides how the screen is left.
     */
    override fun onBackPressed() {
        presenter.discard()
    }

    private fun initUI() {

        btn_start.onClick {
            presenter.nextSubStep()
        }

        btn_replay.onClick {
            presenter.replayVideo()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.skip, menu)
        // Branding is applied after inflation so that it covers the skip item that was just added.
        menu?.applyBranding(true)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.skip -> {
                presenter.skip()
                // Returning true consumes the event, so the default handling never sees the skip
                // item.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    private fun updateUI() {
        // toLowerCase without an argument uses the default locale, so the title is lowercased to
        // fit mid-sentence in the instruction string.
        tv_practice_your.text = getString(R.string.ACADEMY_FLOW_PRE_CHECKUP_INSTRUCTION, presenter.stepTitle.toLowerCase())
        // The action bar title comes from the checkup type, not from the step title used above.
        supportActionBar?.title = getTitleString(presenter.checkupType)

        // A step type outside these four strings leaves the layout's default icon in place.
        when (presenter.stepType) {
            "ACADEMY_STEP_HEART" -> iv_precheckup_icon.setImageResource(R.drawable.academy_precheckup_heart)
            "ACADEMY_STEP_LUNGS" -> iv_precheckup_icon.setImageResource(R.drawable.academy_precheckup_lungs)
            "ACADEMY_STEP_EAR" -> iv_precheckup_icon.setImageResource(R.drawable.academy_precheckup_ear)
            "ACADEMY_STEP_THROAT" -> iv_precheckup_icon.setImageResource(R.drawable.academy_precheckup_throat)
        }
    }

    override fun statusBarColor(): StatusBarMode = StatusBarMode.BRANDED

    override fun getActivityScreenKey(): String = "AcademySplash"
}
