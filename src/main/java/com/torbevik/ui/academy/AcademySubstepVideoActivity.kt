/*
 * Plays the current academy substep's video in an ExoPlayerView and moves the academy flow on when
 * the video ends or is skipped. Each onStart refreshes the presenter's model, sets the toolbar
 * title from the checkup type, keeps the screen on and loads the presenter's video URL. onStop
 * clears the screen flag, and the player's lifecycle calls follow the activity's own. Skip and
 * back first hand the current playing progress to the presenter.
 */
package com.torbevik.ui.academy

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.StatusBarMode
import com.torbevik.ui.external_exam.base.getTitleString
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.widget.ExoPlayerView
import kotlinx.android.synthetic.main.activity_academy_substep_video.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(AcademySubstepVideoPresenter::class)
class AcademySubstepVideoActivity : DaggerNucleusAppCompatActivity<AcademySubstepVideoPresenter, ActivityComponent>(), AcademySubstepVideoPresenter.View {

    /**
     * True between onStart and onStop.
     */
    @Volatile
    private var isVideoPlaying = false

    override fun getActivityScreenKey(): String = "AcademySubstepVideo"

    override fun presenterComponent(): ActivityComponent = TorbeVikApplication.appComponent.plus()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_academy_substep_video)

        setSupportActionBar(toolbarWrapper.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbarWrapper.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        // Runs when the player signals that playback has reached its end.
        exoPlayerAcademyView.endListener = {
            onVideoPlayFinished()
        }
    }

    override fun statusBarColor(): StatusBarMode = StatusBarMode.BRANDED

    override fun onStart() {
        super.onStart()
        // Refreshes step and substep before the title and URL are read, so a substep change made
        // while the activity was stopped shows up on return.
        presenter.updateModel()

        isVideoPlaying = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        updateUI()

        // The URL is set before the player's onStart; it is an empty string when the substep has
        // no file name.
        exoPlayerAcademyView.setUrl(presenter.videoUrl)
        exoPlayerAcademyView.onStart()
    }

    override fun onStop() {
        super.onStop()

        isVideoPlaying = false
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        exoPlayerAcademyView.onStop()
    }

    override fun onResume() {
        super.onResume()

        exoPlayerAcademyView.onResume()
    }

    override fun onPause() {
        super.onPause()

        exoPlayerAcademyView.onPause()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape hides the status and navigation bars and lays content out behind them. Any
        // other orientation sets the visibility to 0, which clears every flag and brings the bars
        // back.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.decorView.systemUiVisibility = getUiVisibilityFlags()
        }
        else {
            window.decorView.systemUiVisibility = 0
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.skip, menu)
        menu?.applyBranding(true)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean =

            when (item?.itemId) {
                R.id.skip -> {
                    // The position is reset before the progress is read, so the progress passed on
                    // skip is whatever the player reports after the reset.
                    exoPlayerAcademyView.resetPlaybackPosition()
                    presenter.setVideoPlayingProgress(exoPlayerAcademyView.videoPlayingProgress())
                    presenter.nextSubStep()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    override fun onBackPressed() {
        presenter.setVideoPlayingProgress(exoPlayerAcademyView.videoPlayingProgress())
        // super.onBackPressed is not called here, so leaving the screen is left to
        // presenter.discard.
        presenter.discard()
    }

    private fun updateUI() {
        supportActionBar?.title = this@AcademySubstepVideoActivity.getTitleString(presenter.checkupType)
    }

    /**
     * Reports full viewing, then advances the substep, then closes this activity with finish().
     * The skip path only calls nextSubStep.
     */
    private fun onVideoPlayFinished() {
        presenter.reportSeenVideoFully()
        presenter.nextSubStep()
        finish()
    }

    private fun getUiVisibilityFlags(): Int {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
