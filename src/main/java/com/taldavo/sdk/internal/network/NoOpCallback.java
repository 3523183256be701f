package com.taldavo.sdk.internal.network;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.manager.SDKCallback;

/**
 * A utility {@link SDKCallback} that does nothing.
 */
public class NoOpCallback implements SDKCallback<Void, SDKError> {

    /**
     * Both the result and any error are discarded, so a caller using this never learns the
     * outcome.
     */
    @Override
    public void onResponse(final Void response, final SDKError sdkError) {
        // No-op
    }

    @Override
    public void onFailure(final Throwable t) {
        // No-op
    }
}
