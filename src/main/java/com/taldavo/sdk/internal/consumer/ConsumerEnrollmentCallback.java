/*
 * Handles the server's reply to a consumer enrollment. When a password was given, it logs the new
 * consumer in before answering, so the caller learns of the enrollment only after authentication
 * completes.
 */
package com.taldavo.sdk.internal.consumer;

import android.text.TextUtils;

import com.taldavo.sdk.entity.enrollment.ConsumerEnrollment;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.wrapper.ConsumerWrapper;
import com.taldavo.sdk.internal.network.PasswordErrorCallback;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SDKValidatedCallback;

import retrofit2.Call;
import retrofit2.Response;

class ConsumerEnrollmentCallback extends PasswordErrorCallback<ConsumerWrapper> {
    final ConsumerManagerImpl consumerManager;
    final ConsumerEnrollment enrollment;
    final SDKValidatedCallback callback;

    /**
     * Two callbacks are kept: the first goes to the superclass for its default handling, and the
     * second is the one AuthenticationCallback answers once login ends.
     */
    ConsumerEnrollmentCallback(ConsumerManagerImpl consumerManager, SDKCallback callback, ConsumerEnrollment enrollment,
                               SDKValidatedCallback consumerCallback) {
        super(callback);
        this.consumerManager = consumerManager;
        this.enrollment = enrollment;
        this.callback = consumerCallback;
    }

    @Override
    public void onResponse(Call<ConsumerWrapper> call, Response<ConsumerWrapper> response) {
        // An empty or null password skips login, and the response then falls back to the
        // superclass handling, as unsuccessful responses do.
        if (response.isSuccessful() && !TextUtils.isEmpty(enrollment.getPassword())) {
            ConsumerImpl consumer = response.body().getEntity();
            this.consumerManager.getSdkImpl().authenticate(enrollment.getEmail(), enrollment.getPassword(), enrollment.getConsumerAuthKey(),
                    new AuthenticationCallback(this, consumer));
        } else {
            super.onResponse(call, response);
        }
    }
}
