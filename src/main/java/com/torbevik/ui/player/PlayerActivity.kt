/*
 * Hosts a video player screen. It reads a title and video URL from the launching intent and places
 * a PlayerFragment in the container on first creation. It shows or hides the toolbar when the
 * fragment reports controller visibility through PlayerInteractor. While the activity is started,
 * it tells the injected DeviceController every second that an instruction is playing, and it
 * reports false on stop or when no URL was given. It keeps the screen on while started and
 * switches to immersive system UI in landscape.
 */
package com.torbevik.ui.player

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.DeviceController
import com.torbevik.ui.base.SecureAppCompatActivity
import com.torbevik.ui.helper.animateHide
import com.torbevik.ui.helper.animateShow
import kotlinx.android.synthetic.main.activity_player.*
import javax.inject.Inject

class PlayerActivity : SecureAppCompatActivity(), PlayerInteractor {

    companion object {
        /**
         * Milliseconds between repeated playing-state reports.
         */
        private const val POST_DELAY = 1000L
    }

    @Inject
    lateinit var deviceController: DeviceController

    private var handler = Handler(Looper.getMainLooper())
    /**
     * Created anew on each onStart and reposts itself after every run.
     */
    private var playerStateRunnable: Runnable? = null

    /**
     * The runnable reposts only while this is true, so clearing it in onStop ends the loop at the
     * runnable's next run.
     */
    @Volatile
    private var isVideoPlaying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before any other step of onCreate, so the lateinit deviceController is
        // set before the URL check below reads it.
        TorbeVikApplication.appComponent.plus().inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val title = intent.getStringExtra("title")
        if (title != null) {
            supportActionBar?.title = title
        }

        toolbar.setNavigationOnClickListener { finish() }
        // The toolbar starts hidden, and the fragment's controller callbacks reveal it later.
        toolbar.animateHide(0)

        // A missing or empty URL reports not-playing and closes the screen, and the return skips
        // fragment setup.
        if (!intent.hasExtra("video_url") || intent.getStringExtra("video_url")!!.isEmpty()) {
            deviceController.setPlayingInstructionState(false)
            finish()
            return
        }

        if (savedInstanceState == null) {
            // On recreation the fragment manager keeps the existing fragment, so this runs only
            // once. The close_on_finish extra is a string: "true" in any case gives true, another
            // value such as "yes" gives false, and a missing extra gives true.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    PlayerFragment.newInstance(
                        intent.getStringExtra("video_url")!!,
                        intent.getStringExtra("close_on_finish")?.toBoolean() ?: true
                    )
                )
                .commit()
        }
    }

    override fun onShow() {
        toolbar.animateShow()
    }

    override fun onHide() {
        toolbar.animateHide()
    }

    override fun onStart() {
        super.onStart()
        isVideoPlaying = true
        // Reports immediately, and the runnable below repeats the report every 1000 ms.
        deviceController.setPlayingInstructionState(true)
        // Keeps re-reporting the playing state to the device while the video is playing
        playerStateRunnable = Runnable {
            if (isVideoPlaying) {
                deviceController.setPlayingInstructionState(true)
                handler.postDelayed(playerStateRunnable, POST_DELAY)
            }
        }
        handler.postDelayed(playerStateRunnable, POST_DELAY)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag first makes any pending runnable stop without reposting.
        isVideoPlaying = false
        deviceController.setPlayingInstructionState(false)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the bars, and any other orientation restores the default system UI with
        // 0.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.decorView.systemUiVisibility = getUiVisibilityFlags()
        } else {
            window.decorView.systemUiVisibility = 0
        }
    }

    /**
     * Lays content out behind the status and navigation bars and hides both. Sticky immersive mode
     * only shows the bars briefly after a swipe.
     */
    private fun getUiVisibilityFlags() =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    /**
     * Screen key supplied to the SecureAppCompatActivity base.
     */
    override val activityScreenKey =
        "Player"

}
