package com.taldavo.sdk.internal.visit.callback;

import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.view.VisitListener;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitConnectionCallback implements Callback<VisitWrapper> {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.a.i";

    private VisitListener connectionHandler;

    public VisitConnectionCallback(VisitListener connectionHandler) {
        this.connectionHandler = connectionHandler;
    }

    @Override
    public void onFailure(Call<VisitWrapper> call, Throwable t) {
        AppLogger.e("VISIT", LOG_TAG, "response failure updating visit connection status", t);

        // A network failure is reported as a failed update rather than retried.
        connectionHandler.onConnectionStatusUpdateFailed();
    }

    @Override
    public void onResponse(Call<VisitWrapper> call, Response<VisitWrapper> response) {
        if (response.isSuccessful()) {
            AppLogger.d("VISIT", LOG_TAG, "successful response updating visit connection status");

            // Assumes a successful response carries a body with an entity.
            connectionHandler.onConnectionStatusUpdated(response.body().getEntity());
        } else {
            try {
                AppLogger.e("VISIT", LOG_TAG, "response error updating visit connection status");
                // Reading the error body can throw IOException, which is ignored so the failed
                // update is still reported.
                AppLogger.d("VISIT", LOG_TAG, "response error updating visit connection status - " + response.errorBody().string());
            } catch (IOException e) {
                // Ignore.
            }

            // Any error status is reported as a failed update, the same as a network failure.
            connectionHandler.onConnectionStatusUpdateFailed();
        }
    }
}
