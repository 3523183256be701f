package com.taldavo.sdk.internal.visit.callback;

import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.view.Pausable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EndVisitCallback implements Callback<Void> {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.a.c";

    private Pausable endVisitHandler;

    public EndVisitCallback(Pausable endVisitHandler) {
        this.endVisitHandler = endVisitHandler;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        // A network failure is only logged; the visit is not polled.
        AppLogger.e("VISIT", LOG_TAG, "end visit failure", t);
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            AppLogger.d("VISIT", LOG_TAG, "end visit success");

            // Only a successful response polls the visit; error statuses are only logged.
            endVisitHandler.pollVisitOnce();
        } else {
            AppLogger.e("VISIT", LOG_TAG, "end visit error");
        }
    }
}
