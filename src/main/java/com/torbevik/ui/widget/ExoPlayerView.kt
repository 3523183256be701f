/*
 * Wraps an ExoPlayer SimpleExoPlayer in a ConstraintLayout, inflating one of several layouts
 * picked by an XML attribute and wiring up its PlayerView, progress bar and controller. The caller
 * supplies media through setUrl or setRawRes, and each of these builds a fresh player at once. The
 * host's lifecycle calls release the player, and onStart or onResume rebuild it, with position,
 * window and play-when-ready kept in fields in between. An inner PlayerEventListener reacts to
 * playback state by toggling the progress bar, the controller and the views marked as hidden while
 * loading. It also calls endListener when playback ends.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Util
import com.pa.kidzdocnow.R
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.dpToPx
import com.torbevik.ui.helper.getIdByName
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.rotate
import com.torbevik.ui.helper.visible

class ExoPlayerView : ConstraintLayout {

    /**
     * The value is compared with the integer read from the styleable; Fit maps to RESIZE_MODE_FIT
     * and any other value maps to RESIZE_MODE_ZOOM.
     */
    enum class ScaleType(val value: Int) {
        Fit(0),
        Fill(1)
    }

    val brandingHelper = BrandingHelper.getInstance()

    /**
     * Applied to each new player; releasePlayer overwrites it with the player's own flag, so a
     * rebuilt player stays paused or playing as before.
     */
    private var shouldPlayWhenReady = false

    /**
     * While null, onStart and onResume build no player; setRawRes also stores a raw-resource URI
     * here.
     */
    private var url: String? = null

    private var resId: Int? = null
    /**
     * Height in dp forced by onMeasure while the player is idle or buffering; zero or less, such
     * as the default -1, leaves the parent's spec unchanged.
     */
    var heightWhileLoadingDp = -1
    var endListener: (() -> Unit)? = null
    var showControllerListener: (() -> Unit)? = null
    var hideControllerListener: (() -> Unit)? = null

    private var player: SimpleExoPlayer? = null
    /**
     * These are saved by updateStartPosition when a player is released and used for seeking in
     * initPlayer. They start at 0 rather than C.INDEX_UNSET, so even the first player seeks to
     * window 0 at position 0.
     */
    private var playbackPosition: Long = 0
    private var currentWindow = 0
    /**
     * Set in init, which every constructor runs, so it exists before any initPlayer call.
     */
    private lateinit var mediaDataSourceFactory: DataSource.Factory
    private val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter()
    private var shouldPlayInfinite: Boolean = false
    private var applyLayoutDirection: Boolean = false
    /**
     * When true, the controller ignores touch and timeout hiding, and checkControllerVisibility
     * shows or hides it with the playback state.
     */
    private var allwaysShowControlls: Boolean = false

    /**
     * Ids of controller views that are hidden while the media is loading;
     * they are given as resource names separated by "|", example:
     * if ui element has id "ivSpeedUp", pass "ivSpeedUp"
     */
    private val hiddenViewIdsWhileLoading = mutableListOf<Int>()

    /**
     * Returns true if video is currently playing and false if video is paused or completed
     */
    val isPlaying: Boolean
        get() = player?.playbackState == Player.STATE_READY && player?.playWhenReady == true

    val res: Int?
        get() = resId

    /**
     * Every constructor routes to init, so the layout is inflated and the attributes are read
     * whichever one is used.
     */
    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Builds a player whenever a URL is set, even if one exists; initPlayer releases the old one
     * first, so its position carries over.
     */
    fun onStart() {
        if (url != null) {
            initPlayer()
        }
    }

    /**
     * Builds only when no player exists, so onStart followed by onResume builds just once.
     */
    fun onResume() {
        if (player == null && url != null) {
            initPlayer()
        }
    }

    /**
     * releasePlayer does nothing once player is null, so in a run of onPause, onStop and onDestroy
     * only the first call saves the position and releases.
     */
    fun onPause() {
        releasePlayer()
    }

    fun onStop() {
        releasePlayer()
    }

    fun onDestroy() {
        releasePlayer()
    }

    /**
     * Builds right away, reusing the position and window saved from any earlier player for the new
     * media.
     */
    fun setUrl(url: String) {
        this.url = url
        initPlayer()
    }

    fun getUrl(): String? = url

    /**
     * resId is kept for the res getter; the URI does not end in m3u8, so initPlayer plays it
     * through ExtractorMediaSource.
     */
    fun setRawRes(resId: Int) {
        this.resId = resId
        this.url = RawResourceDataSource.buildRawResourceUri(resId).toString()
        initPlayer()
    }

    fun playWhenReady(value: Boolean) {
        // Stored so that players built later get it too, not just the current one.
        shouldPlayWhenReady = value
        player?.playWhenReady = shouldPlayWhenReady
    }

    fun playInfinite(value: Boolean) {
        // Stored for later players; initPlayer applies the same choice on each build.
        shouldPlayInfinite = value
        if (shouldPlayInfinite) player?.repeatMode = Player.REPEAT_MODE_ONE
        else player?.repeatMode = Player.REPEAT_MODE_OFF
    }

    fun useController(value: Boolean) {
        // This overrides the value from the XML attribute, but only on the current PlayerView.
        findViewById<PlayerView>(R.id.playerView).useController = value
    }

    /**
     * Reset position so media starts from the beginning
     */
    fun resetPlaybackPosition() {
        // Zeroing the field also covers the case where no player exists yet, so the next build
        // starts at the beginning.
        playbackPosition = 0
        player?.seekTo(playbackPosition)
    }

    /**
     * Get current playback position
     */
    fun currentPosition(): Long? = player?.currentPosition

    /**
     * Returns the duration of the video
     */
    fun duration(): Long? = player?.duration

    /**
     * Get current playing progress
     */
    fun videoPlayingProgress(): Float {
        val current = player?.currentPosition
        val total = player?.duration
        // This is a ratio of position to duration: 30000 ms of 120000 ms gives 0.25, and with no
        // player the result is 0.
        return if (current != null && total != null) current / total.toFloat() else 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, with heightWhileLoadingDp = 200 the height spec becomes EXACTLY
        // dpToPx(200). With no player both comparisons are false, so the normal spec applies.
        if (player?.playbackState == Player.STATE_IDLE ||
            player?.playbackState == Player.STATE_BUFFERING
        ) {
            var height = heightMeasureSpec
            if (heightWhileLoadingDp > 0) {
                height = MeasureSpec.makeMeasureSpec(context.dpToPx(heightWhileLoadingDp), MeasureSpec.EXACTLY)
            }
            super.onMeasure(widthMeasureSpec, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun init(context: Context?, attrs: AttributeSet?) {

        // The typed array is null when context is null; all the local defaults below then stay in
        // effect.
        val typedArray = context?.obtainStyledAttributes(attrs, com.torbevik.R.styleable.ExoPlayerView)

        var shouldShowControllerVideo = true
        var scaleType = ScaleType.Fit.value
        var hiddenSubViewsWhileLoading: String? = null
        var desiredView = 0

        typedArray?.let {
            // Attributes are read by position in the styleable array, not by named constants, and
            // the array is recycled once read.
            shouldShowControllerVideo = it.getBoolean(7, shouldShowControllerVideo)
            shouldPlayInfinite = it.getBoolean(4, false)
            shouldPlayWhenReady = it.getBoolean(2, false)
            applyLayoutDirection = it.getBoolean(1, false)
            allwaysShowControlls = it.getBoolean(0, false)
            desiredView = it.getInt(5, 0)
            hiddenSubViewsWhileLoading = it.getString(3)
            scaleType = it.getInt(6, scaleType)
            it.recycle()
        }

        // Any value outside 1 to 4 inflates the default view_exo_player; each layout must provide
        // the playerView id looked up right after.
        when (desiredView) {
            1 -> inflate(context, com.torbevik.R.layout.view_exo_player_full_screen, this)
            2 -> inflate(context, com.torbevik.R.layout.view_academy_video_player, this)
            3 -> inflate(context, com.torbevik.R.layout.view_tyto_video_player, this)
            4 -> inflate(context, com.torbevik.R.layout.view_audio_player, this)
            else -> inflate(context, com.torbevik.R.layout.view_exo_player, this)
        }

        val playerView = findViewById<PlayerView>(R.id.playerView)
        playerView.useController = shouldShowControllerVideo

        // This must run after inflation, because it looks up exo_progress inside the inflated
        // PlayerView.
        applyBranding()

        if (applyLayoutDirection) {
            applyLayoutDirection()
        }

        if (allwaysShowControlls) {
            // PlayerView treats a non-positive timeout as never hiding automatically; otherwise
            // the controller hides after 3000 ms or on touch.
            playerView.controllerHideOnTouch = false
            playerView.controllerShowTimeoutMs = -1
        } else {
            playerView.controllerHideOnTouch = true
            playerView.controllerShowTimeoutMs = 3000
        }

        hiddenSubViewsWhileLoading?.let {
            parseHiddenViewsWhileLoading(hiddenSubViewsWhileLoading)
        }

        val userAgent = Util.getUserAgent(this.context, "com.torbevik")
        // This one factory feeds every media source that initPlayer builds later.
        mediaDataSourceFactory = DefaultDataSourceFactory(this.context, userAgent, bandwidthMeter as TransferListener)

        playerView.setControllerVisibilityListener(object : PlayerControlView.VisibilityListener {
            override fun onVisibilityChange(visibility: Int) {
                if (visibility == View.VISIBLE) {
                    // When the controller appears, the loading-hidden views are shown only if the
                    // progress bar is not visible.
                    showOrHideLoadingControls(!isLoading())
                    showControllerListener?.invoke()
                } else {
                    hideControllerListener?.invoke()
                }
            }
        })

        playerView.resizeMode = when (scaleType) {
            ScaleType.Fit.value -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            else -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }

    private fun initPlayer() {
        // Releasing first saves the previous player's position and play flag, which the steps
        // below reuse.
        releasePlayer()
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "MediaPlayer ExoPlayerView init $url")
        findViewById<PlayerView>(R.id.playerView).requestFocus()
        player = ExoPlayerFactory.newSimpleInstance(context)

        val audioAttributes = com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                .setUsage(com.google.android.exoplayer2.C.USAGE_MEDIA)
                .setContentType(com.google.android.exoplayer2.C.CONTENT_TYPE_MOVIE)
                .build()

        player?.setAudioAttributes(audioAttributes, true)

        findViewById<PlayerView>(R.id.playerView).player = player

        if (shouldPlayInfinite) {
            player?.repeatMode = Player.REPEAT_MODE_ONE
        } else {
            player?.repeatMode = Player.REPEAT_MODE_OFF
        }
        // The listener is attached before prepare so that the first state changes reach it.
        player?.addListener(PlayerEventListener())
        player?.playWhenReady = shouldPlayWhenReady

        // HLS is chosen only by the m3u8 suffix; any other ending, including a query string after
        // it, goes to ExtractorMediaSource.
        val mediaSource: BaseMediaSource =
            if (url?.endsWith("m3u8") == true) {
                HlsMediaSource.Factory(mediaDataSourceFactory)
                    .createMediaSource(Uri.parse(url))
            } else {
                ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(url))
            }

        val haveStartPosition = currentWindow != C.INDEX_UNSET
        if (haveStartPosition)
            player?.seekTo(currentWindow, playbackPosition)

        // resetPosition is false when a start position exists, so the seek above is kept through
        // preparation.
        player?.prepare(mediaSource, !haveStartPosition, false)
    }

    private fun releasePlayer() {
        if (player != null) {
            updateStartPosition()
            player?.release()
            player = null
        }
    }

    private fun updateStartPosition() {
        player?.let {
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
            shouldPlayWhenReady = it.playWhenReady
        }
    }

    private fun applyBranding() {
        // The brand color is used if present, otherwise colorPrimary; only a DefaultTimeBar or
        // TytoTimeBar gets recolored.
        val color: Int = brandingHelper.getColor("colorBranding")
            ?: context.resources.getColor(com.torbevik.R.color.colorPrimary)

        val exoProgress = findViewById<PlayerView>(R.id.playerView).findViewById<View?>(com.torbevik.R.id.exo_progress)
        if (exoProgress is DefaultTimeBar) {
            exoProgress.apply {
                setPlayedColor(color)
                setScrubberColor(color)
            }
        } else if (exoProgress is TytoTimeBar) {
            exoProgress.apply {
                setPlayedColor(color)
                setScrubberColor(color)
            }
        }
    }

    private fun applyLayoutDirection() {
        // RTL is decided by comparing a string resource with "rtl"; the rewind and fast-forward
        // buttons are turned 180 degrees so their arrows point the other way.
        val isRtl = context?.getString(com.torbevik.R.string.layout_direction) == "rtl"
        if (isRtl) {
            findViewById<PlayerView>(R.id.playerView)?.let {
                it.findViewById<ImageButton?>(com.torbevik.R.id.exo_rew)?.rotate(180)
            }
            findViewById<PlayerView>(R.id.playerView).findViewById<ImageButton?>(com.torbevik.R.id.exo_ffwd)?.rotate(180)
        }
    }

    private fun showOrHideLoadingControls(show: Boolean) {
        findViewById<PlayerView>(R.id.playerView)?.let { playerView ->
            hiddenViewIdsWhileLoading.forEach { id ->
                if (show) {
                    playerView.findViewById<View?>(id)?.visible()
                } else {
                    playerView.findViewById<View?>(id)?.gone()
                }
            }
        }
    }

    /**
     * Controller visibility is judged by the exo_controller_placeholder view inside the
     * PlayerView.
     */
    private fun isControllerVisible() =
        findViewById<PlayerView>(R.id.playerView)?.findViewById<View?>(com.torbevik.R.id.exo_controller_placeholder)?.visibility == View.VISIBLE

    private fun isLoading() = findViewById<ProgressBar>(R.id.progressBar)?.visibility == View.VISIBLE

    private fun parseHiddenViewsWhileLoading(data: String?) {
        data?.let {
            // For example, "ivSpeedUp|ivSlowDown" adds two ids, each resolved through getIdByName.
            for (item in data.split("|")) {
                hiddenViewIdsWhileLoading.add(context.getIdByName(item))
            }
        }
    }

    private fun checkControllerVisibility(showIfAlwaysShow: Boolean) {
        // With allwaysShowControlls, the controller follows the argument: shown when true, hidden
        // when false. Without it, the controller is only ever hidden here, never shown.
        if (allwaysShowControlls) {
            if (showIfAlwaysShow) {
                findViewById<PlayerView>(com.torbevik.R.id.playerView).showController()
            } else {
                findViewById<PlayerView>(com.torbevik.R.id.playerView).hideController()
            }
        } else if (!showIfAlwaysShow) {
            findViewById<PlayerView>(com.torbevik.R.id.playerView).hideController()
        }
    }

    private inner class PlayerEventListener : Player.EventListener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // While idle or buffering, the spinner shows and the loading-hidden views are
                // removed.
                Player.STATE_IDLE, Player.STATE_BUFFERING -> {
                    findViewById<ProgressBar>(R.id.progressBar).visible()
                    checkControllerVisibility(false)
                    showOrHideLoadingControls(false)
                }
                Player.STATE_READY -> {
                    findViewById<ProgressBar>(R.id.progressBar).gone()
                    checkControllerVisibility(true)
                    // When ready, the loading-hidden views reappear only if the controller is
                    // currently visible.
                    showOrHideLoadingControls(isControllerVisible())
                }
                Player.STATE_ENDED -> {
                    findViewById<ProgressBar>(R.id.progressBar).gone()
                    checkControllerVisibility(true)
                    showOrHideLoadingControls(true)
                    // Runs after the UI is updated; with repeat-one set the player loops instead
                    // of ending, so this branch is not reached then.
                    endListener?.invoke()
                }
            }
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        }
    }
}
