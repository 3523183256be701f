package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.securemessage.detail.SecureMessageContactImpl;
import com.taldavo.sdk.internal.entity.wrapper.SecureMessageContactsWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Updates the contacts with the consumer's ID and returns the list to the caller.
 */
class SecureMessageContactsCallback extends RestCallback<SecureMessageContactsWrapper, SDKErrorImpl> {

    final SecureMessageManagerImpl manager;
    final Consumer consumer;

    /**
     * The consumer is kept so each returned contact can be tagged with its ID; later that ID is
     * compared against the sender when a draft is sent.
     */
    SecureMessageContactsCallback(
            final SecureMessageManagerImpl manager,
            final SDKCallback callback,
            final Consumer consumer) {
        super(callback);
        this.manager = manager;
        this.consumer = consumer;
    }

    @Override
    public void onResponse(final Call<SecureMessageContactsWrapper> call,
                           final Response<SecureMessageContactsWrapper> response) {
        if (response.isSuccessful()) {
            // The contacts don't include the consumer's ID, so put it on the contacts for later retrieval
            for (final SecureMessageContactImpl contact : response.body().getEntity()) {
                // The cast means the consumer must be an AbsIdEntity, or this throws
                // ClassCastException. Every contact gets the same consumer ID.
                contact.setContactId(((AbsIdEntity) consumer).getId());
            }
        }

        // The base callback runs after tagging, so the caller always receives contacts that
        // already carry the ID; failed responses pass through untouched.
        super.onResponse(call, response);
    }
}
