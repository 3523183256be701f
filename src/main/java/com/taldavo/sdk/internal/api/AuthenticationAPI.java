/*
 * Declares Retrofit calls that post form-encoded credentials to a URL the caller supplies and ask
 * for a JSON AuthenticationWrapper in reply.
 */
package com.taldavo.sdk.internal.api;

import com.taldavo.sdk.internal.entity.wrapper.AuthenticationWrapper;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Handles SDK authentication.
 */
public interface AuthenticationAPI {

    @POST()
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Call<AuthenticationWrapper> authenticate(@Url String url,
                                             @Field("sdkApiKey") String apiKey,
                                             @Field("username") String userId,
                                             @Field("password") String password,
                                             @Field("sdkUserAuthKey") String userAuthKey,
                                             @Field("deviceToken") String deviceId,
                                             @Field("deviceName") String deviceName);

    /**
     * Replaces the username, password and user auth key with one external token, and keeps the SDK
     * key and device fields.
     */
    @POST()
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Call<AuthenticationWrapper> authenticateMutual(@Url String url,
                                                   @Field("sdkApiKey") String apiKey,
                                                   @Field("externalAuthToken") String externalAuthToken,
                                                   @Field("deviceToken") String deviceId,
                                                   @Field("deviceName") String deviceName);

}
