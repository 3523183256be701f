package com.taldavo.sdk.manager;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.provider.Provider;

/**
 * Interface used by clients to consume provider matching results.
 */
public interface MatchmakerCallback extends SDKCallback<Void, SDKError> {

    /**
     * Notification that this request to see a provider has gone.
     */
    void onRequestGone();

    /**
     * Notification that when attempting to find a provider, the provider list was exhausted.
     */
    void onProviderListExhausted();

    /**
     * Notification that a provider was found.
     *
     * @param matchedProvider the {@link Provider} that was found
     */
    void onProviderFound(Provider matchedProvider);

}
