/*
 * Declares Retrofit calls that fetch configuration and reference data for the SDK and post log
 * entries. Most take an Authorization header value and a full URL from the caller, so their
 * endpoint paths are built outside this interface. Only validateSdk has a fixed path, which is
 * resolved against the Retrofit base URL. Responses come back as wrapper types, except
 * attachments, which come back as a raw body.
 */
package com.taldavo.sdk.internal.api;

import com.taldavo.sdk.internal.entity.logging.LogMessageEntity;
import com.taldavo.sdk.internal.entity.wrapper.InitializationWrapper;
import com.taldavo.sdk.internal.entity.wrapper.LegalTextBodyWrapper;
import com.taldavo.sdk.internal.entity.wrapper.MedicationsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PharmaciesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PlatformTypesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SDKAuthenticationWrapper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Allows the SDK to fetch data necessary for configuration.
 */
public interface ConfigurationAPI {

    /**
     * The caller builds the absolute URL, and the header value is sent exactly as it is passed.
     */
    @GET()
    @Headers({"Accept: application/json"})
    Call<InitializationWrapper> getInitialization(@Header("Authorization") String authHeader,
                                                  @Url String fullUrl);

    /**
     * Fetches the SDK legal text.
     */
    @GET()
    @Headers({"Accept: application/json"})
    Call<LegalTextBodyWrapper> getLegalTextBody(@Header("Authorization") String authHeader, @Url String fullUrl);

    /**
     * Uses the same header and URL contract as the other GET calls here.
     */
    @GET()
    @Headers({"Accept: application/json"})
    Call<PlatformTypesWrapper> getPlatformTypes(@Header("Authorization") String authHeader, @Url String fullUrl);

    /**
     * The medication value is appended to fullUrl as a query parameter; Retrofit leaves out a
     * query parameter whose value is null.
     */
    @GET()
    @Headers({"Accept: application/json"})
    Call<MedicationsWrapper> getMedications(@Header("Authorization") String authHeader,
                                            @Url String fullUrl,
                                            @Query("medication") String medication);

    /**
     * Null location fields are dropped from the query string, so a search can give only a zip code
     * and leave type, city and state null.
     */
    @GET()
    @Headers({"Accept: application/json"})
    Call<PharmaciesWrapper> getPharmacies(@Header("Authorization") String authHeader,
                                          @Url String fullUrl,
                                          @Query("type") String type,
                                          @Query("city") String city,
                                          @Query("state") String state,
                                          @Query("zip") String zip);

    /**
     * This overload searches by coordinates; its primitive parameters are always sent, so radius
     * 10 with excludeMailOrder false adds radius=10&excludeMailOrder=false.
     */
    @GET()
    @Headers({"Accept: application/json"})
    Call<PharmaciesWrapper> getPharmacies(@Header("Authorization") String authHeader,
                                          @Url String fullUrl,
                                          @Query("latitude") double latitude,
                                          @Query("longitude") double longitude,
                                          @Query("radius") int miles,
                                          @Query("excludeMailOrder") boolean excludeMailOrder);

    /**
     * No Accept header is set and the body is not converted, so the caller gets the raw bytes and
     * must read and close the body.
     */
    @GET()
    Call<ResponseBody> getAttachment(@Header("Authorization") String authHeader, @Url String fullUrl);

    /**
     * The log entry is serialized as the request body by the configured converter; with Call<Void>
     * only the response status matters.
     */
    @Headers({"Accept: application/json"})
    @POST()
    Call<Void> logMessage(@Header("Authorization") String authHeader, @Url String fullUrl, @Body LogMessageEntity logMessageEntity);

    /**
     * This call sends no Authorization header; its path starts with '/', so Retrofit keeps the
     * base URL's host and drops any path in the base URL.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("/restws/api/sdk/")
    Call<SDKAuthenticationWrapper> validateSdk(@Field("sdkApiKey") String apiKey);

}
