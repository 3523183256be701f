package com.taldavo.sdk.manager;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.taldavo.sdk.entity.Authentication;
import com.taldavo.sdk.entity.Country;
import com.taldavo.sdk.entity.FileAttachment;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.SDKPasswordError;
import com.taldavo.sdk.entity.SortOrder;
import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.UploadAttachment;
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

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Entry point for consumer functionality.
 */
public interface ConsumerManager {

    /**
     * Gets consumer
     *
     * @param authentication the {@link Authentication}
     * @param sdkCallback    the {@link SDKCallback} for the response
     */
    @MainThread
    void getConsumer(@NonNull Authentication authentication, @NonNull SDKCallback<Consumer, SDKError> sdkCallback);

    /**
     * Refresh consumer information
     *
     * @param consumer            the consumer
     * @param androidSDKCallback the {@link SDKCallback} for the response
     */
    @MainThread
    void refreshConsumer(@NonNull Consumer consumer, @NonNull SDKCallback<Consumer, SDKError> androidSDKCallback);

    /**
     * Creates a new instance of @{@link ConsumerEnrollment}.
     *
     * @return a new instance of {@link ConsumerEnrollment}
     */
    @NonNull
    ConsumerEnrollment getNewConsumerEnrollment();

    /**
     * Gets the disclaimer that should be displayed to the user during consumer enrollment
     *
     * @param sdkCallback the {@link SDKCallback} for the response
     */
    @MainThread
    void getEnrollmentDisclaimer(@NonNull SDKCallback<String, SDKError> sdkCallback);

    /**
     * Gets the states available for enrollment
     *
     * @param country the {@link Country}
     * @return a list of {@link State}
     */
    List<State> getEnrollmentStates(Country country);

    /**
     * Reports whether or not an email address identifies an account
     *
     * @param email       a string that represents an email address
     * @param sdkCallback the {@link SDKCallback} for the result
     */
    @MainThread
    void checkConsumerExists(@NonNull String email, @NonNull SDKCallback<Boolean, SDKError> sdkCallback);

    /**
     * Validates a {@link ConsumerEnrollment}. Callers should make sure all validation errors
     * are taken care of before proceeding, i.e., the {@code errorMap} is empty when this method completes.
     *
     * @param consumerEnrollment the consumer being validated
     * @param errorMap           an empty {@link Map} that will be loaded with keys representing the specific field error and values that represent the type of error
     */
    void validateConsumerEnrollment(@NonNull ConsumerEnrollment consumerEnrollment, @NonNull Map<String, String> errorMap);

    /**
     * Enrolls a Consumer into AWSDK
     *
     * @param enrollment a {@link ConsumerEnrollment} containing information needed for storing consumer records
     * @param sdkValidatedCallback      the {@link SDKValidatedCallback} for the response (Consumer).
     */
    @MainThread
    void enrollConsumer(@NonNull ConsumerEnrollment enrollment, @NonNull SDKValidatedCallback<Consumer, SDKPasswordError> sdkValidatedCallback);

    /**
     * Enrolls a Consumer into AWSDK
     *
     * @param enrollment      a {@link ConsumerEnrollment} containing information needed for storing consumer records
     * @param enrollToAW      whether or not to enroll to AW
     * @param enrollToPayer   whether or not to enroll to payer
     * @param sdkAndroidValidatedCallback the {@link SDKValidatedCallback} for the response (Consumer).
     */
    @Deprecated
    @MainThread
    void enrollConsumer(@NonNull ConsumerEnrollment enrollment, boolean enrollToAW, boolean enrollToPayer, @NonNull SDKValidatedCallback<Consumer, SDKPasswordError> sdkAndroidValidatedCallback);

    /**
     * Accepts an outstanding disclaimer for an SDK user
     *
     * @param authentication the {@link Authentication}
     * @param sdkCallback    the {@link SDKCallback} for the response
     */
    @MainThread
    void acceptOutstandingDisclaimer(@NonNull Authentication authentication, @NonNull SDKCallback<Void, SDKError> sdkCallback);

    /**
     * Gets a new instance of {@link ConsumerUpdate}
     *
     * @return a new instance of {@link ConsumerUpdate}
     */
    @NonNull
    ConsumerUpdate getNewConsumerUpdate(@NonNull Consumer consumer);

    /**
     * Validates a {@link ConsumerUpdate}. Callers should make sure all validation errors
     * are taken care of before proceeding, i.e., the {@code errorMap} is empty when this method completes.
     *
     * @param consumerUpdate the consumer being validated
     * @param errorMap       an empty {@link Map} that will be loaded with keys representing the specific field error and values that represent the type of error
     */
    void validateConsumerUpdate(@NonNull ConsumerUpdate consumerUpdate, @NonNull Map<String, String> errorMap);

    /**
     * Updates a consumer
     *
     * @param consumerUpdate the consumer update method
     * @param sdkCallback    the {@link SDKValidatedCallback} for the response
     */
    @MainThread
    void updateConsumer(@NonNull ConsumerUpdate consumerUpdate, @NonNull SDKValidatedCallback<Consumer, SDKPasswordError> sdkCallback);

    /**
     * Completes the enrollment of a pending consumer.
     *
     * @param authentication       the passed in authentication from the login call
     * @param state                the legal {@link State} residence for the provider of care
     * @param consumerPassword     the desired password for the AWSDK user credentials account
     * @param securityQuestionCode the desired security question code for the AWSDK user credentials account
     * @param sdkCallback          the {@link SDKCallback} for the response
     */
    @MainThread
    void completeEnrollment(@NonNull Authentication authentication,
                            @NonNull State state,
                            @NonNull String consumerPassword,
                            @NonNull String securityQuestionCode,
                            @NonNull SDKCallback<Consumer, SDKPasswordError> sdkCallback);

    /**
     * Requests account access from another user account holder
     *
     * @param consumer        an authenticated consumer
     * @param dependentEmail  an e-mail address of another account to request access
     * @param sdkCallback     the {@link SDKCallback} for the response
     */
    @MainThread
    void requestDependentAccess(@NonNull Consumer consumer,
                                @NonNull String dependentEmail,
                                @NonNull SDKCallback<List<Consumer>, SDKError> sdkCallback);

    /**
     * Retrieves all outstanding dependent access requests for this consumer.
     *
     * @param currentConsumer an authenticated consumer
     * @param sdkCallback     the {@link SDKCallback} for the result
     */
    @MainThread
    void getDependentAccessRequests(@NonNull Consumer currentConsumer,
                                    @NonNull SDKCallback<DependentAccessRequestAnswer, SDKError> sdkCallback);

    /**
     * Allow consumer relationships
     *
     * @param answer    the {@link DependentAccessRequestAnswer} from a consumer
     * @param consumers the list of {@link Consumer} to set up relationships with
     * @param sdkCallback   the {@link SDKCallback} for the response
     */
    @MainThread
    void acceptDependentAccessRequest(@NonNull DependentAccessRequestAnswer answer,
                                      @NonNull List<Consumer> consumers,
                                      @NonNull SDKCallback<Void, SDKError> sdkCallback);

    /**
     * Disallow a consumer relationship
     *
     * @param answer  the {@link DependentAccessRequestAnswer} from a consumer
     * @param sdkCallback the {@link SDKCallback} for the response
     */
    @MainThread
    void declineDependentAccessRequest(@NonNull DependentAccessRequestAnswer answer,
                                       @NonNull SDKCallback<Void, SDKError> sdkCallback);

    /**
     * Gets a new instance of {@link DependentEnrollment}
     *
     * @param parent parent consumer
     * @return a new instance of {@link DependentEnrollment}
     */
    @NonNull
    DependentEnrollment getNewDependentEnrollment(@NonNull Consumer parent);

    /**
     * Enrolls a dependent into AWSDK
     *
     * @param dependentEnrollment a {@link DependentEnrollment} containing information needed for storing consumer records
     * @param enrollInAW          whether or not to enroll to visit console
     * @param sdkValidatedCallback        the {@link SDKValidatedCallback} for the response (Consumer)
     */
    @MainThread
    void enrollDependent(@NonNull DependentEnrollment dependentEnrollment, boolean enrollInAW, @NonNull SDKValidatedCallback<Consumer, SDKError> sdkValidatedCallback);

    /**
     * Gets a list of dependents for this consumer
     *
     * @param consumer    an authenticated consumer
     * @param sdkCallback the {@link SDKCallback} for the response
     */
    @MainThread
    void getDependents(@NonNull Consumer consumer, @NonNull SDKCallback<List<Consumer>, SDKError> sdkCallback);

    /**
     * Gets a new instance of {@link DependentUpdate}
     *
     * @param dependent the dependent update object
     * @return a new instance of {@link DependentUpdate}
     */
    @NonNull
    DependentUpdate getNewDependentUpdate(@NonNull Consumer dependent);

    /**
     * Validates a {@link DependentUpdate}
     *
     * @param dependentUpdate the dependent being validated
     * @param errorMap        a {@link Map} loaded with field-level error codes
     */
    void validateDependentUpdate(@NonNull DependentUpdate dependentUpdate, @NonNull Map<String, String> errorMap);

    /**
     * Validates a {@link DependentEnrollment}
     *
     * @param dependentEnrollment the dependent being validated
     * @param errorMap            a {@link Map} loaded with field-level error codes
     */
    void validateDependentEnrollment(@NonNull DependentEnrollment dependentEnrollment, @NonNull Map<String, String> errorMap);

    /**
     * Updates a dependent
     *
     * @param dependentUpdate the consumer update object
     * @param sdkCallback     the {@link SDKCallback} for the response
     */
    @MainThread
    void updateDependent(@NonNull DependentUpdate dependentUpdate, @NonNull SDKValidatedCallback<Consumer, SDKError> sdkCallback);

    /**
     * Gets a consumer's allergies
     *
     * @param consumer           an authenticated consumer
     * @param sdkCallback        the {@link SDKCallback} for the response
     */
    @MainThread
    void getAllergies(@NonNull Consumer consumer, @NonNull SDKCallback<List<Allergy>, SDKError> sdkCallback);

    /**
     * Updates a consumer's allergies
     *
     * @param consumer     an authenticated consumer
     * @param allergyList  the list of {@link Allergy} for the consumer
     * @param sdkCallback  the {@link SDKCallback} for the response
     */
    @MainThread
    void updateAllergies(@NonNull Consumer consumer, @NonNull List<Allergy> allergyList, @NonNull SDKCallback<Void, SDKError> sdkCallback);

    /**
     * Gets a consumer's health information
     *
     * @param consumer           an authenticated consumer
     * @param sdkCallback        the {@link SDKCallback} for the response
     */
    @MainThread
    void getHealthSummary(@NonNull Consumer consumer, @NonNull SDKCallback<HealthSummary, SDKError> sdkCallback);

    /**
     * Gets a consumer's medications
     *
     * @param consumer     an authenticated consumer
     * @param sdkCallback  the {@link SDKCallback} for the response
     */
    @MainThread
    void getMedications(@NonNull Consumer consumer, @NonNull SDKCallback<List<Medication>, SDKError> sdkCallback);

    /**
     * Updates a consumer's medications
     *
     * @param consumer   an authenticated consumer
     * @param medications  the list of {@link Medication} for the consumer
     * @param sdkCallback  the {@link SDKCallback} for the response
     */
    @MainThread
    void updateMedications(@NonNull Consumer consumer, @NonNull List<Medication> medications, @NonNull SDKCallback<Void, SDKError> sdkCallback);

    /**
     * Searches medications
     *
     * @param consumer    an authenticated consumer
     * @param searchText  the search text
     * @param sdkCallback the {@link SDKValidatedCallback} for the response
     */
    void searchMedications(Consumer consumer, String searchText, SDKValidatedCallback<List<Medication>, SDKError> sdkCallback);

    /**
     * Gets a consumer's medical conditions
     *
     * @param consumer           an authenticated consumer
     * @param sdkCallback        the {@link SDKCallback} for the response
     */
    @MainThread
    void getConditions(@NonNull Consumer consumer, @NonNull SDKCallback<List<Condition>, SDKError> sdkCallback);

    /**
     * Updates a consumer's medical conditions
     *
     * @param consumer     an authenticated consumer
     * @param conditions   the list of {@link Condition} for the consumer
     * @param sdkCallback  the {@link SDKCallback} for the response
     */
    @MainThread
    void updateConditions(@NonNull Consumer consumer, @NonNull List<Condition> conditions, @NonNull SDKCallback<Void, SDKError> sdkCallback);

    /**
     * Retrieve the vitals for a consumer.
     *
     * @param consumer           an authenticated consumer
     * @param visitContext       the {@link VisitContext} containing visit parameters
     * @param sdkCallback        the {@link SDKCallback} for the response
     */
    @MainThread
    void getVitals(@NonNull Consumer consumer, @NonNull VisitContext visitContext, @NonNull SDKCallback<Vitals, SDKError> sdkCallback);

    /**
     * Updates vitals for a consumer
     *
     * @param consumer     an authenticated consumer
     * @param vitals       the {@link Vitals} to update
     * @param visitContext the {@link VisitContext} for the vitals
     * @param sdkCallback  the {@link SDKCallback} for the response
     */
    @MainThread
    void updateVitals(@NonNull Consumer consumer, @NonNull Vitals vitals, @NonNull VisitContext visitContext, @NonNull SDKValidatedCallback<Void, SDKError> sdkCallback);

    /**
     * Creates a new instance of {@link Vitals}
     *
     * @return a new {@link Vitals}
     */
    @NonNull
    Vitals getNewVitals();

    /**
     * validates {@link Vitals}
     *
     * @param vitals   the {@link Vitals}
     * @param errorMap a map for field level validation errors
     */
    void validateVitals(@NonNull Vitals vitals, @NonNull Map<String, String> errorMap);

    /**
     * Initiates and starts consumer account recovery
     *
     * @param phone   the phone used for the consumer account
     * @param dob     the date of birth of the consumer
     * @param callback the {@link SDKValidatedCallback} for the response ({@link RecoverEmailResponse})
     */
    @MainThread
    void recoverEmail(@NonNull String phone, @NonNull SDKLocalDate dob, @NonNull SDKValidatedCallback<RecoverEmailResponse, SDKError> callback);

    /**
     * Initiates and starts resetting password for user account
     *
     * @param userName  the username of the account
     * @param email     the email for account verification
     * @param dob       the date of birth of the consumer
     * @param callback the {@link SDKCallback} for the response (void)
     */
    @MainThread
    void resetPassword(@NonNull final String userName,
                       @NonNull final String email,
                       @NonNull final SDKLocalDate dob,
                       @NonNull SDKValidatedCallback<Void, SDKError> callback);

    /**
     * Sets the legal residence state for this consumer
     *
     * @param consumer    the consumer
     * @param state       a legal {@link State} of residence
     * @param sdkCallback the {@link SDKCallback} for the result
     */
    @MainThread
    void setLegalResidence(@NonNull Consumer consumer,
                           @NonNull State state,
                           @NonNull SDKCallback<Void, SDKError> sdkCallback);

    /**
     * Gets the current health documents for an authenticated consumer
     *
     * @param consumer     an authenticated {@link Consumer}
     * @param sortOrder    the {@link SortOrder} of the health document list
     * @param sdkCallback  the {@link SDKCallback} for the result
     */
    @MainThread
    void getHealthDocumentRecords(@NonNull Consumer consumer,
                                  @NonNull SortOrder sortOrder,
                                  @NonNull SDKCallback<List<DocumentRecord>, SDKError> sdkCallback);

    /**
     * Removes a health document record from the current consumer's profile
     *
     * @param consumer       an authenticated {@link Consumer}
     * @param documentRecord the {@link DocumentRecord} tracking the document
     * @param sdkCallback   the {@link SDKCallback} for the result
     */
    @MainThread
    void removeHealthDocumentRecord(@NonNull Consumer consumer,
                                    @NonNull DocumentRecord documentRecord,
                                    @NonNull SDKCallback<Void, SDKError> sdkCallback);

    /**
     * Processes the addition of a single document to a consumer profile
     *
     * @param consumer         the authenticated {@link Consumer}
     * @param uploadAttachment a {@link UploadAttachment} containing document information
     * @param sdkCallback        the {@link SDKCallback} for the result
     */
    @MainThread
    void addHealthDocument(@NonNull Consumer consumer,
                           @NonNull UploadAttachment uploadAttachment,
                           @NonNull SDKValidatedCallback<DocumentRecord, SDKError> sdkCallback) throws IOException;

    /**
     * Retrieves a {@link FileAttachment}
     *
     * @param consumer         the authenticated {@link Consumer}
     * @param documentRecord   the {@link DocumentRecord} containing the attachment
     * @param sdkCallback       the {@link SDKCallback} for the result
     */
    @UiThread
    void getHealthDocumentRecordAttachment(@NonNull Consumer consumer,
                                           @NonNull DocumentRecord documentRecord,
                                           @NonNull SDKCallback<FileAttachment, SDKError> sdkCallback);

    /**
     * Creates a new instance of {@link ExamDataRequest}
     *
     * @param reportId         the report id
     * @param examDate         the exam date
     * @param sourceDataFormat the source data format
     * @return a new {@link ExamDataRequest}
     */
    @NonNull
    ExamDataRequest newExamDataRequest(@NonNull String reportId, @NonNull Date examDate, @NonNull String sourceDataFormat);

    /**
     * Adds tracker data
     *
     * @param consumer        the consumer
     * @param trackersRequest the {@link TrackersRequest}
     * @param sdkCallback     the {@link SDKCallback} for the response (void)
     */
    void addTrackers(@NonNull Consumer consumer, @NonNull TrackersRequest trackersRequest, @NonNull final SDKCallback<Void, SDKError> sdkCallback);

    /**
     * Searches for tracker data
     *
     * @param consumer  the consumer
     * @param template  the {@link TrackerTemplate} to search for or null to bypass
     * @param startDate the start date for the search or null to bypass
     * @param endDate   the end date for the search or null to bypass
     */
    void searchTrackers(@NonNull Consumer consumer, @Nullable TrackerTemplate template, @Nullable Date startDate, @Nullable Date endDate, @NonNull final SDKCallback<List<Tracker>, SDKError> sdkCallback);

    /**
     * Deletes tracker data
     *
     * @param consumer  the consumer
     * @param template  the {@link TrackerTemplate} to search for or null to bypass
     * @param startDate the start date for the search or null to bypass
     * @param endDate   the end date for the search or null to bypass
     * @param sdkCallback   the {@link SDKCallback} for the response (void)
     */
    void deleteTrackers(@NonNull Consumer consumer, @Nullable TrackerTemplate template, @Nullable Date startDate, @Nullable Date endDate, @NonNull final SDKCallback<Void, SDKError> sdkCallback);

    /**
     * Gets notifications for a consumer
     *
     * @param consumer        the consumer
     * @param sdkCallback     the handler that will be called with result
     */
    void getNotifications(@NonNull final Consumer consumer, @NonNull final SDKCallback<Notifications, SDKError> sdkCallback);

    /**
     * Creates a {@link DeviceIntegrationRequest}
     *
     * @param visit the {@link Visit}
     * @return a {@link DeviceIntegrationRequest}
     */
    @NonNull
    DeviceIntegrationRequest newDeviceIntegrationRequest(@NonNull Visit visit);

    /**
     * Adds a device integration
     *
     * @param consumer          the consumer
     * @param deviceIntegrationRequest the device integration request
     * @param sdkCallback           the {@link SDKCallback} for the response
     */
    void addDeviceIntegration(@NonNull Consumer consumer, @NonNull DeviceIntegrationRequest deviceIntegrationRequest, @NonNull SDKCallback<DeviceIntegration, SDKError> sdkCallback);

    /**
     * Adds a service key to the consumer's current device integrations.
     *
     * @param consumer   the consumer
     * @param serviceKey the key of the service integration type
     * @param sdkCallback    the {@link SDKCallback} for the response
     */
    void addServiceKey(@NonNull Consumer consumer, @NonNull String serviceKey, @NonNull SDKCallback<Void, SDKError> sdkCallback);

    /**
     * Gets a list of past providers that are currently in the consumer's account.
     *
     * @param consumer        An authenticated consumer.
     * @param totalResults  The maximum number of results to return.
     * @param sdkCallback        The {@link SDKCallback} for the result.
     */
    @MainThread
    void getPastProviders(@NonNull Consumer consumer,
                          @Nullable Integer totalResults,
                          @NonNull SDKCallback<List<Provider>, SDKError> sdkCallback);

    /**
     * Retrieves the Visit Reports for a user
     *
     * @param consumer           The authenticated consumer.
     * @param visitReportDateRange    The date range of the visit reports that need to be retrieved.
     * @param isChargeable       True if only chargeable visits, otherwise false.
     * @param includeVisitAnswers True if Visit Fact / Answer detail is desired, otherwise false.
     * @param sdkCallback           The {@link SDKCallback} for the result.
     */
    @MainThread
    void getVisitReports(@NonNull Consumer consumer,
                         @Nullable SDKLocalDate visitReportDateRange,
                         @Nullable Boolean isChargeable,
                         boolean includeVisitAnswers,
                         @NonNull SDKCallback<List<VisitReport>, SDKError> sdkCallback);


    /**
     * Retrieves VisitReport Detail for a user using the {@link VisitReport} object
     *
     * @param consumer           the authenticated consumer.
     * @param visitReport        the visit reports that need to be retrieved details for
     * @param androidSDKCallback            the {@link SDKCallback} for the result.
     */
    @MainThread
    void getVisitReportDetail(@NonNull Consumer consumer,
                              @NonNull VisitReport visitReport,
                              @NonNull SDKCallback<VisitReportDetail, SDKError> androidSDKCallback);

    /**
     * Retrieves VisitReport Detail for a user using the {@link String} visitReportKey
     *
     * @param consumer           the authenticated consumer.
     * @param visitReportKey     the visit reports key that need to be retrieved details for
     * @param androidSDKCallback            the {@link SDKCallback} for the result.
     */
    @MainThread
    void getVisitReportDetail(@NonNull Consumer consumer,
                              @NonNull String visitReportKey,
                              @NonNull SDKCallback<VisitReportDetail, SDKError> androidSDKCallback);

    /**
     * Retrieves the VisitReport attachments for a user using the {@link VisitReport} object
     *
     * @param consumer           the authenticated consumer.
     * @param visitReport        the visit reports that need to be retrieved
     * @param sdkCallback            the {@link SDKCallback} for the result.
     */
    @UiThread
    void getVisitReportAttachment(@NonNull Consumer consumer,
                                  @NonNull VisitReport visitReport,
                                  @NonNull SDKCallback<FileAttachment, SDKError> sdkCallback);

    /**
     * Retrieves the VisitReport attachments for a user using the {@link String} visitReportKey
     *
     * @param consumer           the authenticated consumer.
     * @param visitReportKey     the visit reports key that need to be retrieved
     * @param sdkCallback            the {@link SDKCallback} for the result.
     */
    @UiThread
    void getVisitReportAttachment(@NonNull Consumer consumer,
                                  @NonNull String visitReportKey,
                                  @NonNull SDKCallback<FileAttachment, SDKError> sdkCallback);

    /**
     * Creates a new instance of {@link ConsumerDetailsOverride}
     *
     * @return a new {@link ConsumerDetailsOverride}
     */
    @NonNull
    ConsumerDetailsOverride newConsumerDetailsOverride();

    /**
     * Search tracker templates
     *
     * @param searchText the search text
     * @param sdkCallback    the {@link SDKCallback} for the response
     */
    void searchTrackerTemplates(@Nullable String searchText, @NonNull final SDKCallback<List<TrackerTemplate>, SDKError> sdkCallback);

    /**
     * Creates a new tracker entry
     *
     * @param template       the {@link TrackerTemplate}
     * @param dataPointList  the list of {@link TrackerDataPointEntry}
     * @return a {@link TrackerEntry}
     */
    @NonNull
    TrackerEntry newTrackerEntry(@NonNull TrackerTemplate template, @NonNull List<TrackerDataPointEntry> dataPointList);

    /**
     * Creates a new Tracker DataPoint entry
     *
     * @param dataPointTemplate the {@link TrackerComponentTemplate}
     * @param value             the value
     * @return a {@link TrackerDataPointEntry}
     */
    @NonNull
    TrackerDataPointEntry newTrackerDataPointEntry(@NonNull TrackerComponentTemplate dataPointTemplate, double value);

    /**
     * Creates a new {@link TrackersRequest}
     *
     * @param startDate     the start date (nullable)
     * @param trackerEntries the list of {@link TrackerEntry}
     * @return a new {@link TrackersRequest}
     */
    @NonNull
    TrackersRequest newTrackersRequest(@Nullable Date startDate, @NonNull List<TrackerEntry> trackerEntries);
}
