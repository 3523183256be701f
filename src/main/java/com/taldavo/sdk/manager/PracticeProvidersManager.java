package com.taldavo.sdk.manager;

import android.widget.ImageView;

import com.taldavo.sdk.entity.Language;
import com.taldavo.sdk.entity.PracticesCategories;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.practice.Category;
import com.taldavo.sdk.entity.practice.OnDemandSpecialty;
import com.taldavo.sdk.entity.practice.Practice;
import com.taldavo.sdk.entity.practice.PracticeInfo;
import com.taldavo.sdk.entity.provider.AvailableProviders;
import com.taldavo.sdk.entity.provider.EstimatedVisitCost;
import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.entity.provider.ProviderInfo;
import com.taldavo.sdk.entity.provider.ProviderType;
import com.taldavo.sdk.manager.helper.SdkImageLoader;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * PracticeProvidersManager provides methods to search for Practices and Providers. It also contains helper methods for
 * loading images.
 */

public interface PracticeProvidersManager {

  /**
   * Retrieves the practices for this Consumer.
   *
   * @param consumer The Consumer
   * @param language The Language for details of the Practices
   * @param callback The Callback for this method containing the List of PracticeInfo
   */
  void findPractices(Consumer consumer, Language language,
                     SDKCallback<List<PracticeInfo>, SDKError> callback);

  /**
   * Finds practices based on the source id.
   *
   * @param sourceId The source id.
   * @param callback The Callback for this method containing the List of PracticeInfo
   */
  void findPracticesBySourceId(String sourceId, SDKCallback<List<PracticeInfo>, SDKError> callback);

  /**
   * Retrieves full details for this practice.
   *
   * @param practiceInfo The PracticeInfo
   * @param callback     The callback which contains the Practice detail
   */
  void getPractice(PracticeInfo practiceInfo, SDKCallback<Practice, SDKError> callback);

  /**
   * Retrieves the full Practice objects available to this Consumer and delivers them through the
   * callback. Unlike findPractices, which yields PracticeInfo summaries, each element here is a
   * full Practice, so its result can be passed straight to getPracticesByCategory without a
   * getPractice call per entry.
   */
  void getPractices(Consumer consumer, SDKCallback<List<Practice>, SDKError> callback);

  /**
   * Retrieves practices and their categories for the consumer.
   *
   * @param callback The callback which contains the PracticesCategories object
   */
  void getPracticesWithCategories(Consumer consumer, SDKCallback<PracticesCategories, SDKError> callback);

  /**
   * Retrieves the full details for a provider (the Provider object) from a ProviderInfo, usually found by a search.
   *
   * @param providerInfo The provider info to retrieve
   * @param callback     The callback with the provider object
   */
  void getProvider(ProviderInfo providerInfo, Consumer consumer, SDKCallback<Provider, SDKError> callback);

  /**
   * Retrieves the provider's availability.
   *
   * @param date     date from which the Availability will be fetched
   * @param numDays  number of days for which the Availability will be fetched
   * @param callback This callback contains the dates that are available
   */
  void getProviderAvailability(Consumer consumer, Provider provider, Date date, Integer numDays,
                               SDKCallback<List<Date>, SDKError> callback);

  /**
   * Lists all of the ProviderTypes
   * @return returns list of provider types
   */
  List<ProviderType> getProviderTypes();

  /**
   * Retrieves all on-demand specialties based on the consumer and practice
   *
   * @param consumer     the consumer object
   * @param practiceInfo the practice info instance
   * @param zipCode      supply zip code to filter specialties by
   * @param callback     the callback
   */
  void getOnDemandSpecialties(Consumer consumer,
                              PracticeInfo practiceInfo,
                              String zipCode,
                              SDKCallback<List<OnDemandSpecialty>, SDKError> callback);

  /**
   * Filters the given providers down to the available ones.
   *
   * @param providerInfoList The providers to filter
   * @return the available providers
   */
  List<ProviderInfo> getAvailableProviders(List<ProviderInfo> providerInfoList);

  /**
   * Lightweight search to find different providers.
   *
   * @param consumer      The Consumer
   * @param practiceInfo  The PracticeInfo
   * @param specialty     The specialty to filter on
   * @param zipCode       The zip code to filter on
   * @param providerIds   The ids of the providers to search
   * @param providerTypes The provider types to filter on
   * @param state         The state to filter on
   * @param language      The language spoken by the provider
   * @param maxResults    The max results to fetch
   * @param callback      The callback containing the list of provider info
   */
  void findProviders(Consumer consumer,
                     PracticeInfo practiceInfo,
                     OnDemandSpecialty specialty,
                     String zipCode,
                     Set<String> providerIds,
                     Set<ProviderType> providerTypes,
                     State state,
                     Language language,
                     Integer maxResults,
                     SDKCallback<List<ProviderInfo>, SDKError> callback);

  /**
   * Returns the list of all Practices for a Category.
   *
   * @param practices The list of Practices
   * @param category  The Category to filter Practices on
   * @return The list of Practices for the specified Category
   */
  List<Practice> getPracticesByCategory(List<Practice> practices, Category category);

  /**
   * Finds providers with future availability for a given practice info.
   *
   * @param consumer     The Consumer
   * @param practiceInfo The PracticeInfo
   * @param zipCode      The zip code to filter on
   * @param language     The Language spoken by the provider
   * @param startDate    The start date to fetch availability
   * @param maxProviders The max providers to fetch availability
   * @param numberOfDaysToLookAhead The number of days to look ahead
   * @param callback     The callback containing the AvailableProviders
   */
  void findFutureAvailableProviders(Consumer consumer,
                                    PracticeInfo practiceInfo,
                                    String zipCode,
                                    Language language,
                                    Date startDate,
                                    Integer maxProviders,
                                    Integer numberOfDaysToLookAhead,
                                    SDKCallback<AvailableProviders, SDKError> callback);

  /**
   * Finds future availability dates for a given practice info.
   *
   * @param consumer                The Consumer
   * @param practiceInfo            The PracticeInfo
   * @param zipcode                 The zip code to filter on
   * @param language                The Language spoken by the provider
   * @param startDate               The start date to fetch availability
   * @param maxProviders            The max providers to fetch availability
   * @param numberOfDaysToLookAhead The number of days to look ahead
   * @param callback                The callback containing the list of Date
   */
  void findFutureAvailableDates(Consumer consumer, PracticeInfo practiceInfo, String zipcode, Language language,
                                Date startDate, Integer maxProviders, Integer numberOfDaysToLookAhead,
                                SDKCallback<List<Date>, SDKError> callback);

  /**
   * @return a builder used to build a value which can be used to load images into an ImageView.
   */
  SdkImageLoader.Builder newImageLoader(ProviderInfo providerInfo, ImageView target, String defaultImageUrl);

  /**
   * Builds an image loader for a practice, in the same way as the ProviderInfo overload above. The
   * defaultImageUrl argument names an image to use for the practice; the caller builds the
   * returned Builder to start the load into the target ImageView.
   */
  SdkImageLoader.Builder newImageLoader(PracticeInfo practiceInfo, ImageView target, String defaultImageUrl);

  /**
   * Builds an image loader for an on-demand specialty. This overload takes no defaultImageUrl, so
   * unlike the ProviderInfo and PracticeInfo overloads it gives the caller no way to name an image
   * of its own.
   */
  SdkImageLoader.Builder newImageLoader(OnDemandSpecialty onDemandSpecialty, ImageView target);

  /**
   * Requests the estimated visit cost for a consumer
   *
   * @param consumer The Consumer
   * @param provider The Provider to estimate the visit cost
   * @param callback The callback containing the estimated visit cost
   */
  void getEstimatedVisitCost(final Consumer consumer, final Provider provider,
                             final SDKCallback<EstimatedVisitCost, SDKError> callback);

}
