/*
 * Delivers the result of VisitPoller.fetchVisitStatus into visitStatusLiveData: the visit entity
 * on a successful response, and null on a transport failure or any other status.
 */
package com.taldavo.sdk.internal.visit;

import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.util.AppLogger;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// class used to get a visit status outside a poll
class VisitStatusCallback implements Callback<VisitWrapper> {
    final VisitPoller poller;

    VisitStatusCallback(VisitPoller poller) {
        this.poller = poller;
    }

    @Override
    public void onFailure(Call<VisitWrapper> call, Throwable throwable) {
        AppLogger.e("VISIT", VisitPoller.LOG_TAG,
                "VisitCallback - single visit status (non poll) - failure", throwable);
        poller.visitStatusLiveData.setValue(null);
    }

    @Override
    public void onResponse(Call<VisitWrapper> call, Response<VisitWrapper> response) {
        // An HTTP error response posts null, as the transport failure case does.
        if (response.isSuccessful()) {
            AppLogger.d("VISIT", VisitPoller.LOG_TAG,
                    "VisitCallback - single visit status (non poll) - successful response");
            // setValue must run on the main thread, so this depends on Retrofit delivering the
            // callback there, as it does by default on Android.
            poller.visitStatusLiveData.setValue(response.body().getEntity());
        } else {
            AppLogger.d("VISIT", VisitPoller.LOG_TAG,
                    "VisitCallback - single visit status (non poll) - error response");
            // Reading the error body can throw IOException; it is ignored so that null is still
            // posted below.
            try {
                AppLogger.d("VISIT", VisitPoller.LOG_TAG,
                        "response error requesting visit status (non poll) - " + response
                                .errorBody()
                                .string());
            } catch (IOException ignored) {
                // no-op
            }
            poller.visitStatusLiveData.setValue(null);
        }
    }
}
