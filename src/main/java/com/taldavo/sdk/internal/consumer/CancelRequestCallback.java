package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Returns success to the caller when the request has been sent successfully.  This isn't verifying that
 * the request was cancelled, just that successfully submitted the cancel request.  The user needs to check
 * the next POLL response
 */
class CancelRequestCallback extends RestCallback<Void, SDKErrorImpl> {

    final VisitManagerImpl manager;

    final SDKCallback successCallback;

    CancelRequestCallback(
            final VisitManagerImpl manager,
            final SDKCallback restCallback,
            final SDKCallback successCallback) {
        super(restCallback);
        this.manager = manager;
        this.successCallback = successCallback;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Success means only that the cancel request was accepted, not that the visit was
        // cancelled.
        if (response.isSuccessful()) {
            AppLogger.debug(VisitManagerImpl.LOG_TAG, "succesfully submitted cancel request.  check next poll response");
            // The caller gets null values; the real cancel outcome has to be read from later poll
            // responses.
            successCallback.onResponse(null, null);
        } else {
            super.onResponse(call, response);
        }
    }
}
