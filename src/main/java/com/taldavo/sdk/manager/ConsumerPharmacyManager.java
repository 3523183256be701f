package com.taldavo.sdk.manager;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.Country;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.pharmacy.Pharmacy;

import java.util.List;

/**
 * Entry point for consumer pharmacies.
 */
public interface ConsumerPharmacyManager {

    /**
     * Gets consumer's pharmacy details
     *
     * @param consumer    the consumer
     * @param sdkCallback the {@link SDKCallback} for the response
     */
    @MainThread
    void getConsumerPharmacy(@NonNull Consumer consumer, @NonNull SDKCallback<Pharmacy, SDKError> sdkCallback);

    /**
     * Gets consumer's pharmacies
     *
     * @param consumer    the consumer
     * @param sdkCallback the {@link SDKCallback} for the response
     */
    void getConsumerPharmacies(Consumer consumer, SDKCallback<List<Pharmacy>, SDKError> sdkCallback);

    /**
     * Gets a list of pharmacies near a provided location
     *
     * @param consumer         the consumer
     * @param latitude         the latitude of the search
     * @param longitude        the longitude of the search
     * @param searchRadius     the radius of the search area
     * @param openPharmaciesOnlyFlag whether or not we should search for only open pharmacies
     * @param sdkCallback      the {@link SDKCallback} for the response
     */
    @MainThread
    void getPharmacies(@NonNull Consumer consumer,
                       float latitude,
                       float longitude,
                       int searchRadius,
                       boolean openPharmaciesOnlyFlag,
                       @NonNull SDKCallback<List<Pharmacy>, SDKError> sdkCallback);

    /**
     * Gets a list of pharmacies near a provided zip code
     *
     * @param consumer           the consumer
     * @param zipCode            the zip code for the search
     * @param city               the city for the search
     * @param state              the state for the search
     * @param streetAddress      the street address of the pharmacy
     * @param sdkValidatedCallback          the {@link SDKValidatedCallback} for response
     */
    @MainThread
    void getPharmacies(@NonNull Consumer consumer, @NonNull String zipCode, String city, State state, String streetAddress, @NonNull SDKValidatedCallback<List<Pharmacy>, SDKError> sdkValidatedCallback);

    /**
     * Gets a list of valid pharmacy states, for use with {@link #getPharmacies(Consumer, String, String, State, String, SDKValidatedCallback)}
     *
     * @param country the {@link Country}
     * @return a list of valid {@link State} elections
     */
    @NonNull
    List<State> getValidPharmacyStates(Country country);

    /**
     * Updates consumer's pharmacy
     *
     * @param consumer    the consumer
     * @param pharmacy    the {@link Pharmacy} whose details are being updated
     * @param sdkCallback the {@link SDKCallback} for the response
     */
    @MainThread
    void updateConsumerPharmacy(@NonNull Consumer consumer, @NonNull Pharmacy pharmacy, @NonNull SDKCallback<Void, SDKError> sdkCallback);

    /**
     * Gets consumer's shipping address for mail-in pharmacies
     *
     * @param consumer    the consumer
     * @param sdkCallback the {@link SDKCallback} for the response
     */
    @MainThread
    void getShippingAddress(@NonNull Consumer consumer, @NonNull SDKCallback<Address, SDKError> sdkCallback);

    /**
     * Updates consumer's shipping address for mail-in pharmacies
     *
     * @param consumer    the consumer
     * @param address     the {@link Address}
     * @param sdkCallback the {@link SDKCallback} for the response
     */
    @MainThread
    void updateShippingAddress(@NonNull Consumer consumer, @NonNull Address address, @NonNull SDKValidatedCallback<Address, SDKError> sdkCallback);

    /**
     * Gets the states valid for the shipping-address
     *
     * @param country the {@link Country}
     * @return a list of valid {@link State} elections
     */
    @NonNull
    List<State> getValidShippingStates(@NonNull Country country);

}
