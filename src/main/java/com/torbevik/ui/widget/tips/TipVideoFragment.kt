/*
 * Shows a video tip as a thumbnail with a tap area that asks the listener to play the entry's
 * actionUrl. If the entry's data is set, the thumbnail is loaded from it with Picasso. Otherwise a
 * frame is pulled from the video itself on an IO thread and set on the main thread.
 * frameDisposable holds that background job, so it is dropped when the view is destroyed or a new
 * extraction starts.
 */
package com.torbevik.ui.widget.tips

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.onClick

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

class TipVideoFragment : TipFragment() {
    /**
     * Pending frame extraction, or null when none is running.
     */
    private var frameDisposable: Disposable? = null

    override fun onDestroyView() {
        // Disposing before the view goes away keeps the success callback from calling requireView
        // on a destroyed view, which would throw.
        frameDisposable?.dispose()
        frameDisposable = null
        super.onDestroyView()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.view_tip_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        BrandingHelper.getInstance().applyBranding(view)

        entry?.let { tipEntry ->

            if (tipEntry.data.isNotEmpty()) {
                Picasso.get().cancelRequest(requireView().findViewById<ImageView>(R.id.videoThumb))
                Picasso.get().load(tipEntry.data).into(requireView().findViewById(R.id.videoThumb) as ImageView)
            } else {

                // With both data and actionUrl empty, the thumbnail stays as the layout defines
                // it.
                if (tipEntry.actionUrl.isNotEmpty()) {
                    // Drops an earlier extraction, so only one result writes into the thumbnail.
                    frameDisposable?.dispose()
                    // In RxJava 2 a null frame or a thrown exception reaches the empty error
                    // handler, so the thumbnail is then left unchanged.
                    frameDisposable = Single.fromCallable {
                        retrieveVideoFrameFromVideo(tipEntry.actionUrl)
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            // success
                            requireView().findViewById<ImageView>(R.id.videoThumb).setImageBitmap(result)
                        }, {
                            // failed
                        })
                }
            }
        }

        val videoPreviewLayout = requireView().findViewById<ConstraintLayout>(R.id.videoPreviewLayout)
        // isVideo true makes launchAction call onPlayVideo with actionUrl instead of onAction.
        videoPreviewLayout.onClick { launchAction(true) }
    }

    /**
     * Get preview from video
     * @param videoPath A video path or URL
     */
    @Throws(IOException::class)
    fun retrieveVideoFrameFromVideo(videoPath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        try {
            mediaMetadataRetriever = MediaMetadataRetriever()
            // The map holds request headers for a network source; an empty map sends none.
            mediaMetadataRetriever.setDataSource(videoPath, HashMap())

            // Time is in microseconds, so this asks for the frame nearest one second in;
            // OPTION_CLOSEST need not land on a key frame. It may return null.
            bitmap = mediaMetadataRetriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST)
        } finally {
            // Runs even when setDataSource or getFrameAtTime throws; the exception still reaches
            // the caller.
            mediaMetadataRetriever?.release()
        }
        return bitmap
    }
}
