/*
 * Carries out the consumer-side operations of the SDK: account enrollment and updates, dependents,
 * health records, vitals, trackers, documents and visit reports. Most public methods follow one
 * path. They read a URL from a named link on the entity passed in, or from an SDK base link, and
 * look up the auth token for that URL. They run Validator checks, build a ConsumerAPI or
 * ConfigurationAPI proxy for that URL with apiFactory, and enqueue an asynchronous Retrofit call
 * whose callback wrapper reports the result. Methods that take an SDKValidatedCallback first
 * collect field errors in a map keyed by field path and return them through onValidationFailure
 * without any network call. Nested guard classes hold the rules on consumer type, dependents,
 * enrollment state and which fields of "HP" consumers may change.
 */
package com.taldavo.sdk.internal.consumer;

import android.content.Context;
import android.text.TextUtils;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.R;
import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.Authentication;
import com.taldavo.sdk.entity.Country;
import com.taldavo.sdk.entity.FileAttachment;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.SDKPasswordError;
import com.taldavo.sdk.entity.SortOrder;
import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.SystemConfiguration;
import com.taldavo.sdk.entity.UploadAttachment;
import com.taldavo.sdk.entity.consumer.AbsConsumerUpdate;
import com.taldavo.sdk.entity.consumer.BaseConsumerUpdate;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.consumer.ConsumerDetailsOverride;
import com.taldavo.sdk.entity.consumer.ConsumerUpdate;
import com.taldavo.sdk.entity.consumer.DependentAccessRequestAnswer;
import com.taldavo.sdk.entity.consumer.DependentUpdate;
import com.taldavo.sdk.entity.consumer.DeviceIntegration;
import com.taldavo.sdk.entity.consumer.DeviceIntegrationRequest;
import com.taldavo.sdk.entity.consumer.DocumentRecord;
import com.taldavo.sdk.entity.consumer.ExamDataRequest;
import com.taldavo.sdk.entity.consumer.HealthSummary;
import com.taldavo.sdk.entity.consumer.Notifications;
import com.taldavo.sdk.entity.consumer.RecoverEmailResponse;
import com.taldavo.sdk.entity.consumer.tracker.Tracker;
import com.taldavo.sdk.entity.consumer.tracker.TrackerComponentTemplate;
import com.taldavo.sdk.entity.consumer.tracker.TrackerDataPointEntry;
import com.taldavo.sdk.entity.consumer.tracker.TrackerEntry;
import com.taldavo.sdk.entity.consumer.tracker.TrackerTemplate;
import com.taldavo.sdk.entity.consumer.tracker.TrackersRequest;
import com.taldavo.sdk.entity.enrollment.ConsumerEnrollment;
import com.taldavo.sdk.entity.enrollment.DependentEnrollment;
import com.taldavo.sdk.entity.health.Allergy;
import com.taldavo.sdk.entity.health.Condition;
import com.taldavo.sdk.entity.health.Medication;
import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.entity.visit.VisitContext;
import com.taldavo.sdk.entity.visit.VisitReport;
import com.taldavo.sdk.entity.visit.VisitReportDetail;
import com.taldavo.sdk.entity.visit.Vitals;
import com.taldavo.sdk.internal.api.ConfigurationAPI;
import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.AttachmentReferenceImpl;
import com.taldavo.sdk.internal.entity.AuthenticationImpl;
import com.taldavo.sdk.internal.entity.FileAttachmentImpl;
import com.taldavo.sdk.internal.entity.SystemConfigurationImpl;
import com.taldavo.sdk.internal.entity.consumer.BaseConsumerUpdateImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerDetailsOverrideImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerUpdateImpl;
import com.taldavo.sdk.internal.entity.consumer.DependentUpdateImpl;
import com.taldavo.sdk.internal.entity.consumer.DeviceIntegrationRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.DocumentRecordImpl;
import com.taldavo.sdk.internal.entity.consumer.ExamDataRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.tracker.TrackerDataPointEntryImpl;
import com.taldavo.sdk.internal.entity.consumer.tracker.TrackerEntryImpl;
import com.taldavo.sdk.internal.entity.consumer.tracker.TrackersRequestImpl;
import com.taldavo.sdk.internal.entity.enrollment.ConsumerEnrollmentImpl;
import com.taldavo.sdk.internal.entity.enrollment.DependentEnrollmentImpl;
import com.taldavo.sdk.internal.entity.health.ConsumerHealthItemImpl;
import com.taldavo.sdk.internal.entity.visit.VisitContextImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.visit.VitalsImpl;
import com.taldavo.sdk.internal.network.FileAttachmentCallback;
import com.taldavo.sdk.internal.network.PasswordErrorCallback;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.DeviceInfo;
import com.taldavo.sdk.internal.util.StreamUtil;
import com.taldavo.sdk.internal.util.Validator;
import com.taldavo.sdk.manager.ConsumerManager;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SDKValidatedCallback;
import com.taldavo.sdk.internal.entity.wrapper.AllergiesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.ConditionsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.ConsumerWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DependentAccessRequestAnswerWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DeviceIntegrationWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DocumentRecordWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DocumentRecordsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.HealthSummaryWrapper;
import com.taldavo.sdk.internal.entity.wrapper.MedicationsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.NotificationsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PastProvidersWrapper;
import com.taldavo.sdk.internal.entity.wrapper.RecoverEmailResponseWrapper;
import com.taldavo.sdk.internal.entity.wrapper.TrackerTemplatesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.TrackersWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitReportDetailWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitReportsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VitalsWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Declares no instance fields of its own; apiFactory, getUserAuth, getAnonymousAuth,
 * getAuthOrAnonymous, getSdkHeader and trackEvent come from AbstractSdkOperation, and
 * configuration and links are read fresh from the SDK on each call.
 */
public class ConsumerManagerImpl extends AbstractSdkOperation implements ConsumerManager {

    /**
     * Tagged with the public ConsumerManager interface name rather than this class, so log lines
     * from here appear under the interface name.
     */
    static final String LOG_TAG = ConsumerManager.class.getName();

    public ConsumerManagerImpl(final AWSDK sdkImpl) {
        super(sdkImpl);
    }

    @Override
    public void addHealthDocument(final Consumer consumer, final UploadAttachment attachment,
                                  final SDKValidatedCallback<DocumentRecord, SDKError> callback) throws IOException {
        AppLogger.debug(LOG_TAG, "addHealthDocument started");

        // The upload URL is the consumer's "addHealthDocumentRecord" link, and the user token is
        // looked up for that exact URL; token and link are checked before the attachment itself is
        // inspected.
        String link = ((AbsSDKEntity) consumer).getLink("addHealthDocumentRecord").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) consumer, "addHealthDocumentRecord"));

        // Cast to FileAttachmentImpl because the input stream is read from the implementation;
        // every field problem goes into one map so the caller receives all failures together, not
        // just the first.
        FileAttachmentImpl fileAttachment = (FileAttachmentImpl) attachment;
        Map<String, String> errors = new HashMap<>();
        if (fileAttachment.getInputStream() == null) {
            errors.put("uploadAttachment.inputStream", "FIELD_REQUIRED");
        }
        if (attachment.getName() == null) {
            errors.put("uploadAttachment.name", "FIELD_REQUIRED");
        }
        // The type check ignores case: a type of "Image/PNG" is lowered to "image/png" before it
        // is looked up in the configured allowed list. Type rejection and oversize share the key
        // "uploadAttachment", so when both apply the size error written later replaces the type
        // error.
        if (attachment.getType() == null) {
            errors.put("uploadAttachment.type", "FIELD_REQUIRED");
        } else if (!getSdkImpl().getConfiguration().getMimeTypeAllowedList()
                .contains(fileAttachment.getType().toLowerCase())) {
            errors.put("uploadAttachment", "FIELD_ATTACHMENT_TYPE_REJECTED");
        }
        // The whole stream is read into memory once; the same byte array becomes the file part
        // below, so the stream is not read a second time.
        byte[] bytes = StreamUtil.readAllBytes(fileAttachment.getInputStream());
        // Size is compared in whole kilobytes through integer division: with a limit of 1, a
        // 2047-byte file gives 1 and passes, while 2048 bytes gives 2 and is rejected.
        if (bytes.length / 1024 > getSdkImpl().getConfiguration().getSecureMessageAttachmentMaxSizeKB()) {
            errors.put("uploadAttachment", "FIELD_ATTACHMENT_TOO_BIG");
        }
        // On any field error the failures are recorded as a tracking event and handed back through
        // onValidationFailure; returning here means no API proxy is created and nothing is sent.
        if (!errors.isEmpty()) {
            trackEvent("addHealthDocument", errors);
            callback.onValidationFailure(errors);
            return;
        }
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        // File name and raw bytes are always sent; the visit group id and comment parts below are
        // null when there is nothing to send.
        RequestBody filenamePart = createStringRequestBody(fileAttachment.getName());
        RequestBody filePart = createBytesRequestBody(bytes);
        // The visit is cast to VisitImpl to reach its id, and the encrypted form of that id goes
        // out as the group id part tying the document to the visit.
        AbsIdEntity visit = (VisitImpl) attachment.getVisit();
        RequestBody groupIdPart = visit == null ? null : createStringRequestBody(visit.getId().getEncryptedId());

        // A null comment and an empty comment are treated alike: both give a null comment part.
        RequestBody commentPart = TextUtils.isEmpty(attachment.getComment()) ? null
                : createStringRequestBody(attachment.getComment());
        Call<DocumentRecordWrapper> call = api.addDocumentRecord(token, getSdkHeader(link), filenamePart, filePart,
                groupIdPart, commentPart);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void addServiceKey(final Consumer consumer, final String serviceKey,
                              final SDKCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "addServiceKey started");
        // The service key is sent as given with no local format check; whether it is accepted is
        // decided by the server response handled in RestCallback.
        String link = ((AbsSDKEntity) consumer).getLink("serviceKey").getUrl();
        String token = getUserAuth(link);
        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) consumer, "serviceKey"));

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<Void> call = api.addServiceKey(token, getSdkHeader(link), serviceKey);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void acceptDependentAccessRequest(final DependentAccessRequestAnswer answer,
                                             final List<Consumer> consumers, final SDKCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "acceptDependentAccessRequest started");

        String link = ((AbsSDKEntity) answer).getLink("acceptDependentAccessRequest").getUrl();
        String token = getUserAuth(link);

        // NonEmptyListCheck rejects an empty consumers list before any request; the list order is
        // kept when the encrypted ids are collected below.
        Validator.validate(new Validator.NonEmptyListCheck(consumers), new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) answer, "acceptDependentAccessRequest"));

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);

        ArrayList<String> ids = new ArrayList<>();
        for (Consumer consumer : consumers) {
            ids.add((((AbsIdEntity) consumer).getId().getEncryptedId()));
        }
        final Call<Void> call = api.acceptDependentAccessRequest(token, getSdkHeader(link), ids);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void acceptOutstandingDisclaimer(final Authentication authentication,
                                            final SDKCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "acceptOutstandingDisclaimer started");
        // The guard runs before the link is read and rejects an authentication with no outstanding
        // disclaimer; the token comes from getAuthOrAnonymous for this link, and the fixed value
        // true is the acceptance sent to the server.
        Validator.validate(new OutstandingDisclaimerGuard(authentication),
                new Validator.LinkCheck((AbsSDKEntity) authentication, "outstandingDisclaimer"));
        String link = ((AbsSDKEntity) authentication).getLink("outstandingDisclaimer").getUrl();

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<Void> call = api.acceptOutstandingDisclaimer(getAuthOrAnonymous(link), getSdkHeader(link), true);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void addDeviceIntegration(final Consumer consumer, final DeviceIntegrationRequest request,
                                     final SDKCallback<DeviceIntegration, SDKError> callback) {
        // Only SDK initialization is checked here, not token or link presence; the consumer is
        // cast to ConsumerImpl to read the link, so it must be that implementation.
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", getSdkImpl().isInitialized()));
        String link = (((ConsumerImpl) consumer).getLink("deviceIntegrationData")).getUrl();
        String token = getUserAuth(link);

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<DeviceIntegrationWrapper> call = api.addDeviceIntegration(token, getSdkHeader(link),
                (DeviceIntegrationRequestImpl) request);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void addTrackers(final Consumer consumer, final TrackersRequest request,
                            final SDKCallback<Void, SDKError> callback) {
        // Same checks as addDeviceIntegration: initialization only, then the consumer's "trackers"
        // link; the request is cast to TrackersRequestImpl, so it should come from
        // newTrackersRequest.
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", getSdkImpl().isInitialized()));
        String link = (((ConsumerImpl) consumer).getLink("trackers")).getUrl();
        String token = getUserAuth(link);

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<Void> call = api.addTrackers(token, getSdkHeader(link), (TrackersRequestImpl) request);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void checkConsumerExists(final String searchTerm, final SDKCallback<Boolean, SDKError> callback) {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", getSdkImpl().isInitialized()));
        // Uses the base link "memberSearch" with anonymous auth, so no signed-in user is needed;
        // ResourceExistsCallback delivers the Boolean result to the caller.
        String link = getSdkImpl().getBaseLink("memberSearch").getUrl();
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        api.checkExists(getAnonymousAuth(), getSdkHeader(link), searchTerm)
                .enqueue(new ResourceExistsCallback(this, callback, callback));
    }

    @Override
    public void completeEnrollment(final Authentication authentication, final State state, final String password,
                                   final String confirmPassword,
                                   final SDKCallback<Consumer, SDKPasswordError> callback) {
        AppLogger.debug(LOG_TAG, "completeEnrollment started");
        // AlreadyEnrolledGuard passes only while the authentication still needs to complete
        // enrollment; it is the exact inverse of FetchPartialConsumerGuard in getConsumer.
        Validator.validate(new AlreadyEnrolledGuard(authentication),
                new Validator.LinkCheck((AbsSDKEntity) authentication, "completeEnrollment"));
        String link = ((AbsSDKEntity) authentication).getLink("completeEnrollment").getUrl();

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        // Device details from DeviceInfo go with the client key, the authentication's consumer
        // auth key and the device token. A null state sends a null state code, and the two literal
        // nulls fill API parameters left unset here. Password and confirmation are forwarded as
        // given, with no local check that they match.
        DeviceInfo deviceInfo = new DeviceInfo(getSdkImpl().getApplicationContext());
        api.completeEnrollment(getAnonymousAuth(), getSdkHeader(link), getSdkImpl().getClientKey(),
                ((AuthenticationImpl) authentication).getConsumerAuthKey(), null, password, null, confirmPassword,
                state != null ? state.getCode() : null, getSdkImpl().getDeviceToken(), deviceInfo.getAndroidVersion(),
                deviceInfo.getDeviceModel(), deviceInfo.getDeviceName())
                .enqueue(new AuthenticationCallback2(this, callback, callback));
    }

    @Override
    public void declineDependentAccessRequest(final DependentAccessRequestAnswer answer,
                                              final SDKCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "declineDependentAccessRequest started");

        String link = ((AbsSDKEntity) answer).getLink("declineDependentAccessRequest").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) answer, "declineDependentAccessRequest"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<Void> call = api.declineDependentAccessRequest(token, getSdkHeader(link));
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void deleteTrackers(final Consumer consumer, final TrackerTemplate template,
                               final Date startDateInclusive, final Date endDateExclusive,
                               final SDKCallback<Void, SDKError> callback) {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", getSdkImpl().isInitialized()));
        String link = (((ConsumerImpl) consumer).getLink("trackers")).getUrl();
        String token = getUserAuth(link);

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        // Both range bounds are formatted as ISO date-times in the device's default time zone, and
        // that zone's id is sent with them; searchTrackers and newTrackersRequest use the same
        // scheme.
        TimeZone tz = TimeZone.getDefault();
        final Call<Void> call = api.deleteTrackers(token, getSdkHeader(link), template.getUUID(),
                Validator.formatISODateTime(startDateInclusive, tz),
                Validator.formatISODateTime(endDateExclusive, tz), tz.getID());
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void enrollConsumer(final ConsumerEnrollment enrollment,
                               final SDKValidatedCallback<Consumer, SDKPasswordError> callback) {
        // Delegates with willCompleteEnrollmentSoon set to true and sendWelcomeEmail set to false.
        enrollConsumer(enrollment, true, false, callback);
    }

    @Override
    public void enrollDependent(final DependentEnrollment enrollment, boolean sendWelcomeEmail,
                                final SDKValidatedCallback<Consumer, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "enrollDependent starting");
        String link = getSdkImpl().getBaseLink("enrollDependent").getUrl();
        String token = getUserAuth(link);

        // The token must exist and the parent must not be of type "HP"; field validation starts
        // only after these checks.
        Validator.validate(new Validator.TokenCheck(token), new DtcOnlyGuard(enrollment.getParent()));

        Map<String, String> errors = new HashMap<>();
        // validateDependentEnrollment also records its failures as a tracking event; any error
        // stops the method before the API proxy is built.
        validateDependentEnrollment(enrollment, errors);
        if (!errors.isEmpty()) {
            AppLogger.warn(LOG_TAG, "enrollDependent validation failed with "
                    + errors.size() + " messages");
            callback.onValidationFailure(errors);
            return;
        }

        SystemConfiguration configuration = getSdkImpl().getConfiguration();
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        String sdkHeader = getSdkHeader(link);
        String parentId = ((AbsIdEntity) enrollment.getParent()).getId().getEncryptedId();

        String firstName = enrollment.getFirstName();
        // When the configured middle-name handling is "NONE", null is sent even if the enrollment
        // holds a middle name; updateDependent applies the same rule.
        String middleName = "NONE".equals(configuration.getConsumerMiddleNameHandling()) ? null
                : enrollment.getMiddleName();
        String lastName = enrollment.getLastName();
        String gender = enrollment.getGender();
        // dob is non-null here because enrollment validation reports a null dob as FIELD_REQUIRED,
        // and it is sent in SDKLocalDate's string form.
        String dob = enrollment.getDob().toString();
        DependentEnrollmentImpl impl = (DependentEnrollmentImpl) enrollment;
        String sourceId = impl.getSourceId();
        String sdkUserId = impl.getSdkUserId();

        // DependentCallback2 receives only the caller's callback and reports the result of the new
        // dependent there.
        api.enrollDependent(token, sdkHeader, parentId, firstName, middleName, lastName,
                gender, dob, sourceId, sdkUserId, sendWelcomeEmail)
                .enqueue(new DependentCallback2(this, callback));
    }

    @Override
    public void getAllergies(final Consumer consumer, final SDKCallback<List<Allergy>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getAllergies started");
        // Most read methods below share this shape: a named link on the consumer, the token for
        // that URL, token and link checks, then one call whose response wrapper RestCallback
        // passes to the callback.
        String link = ((AbsSDKEntity) consumer).getLink("allergies").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) consumer, "allergies"));

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<AllergiesWrapper> call = api.getAllergies(token, getSdkHeader(link));
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getConditions(final Consumer consumer, final SDKCallback<List<Condition>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getConditions started");
        String link = ((AbsSDKEntity) consumer).getLink("conditions").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) consumer, "conditions"));

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<ConditionsWrapper> call = api.getConditions(token, getSdkHeader(link));
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getConsumer(final Authentication authentication, final SDKCallback<Consumer, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getConsumer starting");
        // Refuses an authentication that still needs to complete enrollment; the token comes from
        // getAuthOrAnonymous rather than getUserAuth.
        Validator.validate(new FetchPartialConsumerGuard(authentication),
                new Validator.LinkCheck((AbsSDKEntity) authentication, "memberDetails"));
        String link = ((AbsSDKEntity) authentication).getLink("memberDetails").getUrl();

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<ConsumerWrapper> call = api.getConsumerDetails(getAuthOrAnonymous(link), getSdkHeader(link));
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getDependents(Consumer consumer, final SDKCallback<List<Consumer>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getDependents started");
        String link = ((AbsSDKEntity) consumer).getLink("dependents").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) consumer, "dependents"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        // DependentListCallback is also given the parent consumer, so the response handling has it
        // at hand.
        api.getDependents(token, getSdkHeader(link))
                .enqueue(new DependentListCallback(this, callback, consumer));
    }

    @Override
    public void getDependentAccessRequests(final Consumer consumer,
                                           final SDKCallback<DependentAccessRequestAnswer, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getDependentAccessRequests started");
        String link = ((AbsSDKEntity) consumer).getLink("dependentAccessNotification").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) consumer, "dependentAccessNotification"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<DependentAccessRequestAnswerWrapper> call = api.getDependentAccessRequests(token, getSdkHeader(link));
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getEnrollmentDisclaimer(final SDKCallback<String, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getEnrollmentDisclaimer starting");
        // No user token is involved: the disclaimer is fetched anonymously from ConfigurationAPI's
        // legal text call, and LegalTextCallback delivers it as a String.
        String link = getSdkImpl().getBaseLink("enrollmentDisclaimer").getUrl();

        ConfigurationAPI api = apiFactory.createApi(link, ConfigurationAPI.class);
        api.getLegalTextBody(getAnonymousAuth(), getSdkHeader(link))
                .enqueue(new LegalTextCallback(this, callback, callback));
    }

    @Override
    public List<State> getEnrollmentStates(Country country) {
        // Synchronous, with no network call. It keeps only the states flagged as legal residence,
        // in their original order. A null states list gives an empty list, and the result is a new
        // list each time.
        List<State> states = getSdkImpl().getCountryWithStates(country).getStates();
        List<State> legalStates = new ArrayList<>();

        if (states != null) {
            for (State state : states) {
                if (state.isLegalResidence()) {
                    legalStates.add(state);
                }
            }
        }
        return legalStates;
    }

    @Override
    public void getHealthDocumentRecordAttachment(final Consumer consumer, final DocumentRecord record,
                                                  final SDKCallback<FileAttachment, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getHealthDocumentRecordAttachment started");
        // The URL comes from the record's attachment reference, not from the consumer, which this
        // method does not read; the reference's name becomes the file name given to
        // FileAttachmentCallback.
        AttachmentReferenceImpl ref = ((DocumentRecordImpl) record).getAttachmentReference();

        String link = ref.getLink("getAttachment").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck(ref, "getAttachment"));
        ConfigurationAPI api = apiFactory.createApi(link, ConfigurationAPI.class);
        api.getAttachment(token, getSdkHeader(link))
                .enqueue(new FileAttachmentCallback(callback, ref.getName()));
    }

    @Override
    public void getHealthDocumentRecords(final Consumer consumer, final SortOrder order,
                                         final SDKCallback<List<DocumentRecord>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getHealthDocumentRecords started");
        String link = ((AbsSDKEntity) consumer).getLink("healthDocumentRecords").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) consumer, "healthDocumentRecords"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        // The sort order is passed through unchanged; no default is applied here.
        final Call<DocumentRecordsWrapper> call = api.getDocumentRecords(token, getSdkHeader(link), order);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getHealthSummary(Consumer consumer, final SDKCallback<HealthSummary, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getHealthSummary starting");
        String link = ((AbsSDKEntity) consumer).getLink("healthSummary").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) consumer, "healthSummary"));

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<HealthSummaryWrapper> call = api.getHealthSummary(token, getSdkHeader(link));
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getMedications(final Consumer consumer, final SDKCallback<List<Medication>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getMedications started");
        String link = ((AbsSDKEntity) consumer).getLink("medications").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) consumer, "medications"));

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<MedicationsWrapper> call = api.getMedications(token, getSdkHeader(link));
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public ConsumerEnrollment getNewConsumerEnrollment() {
        return new ConsumerEnrollmentImpl(getSdkImpl());
    }

    @Override
    public ConsumerUpdate getNewConsumerUpdate(final Consumer consumer) {
        // Protected field names are copied into a fresh HashSet, so the update gets its own set;
        // no network call is made.
        SystemConfigurationImpl configuration = (SystemConfigurationImpl) getSdkImpl().getConfiguration();
        HashSet<String> consumerFields = new HashSet<>(configuration.getProtectedFieldNames());
        return new ConsumerUpdateImpl(consumer, consumerFields, getSdkImpl());
    }

    @Override
    public DependentEnrollment getNewDependentEnrollment(final Consumer parent) {
        // The type guard applies as soon as the enrollment object is created, so a parent of type
        // "HP" is refused here as well as in enrollDependent.
        Validator.validate(new DtcOnlyGuard(parent));
        return new DependentEnrollmentImpl(parent);
    }

    @Override
    public DependentUpdate getNewDependentUpdate(final Consumer dependent) {
        SystemConfigurationImpl configuration = (SystemConfigurationImpl) getSdkImpl().getConfiguration();
        // Same copy of protected field names as getNewConsumerUpdate, but the dependent update is
        // built without the SDK reference.
        HashSet<String> consumerFields = new HashSet<>(configuration.getProtectedFieldNames());
        return new DependentUpdateImpl(dependent, consumerFields);
    }

    @Override
    public Vitals getNewVitals() {
        return new VitalsImpl();
    }

    @Override
    public void getNotifications(Consumer consumer, final SDKCallback<Notifications, SDKError> callback) {
        // Same read pattern as the other consumer getters, without a debug log line.
        String link = ((AbsSDKEntity) consumer).getLink("notifications").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) consumer, "notifications"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<NotificationsWrapper> call = api.getNotifications(token, getSdkHeader(link));
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getPastProviders(final Consumer consumer, final Integer limit,
                                 final SDKCallback<List<Provider>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getPastProviders started");
        String link = ((AbsSDKEntity) consumer).getLink("pastProviders").getUrl();
        String token = getUserAuth(link);

        // NonNegativeLimitGuard lets a null limit through, so the limit may be omitted; 0 passes
        // and -1 fails.
        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) consumer, "pastProviders"), new NonNegativeLimitGuard(limit));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<PastProvidersWrapper> call = api.getPastProviders(token, getSdkHeader(link), limit);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getVisitReportAttachment(final Consumer consumer, final VisitReport report,
                                         final SDKCallback<FileAttachment, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getVisitReportAttachment started");
        String link = ((AbsSDKEntity) report).getLink("report").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token), new Validator.LinkCheck((AbsSDKEntity) report, "report"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        // A rawDate of -1 marks a missing date. Example: rawDate -1 and no schedule gives the
        // current time, so the file is named prefix + "_" + Date.toString() of now.
        final long rawDate = report.getRawDate();
        // fall back to the scheduled start, then to the current time, for the file name
        Date reportDate = rawDate != -1 ? (new Date(rawDate))
                : report.getSchedule() != null ? (new Date(report.getSchedule().getScheduledStartTime()))
                : null;
        if (reportDate == null) {
            reportDate = new Date();
        }
        Context ctx = getSdkImpl().getApplicationContext();
        // The prefix comes from a string resource, so it follows the app's resource configuration;
        // the date part is Date.toString(), not an ISO format.
        String prefix = ctx.getString(R.string.awsdk_visit_report_filename_prefix);
        api.getVisitReportAttachment(token, getSdkHeader(link))
                .enqueue(new FileAttachmentCallback(callback, prefix + "_" + reportDate));
    }

    @Override
    public void getVisitReportDetail(final Consumer consumer, final VisitReport report,
                                     final SDKCallback<VisitReportDetail, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getVisitReportDetail started");
        String link = ((AbsSDKEntity) report).getLink("data").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token), new Validator.LinkCheck((AbsSDKEntity) report, "data"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<VisitReportDetailWrapper> call = api.getVisitReportDetail(token, getSdkHeader(link));
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getVisitReports(final Consumer consumer, final SDKLocalDate from, final Boolean hidden,
                                boolean excludeIncompleteVisits, final SDKCallback<List<VisitReport>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getVisitReports started");
        String link = ((AbsSDKEntity) consumer).getLink("visitReports").getUrl();
        String token = getUserAuth(link);

        // The status set selects which reports come back. With excludeIncompleteVisits true only
        // "Completed" is sent; with false the set holds "Completed", "Expired" and "Deleted". A
        // null from date and a null hidden flag are both sent as null.
        Set<String> statuses = new HashSet<>();
        statuses.add("Completed");
        if (!excludeIncompleteVisits) {
            statuses.add("Expired");
            statuses.add("Deleted");
        }

        Validator.validate(new Validator.TokenCheck(token), new Validator.LinkCheck((AbsSDKEntity) consumer,
                "visitReports"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<VisitReportsWrapper> call = api.getVisitReports(token, getSdkHeader(link),
                from != null ? from.toString() : null, hidden, statuses);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getVitals(final Consumer consumer, final VisitContext visitContext,
                          final SDKCallback<Vitals, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getVitals started");
        String link = ((AbsSDKEntity) consumer).getLink("vitals").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token), new Validator.LinkCheck((AbsSDKEntity) consumer, "vitals"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        // A null visit context sends a null visit id; otherwise the persistent id, not the
        // encrypted one, identifies the visit.
        String visitId = visitContext != null ? ((VisitContextImpl) visitContext).getVisitId().getPersistentId()
                : null;
        final Call<VitalsWrapper> call = api.getVitals(token, getSdkHeader(link), visitId);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public ConsumerDetailsOverride newConsumerDetailsOverride() {
        return new ConsumerDetailsOverrideImpl();
    }

    @Override
    public DeviceIntegrationRequest newDeviceIntegrationRequest(Visit visit) {
        return new DeviceIntegrationRequestImpl(visit);
    }

    @Override
    public ExamDataRequest newExamDataRequest(String patientKey, Date startTime, String deviceType) {
        return new ExamDataRequestImpl(patientKey, startTime, deviceType);
    }

    @Override
    public TrackerDataPointEntry newTrackerDataPointEntry(final TrackerComponentTemplate component,
                                                          final double value) {
        // Only the component's UUID is kept with the value; the template object itself is not
        // stored in the entry.
        return new TrackerDataPointEntryImpl(component.getUUID(), value);
    }

    @Override
    public TrackerEntry newTrackerEntry(final TrackerTemplate tracker, final List<TrackerDataPointEntry> dataPoints) {
        // Like the data point builder, this keeps the tracker template's UUID and the given list
        // of points.
        return new TrackerEntryImpl(tracker.getUUID(), dataPoints);
    }

    @Override
    public TrackersRequest newTrackersRequest(final Date lastUpdateTime, final List<TrackerEntry> trackerEntries) {
        TimeZone tz = TimeZone.getDefault();
        // The last update time is formatted in the device's default time zone, and that zone's id
        // is stored beside it in the request.
        return new TrackersRequestImpl(Validator.formatISODateTime(lastUpdateTime, tz), tz.getID(), trackerEntries);
    }

    @Override
    public void recoverEmail(final String lastName, final SDKLocalDate dob,
                             final SDKValidatedCallback<RecoverEmailResponse, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "recoverEmail started");

        Map<String, String> errors = new HashMap<>();
        // Both the last name and dob are required.
        if (TextUtils.isEmpty(lastName)) {
            errors.put("lastName", "FIELD_REQUIRED");
        }
        if (dob == null) {
            errors.put("dob", "FIELD_REQUIRED");
        }
        if (!errors.isEmpty()) {
            trackEvent("recoverEmail", errors);
            callback.onValidationFailure(errors);
            return;
        }

        // Uses the base link and anonymous auth, so it works without a signed-in user; dob is
        // non-null here because of the check above.
        String link = getSdkImpl().getBaseLink("recoverEmail").getUrl();
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<RecoverEmailResponseWrapper> call = api.recoverEmail(getAnonymousAuth(), getSdkHeader(link), lastName,
                dob.toString());
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void refreshConsumer(final Consumer consumer, final SDKCallback<Consumer, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "refreshConsumer starting");
        // The consumer's own href is used instead of a named link, so there is no link to check
        // and only the token is validated; the same getConsumerDetails call as getConsumer returns
        // the fresh details.
        String link = ((ConsumerImpl) consumer).getHref();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<ConsumerWrapper> call = api.getConsumerDetails(token, getSdkHeader(link));
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void removeHealthDocumentRecord(Consumer consumer, final DocumentRecord healthDocumentRecord,
                                           final SDKCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "removeHealthDocumentRecord started");
        // The record's own href is the target, so only the token is checked; the consumer argument
        // is not read.
        String link = ((AbsSDKEntity) healthDocumentRecord).getHref();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<Void> call = api.removeDocumentRecord(token, getSdkHeader(link));
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void requestDependentAccess(final Consumer consumer, final String message,
                                       final SDKCallback<List<Consumer>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "requestDependentAccess started");
        String link = ((AbsSDKEntity) consumer).getLink("requestDependentAccess").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) consumer, "requestDependentAccess"));

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        // The consumer's encrypted id and the free-text message are sent together; the message is
        // not checked locally.
        String encryptedId = ((AbsIdEntity) consumer).getId().getEncryptedId();
        final Call<Void> call = api.requestDependentAccess(token, getSdkHeader(link), encryptedId, message);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void resetPassword(final String email, final String lastName, final SDKLocalDate dob,
                              final SDKValidatedCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "resetPassword started");
        // All three inputs are required and every missing one is reported together: an empty email
        // with a null dob gives two entries.
        Map<String, String> errors = new HashMap<>();
        if (TextUtils.isEmpty(email)) {
            errors.put("email", "FIELD_REQUIRED");
        }
        if (TextUtils.isEmpty(lastName)) {
            errors.put("lastName", "FIELD_REQUIRED");
        }
        if (dob == null) {
            errors.put("dob", "FIELD_REQUIRED");
        }
        if (!errors.isEmpty()) {
            trackEvent("recoverEmail", errors);
            callback.onValidationFailure(errors);
            return;
        }

        // Anonymous auth on a base link, as in recoverEmail; dob is non-null here because of the
        // check above.
        String link = getSdkImpl().getBaseLink("resetPassword").getUrl();
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<Void> call = api.resetPassword(getAnonymousAuth(), getSdkHeader(link), email, lastName,
                dob.toString());
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void searchMedications(final Consumer consumer, final String medicationNameSearchText,
                                  final SDKValidatedCallback<List<Medication>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "searchMedications started");
        // The medication search uses an SDK base link rather than a consumer link, and the token
        // check runs before the search text check.
        String link = getSdkImpl().getBaseLink("medicationSearch").getUrl();
        String token = getUserAuth(link);
        Validator.validate(new Validator.TokenCheck(token));

        Map<String, String> errors = new HashMap<>();
        // Example: "as" gives FIELD_TOO_SHORT, an empty or null text gives FIELD_REQUIRED, and
        // "asp" passes.
        if (TextUtils.isEmpty(medicationNameSearchText)) {
            errors.put("medicationSearch", "FIELD_REQUIRED");
        } else if (medicationNameSearchText.length() < 3) {
            errors.put("medicationSearch", "FIELD_TOO_SHORT");
        }
        if (!errors.isEmpty()) {
            trackEvent("medicationSearch", errors);
            callback.onValidationFailure(errors);
            return;
        }

        ConfigurationAPI api = apiFactory.createApi(link, ConfigurationAPI.class);
        final Call<MedicationsWrapper> call = api.getMedications(token, getSdkHeader(link), medicationNameSearchText);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void searchTrackerTemplates(final String searchText,
                                       final SDKCallback<List<TrackerTemplate>, SDKError> callback) {
        // Only SDK initialization is checked; the search text is sent unchecked, and the call goes
        // through ConsumerAPI on a base link.
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", getSdkImpl().isInitialized()));
        String link = getSdkImpl().getBaseLink("trackerTemplateSearch").getUrl();
        String token = getUserAuth(link);

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<TrackerTemplatesWrapper> call = api.searchTrackerTemplates(token, getSdkHeader(link), searchText);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void searchTrackers(final Consumer consumer, final TrackerTemplate template,
                               final Date startDateInclusive, final Date endDateExclusive,
                               final SDKCallback<List<Tracker>, SDKError> callback) {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", getSdkImpl().isInitialized()));
        String link = (((ConsumerImpl) consumer).getLink("trackers")).getUrl();
        String token = getUserAuth(link);

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        TimeZone tz = TimeZone.getDefault();
        final Call<TrackersWrapper> call = api.searchTrackers(token, getSdkHeader(link), template.getUUID(),
                Validator.formatISODateTime(startDateInclusive, tz),
                Validator.formatISODateTime(endDateExclusive, tz), tz.getID());
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void setLegalResidence(final Consumer consumer, final State legalResidenceState,
                                  final SDKCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "setLegalResidence started");
        String link = ((AbsSDKEntity) consumer).getLink("legalResidence").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token),
                new Validator.LinkCheck((AbsSDKEntity) consumer, "legalResidence"));

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        // legalResidenceState must be non-null because its code is read here;
        // ConsumerStateCallback also receives the consumer and the state.
        final Call<Void> call = api.setLegalResidence(token, getSdkHeader(link), legalResidenceState.getCode());
        call.enqueue(new ConsumerStateCallback(this, callback, consumer, legalResidenceState));
    }

    @Override
    public void updateAllergies(final Consumer consumer, final List<Allergy> allergies,
                                final SDKCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateAllergies started");
        String link = ((AbsSDKEntity) consumer).getLink("allergies").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token), new Validator.LinkCheck((AbsSDKEntity) consumer,
                "allergies"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        // Only items marked current are sent, each as its term id in decimal string form; if none
        // is current an empty list is sent.
        List<String> updatedItems = new ArrayList<>();
        for (Allergy allergy : allergies) {
            if (allergy.isCurrent()) {
                updatedItems.add(Long.toString(((ConsumerHealthItemImpl) allergy).getTermId()));
            }
        }
        final Call<Void> call = api.updateAllergies(token, getSdkHeader(link), updatedItems);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void updateConditions(final Consumer consumer, final List<Condition> conditions,
                                 final SDKCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateConditions started");
        String link = ((AbsSDKEntity) consumer).getLink("conditions").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token), new Validator.LinkCheck((AbsSDKEntity) consumer,
                "conditions"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        // Same filtering as updateAllergies: conditions that are not current are left out, and
        // term ids are sent as strings.
        List<String> updatedItems = new ArrayList<>();
        for (Condition condition : conditions) {
            if (condition.isCurrent()) {
                updatedItems.add(Long.toString(((ConsumerHealthItemImpl) condition).getTermId()));
            }
        }
        final Call<Void> call = api.updateConditions(token, getSdkHeader(link), updatedItems);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void updateConsumer(ConsumerUpdate update, final SDKValidatedCallback<Consumer, SDKPasswordError> callback) {
        AppLogger.debug(LOG_TAG, "updateConsumer starting");
        // The update must be a ConsumerUpdateImpl, since the target consumer and its href are read
        // from it.
        ConsumerUpdateImpl consumerUpdate = (ConsumerUpdateImpl) update;
        ConsumerImpl consumer = (ConsumerImpl) consumerUpdate.getConsumer();
        String link = consumer.getHref();
        String token = getUserAuth(link);

        // Guards run in order: token, then the consumer must not be a dependent, then the "HP"
        // field immutability check; field validation starts only after all three.
        Validator.validate(new Validator.TokenCheck(token), new NotDependentGuard(consumer),
                new ImmutableHpConsumerUpdateGuard(update));

        Map<String, String> errors = new HashMap<>();
        validateConsumerUpdate(update, errors);
        if (!errors.isEmpty()) {
            AppLogger.warn(LOG_TAG, "updateConsumer validation failed with "
                    + errors.size() + " messages");
            callback.onValidationFailure(errors);
            return;
        }

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<ConsumerWrapper> call = api.updateConsumer(token, getSdkHeader(link), consumerUpdate);
        // PasswordErrorCallback handles the response, matching the SDKPasswordError type the
        // caller's callback expects.
        call.enqueue(new PasswordErrorCallback<>(callback));
    }

    @Override
    public void updateDependent(final DependentUpdate update, final SDKValidatedCallback<Consumer, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateDependent starting");

        DependentUpdateImpl dependentUpdate = (DependentUpdateImpl) update;
        ConsumerImpl consumer = (ConsumerImpl) dependentUpdate.getConsumer();
        String link = consumer.getHref();
        String token = getUserAuth(link);

        // The mirror of updateConsumer's guards: the consumer must be a dependent, and the base
        // immutability guard covers names, gender and dob only, not email, phone or address.
        Validator.validate(new Validator.TokenCheck(token), new DependentOnlyGuard(consumer),
                new ImmutableHpUpdateGuard(update));

        Map<String, String> errors = new HashMap<>();
        validateDependentUpdate(update, errors);
        if (!errors.isEmpty()) {
            AppLogger.warn(LOG_TAG, "updateDependent validation failed with "
                    + errors.size() + " messages");
            callback.onValidationFailure(errors);
            return;
        }
        SystemConfiguration configuration = getSdkImpl().getConfiguration();

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        String firstName = update.getFirstName();
        String middleName = "NONE".equals(configuration.getConsumerMiddleNameHandling()) ? null
                : update.getMiddleName();
        String lastName = update.getLastName();
        String gender = update.getGender();
        // dob is optional on an update: a null dob sends null, and validateBaseUpdateFields
        // requires it only for enrollment.
        String dob = update.getDob() != null ? update.getDob().toString() : null;
        api.updateDependent(token, getSdkHeader(link), firstName, middleName, lastName, gender, dob,
                dependentUpdate.getSourceId(), dependentUpdate.getSdkUserId())
                .enqueue(new DependentCallback(this, callback, consumer));
    }

    @Override
    public void updateMedications(final Consumer consumer, final List<Medication> medications,
                                  final SDKCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateMedications started");
        String link = ((AbsSDKEntity) consumer).getLink("medications").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token), new Validator.LinkCheck((AbsSDKEntity) consumer,
                "medications"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        List<String> medicationIds = new ArrayList<>();
        for (Medication medication : medications) {
            // Every medication's encrypted id is sent, with no current-only filter as in
            // updateAllergies and updateConditions.
            medicationIds.add(((AbsIdEntity) medication).getId().getEncryptedId());
        }
        final Call<Void> call = api.updateMedications(token, getSdkHeader(link), medicationIds);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void updateVitals(final Consumer consumer, final Vitals vitals, final VisitContext visitContext,
                             final SDKValidatedCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateVitals started");
        String link = ((AbsSDKEntity) consumer).getLink("vitals").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token), new Validator.LinkCheck((AbsSDKEntity) consumer, "vitals"));

        Map<String, String> errors = new HashMap<>();
        // validateVitals records its own tracking event, so this method does not call trackEvent
        // before returning.
        validateVitals(vitals, errors);
        if (!errors.isEmpty()) {
            callback.onValidationFailure(errors);
            return;
        }

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        // Same visit id rule as getVitals: the persistent id, or null when no visit context is
        // given.
        String visitID = visitContext != null ? ((VisitContextImpl) visitContext).getVisitId().getPersistentId()
                : null;
        final Call<Void> call = api.updateVitals(token, getSdkHeader(link), visitID, vitals.getSystolic(),
                vitals.getDiastolic(), vitals.getTemperature(), vitals.getWeight());
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void validateConsumerEnrollment(final ConsumerEnrollment enrollment, final Map<String, String> failures) {
        // Checks the disclaimer flag, email presence and format, and legal residence, then runs
        // the shared update field checks in enrollment mode. Example: an email of "abc" gives
        // FIELD_INVALID_FORMAT under "email".
        if (!enrollment.isAcceptedDisclaimer()) {
            failures.put("acceptedDisclaimer", "FIELD_INVALID_SELECTION");
        }
        if (TextUtils.isEmpty(enrollment.getEmail())) {
            failures.put("email", "FIELD_REQUIRED");
        } else if (!TextUtils.isEmpty(enrollment.getEmail()) && !Validator.isEmail(enrollment.getEmail())) {
            failures.put("email", "FIELD_INVALID_FORMAT");
        }
        if (enrollment.getLegalResidence() == null) {
            failures.put("legalResidence", "FIELD_REQUIRED");
        }
        // validateConsumerUpdateFields records its own "validateConsumerUpdate" event, so an
        // enrollment run is tracked under both names.
        validateConsumerUpdateFields(true, enrollment, failures);
        trackEvent("validateConsumerEnrollment", failures);
    }

    @Override
    public void validateConsumerUpdate(final ConsumerUpdate update, final Map<String, String> errors) {
        // Update mode passes isEnrollment false, so address, dob and gender are not required,
        // though values that are present are still checked.
        validateConsumerUpdateFields(false, update, errors);
    }

    @Override
    public void validateDependentEnrollment(final DependentEnrollment enrollment, final Map<String, String> failures) {
        // Enrollment mode makes dob and gender required in addition to first and last name.
        validateBaseUpdateFields(true, enrollment, failures);
        trackEvent("validateDependentEnrollment", failures);
    }

    @Override
    public void validateDependentUpdate(final DependentUpdate update, final Map<String, String> errors) {
        // Update mode: only first and last name are required, and dob is checked only when
        // present.
        validateBaseUpdateFields(false, update, errors);
    }

    @Override
    public void validateVitals(final Vitals vitals, final Map<String, String> failures) {
        // The diastolic key can be written twice. Example: systolic 120 and diastolic 300 first
        // gives FIELD_OUT_OF_RANGE, then 300 > 120 replaces it with FIELD_INVALID_VALUE, so only
        // the later code remains.
        if (vitals.getDiastolic() != null &&
                (vitals.getDiastolic() < 0 || vitals.getDiastolic() > 250)) {
            failures.put("vitals.diastolic", "FIELD_OUT_OF_RANGE");
        }
        if (vitals.getSystolic() != null &&
                (vitals.getSystolic() < 0 || vitals.getSystolic() > 250)) {
            failures.put("vitals.systolic", "FIELD_OUT_OF_RANGE");
        }
        // Ranges for both pressures run 0 to 250 inclusive; a diastolic equal to the systolic is
        // allowed, only a higher one fails.
        if (vitals.getSystolic() != null && vitals.getDiastolic() != null &&
                vitals.getDiastolic() > vitals.getSystolic()) {
            AppLogger.error(LOG_TAG, "vitals: diastolic cannot be higher than systolic");
            failures.put("vitals.diastolic", "FIELD_INVALID_VALUE");
        }
        if (vitals.getTemperature() != null &&
                (vitals.getTemperature() < 0 || vitals.getTemperature() > 120)) {
            failures.put("vitals.temperature", "FIELD_OUT_OF_RANGE");
        }
        // Blood pressure must be given as a pair: systolic 120 with a null diastolic gives
        // FIELD_PART_OF_SET for "vitals.diastolic", and the opposite case flags systolic.
        if (vitals.getDiastolic() == null && vitals.getSystolic() != null) {
            failures.put("vitals.diastolic", "FIELD_PART_OF_SET");
        }
        if (vitals.getSystolic() == null && vitals.getDiastolic() != null) {
            failures.put("vitals.systolic", "FIELD_PART_OF_SET");
        }
        // Weight runs 0 to 500 inclusive and temperature 0 to 120 inclusive; null means not given
        // and is never an error.
        if (vitals.getWeight() != null &&
                (vitals.getWeight() < 0 || vitals.getWeight() > 500)) {
            failures.put("vitals.weight", "FIELD_OUT_OF_RANGE");
        }
        // The event is recorded whether or not any failure was added.
        trackEvent("validateVitals", failures);
    }

    @Override
    public void enrollConsumer(final ConsumerEnrollment enrollment, boolean willCompleteEnrollmentSoon,
                               boolean sendWelcomeEmail, final SDKValidatedCallback<Consumer, SDKPasswordError> callback) {
        AppLogger.debug(LOG_TAG, "enrollConsumer starting");
        Map<String, String> errors = new HashMap<>();
        // Validation comes first, so an invalid enrollment never reaches the network; the call
        // itself uses anonymous auth because no account exists yet.
        validateConsumerEnrollment(enrollment, errors);
        if (!errors.isEmpty()) {
            AppLogger.warn(LOG_TAG, "enrollConsumer validation failed with "
                    + errors.size() + " messages");
            callback.onValidationFailure(errors);
            return;
        }

        String link = getSdkImpl().getBaseLink("enrollMember").getUrl();
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<ConsumerWrapper> call = api.enrollConsumer(getAnonymousAuth(), getSdkHeader(link),
                (ConsumerEnrollmentImpl) enrollment);
        // ConsumerEnrollmentCallback also receives the enrollment, and the caller's callback is
        // passed in two argument positions.
        call.enqueue(new ConsumerEnrollmentCallback(this, callback, enrollment, callback));
    }

    @Override
    public void getVisitReportDetail(final Consumer consumer, final String visitId,
                                     final SDKCallback<VisitReportDetail, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getVisitReportDetail by ID started");
        // Reaches a report by visit id through the consumer's deep link instead of a VisitReport's
        // own "data" link.
        String link = ((AbsSDKEntity) consumer).getLink("visitReportDataDeepLink").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token), new Validator.LinkCheck((AbsSDKEntity) consumer,
                "visitReportDataDeepLink"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        final Call<VisitReportDetailWrapper> call = api.getVisitReportDetail(token, getSdkHeader(link), visitId);
        call.enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getVisitReportAttachment(final Consumer consumer, final String visitReportDeepLink,
                                         final SDKCallback<FileAttachment, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getVisitReportAttachment by ID started");
        String link = ((AbsSDKEntity) consumer).getLink("visitReportPdfDeepLink").getUrl();
        String token = getUserAuth(link);

        Validator.validate(new Validator.TokenCheck(token), new Validator.LinkCheck((AbsSDKEntity) consumer,
                "visitReportPdfDeepLink"));
        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        Context ctx = getSdkImpl().getApplicationContext();
        String prefix = ctx.getString(R.string.awsdk_visit_report_filename_prefix);
        // Unlike the VisitReport overload, the file name here is the resource prefix alone, with
        // no date appended.
        api.getVisitReportAttachment(token, getSdkHeader(link), visitReportDeepLink)
                .enqueue(new FileAttachmentCallback(callback, prefix));
    }

    private void validateBaseUpdateFields(final boolean isEnrollment, final BaseConsumerUpdate update,
                                          final Map<String, String> errors) {
        // First and last name are required in both enrollment and update modes.
        if (!Validator.isNotEmpty(update.getFirstName())) {
            errors.put("firstName", "FIELD_REQUIRED");
        }
        if (!Validator.isNotEmpty(update.getLastName())) {
            errors.put("lastName", "FIELD_REQUIRED");
        }
        // The dob branches are exclusive and run in order: missing at enrollment, then an invalid
        // date, then a date after the current time. Example: a valid dob of tomorrow gives
        // FIELD_INVALID_VALUE, and a null dob on an update gives nothing.
        if (isEnrollment && update.getDob() == null) {
            errors.put("dob", "FIELD_REQUIRED");
        } else if (update.getDob() != null && !update.getDob().isValidDate()) {
            errors.put("dob", "FIELD_INVALID_FORMAT");
        } else if (update.getDob() != null && update.getDob().isValidDate() &&
                update.getDob().toDate().after(Calendar.getInstance().getTime())) {
            errors.put("dob", "FIELD_INVALID_VALUE");
        }
        // Gender is only checked for presence at enrollment; its value is not checked.
        if (isEnrollment && update.getGender() == null) {
            errors.put("gender", "FIELD_REQUIRED");
        }
    }

    private void validateConsumerUpdateFields(final boolean isEnrollment, final AbsConsumerUpdate update,
                                              final Map<String, String> errors) {
        // Email is optional in this shared check and is validated only for format when given.
        if (!TextUtils.isEmpty(update.getEmail()) && !Validator.isEmail(update.getEmail())) {
            errors.put("email", "FIELD_INVALID_FORMAT");
        }
        // The address is required only at enrollment when the configuration demands it; the
        // enrollment flag and the multi-country setting are also passed on.
        Validator.validateAddress(isEnrollment && getSdkImpl().getConfiguration().isConsumerAddressRequired(),
                isEnrollment, update.getAddress(), getSdkImpl().getConfiguration().isMultiCountry(), errors,
                "address");
        // The preferred locale is checked against the SDK's supported locales, then the base name,
        // dob and gender rules run on the same map.
        Validator.validatePreferredLocale(update.getPreferredLocale(), getSdkImpl().getSupportedLocales(), errors);
        validateBaseUpdateFields(isEnrollment, update, errors);
        trackEvent("validateConsumerUpdate", errors);
    }

    /**
     * Passes only when the authentication carries an outstanding disclaimer; the result is fixed
     * when the guard is constructed.
     */
    static class OutstandingDisclaimerGuard extends Validator.BooleanCheck {

        OutstandingDisclaimerGuard(final Authentication authentication) {
            super(authentication.getOutstandingDisclaimer() != null);
        }

        @Override
        public String getFailureMessage() {
            return "authentication does not have outstanding disclaimer";
        }
    }

    /**
     * Passes for any consumer type other than "HP", including null, since the constant is the
     * receiver of equals.
     */
    static class DtcOnlyGuard extends Validator.BooleanCheck {

        DtcOnlyGuard(final Consumer parent) {
            super(!"HP".equals(parent.getConsumerType()));
        }

        @Override
        public String getFailureMessage() {
            return "consumer must be of type DTC to perform this operation";
        }
    }

    /**
     * A null limit is valid; only a negative number fails.
     */
    static class NonNegativeLimitGuard extends Validator.ValidationCheck<Integer> {

        NonNegativeLimitGuard(final Integer arg) {
            super(arg);
        }

        @Override
        public boolean isValid() {
            return value == null || value >= 0;
        }

        @Override
        public String getFailureMessage() {
            return "limit must be greater than or equal to zero";
        }
    }

    /**
     * Keeps the names of protected fields that an update to an "HP" consumer would change. isValid
     * fills changedFields, so it must run before getFailureMessage for the message to list them.
     */
    static class ImmutableHpUpdateGuard extends Validator.ValidationCheck<BaseConsumerUpdate> {

        /**
         * Replaced at the start of each isValid call, so fields from an earlier check do not carry
         * over.
         */
        ArrayList<String> changedFields = new ArrayList<>();
        final BaseConsumerUpdate update;

        ImmutableHpUpdateGuard(final BaseConsumerUpdate arg) {
            super(arg);
            this.update = arg;
        }

        @Override
        public String getFailureMessage() {
            // Example: changedFields of firstName and lastName gives "The following fields cannot
            // be changed for consumers of type HP: firstName, lastName."
            StringBuilder sb = new StringBuilder("The following fields cannot be changed for consumers of type HP: ");
            int size = changedFields.size();
            for (int i = 0; i < size; ++i) {
                sb.append(changedFields.get(i));
                if (i != size - 1) {
                    sb.append(", ");
                }
            }
            sb.append(".");
            return sb.toString();
        }

        void addChangedField(final ArrayList<String> changes, final String attribute, final String oldVal,
                             final String newVal) {
            // A field is recorded only when its value changed and the update does not mark that
            // attribute editable.
            boolean different = isDifferent(oldVal, newVal);
            boolean editable = update.isEditable(attribute);
            if (different && !editable) {
                changes.add(attribute);
            }
        }

        // a null value on either side counts as unchanged
        boolean isDifferent(final String oldVal, final String newVal) {
            // An empty string on one side still counts as a value. Example: old "" and new "Bob"
            // is a change, while old null and new "Bob" is not, and both empty is not a change.
            if (!TextUtils.isEmpty(oldVal) || !TextUtils.isEmpty(newVal)) {
                return newVal != null && oldVal != null && !newVal.equals(oldVal);
            }
            return false;
        }

        @Override
        public boolean isValid() {
            changedFields = new ArrayList<>();
            // Reads the target consumer from the update implementation; consumers of any type
            // other than "HP" pass without comparison.
            Consumer consumer = ((BaseConsumerUpdateImpl) update).getConsumer();
            if ("HP".equals(consumer.getConsumerType())) {
                addChangedField(changedFields, "firstName", consumer.getFirstName(), update.getFirstName());
                addChangedField(changedFields, "middleInitial", consumer.getMiddleInitial(),
                        update.getMiddleInitial());
                addChangedField(changedFields, "middleName", consumer.getMiddleName(), update.getMiddleName());
                addChangedField(changedFields, "lastName", consumer.getLastName(), update.getLastName());
                // Gender and dob are compared directly instead of through isDifferent: only a null
                // update value counts as unchanged, and gender calls equals on the consumer's
                // current value.
                if (update.getGender() != null && !consumer.getGender().equals(update.getGender()) &&
                        !update.isEditable("gender")) {
                    changedFields.add("gender");
                }
                if (update.getDob() != null &&
                        !update.getDob().equals(consumer.getDob()) &&
                        !update.isEditable("dob")) {
                    changedFields.add("dob");
                }
                return changedFields.isEmpty();
            }
            return true;
        }
    }

    /**
     * Adds email, phone and address to the protected set for full consumer updates.
     */
    static class ImmutableHpConsumerUpdateGuard extends ImmutableHpUpdateGuard {

        ImmutableHpConsumerUpdateGuard(final ConsumerUpdate consumerUpdate) {
            super(consumerUpdate);
        }

        /**
         * Expects both addresses and their states to be non-null, since each state's code is read
         * directly.
         */
        private void addAddressChanges(final ArrayList<String> changedFields, final Address current,
                                       final Address updated) {
            addChangedField(changedFields, "address1", current.getAddress1(), updated.getAddress1());
            addChangedField(changedFields, "address2", current.getAddress2(), updated.getAddress2());
            addChangedField(changedFields, "city", current.getCity(), updated.getCity());
            addChangedField(changedFields, "state", current.getState().getCode(), updated.getState().getCode());
            addChangedField(changedFields, "zipCode", current.getZipCode(), updated.getZipCode());
        }

        @Override
        public boolean isValid() {
            if (super.isValid()) {
                // Reached only when the name, gender and dob check passed, so changedFields is
                // empty and resetting it loses nothing. On a failed super check the list from
                // super is kept and appears in the failure message.
                changedFields = new ArrayList<>();
                BaseConsumerUpdate baseUpdate = update;
                AbsConsumerUpdate consumerUpdate = (ConsumerUpdate) baseUpdate;
                Consumer consumer = ((ConsumerUpdateImpl) baseUpdate).getConsumer();
                if ("HP".equals(consumer.getConsumerType())) {
                    addChangedField(changedFields, "email", consumer.getEmail(), consumerUpdate.getEmail());
                    addChangedField(changedFields, "phone", consumer.getPhone(), consumerUpdate.getPhone());
                    // A null address on the update means no address change, so address fields are
                    // compared only when one is supplied.
                    if (consumerUpdate.getAddress() != null) {
                        addAddressChanges(changedFields, consumer.getAddress(), consumerUpdate.getAddress());
                    }
                    return changedFields.isEmpty();
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Passes while the authentication still needs to complete enrollment; used by
     * completeEnrollment.
     */
    static class AlreadyEnrolledGuard extends Validator.BooleanCheck {

        AlreadyEnrolledGuard(final Authentication authentication) {
            super(authentication.needsToCompleteEnrollment());
        }

        @Override
        public String getFailureMessage() {
            return "Consumer is already fully enrolled";
        }
    }

    /**
     * Passes only for a fully enrolled authentication; used by getConsumer.
     */
    static class FetchPartialConsumerGuard extends Validator.BooleanCheck {

        FetchPartialConsumerGuard(final Authentication authentication) {
            super(!authentication.needsToCompleteEnrollment());
        }

        @Override
        public String getFailureMessage() {
            return "Cannot fetch a partially enrolled consumer";
        }
    }

    /**
     * Passes only for a dependent; used by updateDependent.
     */
    static class DependentOnlyGuard extends Validator.BooleanCheck {

        DependentOnlyGuard(final Consumer c) {
            super(c.isDependent());
        }

        @Override
        public String getFailureMessage() {
            return "Cannot perform this action for a consumer which is not a dependent";
        }
    }

    /**
     * Passes only for a consumer that is not a dependent; used by updateConsumer.
     */
    static class NotDependentGuard extends Validator.BooleanCheck {

        NotDependentGuard(final Consumer c) {
            super(!c.isDependent());
        }

        @Override
        public String getFailureMessage() {
            return "Cannot perform this action for a dependent";
        }
    }
}
