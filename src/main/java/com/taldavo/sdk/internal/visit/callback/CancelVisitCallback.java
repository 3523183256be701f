/*
 * Ends a cancel-visit request by calling setVisitFailed on the Refreshable handler, both on a
 * network failure and on any response regardless of status; the two paths differ only in what they
 * log.
 */
package com.taldavo.sdk.internal.visit.callback;

import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.view.Refreshable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelVisitCallback implements Callback<Void> {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.a.a";

    private Refreshable cancelHandler;

    public CancelVisitCallback(Refreshable cancelHandler) {
        this.cancelHandler = cancelHandler;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        // The visit is marked failed whether the cancel succeeded or failed.
        AppLogger.e("VISIT", LOG_TAG, "cancel visit failed", t);

        cancelHandler.setVisitFailed();
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        AppLogger.d("VISIT", LOG_TAG, "onResponse");

        cancelHandler.setVisitFailed();
    }
}
