/*
 * Declares read-only Retrofit calls for finding practices, providers and specialties, for provider
 * availability and for estimated visit cost. Every method is a GET that takes an Authorization
 * value and a url from the caller, passes its filters as query parameters, and returns a Call
 * whose wrapper the configured converter parses.
 */
package com.taldavo.sdk.internal.api;

import com.taldavo.sdk.internal.entity.wrapper.AvailabilityWrapper;
import com.taldavo.sdk.internal.entity.wrapper.AvailableProvidersWrapper;
import com.taldavo.sdk.internal.entity.wrapper.EstimatedVisitCostWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PracticeSearchResultsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PracticeSpecialtiesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PracticeWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PracticesCategoriesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PracticesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.ProviderInfosWrapper;
import com.taldavo.sdk.internal.entity.wrapper.ProviderWrapper;

import java.util.Set;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PracticeProvidersAPI {

    /**
     * maxResults is a primitive int, so it is always sent, even as zero; every other filter is
     * dropped when null. Each sourceIds and providerTypes entry becomes its own repeated
     * parameter, so providerTypes {"a","b"} adds providerTypes=a&providerTypes=b. The specialty id
     * goes out as onDemandSpecialtyId.
     */
    @GET
    @Headers("Accept: application/json")
    Call<ProviderInfosWrapper> findProviders(@Header("Authorization") String token, @Url String url,
                                             @Query("memberId") String memberId,
                                             @Query("practiceId") String practiceId,
                                             @Query("onDemandSpecialtyId") String specialtyId,
                                             @Query("searchTerm") String searchTerm,
                                             @Query("sourceIds") Set<String> sourceIds,
                                             @Query("providerTypes") Set<String> providerTypes,
                                             @Query("state") String state,
                                             @Query("languageSpoken") String languageSpoken,
                                             @Query("maxResults") int maxResults);


    @GET
    @Headers("Accept: application/json")
    Call<PracticeWrapper> getPractice(@Header("Authorization") String token, @Url String url);

    @GET
    @Headers("Accept: application/json")
    Call<ProviderWrapper> getProvider(@Header("Authorization") String token, @Url String url);

    /**
     * memberId and searchTerm go in the query and are omitted when null.
     */
    @GET
    @Headers("Accept: application/json")
    Call<PracticeSpecialtiesWrapper> getOnDemandSpecialties(@Header("Authorization") String token, @Url String url,
                                                            @Query("memberId") String memberId,
                                                            @Query("searchTerm") String searchTerm);

    @GET
    @Headers("Accept: application/json")
    Call<PracticesWrapper> getPractices(@Header("Authorization") String token, @Url String url);

    /**
     * limitInDays is boxed, so null sends no limit. The date, current time and time zone are
     * passed as text the caller builds.
     */
    @GET
    @Headers("Accept: application/json")
    Call<AvailabilityWrapper> getProviderAvailability(@Header("Authorization") String token, @Url String url,
                                                      @Query("appointmentDate") String appointmentDate,
                                                      @Query("currentTime") String currentTime,
                                                      @Query("timeZone") String timeZone,
                                                      @Query("limitInDays") Integer limitInDays);

    /**
     * Takes the same query parameters as getFutureAvailableProviders but parses into an
     * availability wrapper instead of a provider list, so changes to one parameter list usually
     * belong in both.
     */
    @GET
    @Headers("Accept: application/json")
    Call<AvailabilityWrapper> getFutureAvailableDates(@Header("Authorization") String token, @Url String url,
                                                      @Query("memberId") String memberId,
                                                      @Query("practiceId") String practiceId,
                                                      @Query("searchTerm") String searchTerm,
                                                      @Query("languageSpoken") String languageSpoken,
                                                      @Query("appointmentDate") String appointmentDate,
                                                      @Query("currentTime") String currentTime,
                                                      @Query("timeZone") String timeZone,
                                                      @Query("maxResults") Integer maxResults,
                                                      @Query("limitInDays") Integer limitInDays);


    @GET
    @Headers("Accept: application/json")
    Call<AvailableProvidersWrapper> getFutureAvailableProviders(@Header("Authorization") String token, @Url String url,
                                                                @Query("memberId") String memberId,
                                                                @Query("practiceId") String practiceId,
                                                                @Query("searchTerm") String searchTerm,
                                                                @Query("languageSpoken") String languageSpoken,
                                                                @Query("appointmentDate") String appointmentDate,
                                                                @Query("currentTime") String currentTime,
                                                                @Query("timeZone") String timeZone,
                                                                @Query("maxResults") Integer maxResults,
                                                                @Query("limitInDays") Integer limitInDays);

    @GET
    @Headers("Accept: application/json")
    Call<PracticesCategoriesWrapper> getPracticesWithCategories(@Header("Authorization") String token, @Url String url);

    /**
     * limit is a primitive int and is always sent; only memberId can be left out.
     */
    @GET
    @Headers("Accept: application/json")
    Call<ProviderInfosWrapper> findProvidersInPractice(@Header("Authorization") String token, @Url String url,
                                                       @Query("memberId") String memberId,
                                                       @Query("limit") int limit);

    /**
     * Only memberId goes on the query string; everything else the estimate needs is identified by
     * the url.
     */
    @GET
    @Headers("Accept: application/json")
    Call<EstimatedVisitCostWrapper> getEstimatedVisitCost(@Header("Authorization") String token, @Url String url,
                                                          @Query("memberId") String memberId);

    /**
     * Filters by memberId, practiceSourceId and languageSpoken, and leaves any null one out of the
     * url.
     */
    @GET
    @Headers("Accept: application/json")
    Call<PracticeSearchResultsWrapper> findPractices(@Header("Authorization") String token, @Url String url,
                                                     @Query("memberId") String memberId,
                                                     @Query("practiceSourceId") String practiceSourceId,
                                                     @Query("languageSpoken") String languageSpoken);
}
