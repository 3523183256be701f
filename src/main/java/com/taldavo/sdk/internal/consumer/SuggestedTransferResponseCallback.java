/*
 * Handles the server's answer to accepting a suggested transfer. A success goes on to
 * VisitManagerImpl.acceptTransfer. A 409 conflict carries a replacement visit in the error body,
 * which is parsed, merged with the current visit and reported either as a new transfer or as no
 * provider available. Other errors go to the base RestCallback. Every failure and non-success path
 * restarts visit status polling with the manager's stored intent and start-visit callback; success
 * does not.
 */
package com.taldavo.sdk.internal.consumer;

import androidx.annotation.NonNull;

import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.VisitTransferCallback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

class SuggestedTransferResponseCallback extends RestCallback<VisitWrapper, SDKErrorImpl> {

    final VisitManagerImpl visitManager;
    final Visit visit;
    final VisitTransferCallback callback;
    /**
     * Passed through unchanged to acceptTransfer on success.
     */
    final int transferOption;

    SuggestedTransferResponseCallback(final VisitManagerImpl visitManager,
                                      final SDKCallback originalCallback,
                                      final Visit visit, final VisitTransferCallback callback,
                                      final int transferOption) {
        super(originalCallback);
        this.visitManager = visitManager;
        this.visit = visit;
        this.callback = callback;
        this.transferOption = transferOption;
    }

    @Override
    public void onFailure(@NonNull final Call<VisitWrapper> call, @NonNull final Throwable t) {
        // The base RestCallback handles the failure first. Polling then resumes, and the transfer
        // callback is told separately afterwards.
        super.onFailure(call, t);
        AppLogger.debug(VisitManagerImpl.LOG_TAG, "Accept suggested transfer failed");
        visitManager.startVisitStatusPolling((VisitImpl) visit, visitManager.visitIntent, visitManager.startVisitCallback);
        callback.onFailure(t);
    }

    @Override
    public void onResponse(@NonNull final Call<VisitWrapper> call, @NonNull final Response<VisitWrapper> response) {
        if (response.isSuccessful()) {
            AppLogger.debug(VisitManagerImpl.LOG_TAG, "Suggested transfer successful.");
            visitManager.acceptTransfer(visit, callback, transferOption);
        } else {
            if (response.code() == 409 && response.errorBody() != null) {
                AppLogger.debug(VisitManagerImpl.LOG_TAG, "Suggested transfer returned conflict");
                //we should notify the caller of the new transfer.
                try {
                    // The error body is read with a standalone Gson converter into a VisitWrapper.
                    // An IOException while reading falls back to the base error handling in the
                    // catch block.
                    final VisitImpl transferVisit = ((VisitWrapper)
                            GsonConverterFactory.create().responseBodyConverter(VisitWrapper.class, null, null)
                                    .convert(response.errorBody())).getEntity();
                    // Merging and copying the cost happen before prepareTransfers, which then
                    // works on the combined visit.
                    transferVisit.copyFrom((VisitImpl) visit);
                    transferVisit.setVisitCost(visit.getVisitCost());
                    visitManager.prepareTransfers(transferVisit);
                    // A manual-transfer provider takes precedence, and the suggested provider is
                    // consulted only when that is null. If both are null, the caller gets
                    // onProviderUnavailable.
                    ProviderImpl provider = transferVisit.getProviderForManualTransfer();
                    if (provider == null) {
                        AppLogger.debug(VisitManagerImpl.LOG_TAG, "Decline and Transfer null. Checking Suggested Transfer");
                        provider = transferVisit.getSuggestedProviderForTransfer();
                    }
                    if (provider != null) {
                        AppLogger.debug(VisitManagerImpl.LOG_TAG, "Returning new transfer");
                        // The chosen provider is stored on the manager before the caller is
                        // notified of the new visit.
                        visitManager.assignedProvider = provider;
                        callback.onVisitTransfer(transferVisit);
                    } else {
                        AppLogger.debug(VisitManagerImpl.LOG_TAG, "Transfer failed. No remaining providers");
                        callback.onProviderUnavailable();
                    }
                } catch (final IOException e) {
                    AppLogger.debug(VisitManagerImpl.LOG_TAG, e.getMessage());
                    super.onResponse(call, response);
                }
            } else {
                super.onResponse(call, response);
            }
            // Runs after every non-success branch, including the conflict and read-failure cases.
            // It uses the original visit, not the parsed transfer visit.
            visitManager.startVisitStatusPolling((VisitImpl) visit, visitManager.visitIntent, visitManager.startVisitCallback);
        }
    }
}
