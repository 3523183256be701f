/*
 * Looks up practices, providers, on-demand specialties, availability dates and visit cost
 * estimates, and builds image loaders for their logos. Each asynchronous method works the same
 * way. It takes a URL from an SDK-wide base link or from a link on the entity passed in, gets the
 * user auth for that URL, and validates it. It then creates a PracticeProvidersAPI proxy for that
 * URL and enqueues the call with a callback that delivers the result to the caller's SDKCallback.
 * Public entity interfaces are cast to internal implementation classes to reach encrypted ids and
 * resource keys, so callers must pass objects the SDK created. A few synchronous helpers group,
 * filter or convert lists that are already in memory.
 */
package com.taldavo.sdk.internal.consumer;

import android.text.TextUtils;
import android.widget.ImageView;

import com.taldavo.sdk.AWSDK;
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
import com.taldavo.sdk.internal.api.PracticeProvidersAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.LanguageImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.practice.OnDemandSpecialtyImpl;
import com.taldavo.sdk.internal.entity.practice.PracticeImpl;
import com.taldavo.sdk.internal.entity.practice.SubCategoryImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderInfoImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderTypeImpl;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.Validator;
import com.taldavo.sdk.manager.PracticeProvidersManager;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.helper.SdkImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Implementation of {@link PracticeProvidersManager} defining methods to get
 * {@link Practice} and {@link Provider} related data.
 */
public class PracticeProvidersImpl extends AbstractSdkOperation implements PracticeProvidersManager {

    /**
     * The tag is taken from the manager interface's name rather than from this class, so log lines
     * from this implementation appear under the interface name.
     */
    private static final String LOG_TAG = PracticeProvidersManager.class.getName();

    public PracticeProvidersImpl(AWSDK sdk) {
        super(sdk);
    }

    /**
     * The consumer and practice are cast to AbsIdEntity to send their encrypted ids. A null
     * specialty id is sent as an empty string, while a null language or start date is sent as
     * null. The current time and the device zone id are always sent, so the server can place dates
     * in the caller's time zone. AvailabilityResponseCallback receives sdkCallback twice, once for
     * errors and once for the result.
     */
    @Override
    public void findFutureAvailableDates(Consumer consumer, PracticeInfo practice,
            String onDemandSpecialtyId, Language language, Date startDate, Integer dateCount, Integer providerCount,
            SDKCallback<List<Date>, SDKError> sdkCallback) {
        AppLogger.debug(LOG_TAG, "findFutureAvailableDates starting");
        String baseUrl = getSdkImpl().getBaseLink("practiceFutureAvailabilitySearch").getUrl();
        String authOrAnonymous = getUserAuth(baseUrl);
        Validator.validate(new Validator.TokenCheck(authOrAnonymous));
        PracticeProvidersAPI practiceProvidersAPI = apiFactory.createApi(baseUrl, PracticeProvidersAPI.class);
        practiceProvidersAPI
                .getFutureAvailableDates(authOrAnonymous, getAppId(baseUrl),
                        ((AbsIdEntity) consumer).getId().getEncryptedId(),
                        ((AbsIdEntity) practice).getId().getEncryptedId(),
                        onDemandSpecialtyId != null ? onDemandSpecialtyId : "",
                        language != null ? ((LanguageImpl) language).getResourceKey() : null,
                        startDate != null ? Validator.formatISODateTime(startDate, TimeZone.getDefault()) : null,
                        Validator.formatISODateTime(new Date(), TimeZone.getDefault()),
                        TimeZone.getDefault().getID(),
                        dateCount, providerCount)
                .enqueue(new AvailabilityResponseCallback(this, sdkCallback, sdkCallback));
    }

    /**
     * This follows the same request shape as findFutureAvailableDates, but for a single date, and
     * takes a page number for paging. The response goes straight to a generic RestCallback.
     * providerCount and page are passed through unchanged, including null.
     */
    @Override
    public void findFutureAvailableProviders(Consumer consumer, PracticeInfo practice, String onDemandSpecialtyId,
            Language language, Date date, Integer providerCount, Integer page,
            SDKCallback<AvailableProviders, SDKError> sdkCallback) {
        AppLogger.debug(LOG_TAG, "findFutureAvailableProviders starting");
        String baseUrl = getSdkImpl().getBaseLink("providerFutureAvailabilitySearch").getUrl();
        String authOrAnonymous = getUserAuth(baseUrl);
        Validator.validate(new Validator.TokenCheck(authOrAnonymous));
        PracticeProvidersAPI practiceProvidersAPI = apiFactory.createApi(baseUrl, PracticeProvidersAPI.class);
        practiceProvidersAPI
                .getFutureAvailableProviders(authOrAnonymous, getAppId(baseUrl),
                        ((AbsIdEntity) consumer).getId().getEncryptedId(),
                        ((AbsIdEntity) practice).getId().getEncryptedId(),
                        onDemandSpecialtyId != null ? onDemandSpecialtyId : "",
                        language != null ? ((LanguageImpl) language).getResourceKey() : null,
                        date != null ? Validator.formatISODateTime(date, TimeZone.getDefault()) : null,
                        Validator.formatISODateTime(new Date(), TimeZone.getDefault()),
                        TimeZone.getDefault().getID(),
                        providerCount, page)
                .enqueue(new RestCallback<>(sdkCallback));
    }

    /**
     * This delegates with a null sourceId, so the search is filtered by consumer and language
     * only.
     */
    @Override
    public void findPractices(Consumer consumer, Language language, SDKCallback<List<PracticeInfo>, SDKError> sdkCallback) {
        AppLogger.debug(LOG_TAG, "findPractices starting");
        searchPractices(consumer, language, null, sdkCallback);
    }

    /**
     * This delegates with no consumer and no language, so ConsumerAuthCheck is run with a null
     * consumer.
     */
    @Override
    public void findPracticesBySourceId(String sourceId, SDKCallback<List<PracticeInfo>, SDKError> sdkCallback) {
        AppLogger.debug(LOG_TAG, "findPracticesBySourceId starting");
        searchPractices(null, null, sourceId, sdkCallback);
    }

    /**
     * This method performs the searching of practices.
     *
     * @param consumer The {@link Consumer} for whom the search is being performed. Optional.
     * @param language The {@link Language} to be used when searching. Optional.
     * @param sourceId The source ID to use when searching.
     * @param cb       The {@link SDKCallback} to invoke upon completion.
     */
    private void searchPractices(Consumer consumer, Language language, String sourceId,
            SDKCallback<List<PracticeInfo>, SDKError> cb) {
        String baseUrl = getSdkImpl().getBaseLink("practiceSearch").getUrl();
        String userAuth = getUserAuth(baseUrl);
        // The check uses userAuth from getUserAuth. The request header at the next step comes from
        // getAuthOrAnonymous instead. The consumer id is optional and is sent as null when there
        // is no consumer.
        Validator.validate(new Validator.ConsumerAuthCheck(consumer, userAuth));
        PracticeProvidersAPI practiceProvidersAPI = apiFactory.createApi(baseUrl, PracticeProvidersAPI.class);
        practiceProvidersAPI
                .findPractices(getAuthOrAnonymous(baseUrl),
                        getAppId(baseUrl),
                        consumer != null ? ((ConsumerImpl) consumer).getId().getEncryptedId() : null,
                        sourceId,
                        language != null ? ((LanguageImpl) language).getResourceKey() : null)
                .enqueue(new RestCallback<>(cb));
    }

    /**
     * This picks one of two endpoints depending on which filters are set. Both paths send
     * providerCount as 0 when it is null.
     */
    @Override
    public void findProviders(Consumer consumer, PracticeInfo practice, final OnDemandSpecialty specialty, String providerName,
            Set<String> specialtyTags, Set<ProviderType> providerTypes, State state, Language language, Integer providerCount,
            final SDKCallback<List<ProviderInfo>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "findProviders starting");
        String authForProviderSearch;
        // only a practice was selected, without further search criteria
        if (practice != null && TextUtils.isEmpty(providerName) && specialtyTags == null &&
                state == null && providerTypes == null && language == null && specialty == null) {
            AppLogger.debug(LOG_TAG, "using providers-in-practice search");
            AbsSDKEntity practiceEntity = (AbsSDKEntity) practice;
            // The URL comes from the practice's own providersInPracticeSearch link, not from an
            // SDK base link.
            String baseUrl = practiceEntity.getLink("providersInPracticeSearch").getUrl();
            authForProviderSearch = getUserAuth(baseUrl);
            Validator.validate(new Validator.LinkCheck(practiceEntity, "providersInPracticeSearch"),
                    new Validator.ConsumerAuthCheck(consumer, authForProviderSearch));
            PracticeProvidersAPI practiceProvidersAPI = apiFactory.createApi(baseUrl, PracticeProvidersAPI.class);
            practiceProvidersAPI.findProvidersInPractice(getAuthOrAnonymous(baseUrl),
                    getAppId(baseUrl),
                    consumer != null ? ((ConsumerImpl) consumer).getId().getEncryptedId() : null,
                    providerCount != null ? providerCount : 0)
                    .enqueue(new RestCallback<>(callback));
        }
        else {
            //use provider advanced search
            AppLogger.debug(LOG_TAG, "using advanced provider search");
            String baseUrl = getSdkImpl().getBaseLink("providerSearch").getUrl();
            authForProviderSearch = getUserAuth(baseUrl);
            Validator.validate(new Validator.ConsumerAuthCheck(consumer, authForProviderSearch));
            // Provider types are sent as their resource keys. A null set stays null, while an
            // empty set is sent as an empty set.
            Set<String> stringProviderTypes = null;
            if (providerTypes != null) {
                stringProviderTypes = new HashSet<>();
                for (ProviderType type : providerTypes) {
                    stringProviderTypes.add(((ProviderTypeImpl) type).getResourceKey());
                }
            }
            PracticeProvidersAPI practiceProvidersAPI = apiFactory.createApi(baseUrl, PracticeProvidersAPI.class);
            // Practice and specialty are optional here and are sent as null encrypted ids when
            // missing. The state is reduced to its code.
            practiceProvidersAPI
                    .findProviders(getAuthOrAnonymous(baseUrl),
                            getAppId(baseUrl),
                            consumer != null ? ((AbsIdEntity) consumer).getId().getEncryptedId() : null,
                            practice != null ? ((AbsIdEntity) practice).getId().getEncryptedId() : null,
                            specialty != null ? ((AbsIdEntity) specialty).getId().getEncryptedId() : null,
                            providerName,
                            specialtyTags,
                            stringProviderTypes,
                            state != null ? state.getCode() : null,
                            language != null ? ((LanguageImpl) language).getResourceKey() : null,
                            providerCount != null ? providerCount : 0)
                    .enqueue(new RestCallback<>(callback));
        }
    }

    /**
     * The URL comes from the provider's estimatedCost link. Only the consumer's encrypted id goes
     * into the request, so consumer must not be null.
     */
    @Override
    public void getEstimatedVisitCost(Consumer consumer, Provider provider, SDKCallback<EstimatedVisitCost, SDKError> sdkCallback) {
        AppLogger.debug(LOG_TAG, "getEstimatedVisitCost starting");
        AbsSDKEntity providerEntity = (AbsSDKEntity) provider;
        String baseUrl = providerEntity.getLink("estimatedCost").getUrl();
        String authForVisitCostCheck = getUserAuth(baseUrl);
        Validator.validate(new Validator.TokenCheck(authForVisitCostCheck),
                new Validator.LinkCheck(providerEntity, "estimatedCost"));
        PracticeProvidersAPI practiceProvidersAPI = apiFactory.createApi(baseUrl, PracticeProvidersAPI.class);
        practiceProvidersAPI
                .getEstimatedVisitCost(authForVisitCostCheck, getAppId(baseUrl),
                        ((AbsIdEntity) consumer).getId().getEncryptedId())
                .enqueue(new RestCallback<>(sdkCallback));
    }

    /**
     * The URL comes from the practice's specialtiesInPracticeSearch link. onDemandSpecialtyId is
     * passed through unchanged and may be null.
     */
    @Override
    public void getOnDemandSpecialties(Consumer consumer, PracticeInfo practiceInfo, String onDemandSpecialtyId, SDKCallback<List<OnDemandSpecialty>, SDKError> sdkCallback) {
        AppLogger.debug(LOG_TAG, "getOnDemandSpecialties starting");
        AbsSDKEntity practiceEntity = (AbsSDKEntity) practiceInfo;
        String baseUrl = practiceEntity.getLink("specialtiesInPracticeSearch").getUrl();
        String authForSpecialtiesSearch = getUserAuth(baseUrl);
        Validator.validate(new Validator.TokenCheck(authForSpecialtiesSearch),
                new Validator.LinkCheck(practiceEntity, "specialtiesInPracticeSearch"));
        PracticeProvidersAPI practiceProvidersAPI = apiFactory.createApi(baseUrl, PracticeProvidersAPI.class);
        practiceProvidersAPI
                .getOnDemandSpecialties(authForSpecialtiesSearch, getAppId(baseUrl),
                        ((AbsIdEntity) consumer).getId().getEncryptedId(), onDemandSpecialtyId)
                .enqueue(new RestCallback<>(sdkCallback));
    }

    /**
     * The practice's own href is used both as the base URL for the API proxy and, through
     * apiUtil.getEndpoint, as the request path. The request always uses anonymous auth and runs no
     * validation.
     */
    @Override
    public void getPractice(PracticeInfo practice, SDKCallback<Practice, SDKError> cb) {
        AppLogger.debug(LOG_TAG, "getPractice starting");
        String href = ((AbsSDKEntity) practice).getHref();
        PracticeProvidersAPI practiceProvidersAPI = apiFactory.createApi(href, PracticeProvidersAPI.class);
        practiceProvidersAPI.getPractice(getAnonymousAuth(),
                        apiUtil.getEndpoint(href))
                .enqueue(new RestCallback<>(cb));
    }

    /**
     * The URL comes from the consumer's practices link. The token that is validated comes from
     * getUserAuth, but the header that is sent comes from getAuthOrAnonymous.
     */
    @Override
    public void getPractices(Consumer consumer, SDKCallback<List<Practice>, SDKError> cb) {
        AppLogger.debug(LOG_TAG, "getPractices starting");
        AbsSDKEntity consumerEntity = (AbsSDKEntity) consumer;
        String baseUrl = consumerEntity.getLink("practices").getUrl();
        String authForPractices = getUserAuth(baseUrl);
        Validator.validate(new Validator.TokenCheck(authForPractices),
                new Validator.LinkCheck(consumerEntity, "practices"));
        PracticeProvidersAPI practiceProvidersAPI = apiFactory.createApi(baseUrl, PracticeProvidersAPI.class);
        practiceProvidersAPI
                .getPractices(getAuthOrAnonymous(baseUrl), getAppId(baseUrl))
                .enqueue(new RestCallback<>(cb));
    }

    /**
     * Raw-type casts let the list reach the helpers as PracticeImpl and SubCategoryImpl. Elements
     * of any other class cause a ClassCastException while the helpers iterate. Example: practice A
     * is in sub-categories 1 and 2, practice B is in 2, and the category lists 2 and 3. This
     * returns A and B once each, and 3 matches nothing.
     */
    @Override
    public List<Practice> getPracticesByCategory(List<Practice> practiceList, Category category) {
        return collectPracticesInSubCategories(indexPracticesById((List) practiceList), (List) category.getSubCategories());
    }

    /**
     * Organize given list of practices by the ids of the sub-categories they belong to.
     */
    private Map<Id, List<Practice>> indexPracticesById(List<PracticeImpl> practices) {
        // A practice is listed under every sub-category id it reports, so one practice can appear
        // in several buckets. The same practice given twice is added twice to a bucket.
        Map<Id, List<Practice>> practicesMap = new HashMap<>();
        for (PracticeImpl practice : practices) {
            for (Id practiceId : practice.getSubCategoryIds()) {
                List<Practice> practicesList = practicesMap.get(practiceId);
                if (practicesList == null) {
                    practicesList = new ArrayList<>();
                    practicesMap.put(practiceId, practicesList);
                }
                practicesList.add(practice);
            }
        }
        return practicesMap;
    }

    /**
     * Collect associated practices from extracted practices map, based on given initial categories
     */
    private List<Practice> collectPracticesInSubCategories(Map<Id, List<Practice>> practicesMap, List<SubCategoryImpl> initialCategories) {
        // The set removes practices that match more than one sub-category of the category. It
        // relies on Practice equality and hashing.
        Set<Practice> relatedPractices = new HashSet<>();
        for (SubCategoryImpl category : initialCategories) {
            List<Practice> relatedPracticesInfo = practicesMap.get(category.getId());
            if (relatedPracticesInfo != null) {
                relatedPractices.addAll(relatedPracticesInfo);
            }
        }
        // The result follows HashSet iteration order, not the order of the input list. An empty
        // result gives an empty list, not null.
        return new ArrayList<>(relatedPractices);
    }

    /**
     * This is like getPractices but uses the consumer's practicesWithCategories link. The response
     * carries both practices and categories.
     */
    @Override
    public void getPracticesWithCategories(Consumer consumer, SDKCallback<PracticesCategories, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getPractices starting");
        AbsSDKEntity consumerEntity = (AbsSDKEntity) consumer;
        String baseUrl = consumerEntity.getLink("practicesWithCategories").getUrl();
        String authForPractices = getUserAuth(baseUrl);
        Validator.validate(new Validator.TokenCheck(authForPractices),
                new Validator.LinkCheck(consumerEntity, "practicesWithCategories"));
        PracticeProvidersAPI practiceProvidersAPI = apiFactory.createApi(baseUrl, PracticeProvidersAPI.class);
        practiceProvidersAPI.getPracticesWithCategories(getAuthOrAnonymous(baseUrl), getAppId(baseUrl))
                .enqueue(new RestCallback<>(callback));
    }

    /**
     * The provider's href serves as the base URL. The consumer is checked against the user auth
     * before the request, but the header uses getAuthOrAnonymous.
     */
    @Override
    public void getProvider(ProviderInfo providerLink, Consumer consumer, SDKCallback<Provider, SDKError> cb) {
        AppLogger.debug(LOG_TAG, "getProvider starting");
        String href = ((AbsSDKEntity) providerLink).getHref();
        String userAuth = getUserAuth(href);
        Validator.validate(new Validator.ConsumerAuthCheck(consumer, userAuth));
        PracticeProvidersAPI api = apiFactory.createApi(href, PracticeProvidersAPI.class);
        api.getProvider(getAuthOrAnonymous(href), getAppId(href))
                .enqueue(new RestCallback<>(cb));
    }

    /**
     * The URL comes from the provider's availability link. The optional start date, the current
     * time and the zone id are all expressed in the device default time zone. Unlike
     * findFutureAvailableDates, the result goes through AvailabilityResultCallback.
     */
    @Override
    public void getProviderAvailability(Consumer consumer, Provider provider, Date startDate, Integer dateCount, SDKCallback<List<Date>, SDKError> sdkCallback) {
        AppLogger.debug(LOG_TAG, "getProviderAvailability starting");
        AbsSDKEntity providerEntity = (AbsSDKEntity) provider;
        String hrefAvail = providerEntity.getLink("availability").getUrl();
        String authForAvailability = getUserAuth(hrefAvail);
        Validator.validate(new Validator.TokenCheck(authForAvailability),
                new Validator.LinkCheck(providerEntity, "availability"));
        PracticeProvidersAPI practiceProvidersAPI = apiFactory.createApi(hrefAvail, PracticeProvidersAPI.class);
        practiceProvidersAPI
                .getProviderAvailability(authForAvailability, getAppId(hrefAvail),
                        startDate != null ? Validator.formatISODateTime(startDate, TimeZone.getDefault()) : null,
                        Validator.formatISODateTime(new Date(), TimeZone.getDefault()),
                        TimeZone.getDefault().getID(),
                        dateCount)
                .enqueue(new AvailabilityResultCallback(this, sdkCallback, sdkCallback));
    }

    @Override
    public List<ProviderType> getProviderTypes() {
        // The double cast reuses the initialization data's list as a List of the public interface
        // without copying it.
        return (List<ProviderType>) (List) getSdkImpl().getInitialization().getProviderTypes();
    }

    /**
     * This maps the public image type to the name of a link on the practice. Example: LOGO_SMALL
     * maps to smallLogo and LOGO_LARGE maps to logo. A null imageType throws NullPointerException
     * at the switch.
     */
    @Override
    public SdkImageLoader.Builder newImageLoader(PracticeInfo practice, ImageView view, String imageType) {
        String linkName;
        switch (imageType) {
            case "LOGO_SMALL":
                linkName = "smallLogo";
                break;
            case "LOGO_LARGE":
                linkName = "logo";
                break;
            case "CARD_OVERLAY":
                linkName = "cardOverlay";
                break;
            // For an unrecognized type the message is only logged, and linkName stays null when it
            // reaches LinkCheck.
            default:
                String errorMsg = String.format("The type of image:`" + imageType + "` is not recognized",imageType);
                AppLogger.debug(LOG_TAG, errorMsg);
                linkName = null;
                break;
        }
        AbsSDKEntity practiceEntity = (AbsSDKEntity) practice;
        Validator.validate(new Validator.LinkCheck(practiceEntity, linkName));
        return newImageLoader(practiceEntity.getLink(linkName).getUrl(), view);
    }

    @Override
    public SdkImageLoader.Builder newImageLoader(ProviderInfo provider, ImageView view, String imageSize) {
        Validator.validate(new Validator.LinkCheck((AbsSDKEntity) provider, "logo"));
        // The requested size is appended to the logo URL as an extra query parameter beginning
        // with an ampersand. imageSize must not be null.
        return newImageLoader(((ProviderInfoImpl) provider).getLink("logo").getUrl() + "&size=" + imageSize.toString(), view);
    }

    @Override
    public SdkImageLoader.Builder newImageLoader(OnDemandSpecialty specialty, ImageView view) {
        // Specialty logos take no size and use the logo link exactly as it is.
        Validator.validate(new Validator.LinkCheck((AbsSDKEntity) specialty, "logo"));
        return newImageLoader(((OnDemandSpecialtyImpl) specialty).getLink("logo").getUrl(), view);
    }

    /**
     * A null input gives null. Only providers whose visibility equals WEB_AVAILABLE are kept, in
     * their original order.
     */
    @Override
    public List<ProviderInfo> getAvailableProviders(List<ProviderInfo> providers) {
        if(providers == null) return null;
        List<ProviderInfo> availableProviders = new ArrayList<>();

        for (ProviderInfo provider : providers) {
            if ("WEB_AVAILABLE".equals(provider.getVisibility())) {
               availableProviders.add(provider);
            }
        }
        // An empty result is reported as null rather than as an empty list. Example: three
        // providers with none web-available gives null.
        return availableProviders.isEmpty() ? null : availableProviders;
    }
}
