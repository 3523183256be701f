/*
 * Handles the server's reply to a start-visit request. On success it starts polling the visit's
 * status, with the caller's StartVisitCallback receiving the results, and sends a remote log entry
 * tagged with the visit's encrypted id. On error the base REST handling reports through the super
 * callback.
 */
package com.taldavo.sdk.internal.consumer;

import android.content.Intent;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.StartVisitCallback;

import retrofit2.Call;
import retrofit2.Response;

class StartVisitResponseCallback extends RestCallback<Void, SDKErrorImpl> {
    final VisitManagerImpl visitManager;
    final VisitImpl visit;
    final Intent intent;
    final StartVisitCallback callback;

    StartVisitResponseCallback(VisitManagerImpl vm, SDKCallback superCallback, VisitImpl visit, Intent intent, StartVisitCallback callback) {
        super(superCallback);
        this.visitManager = vm;
        this.visit = visit;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            AppLogger.debug(VisitManagerImpl.LOG_TAG, "startVisit success, starting polling");
            // The success path skips super.onResponse, so the caller learns of the start only
            // through polling. Polling is started before the remote log call.
            visitManager.startVisitStatusPolling(visit, intent, callback);
            visitManager.getSdkImpl().remoteLog("starting video visit", visit.getId().getEncryptedId(), "engagement");
        } else
            super.onResponse(call, response);
    }
}
