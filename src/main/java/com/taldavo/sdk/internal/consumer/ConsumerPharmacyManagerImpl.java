/*
 * Implements the consumer's pharmacy and shipping operations: reading and setting the preferred
 * pharmacy, searching pharmacies by address or by location, reading and updating the shipping
 * address, and listing a country's states. Every asynchronous method follows the same steps. It
 * takes an endpoint URL from a link on the consumer or from the SDK's base links, gets the user
 * auth for that URL and runs Validator checks. It then builds an API through apiFactory and
 * enqueues the request with a RestCallback that passes the outcome to the caller's callback.
 * Methods given an SDKValidatedCallback first collect field messages in a map and, if any exist,
 * report them instead of sending a request.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.Country;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.pharmacy.Pharmacy;
import com.taldavo.sdk.exception.ValidationException;
import com.taldavo.sdk.internal.api.ConfigurationAPI;
import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.Validator;
import com.taldavo.sdk.manager.ConsumerPharmacyManager;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SDKValidatedCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * apiFactory, getUserAuth, getRequestPath and getSdkImpl are not declared in this class and come
 * from the types it inherits; every request method here depends on them.
 */
public class ConsumerPharmacyManagerImpl extends AbstractSdkOperation implements ConsumerPharmacyManager {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.c.u";

    public ConsumerPharmacyManagerImpl(final AWSDK sdkImpl) {
        super(sdkImpl);
    }

    @Override
    public void getConsumerPharmacies(final Consumer consumer,
                                      final SDKCallback<List<Pharmacy>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getConsumerPharmacies starting");

        // The consumer is cast to AbsSDKEntity to reach its links, and the same URL serves as the
        // API base and, through getRequestPath, as the request path.
        final String url = ((AbsSDKEntity) consumer).getLink("pharmacies").getUrl();
        final String userAuth = getUserAuth(url);

        // The token is checked before any API object is created, so no request is built without
        // it.
        Validator.validate(new Validator.TokenCheck(userAuth));

        final ConsumerAPI api = apiFactory.createApi(url, ConsumerAPI.class);
        // RestCallback adapts the network result into the SDKCallback, so the caller gets either
        // the pharmacy list or an SDKError.
        api.getConsumerPharmacies(userAuth, getRequestPath(url)).enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getConsumerPharmacy(final Consumer consumer, final SDKCallback<Pharmacy, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getConsumerPharmacy starting");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("pharmacy").getUrl();
        final String userAuth = getUserAuth(url);

        // Both checks run together: the user auth must pass the token check, and the consumer must
        // carry a "pharmacy" link.
        Validator.validate(new Validator.TokenCheck(userAuth), new Validator.LinkCheck(entity, "pharmacy"));

        final ConsumerAPI api = apiFactory.createApi(url, ConsumerAPI.class);
        api.getConsumerPharmacy(userAuth, getRequestPath(url)).enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getPharmacies(Consumer consumer, String city, String street, State state,
                              String zipCode, SDKValidatedCallback<List<Pharmacy>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getPharmacies (city/state/zip) starting");

        // The search endpoint comes from the SDK's base link "pharmacySearch", so the request URL
        // does not depend on the consumer argument.
        final String url = getSdkImpl().getBaseLink("pharmacySearch").getUrl();
        final String userAuth = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(userAuth));

        final Map<String, String> validationMessages = new HashMap<>();
        // Only the zip code is validated; city, street and state are passed through as given, and
        // any of them may be null.
        Validator.validateZipCode(false, null, zipCode, validationMessages);
        // Any message stops the request: the whole map goes to onValidationFailure and the return
        // skips the network call.
        if (!validationMessages.isEmpty()) {
            AppLogger.warn(LOG_TAG, "getPharmacies (city/state/zip) validation failed with " +
                    validationMessages.size() + " messages");
            callback.onValidationFailure(validationMessages);
            return;
        }

        final ConfigurationAPI api = apiFactory.createApi(url, ConfigurationAPI.class);
        // The State is sent as its code, and a null state becomes a null parameter.
        api.getPharmacies(userAuth, getRequestPath(url), city, street, (state != null ? state.getCode() : null),
                zipCode).enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getShippingAddress(Consumer consumer, SDKCallback<Address, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getShippingAddress starting");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("shipping").getUrl();
        final String userAuth = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(userAuth), new Validator.LinkCheck(entity, "shipping"));

        final ConsumerAPI api = apiFactory.createApi(url, ConsumerAPI.class);
        api.getShippingAddress(userAuth, getRequestPath(url)).enqueue(new RestCallback<>(callback));
    }

    /**
     * Synchronous and makes no request here; it returns the states of the country object obtained
     * from getCountryWithStates.
     */
    @Override
    public List<State> getValidPharmacyStates(Country country) {
        return getSdkImpl().getCountryWithStates(country).getStates();
    }

    /**
     * Produces its result the same way as getValidPharmacyStates, from getCountryWithStates for
     * the given country.
     */
    @Override
    public List<State> getValidShippingStates(Country country) {
        return getSdkImpl().getCountryWithStates(country).getStates();
    }

    @Override
    public void updateConsumerPharmacy(final Consumer consumer, final Pharmacy pharmacy,
                                       final SDKCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateConsumerPharmacy starting");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("pharmacy").getUrl();
        final String userAuth = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(userAuth), new Validator.LinkCheck(entity, "pharmacy"));

        final ConsumerAPI api = apiFactory.createApi(url, ConsumerAPI.class);
        // The pharmacy is cast to AbsIdEntity and only its encrypted id is sent; the callback's
        // Void type means no body is passed back.
        api.updateConsumerPharmacy(userAuth, getRequestPath(url), ((AbsIdEntity) pharmacy).getId().getEncryptedId()).enqueue(new RestCallback<>(callback));
    }

    @Override
    public void updateShippingAddress(Consumer consumer, Address address,
                                      SDKValidatedCallback<Address, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateShippingAddress starting");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("shipping").getUrl();
        final String userAuth = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(userAuth), new Validator.LinkCheck(entity, "shipping"));

        final Map<String, String> messages = new HashMap<>();
        // validateAddress adds one entry per problem it finds, so an empty map after the call
        // means the address passed and the update may be sent.
        getSdkImpl().validateAddress(address, messages);
        if (messages.isEmpty()) {
            final ConsumerAPI api = apiFactory.createApi(url, ConsumerAPI.class);
            // The address goes as separate fields, with the state reduced to its code or null.
            api.updateShippingAddress(userAuth, getRequestPath(url), address.getAddress1(), address.getAddress2(),
                    address.getCity(), (address.getState() != null ? address.getState().getCode() : null),
                    address.getZipCode()).enqueue(new RestCallback<>(callback));
        } else {
            // On validation failure the caller gets the messages and no request is made.
            callback.onValidationFailure(messages);
        }
    }

    @Override
    public void getPharmacies(final Consumer consumer,final float latitude, final float longitude, final int radius,
                              final boolean sortByDistance, SDKCallback<List<Pharmacy>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getPharmacies (lat/long) starting");

        final String url = getSdkImpl().getBaseLink("pharmaciesNearMe").getUrl();
        final String userAuth = getUserAuth(url);

        // NearMeValidation runs with the token check, so an out-of-range latitude, longitude or
        // radius fails validation before any API is created.
        Validator.validate(new Validator.TokenCheck(userAuth), new NearMeValidation(latitude, longitude, radius));

        final ConfigurationAPI api = apiFactory.createApi(url, ConfigurationAPI.class);
        api.getPharmacies(userAuth, getRequestPath(url), latitude, longitude, radius, sortByDistance).enqueue(new RestCallback<>(callback));
    }

    /**
     * Validates the near-me arguments. isValid must run before getFailureMessage, because the
     * three flags start false and only isValid sets them. For example, latitude 95, longitude 10
     * and radius 60 give "Invalid Latitude - 95.0 : Must be between -90 and 90. Invalid Radius -
     * 60 : Must be greater than 0 and no more than 50."
     */
    static class NearMeValidation extends Validator.ValidationCheck {
        final float latitude;
        final float longitude;
        final int radius;

        /**
         * Written by isValid and read by getFailureMessage to pick which parts of the message to
         * include.
         */
        boolean validLatitude;
        boolean validLongitude;
        boolean validRadius;

        NearMeValidation(float latitude, float longitude, int radius) {
            super(null);
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
        }
        @Override
        public String getFailureMessage() {
            final StringBuilder builder = new StringBuilder();
            if (!validLatitude) {
                builder.append("Invalid Latitude - ");
                builder.append(latitude);
                builder.append(" : Must be between -90 and 90.");
            }
            if (!validLongitude) {
                // A space separator is added only when an earlier part was written, so a single
                // failure has no leading space.
                if (builder.length() != 0) {
                    builder.append(" ");
                }
                builder.append("Invalid Longitude - ");
                builder.append(longitude);
                builder.append(" : Must be between -180 and 180.");
            }
            if (!validRadius) {
                if (builder.length() != 0) {
                    builder.append(" ");
                }
                builder.append("Invalid Radius - ");
                builder.append(radius);
                builder.append(" : Must be greater than 0 and no more than 50.");
            }

            return builder.toString();
        }

        @Override
        public RuntimeException getException() {
            // The exception carries the same text as getFailureMessage, so it reflects the flags
            // from the last isValid call.
            return new ValidationException(getFailureMessage());
        }

        @Override
        public boolean isValid() {
            // The bounds are inclusive: latitude 90 and -90 pass, and radius 50 passes but radius
            // 0 fails; a NaN coordinate fails because every comparison with NaN is false.
            validLatitude = latitude <= 90 && latitude >= -90;
            validLongitude = longitude <= 180 && longitude >= -180;
            validRadius = radius > 0 && radius <= 50;
            return validLatitude && validLongitude && validRadius;
        }
    }
}
