/*
 * Receives the outcome of sending video metrics and only logs it; the status is not checked, so an
 * error status is logged the same as a success.
 */
package com.taldavo.sdk.internal.visit.callback;

import com.taldavo.sdk.internal.util.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoMetricsCallback implements Callback<Void> {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.a.g";

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        AppLogger.e("VISIT", LOG_TAG, "failure sending video metrics.", t);
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        AppLogger.d("VISIT", LOG_TAG, "Received video Metrics");
    }
}
