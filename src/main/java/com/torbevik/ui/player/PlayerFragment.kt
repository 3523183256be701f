/*
 * Wraps exoPlayerView. It takes a URL and a close-on-finish flag from its arguments and loads the
 * URL into the view. It forwards start, resume, pause and stop to the view. It relays controller
 * show and hide events to innerFlowInteractor, and it finishes the host activity when playback
 * ends and the flag is set.
 */
package com.torbevik.ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torbevik.R
import com.torbevik.ui.base.InternalInteractorBaseFragment
import com.torbevik.ui.helper.with
import kotlinx.android.synthetic.main.fragment_player.*

class PlayerFragment : InternalInteractorBaseFragment<PlayerFragment.PlayerListener>() {

    companion object {
        private const val URL = "url"
        private const val CLOSE_ON_FINISH = "close-on-finish"

        /**
         * Here closeOnFinish defaults to false, while PlayerActivity passes true when its extra is
         * absent.
         */
        fun newInstance(url: String, closeOnFinish: Boolean = false): PlayerFragment =
            PlayerFragment().with(Bundle(3).apply {
                putString(URL, url)
                putBoolean(CLOSE_ON_FINISH, closeOnFinish)
            })
    }

    private var closeOnFinish = false
    private lateinit var videoUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must come from newInstance, because a missing bundle or URL throws here.
        videoUrl = arguments!!.getString(URL)!!
        closeOnFinish = arguments!!.getBoolean(CLOSE_ON_FINISH)

        exoPlayerView.setUrl(videoUrl)
        // If innerFlowInteractor is null, show and hide events are dropped.
        exoPlayerView.showControllerListener = { innerFlowInteractor?.onShow() }
        exoPlayerView.hideControllerListener = { innerFlowInteractor?.onHide() }
        exoPlayerView.endListener = {
            if (closeOnFinish) activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Each lifecycle step is forwarded after the superclass call, so the view follows the
        // fragment's state.
        exoPlayerView.onStart()
    }

    override fun onResume() {
        super.onResume()
        exoPlayerView.onResume()
    }

    override fun onPause() {
        super.onPause()
        exoPlayerView.onPause()
    }

    override fun onStop() {
        super.onStop()
        exoPlayerView.onStop()
    }

    interface PlayerListener {
        fun onShow()
        fun onHide()
    }
}
