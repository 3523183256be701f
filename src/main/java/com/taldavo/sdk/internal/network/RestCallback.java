package com.taldavo.sdk.internal.network;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.LinkedEntityWrapper;
import com.taldavo.sdk.internal.util.Logger;
import com.taldavo.sdk.manager.SDKCallback;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Retrofit {@link Callback} that hands the data off to the correct client-facing {@link SDKCallback}.
 */
public class RestCallback<T, E extends SDKErrorImpl> implements Callback<T> {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.d.e";

    final SDKCallback callback;

    /**
     * Creates an instance of this class with the provided {@link SDKCallback}
     * @param callback the client's callback for the async request
     */
    public RestCallback(final SDKCallback<?, ? extends SDKError> callback) {
        this.callback = callback;
    }

    /**
     * This only changes the error code, and only for a 503. Other codes leave the error exactly as
     * it was created.
     */
    private void applyMaintenanceError(final SDKErrorImpl error, final int responseCode) {
        // assume that a 503 response with an unparsable body is scheduled maintenance
        if (responseCode == 503) {
            Logger.warn(LOG_TAG, "onFailure - found 503 with non parseable error body - probably scheduled maintenance");
            error.setSDKErrorReason("AUTH_SCHEDULED_DOWNTIME");
        }
    }

    /**
     * Any conversion failure propagates to the caller. onResponse treats malformed or empty JSON
     * differently from other exceptions.
     */
    private E parseErrorBody(final Response<T> response) throws Exception {
        // Data bind the error body back to an SDKError (or subclass)
        // A new Gson converter is created on every call
        final Converter<ResponseBody, E> converter = (Converter) GsonConverterFactory
                .create()
                .responseBodyConverter(getErrorClass(), null, null);
        return converter.convert(response.errorBody());
    }

    private E malformedResponseError() {
        Logger.warn(LOG_TAG, "onFailure - malformed JSON response body - probably scheduled maintenance");
        final E errorOut = createError();
        errorOut.setMessage("Please verify the Examplecare platform is online and available before trying this request again");
        errorOut.setSDKErrorReason("MALFORMED_REST_RESPONSE");
        return errorOut;
    }

    protected E createError() {
        return (E) new SDKErrorImpl();
    }

    protected Class getErrorClass() {
        // Default to SDKError class if subclass does not override
        return SDKErrorImpl.class;
    }

    @Override
    public void onFailure(final Call<T> call, final Throwable t) {

        Logger.error(LOG_TAG, "failure in rest call", t);

        if (t instanceof HttpException) {
            final HttpException httpException = (HttpException) t;
            try {
                // createError is called just to test for null, and that instance is discarded.
                // Subclasses returning null route the throwable to onFailure instead.
                if (createError() != null) {
                    final E errorOut = parseErrorBody((Response<T>) httpException.response());
                    errorOut.setHttpResponseCode(httpException.code());
                    callback.onResponse(null, errorOut);
                } else {
                    callback.onFailure(t);
                }
            } catch (final Exception ignored) {

                // Problem with error in the response
                // assume that a 503 response with an unparsable body is scheduled maintenance

                final E errorOut = createError();

                if (errorOut != null) {
                    errorOut.setHttpResponseCode(httpException.code());
                    applyMaintenanceError(errorOut, httpException.code());
                    callback.onResponse(null, errorOut);
                } else {
                    callback.onFailure(t);
                }
            }
        } else if (t instanceof MalformedJsonException) {
            // Problem with response overall
            final E errorOut = malformedResponseError();
            callback.onResponse(null, errorOut);
        } else {
            callback.onFailure(t);
        }
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        if (response.isSuccessful()) {
            Logger.debug(LOG_TAG, "onResponse - no error");

            // Unwrap entity
            Object entity = response.body();

            // A wrapped entity is unwrapped so the client receives the inner object rather than
            // the wrapper.
            if (entity != null && entity instanceof LinkedEntityWrapper) {
                Logger.debug(LOG_TAG, "onResponse - unwrapping response object");
                final LinkedEntityWrapper wrapper = (LinkedEntityWrapper) entity;
                entity = wrapper.getEntity();
            } else if (entity instanceof ResponseBody) {
                // essentially void... send it back so the client knows the request went well
                callback.onResponse(null, null);
                return;
            }
            // A null body also arrives here and is delivered as a null result with no error.
            callback.onResponse(entity, null);

        } else {
            try {
                Logger.debug(LOG_TAG, "onResponse - error body");

                final E errorOut = parseErrorBody(response);
                errorOut.setHttpResponseCode(response.code());
                callback.onResponse(null, errorOut);

            } catch (final MalformedJsonException | EOFException e2) {
                // Unable to comprehend the error provided to us
                // assume that a 503 response with an unparsable body is scheduled maintenance

                final E errorOut = createError();
                if (errorOut != null) {
                    errorOut.setHttpResponseCode(response.code());
                    applyMaintenanceError(errorOut, response.code());
                    callback.onResponse(null, errorOut);
                } else {
                    onFailure(call, e2);
                }
            } catch (final Exception e3) {
                Logger.error(LOG_TAG, "onResponse problem with error body - not SDKError?", e3);
                // Any other parse failure is passed to onFailure, which may attempt parsing again
                // if the exception is an HttpException.
                onFailure(call, e3);
            }
        }
    }
}
