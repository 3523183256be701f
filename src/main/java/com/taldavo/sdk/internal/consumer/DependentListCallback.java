/*
 * Handles the list of dependents fetched for a consumer. On success each dependent is tagged with
 * the parent consumer's id, and then the base REST handling passes the response on.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.wrapper.DependentListWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class DependentListCallback extends RestCallback<DependentListWrapper, SDKErrorImpl> {
    final ConsumerManagerImpl consumerManager;
    final Consumer consumer;

    DependentListCallback(ConsumerManagerImpl cm, SDKCallback callback, Consumer con) {
        super(callback);
        consumerManager = cm;
        consumer = con;
    }

    @Override
    public void onResponse(Call<DependentListWrapper> call, Response<DependentListWrapper> response) {
        // Tagging runs before super.onResponse, so the caller receives dependents already linked
        // to their parent. An unsuccessful Retrofit response has no body, so it is left alone, and
        // an empty list just loops zero times.
        if (response.isSuccessful()) {
            for (ConsumerImpl dep : response.body().getEntity())
                dep.setParentId(((ConsumerImpl) consumer).getId());
        }
        super.onResponse(call, response);
    }
}
