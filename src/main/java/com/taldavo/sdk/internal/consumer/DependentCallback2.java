/*
 * Passes a dependent response to the caller unchanged: onResponse only delegates to the base REST
 * handling.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.DependentWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class DependentCallback2 extends RestCallback<DependentWrapper, SDKErrorImpl> {

    final ConsumerManagerImpl consumerManager;

    /**
     * The caller's callback goes to the base class, which delivers the result.
     */
    DependentCallback2(ConsumerManagerImpl cm, SDKCallback callback) {
        super(callback);
        consumerManager = cm;
    }

    @Override
    public void onResponse(Call<DependentWrapper> call, Response<DependentWrapper> response) {
        super.onResponse(call, response);
    }
}
