/*
 * Answers an existence check from the HTTP status. A successful response means true, 404 means
 * false, and any other status goes to the base REST error handling on the super callback.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class ResourceExistsCallback extends RestCallback<Void, SDKErrorImpl> {
    final ConsumerManagerImpl consumerManager;
    final SDKCallback callback;

    ResourceExistsCallback(
            ConsumerManagerImpl cm,
            SDKCallback superCallback,
            SDKCallback callback) {
        super(superCallback);
        consumerManager = cm;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // A 404 is a valid answer here, not an error, so it reaches the result callback. A status
        // such as 500 takes the base error path instead.
        if (response.isSuccessful())
            callback.onResponse(true, null);
        else if (response.code() == 404)
            callback.onResponse(false, null);
        else
            super.onResponse(call, response);
    }
}
