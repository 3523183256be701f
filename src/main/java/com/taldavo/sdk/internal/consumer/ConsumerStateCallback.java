/*
 * Completes a request that sets a consumer's legal residence. When the server reports success, the
 * new state is stored on the local consumer before the base REST handling notifies the caller, so
 * the caller sees the updated consumer.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.StateImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class ConsumerStateCallback extends RestCallback<Void, SDKErrorImpl> {
    final ConsumerManagerImpl consumerManager;
    final Consumer consumer;
    final State state;

    ConsumerStateCallback(ConsumerManagerImpl cm, SDKCallback callback, Consumer con, State state) {
        super(callback);
        consumerManager = cm;
        consumer = con;
        this.state = state;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // The local consumer changes only on success. The consumer and state must be ConsumerImpl
        // and StateImpl, since both are cast.
        if (response.isSuccessful())
            ((ConsumerImpl) consumer).setLegalResidence((StateImpl) state);
        super.onResponse(call, response);
    }
}
