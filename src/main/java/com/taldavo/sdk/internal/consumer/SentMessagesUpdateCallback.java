package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.securemessage.mailbox.SentMessages;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.securemessage.mailbox.MailboxImpl;
import com.taldavo.sdk.internal.entity.securemessage.mailbox.SentMessagesImpl;
import com.taldavo.sdk.internal.entity.wrapper.SentMessagesWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Internal implementation of {@link RestCallback} used to process a {@link SDKCallback} and result in a updated {@link SentMessages}
 * object. Not for consumption outside of the SDK.
 */
class SentMessagesUpdateCallback extends RestCallback<SentMessagesWrapper, SDKErrorImpl> {

    private final SecureMessageManagerImpl secureMessageManager;
    private final SentMessages sentMessages;
    private final SDKCallback callback;

    SentMessagesUpdateCallback(final SecureMessageManagerImpl secureMessageManager, final SDKCallback error,
            final SentMessages sentMessages, final SDKCallback callback) {
        super(error);
        this.secureMessageManager = secureMessageManager;
        this.sentMessages = sentMessages;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<SentMessagesWrapper> call, Response<SentMessagesWrapper> response) {
        if (response.isSuccessful()) {
            // The stored object must be a MailboxImpl, or the cast throws. A successful response
            // with an empty body would throw NullPointerException.
            final SentMessagesImpl newSentMessages = response.body().getEntity();
            ((MailboxImpl) this.sentMessages).merge(newSentMessages);
            // The callback receives the same instance that was passed in, now merged, so identity
            // is kept across updates.
            callback.onResponse(sentMessages, null);
        }
        else {
            super.onResponse(call, response);
        }
    }
}
