/*
 * Finishes SDK initialization: on a successful status it stores the returned initialization on the
 * shared AWSDKImpl and tells the stored callback with a null result and null error. It then
 * remote-logs the DNS lookup status when that lookup is enabled, and the SDK init time message.
 * Other statuses go to the inherited RestCallback handling.
 */
package com.taldavo.sdk.internal;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.InitializationWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.DnsLookup;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class InitializationCallback extends RestCallback<InitializationWrapper, SDKErrorImpl> {
    final AWSDKImpl awsdk;
    final SDKCallback callback;

    InitializationCallback(AWSDKImpl awsdk, SDKCallback externalcallback, SDKCallback callback) {
        super(externalcallback);
        this.awsdk = awsdk;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<InitializationWrapper> call, Response<InitializationWrapper> response) {
        if (response.isSuccessful()) {
            AppLogger.d(AWSDKImpl.LOG_TAG, "initialization fetched");
            // The initialization is stored before the callback runs, so code reacting to the
            // callback already sees it set.
            awsdk.initialization = response.body().getEntity();
            callback.onResponse(null, null);

            // All logging below runs after the caller has been answered.
            final DnsLookup dnsLookup = DnsLookup.getInstance(awsdk.appContext);
            if (dnsLookup.isEnabled()) {
                awsdk.remoteLog(dnsLookup.describeStatus(), "member");
            }

            //output the SDK init time log
            String initMessage = awsdk.getSdkInitTimeLog();
            AppLogger.d(AWSDKImpl.LOG_TAG, initMessage);
            awsdk.remoteLog(initMessage, "member");
        } else {
            super.onResponse(call, response);
        }
    }
}
