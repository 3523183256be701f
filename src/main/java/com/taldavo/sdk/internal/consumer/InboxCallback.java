package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.securemessage.mailbox.MailboxImpl;
import com.taldavo.sdk.internal.entity.wrapper.InboxWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Internal implementation of {@link RestCallback} used to process a {@link SDKCallback} and result in a
 * {@link Inbox} object. Not for consumption outside of the SDK.
 */
class InboxCallback extends RestCallback<InboxWrapper, SDKErrorImpl> {

    private final SecureMessageManagerImpl secureMessageManager;
    private final SDKCallback callback;

    InboxCallback(final SecureMessageManagerImpl secureMessageManager, final SDKCallback error,
            final SDKCallback callback) {
        super(error);
        this.secureMessageManager = secureMessageManager;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<InboxWrapper> call, Response<InboxWrapper> response) {
        // A successful response with an empty body would throw NullPointerException here.
        if (response.isSuccessful()) {
            final MailboxImpl inbox = response.body().getEntity();
            // Sorting happens before the callback so the caller receives the messages already
            // ordered.
            inbox.sortMessages();
            callback.onResponse(inbox, null);
        }
        else {
            super.onResponse(call, response);
        }
    }
}
