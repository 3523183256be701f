/*
 * Shows the academy splash screen. On a first visit it swaps in welcome texts and hides the
 * progress block; otherwise it keeps the layout's own defaults. Progress items from the presenter
 * are pushed into a list helper each time the screen starts. The toolbar arrow and the back key
 * both go to the presenter's discard instead of the default back handling.
 */
package com.torbevik.ui.academy

import android.os.Bundle
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.academy.base.AcademyProgressHelper
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.StatusBarMode
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import kotlinx.android.synthetic.main.activity_academy_splash.*
import kotlinx.android.synthetic.main.activity_academy_splash.view.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(AcademySplashPresenter::class)
class AcademySplashActivity : DaggerNucleusAppCompatActivity<AcademySplashPresenter, ActivityComponent>(),
    AcademySplashPresenter.View {

    /**
     * Null until initUI runs in onCreate; onStart comes after onCreate, so by then it is set, and
     * the safe call there guards the null case.
     */
    private var academyProgressHelper: AcademyProgressHelper? = null

    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.appComponent.plus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_academy_splash)
        setSupportActionBar(toolbarWrapper.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow calls onBackPressed, so both ways back end in presenter.discard.
        toolbarWrapper.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        initUI()
    }

    override fun onBackPressed() {
        // Does not call super, so this method does not finish the activity; leaving the screen is
        // left to presenter.discard.
        presenter.discard()
    }

    private fun initUI() {
        // The branch only changes views on a first visit: welcome texts, the "learn how" text
        // shown, the progress block hidden.
        if (presenter.getIsFirstTime()) {
            with(iv_congrats_tyto) {
                setImageResource(R.drawable.academy_splash_owl)
            }
            with(tv_welcome_back) {
                text = getString(R.string.ACADEMY_WELCOM_TO)
            }
            with(btn_continue) {
                text = getString(R.string.KEY_SYMPTOMS_FLOW_START)
            }
            with(tv_learn_how) {
                visible()
            }
            with(cl_academy_progress) {
                gone()
            }
        }
        // Created on every visit, even when the progress block has been hidden.
        academyProgressHelper = AcademyProgressHelper(TorbeVikApplication.instance, rv_progress_items_list)
        btn_continue.onClick {
            presenter.continueAcademy()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so progress is read again whenever the screen becomes visible.
        academyProgressHelper?.setProgress(presenter.academyProgressForSplash())
    }

    override fun statusBarColor(): StatusBarMode {
        return StatusBarMode.BRANDED
    }

    override fun getActivityScreenKey(): String = "AcademySplash"
}
