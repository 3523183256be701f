/*
 * Handles the response to a sent-messages request. On success it takes the MailboxImpl out of the
 * response wrapper, sorts its messages, and passes it to the result callback with a null error.
 * Any unsuccessful response goes to RestCallback's own handling, which was given the error
 * callback in the constructor.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.securemessage.mailbox.MailboxImpl;
import com.taldavo.sdk.internal.entity.wrapper.SentMessagesWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Internal implementation of {@link RestCallback} used to process a {@link SDKCallback} and result in a
 * {@link SentMessages} object. Not for consumption outside of the SDK.
 */
class SentMessagesMailboxCallback extends RestCallback<SentMessagesWrapper, SDKErrorImpl> {

    private final SecureMessageManagerImpl secureMessageManager;
    private final SDKCallback callback;

    SentMessagesMailboxCallback(final SecureMessageManagerImpl secureMessageManager, final SDKCallback error,
            final SDKCallback callback) {
        super(error);
        this.secureMessageManager = secureMessageManager;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<SentMessagesWrapper> call, Response<SentMessagesWrapper> response) {
        if (response.isSuccessful()) {
            // A successful response with an empty body would throw NullPointerException here.
            final MailboxImpl sentMessages = response.body().getEntity();
            sentMessages.sortMessages();
            callback.onResponse(sentMessages, null);
        }
        else {
            // Error parsing and reporting are left to RestCallback, which was built with the error
            // callback.
            super.onResponse(call, response);
        }
    }
}
