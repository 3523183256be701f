package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.securemessage.mailbox.Inbox;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.securemessage.mailbox.InboxImpl;
import com.taldavo.sdk.internal.entity.wrapper.InboxWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Internal implementation of {@link RestCallback} used to process a {@link SDKCallback} and result in a updated {@link Inbox} object. Not
 * for consumption outside of the SDK.
 */
class InboxUpdateCallback extends RestCallback<InboxWrapper, SDKErrorImpl> {

    private final SecureMessageManagerImpl secureMessageManager;
    private final Inbox inbox;
    private final SDKCallback callback;

    InboxUpdateCallback(final SecureMessageManagerImpl secureMessageManager, final SDKCallback error, final Inbox inbox,
            final SDKCallback callback) {
        super(error);
        this.secureMessageManager = secureMessageManager;
        this.inbox = inbox;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<InboxWrapper> call, Response<InboxWrapper> response) {
        if (response.isSuccessful()) {
            // The stored inbox must be an InboxImpl, or the cast fails.
            final InboxImpl newInbox = response.body().getEntity();
            ((InboxImpl) this.inbox).merge(newInbox);
            // This returns the original, merged object, not newInbox.
            callback.onResponse(inbox, null);
        }
        else {
            super.onResponse(call, response);
        }
    }
}
