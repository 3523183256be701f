package com.taldavo.sdk.internal.visit.callback;

import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.view.StateListener;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExtendedVisitCallback implements Callback<Void> {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.a.d";

    private StateListener extendedVisitHandler;

    public ExtendedVisitCallback(StateListener extendedVisitHandler) {
        this.extendedVisitHandler = extendedVisitHandler;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        AppLogger.e("VISIT", LOG_TAG, "extended visit failure", t);

        extendedVisitHandler.setExtensionError();
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // The extension alert is hidden on every response, successful or not, before the result
        // is checked.
        extendedVisitHandler.setExtensionAlertVisible(false);

        if (response.isSuccessful()) {
            AppLogger.d("VISIT", LOG_TAG, "extended visit success");

            // The end-near alert is cleared only on success.
            extendedVisitHandler.setEndNearAlertShown(false);
        } else {
            try {
                AppLogger.e("VISIT", LOG_TAG, "extended visit error");
                // Reading the error body can throw IOException, which is ignored so that
                // setExtensionError still runs.
                AppLogger.d("VISIT", LOG_TAG, "extended visit error - " + response.errorBody().string());
            } catch (IOException e) {
                // Ignore.
            }

            // Both failure paths end in setExtensionError.
            extendedVisitHandler.setExtensionError();
        }
    }
}
