/*
 * Adjusts a fetched dependent before the normal response handling: the dependent is given the
 * parent id of the consumer the request was made for, and the response is then handed to the
 * superclass either way.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.wrapper.DependentWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class DependentCallback extends RestCallback<DependentWrapper, SDKErrorImpl> {
    final ConsumerManagerImpl consumerManager;
    final ConsumerImpl consumer;

    DependentCallback(ConsumerManagerImpl consumerManager, SDKCallback callback, ConsumerImpl consumer) {
        super(callback);
        this.consumerManager = consumerManager;
        this.consumer = consumer;
    }

    @Override
    public void onResponse(Call<DependentWrapper> call, Response<DependentWrapper> response) {
        // The body check keeps a successful response with no body from failing here; the
        // superclass still sees every response.
        if (response.isSuccessful() && response.body() != null) {
            response.body().getEntity().setParentId(this.consumer.getParentId());
        }
        super.onResponse(call, response);
    }
}
