/*
 * Finishes an enrollment that logs the new consumer in: the authentication result becomes the
 * enrollment's final answer, which carries the enrolled consumer on success and a password error
 * otherwise, while transport failures pass straight through.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.Authentication;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.SDKPasswordErrorImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.manager.SDKCallback;

class AuthenticationCallback implements SDKCallback<Authentication, SDKError> {
    final ConsumerEnrollmentCallback enrollmentCallback;
    final ConsumerImpl consumer;

    AuthenticationCallback(ConsumerEnrollmentCallback enrollmentCallback, ConsumerImpl consumer) {
        this.enrollmentCallback = enrollmentCallback;
        this.consumer = consumer;
    }

    @Override
    public void onResponse(Authentication authentication, SDKError sdkError) {
        // Success needs both an authentication and no error; the authentication itself is not
        // passed on, and the caller receives the consumer kept since enrollment.
        if (authentication != null && sdkError == null) {
            this.enrollmentCallback.callback.onResponse(this.consumer, null);
        } else {
            this.enrollmentCallback.callback.onResponse(null, SDKPasswordErrorImpl.fromError((SDKErrorImpl) sdkError));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        this.enrollmentCallback.callback.onFailure(t);
    }
}
