/*
 * Handles the response to a video participant request. A success starts guest polling with the
 * returned participant, the caller's intent and the StartConferenceCallback; anything else goes to
 * the base RestCallback.
 */
package com.taldavo.sdk.internal.consumer;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.StartConferenceCallback;

import retrofit2.Call;
import retrofit2.Response;

class VideoParticipantResponseCallback extends RestCallback<VideoParticipantWrapper, SDKErrorImpl> {

    final VisitManagerImpl visitManager;
    final Intent intent;
    final StartConferenceCallback callback;


    /**
     * The first callback goes to the base RestCallback for error handling. The second, a
     * StartConferenceCallback, is handed on to guest polling.
     */
    VideoParticipantResponseCallback(final VisitManagerImpl visitManager, final SDKCallback callback,
                                     final Intent intent, final StartConferenceCallback callback1) {
        super(callback);
        this.visitManager = visitManager;
        this.intent = intent;
        this.callback = callback1;
    }

    @Override
    public void onResponse(@NonNull final Call<VideoParticipantWrapper> call,
                           @NonNull final Response<VideoParticipantWrapper> response) {
        if (response.isSuccessful()) {
            // Expects a successful response to carry a body with a participant entity.
            visitManager.startGuestPolling(response.body().getEntity(), intent, callback);
        } else {
            super.onResponse(call, response);
        }
    }
}
