/*
 * Copies each video participant into the view model's own live data, turning polling off on null
 * and on otherwise, with the flag set before the value goes out.
 */
package com.taldavo.sdk.internal.visit;

import androidx.lifecycle.Observer;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;

class VideoParticipantObserver implements Observer<VideoParticipantImpl> {
    final VisitViewModel viewModel;

    VideoParticipantObserver(VisitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(VideoParticipantImpl participant) {
        viewModel.setPolling(participant != null);
        viewModel.videoParticipantLiveData.setValue(participant);
    }
}
