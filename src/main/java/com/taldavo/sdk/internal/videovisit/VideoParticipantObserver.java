/*
 * Reports participant updates to the presenter: a null update marks the visit as failed through
 * the presenter's visit result, and any other value goes to handlePollResponse.
 */
package com.taldavo.sdk.internal.videovisit;

import androidx.lifecycle.Observer;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;

class VideoParticipantObserver implements Observer<VideoParticipantImpl> {

    final VideoVisitPresenter videoVisitPresenter;

    VideoParticipantObserver(VideoVisitPresenter videoVisitPresenter) {
        this.videoVisitPresenter = videoVisitPresenter;
    }

    @Override
    public void onChanged(VideoParticipantImpl videoParticipant) {
        // A null value is treated as a failed lookup, not as an empty participant.
        if (null == videoParticipant) {
            videoVisitPresenter.getVisitResult().onFailed();
        } else {
            videoVisitPresenter.handlePollResponse(videoParticipant);
        }
    }
}
