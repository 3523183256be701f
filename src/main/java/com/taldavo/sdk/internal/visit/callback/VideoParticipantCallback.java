/*
 * Handles the reply to a video participant connection status update: a successful status hands the
 * unwrapped participant entity to the listener, while an error status or a network failure both
 * lead to onConnectionStatusUpdateFailed. Unlike VisitConnectionCallback, the error body is not
 * read, and failures are logged at debug level without the throwable.
 */
package com.taldavo.sdk.internal.visit.callback;

import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.view.VideoParticipantListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoParticipantCallback implements Callback<VideoParticipantWrapper> {
    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.a.h";

    private VideoParticipantListener participantHandler;

    public VideoParticipantCallback(VideoParticipantListener participantHandler) {
        this.participantHandler = participantHandler;
    }

    @Override
    public void onFailure(Call<VideoParticipantWrapper> call, Throwable t) {
        // A failed request is reported as a failed update.
        AppLogger.d("VISIT", LOG_TAG, "response failure");

        participantHandler.onConnectionStatusUpdateFailed();
    }

    @Override
    public void onResponse(Call<VideoParticipantWrapper> call, Response<VideoParticipantWrapper> response) {
        if (response.isSuccessful()) {
            AppLogger.d("VISIT", LOG_TAG, "response successful");

            // The wrapper is unwrapped here, so the listener receives the entity itself.
            participantHandler.onConnectionStatusUpdated(response.body().getEntity());
        } else {
            AppLogger.d("VISIT", LOG_TAG, "response error");

            // Any error status is also reported as a failed update.
            participantHandler.onConnectionStatusUpdateFailed();
        }
    }
}
