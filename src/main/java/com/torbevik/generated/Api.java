/*
 * Declares the Java face of an object that lives in native code: an abstract type with one init
 * method and a long list of getters that each return one object, plus a static native factory that
 * takes the platform-side helpers and returns an Api. The private nested proxy implements every
 * abstract method by passing its stored native handle, and any argument, to a private native
 * method of matching name, so all behaviour and all state apart from that handle sit on the native
 * side. The proxy refuses a zero handle when built and releases the handle at most once, through
 * destroy or through finalize when the collector reclaims it. Callers obtain an instance from the
 * factory, pass platform details, a cache directory and a result listener to init, and ask the
 * getters for the objects they work with.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callers hold instances through this abstract type only; the one subclass defined here is private
 * and nested, so code outside Api cannot name it, cast to it or call its destroy method directly.
 */
public abstract class Api {
    /**
     * Reports its outcome through the listener rather than a return value; the listener is
     * parameterised with Boolean and NativeError, so whatever result the native side produces
     * reaches the caller only there, and the return of init itself carries nothing.
     */
    public abstract void init(
            PlatformInfo platform_info,
            String cache_dir,
            ResultListener<Boolean, NativeError> callback);

    /**
     * From here to the end of the list, getPasswordController is the only getter that takes an
     * argument, and none has a body, so a subclass must implement all of them; the proxy below
     * does so one by one in the same order.
     */
    public abstract FlowRunner getFlowRunner();
    public abstract KeepAliveService getKeepAliveService();
    public abstract NetworkStateObserver getNetworkStateObserver();
    public abstract PushNotificationHandler getPushNotificationHandler();
    public abstract DeepLinkHandler getDeepLinkHandler();
    public abstract LoginController getLoginController();
    /**
     * The flag is passed through unchanged by the proxy, so how it shapes the returned object is
     * decided entirely in native code.
     */
    public abstract PasswordController getPasswordController(
            boolean is_repeated_visit);
    public abstract PatientsController getPatientsController();
    public abstract WhatToDoController getWhatToDoController();
    public abstract WaitingRoomController getWaitingRoomController();
    public abstract OnlineSessionController getOnlineSessionController();
    public abstract JoinVisitAlertController getJoinVisitAlertController();
    public abstract StartSessionController getStartSessionController();
    /**
     * The return type is IServiceController while the getter name drops the leading letter; trace
     * users by the type name, since a search for ServiceController alone also matches this getter.
     */
    public abstract IServiceController getServiceController();
    public abstract ExamController getExamController();
    public abstract VisitNotificationController getVisitNotificationController();
    public abstract DeviceController getDeviceController();
    public abstract DevicePairingController getDevicePairingController();
    public abstract SettingsController getSettingsController();
    public abstract ChooseProviderController getChooseProviderController();
    public abstract StartGeneralImpressionController getStartGeneralImpressionController();
    public abstract RecordVideoController getRecordVideoController();
    public abstract ReviewAndUploadVideoController getReviewAndUploadVideoController();
    public abstract AttachmentsController getAttachmentsController();
    public abstract ExternalExamsController getExternalExamsController();
    public abstract CreateOnlineVisitController getCreateOnlineVisitController();
    public abstract CreateOfflineVisitController getCreateOfflineVisitController();
    public abstract ForwardExamController getForwardExamController();
    public abstract AcademyController getAcademyController();
    public abstract RequestPermissionsController getRequestPermissionsController();
    public abstract RequestPushNotificationPermissionsController getRequestPushNotificationPermissionsController();
    public abstract PatientHistoryController getPatientHistoryController();
    public abstract GeneralConsentController getGeneralConsentController();
    public abstract ShowOnlineSupportController getShowOnlineSupportController();
    public abstract AskToShowNewNoteController getAskToShowNewNoteController();
    public abstract SymptomsSurveyController getSymptomsSurveyController();
    public abstract PostVisitSurveyController getPostVisitSurveyController();
    public abstract PushNotificationSurveyController getPushNotificationSurveyController();
    public abstract CancelledVisitSurveyController getCancelledVisitSurveyController();
    public abstract OfflineExamReflectionController getOfflineExamReflectionController();
    public abstract ShowCreateOfflineExternalExamAlertController getShowCreateOfflineExternalExamAlertController();
    public abstract ListRecommendedCheckupsBySymptomsListController getListRecommendedCheckupsBySymptomsListController();
    public abstract RestoreRecommendedCheckupsListController getRestoreRecommendedCheckupsListController();
    public abstract VisitSummaryController getVisitSummaryController();
    public abstract ValidateAllPreviousStepsFinishedDataProcessingController getValidateAllPreviousStepsFinishedDataProcessingController();
    public abstract DialogController getDialogController();
    public abstract ConfirmUserDetailsController getConfirmUserDetailsController();
    public abstract MainController getMainController();
    public abstract ExamForwardSentController getExamForwardSentController();
    public abstract JoinOnlineVisitAccordingToStatusController getJoinOnlineVisitAccordingToStatusController();
    public abstract CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController getCheckIfOfflineExamIsInProgressOrTryToJoinOnlineController();
    public abstract WifiValidationController getWifiValidationController();
    public abstract JoinActiveVisitConfirmationController getJoinActiveVisitConfirmationController();
    public abstract AcademyContinueController getAcademyContinueController();
    public abstract CheckIfPhoneCallRunningController getCheckIfPhoneCallRunningController();
    public abstract RegistrationController getRegistrationController();
    public abstract EmailController getEmailController();
    public abstract BirthdayController getBirthdayController();
    public abstract NameController getNameController();
    public abstract ProfessionalIdController getProfessionalIdController();
    public abstract UsernameController getUsernameController();
    public abstract GenderController getGenderController();
    public abstract SelectPasswordController getSelectPasswordController();
    public abstract PhoneNumberController getPhoneNumberController();
    public abstract OrganizationCodeController getOrganizationCodeController();
    public abstract ExternalIdController getExternalIdController();
    public abstract ProfilePreviewController getProfilePreviewController();
    public abstract WelcomeController getWelcomeController();
    public abstract SignUpController getSignUpController();
    public abstract TermsOfUseController getTermsOfUseController();
    public abstract ChooseZipCodeController getChooseZipCodeController();
    public abstract ChooseStateController getChooseStateController();
    public abstract ChooseCountryController getChooseCountryController();
    public abstract ChooseInsurerController getChooseInsurerController();
    public abstract CustomFieldsController getCustomFieldsController();
    public abstract WelcomeExclusiveStateController getWelcomeExclusiveStateController();
    public abstract PatientProfilePreviewController getPatientProfilePreviewController();
    public abstract CreatePatientController getCreatePatientController();
    public abstract NewPatientController getNewPatientController();
    public abstract UpdatePatientController getUpdatePatientController();
    public abstract UpdateUserController getUpdateUserController();
    public abstract BillingWebViewController getBillingWebViewController();
    public abstract RegistrationWebViewTosController getRegistrationWebViewTosController();
    public abstract BillingPrePaymentController getBillingPrePaymentController();
    public abstract ChooseHealthInsurancePlanController getChooseHealthInsurancePlanController();
    public abstract ShareWithFriendController getShareWithFriendController();
    public abstract ActiveSharedExamsController getActiveSharedExamsController();
    public abstract PairingWelcomeController getPairingWelcomeController();
    public abstract ValidateApprovedEulaController getValidateApprovedEulaController();
    public abstract BiometricSaveCredentialsDialogController getBiometricSaveCredentialsDialogController();
    public abstract AmWellChoosePracticeController getAmWellChoosePracticeController();
    public abstract AmWellCreateUpdatePaymentController getAmWellCreateUpdatePaymentController();
    public abstract AmWellPaymentController getAmWellPaymentController();
    public abstract AmWellWaitingRoomController getAmWellWaitingRoomController();
    public abstract TermsCategoriesController getTermsCategoriesController();
    public abstract OutstandingDisclaimerController getOutstandingDisclaimerController();
    public abstract TermsListController getTermsListController();
    public abstract TermsDetailedController getTermsDetailedController();
    public abstract AmWellVisitDetailsController getAmWellVisitDetailsController();
    public abstract AmWellSelectInsurerController getAmWellSelectInsurerController();
    public abstract AmWellInsertSubscribersDetailsController getAmWellInsertSubscribersDetailsController();
    public abstract AmWellInsertSubscriptionCodeController getAmWellInsertSubscriptionCodeController();
    public abstract AmWellPharmacyController getAmWellPharmacyController();
    public abstract AmWellShippingAddressController getAmWellShippingAddressController();
    public abstract AmWellChooseStateController getAmWellChooseStateController();
    public abstract AmWellVisitProfilePreviewController getAmWellVisitProfilePreviewController();

    /**
     * Static and native, so the JVM binds it to a symbol in a loaded native library; that library
     * must be loaded before the first call, or the call fails with UnsatisfiedLinkError. It takes
     * fourteen collaborators and nothing in this class stores them, so how long they are kept, and
     * when they are called back, is decided by native code. Its declared result is Api, and the
     * proxy below is the only concrete Api in this file.
     */
    public static native Api createApi(
            EventLoop event_loop,
            HttpPlatformClient http_client,
            ThreadLauncher thread_launcher,
            DispatchUrlCallback dispatch_url_callback,
            TytoLoggerCallback tyto_logger,
            StorageHelper storage_helper,
            LocaleHelper locale_helper,
            TytoBus tyto_bus,
            IActivityMonitor activity_monitor,
            NetworkAnalyzer network_analyzer,
            AnalyticsReporter analytics_reporter,
            PlatformDelegate platform_delegate,
            FlowModelRegistry flow_model_registry,
            PlatformStepFactory platform_step_factory
    );


    /**
     * Wraps one native object: nativeRef names it and destroyed records whether it was released;
     * these two fields are the proxy's only state, and every method either forwards the handle to
     * native code or manages its release.
     */
    private static final class CppProxy extends Api
    {
        /**
         * Opaque 64-bit value whose meaning belongs to native code; Java only compares it with
         * zero in the constructor and passes it as the first argument of each native call. Being
         * final, it is visible to every thread once construction ends, and the getters read it
         * without locking.
         */
        private final long nativeRef;
        /**
         * Release guard: destroy may run on an application thread and on the finalizer thread, so
         * an atomic flag is used; starting at false means a fresh proxy still owns its native
         * object.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so within Java only code inside Api could call it; native code can still build
         * proxies through JNI, which does not apply Java access checks.
         */
        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle before storing anything: new CppProxy(0) throws
            // RuntimeException with the message nativeRef is zero, while any nonzero value,
            // negative ones included, is accepted, since Java sets no other range on it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Frees the native object behind the handle; in this class only destroy calls it, and only
         * after the flag has flipped from false to true.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Idempotent release: the first call, explicit or from finalize, frees the native object,
         * and every later call returns without doing anything.
         */
        public void destroy()
        {
            // getAndSet stores true and returns the previous value in one atomic step, so of any
            // number of racing callers exactly one sees false. The local name shadows the field,
            // which is why the field is reached as this.destroyed.
            boolean destroyed = this.destroyed.getAndSet(true);
            // Worked case: an explicit destroy() gets false from getAndSet and calls
            // nativeDestroy; a later finalize runs destroy again, getAndSet now returns true, and
            // nothing is freed twice.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Backstop run on the garbage collector's finalizer thread once the proxy is unreachable,
         * so the native object is freed even if destroy is never called; when that happens is up
         * to the collector, which may be long after the last use or, at exit, not at all.
         */
        protected void finalize() throws Throwable
        {
            // Goes through destroy rather than nativeDestroy so that the flag stops a second
            // release when destroy already ran.
            destroy();
            // Chains to the superclass finalizer after the native release, the usual order for a
            // finalize override.
            super.finalize();
        }

        /**
         * Passes the listener object to native code as is; the proxy keeps no reference to it, so
         * whatever native code reports reaches the caller only through that object.
         */
        @Override
        public void init(
                PlatformInfo platform_info,
                String cache_dir,
                ResultListener<Boolean, NativeError> callback)
        {
            // Arguments cross unchanged and unchecked, so a null cache_dir or listener reaches
            // native code as null; the handle goes first to match the native signature below.
            native_init(this.nativeRef, platform_info, cache_dir, callback);
        }
        /**
         * Instance native method: native code also receives the proxy itself, yet the handle is
         * passed explicitly so native code need not read the field back through JNI.
         */
        private native void native_init(
                long nativeRef,
                PlatformInfo platform_info,
                String cache_dir,
                ResultListener<Boolean, NativeError> callback);

        /**
         * Every getter override from here to the end follows one pattern: pass nativeRef to the
         * matching private native method and return its result as is. Java caches nothing, so each
         * call crosses into native code again, and whether repeated calls give back the same
         * object is decided there.
         */
        @Override
        public FlowRunner getFlowRunner()
        {
            // If native code leaves a Java exception pending, it is thrown from here once the
            // native call returns, since none of these forwarding methods catches anything.
            return native_getFlowRunner(this.nativeRef);
        }
        /**
         * Private so only the override above uses it; the explicit long parameter carries the
         * handle into native code.
         */
        private native FlowRunner native_getFlowRunner(
                long nativeRef);

        @Override
        public KeepAliveService getKeepAliveService()
        {
            return native_getKeepAliveService(this.nativeRef);
        }
        private native KeepAliveService native_getKeepAliveService(
                long nativeRef);

        /**
         * Services, observers and handlers come back through the same plain forwarding as the
         * controllers; the proxy treats them no differently and adds no checks on the result, null
         * included.
         */
        @Override
        public NetworkStateObserver getNetworkStateObserver()
        {
            return native_getNetworkStateObserver(this.nativeRef);
        }
        private native NetworkStateObserver native_getNetworkStateObserver(
                long nativeRef);

        @Override
        public PushNotificationHandler getPushNotificationHandler()
        {
            return native_getPushNotificationHandler(this.nativeRef);
        }
        private native PushNotificationHandler native_getPushNotificationHandler(
                long nativeRef);

        @Override
        public DeepLinkHandler getDeepLinkHandler()
        {
            return native_getDeepLinkHandler(this.nativeRef);
        }
        private native DeepLinkHandler native_getDeepLinkHandler(
                long nativeRef);

        @Override
        public LoginController getLoginController()
        {
            return native_getLoginController(this.nativeRef);
        }
        private native LoginController native_getLoginController(
                long nativeRef);

        /**
         * Forwards the flag in the same call as the handle, handle first and flag second, matching
         * the parameter order of the native method below.
         */
        @Override
        public PasswordController getPasswordController(
                boolean is_repeated_visit)
        {
            return native_getPasswordController(this.nativeRef, is_repeated_visit);
        }
        /**
         * A primitive boolean, so there is no null case; true and false both pass through
         * untouched.
         */
        private native PasswordController native_getPasswordController(
                long nativeRef,
                boolean is_repeated_visit);

        @Override
        public PatientsController getPatientsController()
        {
            return native_getPatientsController(this.nativeRef);
        }
        private native PatientsController native_getPatientsController(
                long nativeRef);

        @Override
        public WhatToDoController getWhatToDoController()
        {
            return native_getWhatToDoController(this.nativeRef);
        }
        private native WhatToDoController native_getWhatToDoController(
                long nativeRef);

        @Override
        public WaitingRoomController getWaitingRoomController()
        {
            return native_getWaitingRoomController(this.nativeRef);
        }
        private native WaitingRoomController native_getWaitingRoomController(
                long nativeRef);

        @Override
        public OnlineSessionController getOnlineSessionController()
        {
            return native_getOnlineSessionController(this.nativeRef);
        }
        private native OnlineSessionController native_getOnlineSessionController(
                long nativeRef);

        @Override
        public JoinVisitAlertController getJoinVisitAlertController()
        {
            return native_getJoinVisitAlertController(this.nativeRef);
        }
        private native JoinVisitAlertController native_getJoinVisitAlertController(
                long nativeRef);

        @Override
        public StartSessionController getStartSessionController()
        {
            return native_getStartSessionController(this.nativeRef);
        }
        private native StartSessionController native_getStartSessionController(
                long nativeRef);

        /**
         * The override keeps the IServiceController return type of the abstract method, and the
         * native method returns that same type, so no cast happens in Java.
         */
        @Override
        public IServiceController getServiceController()
        {
            return native_getServiceController(this.nativeRef);
        }
        private native IServiceController native_getServiceController(
                long nativeRef);

        @Override
        public ExamController getExamController()
        {
            return native_getExamController(this.nativeRef);
        }
        private native ExamController native_getExamController(
                long nativeRef);

        @Override
        public VisitNotificationController getVisitNotificationController()
        {
            return native_getVisitNotificationController(this.nativeRef);
        }
        private native VisitNotificationController native_getVisitNotificationController(
                long nativeRef);

        @Override
        public DeviceController getDeviceController()
        {
            return native_getDeviceController(this.nativeRef);
        }
        private native DeviceController native_getDeviceController(
                long nativeRef);

        @Override
        public DevicePairingController getDevicePairingController()
        {
            return native_getDevicePairingController(this.nativeRef);
        }
        private native DevicePairingController native_getDevicePairingController(
                long nativeRef);

        @Override
        public SettingsController getSettingsController()
        {
            return native_getSettingsController(this.nativeRef);
        }
        private native SettingsController native_getSettingsController(
                long nativeRef);

        @Override
        public ChooseProviderController getChooseProviderController()
        {
            return native_getChooseProviderController(this.nativeRef);
        }
        private native ChooseProviderController native_getChooseProviderController(
                long nativeRef);

        @Override
        public StartGeneralImpressionController getStartGeneralImpressionController()
        {
            return native_getStartGeneralImpressionController(this.nativeRef);
        }
        private native StartGeneralImpressionController native_getStartGeneralImpressionController(
                long nativeRef);

        @Override
        public RecordVideoController getRecordVideoController()
        {
            return native_getRecordVideoController(this.nativeRef);
        }
        private native RecordVideoController native_getRecordVideoController(
                long nativeRef);

        @Override
        public ReviewAndUploadVideoController getReviewAndUploadVideoController()
        {
            return native_getReviewAndUploadVideoController(this.nativeRef);
        }
        private native ReviewAndUploadVideoController native_getReviewAndUploadVideoController(
                long nativeRef);

        @Override
        public AttachmentsController getAttachmentsController()
        {
            return native_getAttachmentsController(this.nativeRef);
        }
        private native AttachmentsController native_getAttachmentsController(
                long nativeRef);

        @Override
        public ExternalExamsController getExternalExamsController()
        {
            return native_getExternalExamsController(this.nativeRef);
        }
        private native ExternalExamsController native_getExternalExamsController(
                long nativeRef);

        @Override
        public CreateOnlineVisitController getCreateOnlineVisitController()
        {
            return native_getCreateOnlineVisitController(this.nativeRef);
        }
        private native CreateOnlineVisitController native_getCreateOnlineVisitController(
                long nativeRef);

        @Override
        public CreateOfflineVisitController getCreateOfflineVisitController()
        {
            return native_getCreateOfflineVisitController(this.nativeRef);
        }
        private native CreateOfflineVisitController native_getCreateOfflineVisitController(
                long nativeRef);

        @Override
        public ForwardExamController getForwardExamController()
        {
            return native_getForwardExamController(this.nativeRef);
        }
        private native ForwardExamController native_getForwardExamController(
                long nativeRef);

        @Override
        public AcademyController getAcademyController()
        {
            return native_getAcademyController(this.nativeRef);
        }
        private native AcademyController native_getAcademyController(
                long nativeRef);

        /**
         * Adding a getter means three matching edits: an abstract declaration in Api, an override
         * here, and a private native method whose Java name and signature the native library
         * exports; if the export is absent the override still compiles, and the first call fails
         * with UnsatisfiedLinkError.
         */
        @Override
        public RequestPermissionsController getRequestPermissionsController()
        {
            return native_getRequestPermissionsController(this.nativeRef);
        }
        private native RequestPermissionsController native_getRequestPermissionsController(
                long nativeRef);

        @Override
        public RequestPushNotificationPermissionsController getRequestPushNotificationPermissionsController()
        {
            return native_getRequestPushNotificationPermissionsController(this.nativeRef);
        }
        private native RequestPushNotificationPermissionsController native_getRequestPushNotificationPermissionsController(
                long nativeRef);

        @Override
        public PatientHistoryController getPatientHistoryController()
        {
            return native_getPatientHistoryController(this.nativeRef);
        }
        private native PatientHistoryController native_getPatientHistoryController(
                long nativeRef);

        @Override
        public GeneralConsentController getGeneralConsentController()
        {
            return native_getGeneralConsentController(this.nativeRef);
        }
        private native GeneralConsentController native_getGeneralConsentController(
                long nativeRef);

        @Override
        public ShowOnlineSupportController getShowOnlineSupportController()
        {
            return native_getShowOnlineSupportController(this.nativeRef);
        }
        private native ShowOnlineSupportController native_getShowOnlineSupportController(
                long nativeRef);

        @Override
        public AskToShowNewNoteController getAskToShowNewNoteController()
        {
            return native_getAskToShowNewNoteController(this.nativeRef);
        }
        private native AskToShowNewNoteController native_getAskToShowNewNoteController(
                long nativeRef);

        @Override
        public SymptomsSurveyController getSymptomsSurveyController()
        {
            return native_getSymptomsSurveyController(this.nativeRef);
        }
        private native SymptomsSurveyController native_getSymptomsSurveyController(
                long nativeRef);

        @Override
        public PostVisitSurveyController getPostVisitSurveyController()
        {
            return native_getPostVisitSurveyController(this.nativeRef);
        }
        private native PostVisitSurveyController native_getPostVisitSurveyController(
                long nativeRef);

        @Override
        public PushNotificationSurveyController getPushNotificationSurveyController()
        {
            return native_getPushNotificationSurveyController(this.nativeRef);
        }
        private native PushNotificationSurveyController native_getPushNotificationSurveyController(
                long nativeRef);

        @Override
        public CancelledVisitSurveyController getCancelledVisitSurveyController()
        {
            return native_getCancelledVisitSurveyController(this.nativeRef);
        }
        private native CancelledVisitSurveyController native_getCancelledVisitSurveyController(
                long nativeRef);

        @Override
        public OfflineExamReflectionController getOfflineExamReflectionController()
        {
            return native_getOfflineExamReflectionController(this.nativeRef);
        }
        private native OfflineExamReflectionController native_getOfflineExamReflectionController(
                long nativeRef);

        @Override
        public ShowCreateOfflineExternalExamAlertController getShowCreateOfflineExternalExamAlertController()
        {
            return native_getShowCreateOfflineExternalExamAlertController(this.nativeRef);
        }
        private native ShowCreateOfflineExternalExamAlertController native_getShowCreateOfflineExternalExamAlertController(
                long nativeRef);

        @Override
        public ListRecommendedCheckupsBySymptomsListController getListRecommendedCheckupsBySymptomsListController()
        {
            return native_getListRecommendedCheckupsBySymptomsListController(this.nativeRef);
        }
        private native ListRecommendedCheckupsBySymptomsListController native_getListRecommendedCheckupsBySymptomsListController(
                long nativeRef);

        @Override
        public RestoreRecommendedCheckupsListController getRestoreRecommendedCheckupsListController()
        {
            return native_getRestoreRecommendedCheckupsListController(this.nativeRef);
        }
        private native RestoreRecommendedCheckupsListController native_getRestoreRecommendedCheckupsListController(
                long nativeRef);

        @Override
        public VisitSummaryController getVisitSummaryController()
        {
            return native_getVisitSummaryController(this.nativeRef);
        }
        private native VisitSummaryController native_getVisitSummaryController(
                long nativeRef);

        @Override
        public ValidateAllPreviousStepsFinishedDataProcessingController getValidateAllPreviousStepsFinishedDataProcessingController()
        {
            return native_getValidateAllPreviousStepsFinishedDataProcessingController(this.nativeRef);
        }
        private native ValidateAllPreviousStepsFinishedDataProcessingController native_getValidateAllPreviousStepsFinishedDataProcessingController(
                long nativeRef);

        @Override
        public DialogController getDialogController()
        {
            return native_getDialogController(this.nativeRef);
        }
        private native DialogController native_getDialogController(
                long nativeRef);

        @Override
        public ConfirmUserDetailsController getConfirmUserDetailsController()
        {
            return native_getConfirmUserDetailsController(this.nativeRef);
        }
        private native ConfirmUserDetailsController native_getConfirmUserDetailsController(
                long nativeRef);

        @Override
        public MainController getMainController()
        {
            return native_getMainController(this.nativeRef);
        }
        private native MainController native_getMainController(
                long nativeRef);

        @Override
        public ExamForwardSentController getExamForwardSentController()
        {
            return native_getExamForwardSentController(this.nativeRef);
        }
        private native ExamForwardSentController native_getExamForwardSentController(
                long nativeRef);

        @Override
        public JoinOnlineVisitAccordingToStatusController getJoinOnlineVisitAccordingToStatusController()
        {
            return native_getJoinOnlineVisitAccordingToStatusController(this.nativeRef);
        }
        private native JoinOnlineVisitAccordingToStatusController native_getJoinOnlineVisitAccordingToStatusController(
                long nativeRef);

        @Override
        public CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController getCheckIfOfflineExamIsInProgressOrTryToJoinOnlineController()
        {
            return native_getCheckIfOfflineExamIsInProgressOrTryToJoinOnlineController(this.nativeRef);
        }
        private native CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController native_getCheckIfOfflineExamIsInProgressOrTryToJoinOnlineController(
                long nativeRef);

        @Override
        public WifiValidationController getWifiValidationController()
        {
            return native_getWifiValidationController(this.nativeRef);
        }
        private native WifiValidationController native_getWifiValidationController(
                long nativeRef);

        @Override
        public JoinActiveVisitConfirmationController getJoinActiveVisitConfirmationController()
        {
            return native_getJoinActiveVisitConfirmationController(this.nativeRef);
        }
        private native JoinActiveVisitConfirmationController native_getJoinActiveVisitConfirmationController(
                long nativeRef);

        @Override
        public AcademyContinueController getAcademyContinueController()
        {
            return native_getAcademyContinueController(this.nativeRef);
        }
        private native AcademyContinueController native_getAcademyContinueController(
                long nativeRef);

        @Override
        public CheckIfPhoneCallRunningController getCheckIfPhoneCallRunningController()
        {
            return native_getCheckIfPhoneCallRunningController(this.nativeRef);
        }
        private native CheckIfPhoneCallRunningController native_getCheckIfPhoneCallRunningController(
                long nativeRef);

        /**
         * Renaming a public override is a Java-only change, but renaming a private native method
         * changes the symbol the JVM looks up, so the native library must change in step.
         */
        @Override
        public RegistrationController getRegistrationController()
        {
            return native_getRegistrationController(this.nativeRef);
        }
        private native RegistrationController native_getRegistrationController(
                long nativeRef);

        @Override
        public EmailController getEmailController()
        {
            return native_getEmailController(this.nativeRef);
        }
        private native EmailController native_getEmailController(
                long nativeRef);

        @Override
        public BirthdayController getBirthdayController()
        {
            return native_getBirthdayController(this.nativeRef);
        }
        private native BirthdayController native_getBirthdayController(
                long nativeRef);

        @Override
        public NameController getNameController()
        {
            return native_getNameController(this.nativeRef);
        }
        private native NameController native_getNameController(
                long nativeRef);

        @Override
        public ProfessionalIdController getProfessionalIdController()
        {
            return native_getProfessionalIdController(this.nativeRef);
        }
        private native ProfessionalIdController native_getProfessionalIdController(
                long nativeRef);

        @Override
        public UsernameController getUsernameController()
        {
            return native_getUsernameController(this.nativeRef);
        }
        private native UsernameController native_getUsernameController(
                long nativeRef);

        @Override
        public GenderController getGenderController()
        {
            return native_getGenderController(this.nativeRef);
        }
        private native GenderController native_getGenderController(
                long nativeRef);

        @Override
        public SelectPasswordController getSelectPasswordController()
        {
            return native_getSelectPasswordController(this.nativeRef);
        }
        private native SelectPasswordController native_getSelectPasswordController(
                long nativeRef);

        @Override
        public PhoneNumberController getPhoneNumberController()
        {
            return native_getPhoneNumberController(this.nativeRef);
        }
        private native PhoneNumberController native_getPhoneNumberController(
                long nativeRef);

        @Override
        public OrganizationCodeController getOrganizationCodeController()
        {
            return native_getOrganizationCodeController(this.nativeRef);
        }
        private native OrganizationCodeController native_getOrganizationCodeController(
                long nativeRef);

        @Override
        public ExternalIdController getExternalIdController()
        {
            return native_getExternalIdController(this.nativeRef);
        }
        private native ExternalIdController native_getExternalIdController(
                long nativeRef);

        @Override
        public ProfilePreviewController getProfilePreviewController()
        {
            return native_getProfilePreviewController(this.nativeRef);
        }
        private native ProfilePreviewController native_getProfilePreviewController(
                long nativeRef);

        @Override
        public WelcomeController getWelcomeController()
        {
            return native_getWelcomeController(this.nativeRef);
        }
        private native WelcomeController native_getWelcomeController(
                long nativeRef);

        @Override
        public SignUpController getSignUpController()
        {
            return native_getSignUpController(this.nativeRef);
        }
        private native SignUpController native_getSignUpController(
                long nativeRef);

        @Override
        public TermsOfUseController getTermsOfUseController()
        {
            return native_getTermsOfUseController(this.nativeRef);
        }
        private native TermsOfUseController native_getTermsOfUseController(
                long nativeRef);

        @Override
        public ChooseZipCodeController getChooseZipCodeController()
        {
            return native_getChooseZipCodeController(this.nativeRef);
        }
        private native ChooseZipCodeController native_getChooseZipCodeController(
                long nativeRef);

        @Override
        public ChooseStateController getChooseStateController()
        {
            return native_getChooseStateController(this.nativeRef);
        }
        private native ChooseStateController native_getChooseStateController(
                long nativeRef);

        @Override
        public ChooseCountryController getChooseCountryController()
        {
            return native_getChooseCountryController(this.nativeRef);
        }
        private native ChooseCountryController native_getChooseCountryController(
                long nativeRef);

        @Override
        public ChooseInsurerController getChooseInsurerController()
        {
            return native_getChooseInsurerController(this.nativeRef);
        }
        private native ChooseInsurerController native_getChooseInsurerController(
                long nativeRef);

        @Override
        public CustomFieldsController getCustomFieldsController()
        {
            return native_getCustomFieldsController(this.nativeRef);
        }
        private native CustomFieldsController native_getCustomFieldsController(
                long nativeRef);

        @Override
        public WelcomeExclusiveStateController getWelcomeExclusiveStateController()
        {
            return native_getWelcomeExclusiveStateController(this.nativeRef);
        }
        private native WelcomeExclusiveStateController native_getWelcomeExclusiveStateController(
                long nativeRef);

        @Override
        public PatientProfilePreviewController getPatientProfilePreviewController()
        {
            return native_getPatientProfilePreviewController(this.nativeRef);
        }
        private native PatientProfilePreviewController native_getPatientProfilePreviewController(
                long nativeRef);

        @Override
        public CreatePatientController getCreatePatientController()
        {
            return native_getCreatePatientController(this.nativeRef);
        }
        private native CreatePatientController native_getCreatePatientController(
                long nativeRef);

        @Override
        public NewPatientController getNewPatientController()
        {
            return native_getNewPatientController(this.nativeRef);
        }
        private native NewPatientController native_getNewPatientController(
                long nativeRef);

        @Override
        public UpdatePatientController getUpdatePatientController()
        {
            return native_getUpdatePatientController(this.nativeRef);
        }
        private native UpdatePatientController native_getUpdatePatientController(
                long nativeRef);

        @Override
        public UpdateUserController getUpdateUserController()
        {
            return native_getUpdateUserController(this.nativeRef);
        }
        private native UpdateUserController native_getUpdateUserController(
                long nativeRef);

        @Override
        public BillingWebViewController getBillingWebViewController()
        {
            return native_getBillingWebViewController(this.nativeRef);
        }
        private native BillingWebViewController native_getBillingWebViewController(
                long nativeRef);

        @Override
        public RegistrationWebViewTosController getRegistrationWebViewTosController()
        {
            return native_getRegistrationWebViewTosController(this.nativeRef);
        }
        private native RegistrationWebViewTosController native_getRegistrationWebViewTosController(
                long nativeRef);

        @Override
        public BillingPrePaymentController getBillingPrePaymentController()
        {
            return native_getBillingPrePaymentController(this.nativeRef);
        }
        private native BillingPrePaymentController native_getBillingPrePaymentController(
                long nativeRef);

        @Override
        public ChooseHealthInsurancePlanController getChooseHealthInsurancePlanController()
        {
            return native_getChooseHealthInsurancePlanController(this.nativeRef);
        }
        private native ChooseHealthInsurancePlanController native_getChooseHealthInsurancePlanController(
                long nativeRef);

        @Override
        public ShareWithFriendController getShareWithFriendController()
        {
            return native_getShareWithFriendController(this.nativeRef);
        }
        private native ShareWithFriendController native_getShareWithFriendController(
                long nativeRef);

        @Override
        public ActiveSharedExamsController getActiveSharedExamsController()
        {
            return native_getActiveSharedExamsController(this.nativeRef);
        }
        private native ActiveSharedExamsController native_getActiveSharedExamsController(
                long nativeRef);

        @Override
        public PairingWelcomeController getPairingWelcomeController()
        {
            return native_getPairingWelcomeController(this.nativeRef);
        }
        private native PairingWelcomeController native_getPairingWelcomeController(
                long nativeRef);

        @Override
        public ValidateApprovedEulaController getValidateApprovedEulaController()
        {
            return native_getValidateApprovedEulaController(this.nativeRef);
        }
        private native ValidateApprovedEulaController native_getValidateApprovedEulaController(
                long nativeRef);

        @Override
        public BiometricSaveCredentialsDialogController getBiometricSaveCredentialsDialogController()
        {
            return native_getBiometricSaveCredentialsDialogController(this.nativeRef);
        }
        private native BiometricSaveCredentialsDialogController native_getBiometricSaveCredentialsDialogController(
                long nativeRef);

        /**
         * Getters that share a name prefix from here on each still have their own private native
         * method; none shares code with the unprefixed controllers of similar name, such as
         * getWaitingRoomController or getChooseStateController.
         */
        @Override
        public AmWellChoosePracticeController getAmWellChoosePracticeController()
        {
            return native_getAmWellChoosePracticeController(this.nativeRef);
        }
        private native AmWellChoosePracticeController native_getAmWellChoosePracticeController(
                long nativeRef);

        @Override
        public AmWellCreateUpdatePaymentController getAmWellCreateUpdatePaymentController()
        {
            return native_getAmWellCreateUpdatePaymentController(this.nativeRef);
        }
        private native AmWellCreateUpdatePaymentController native_getAmWellCreateUpdatePaymentController(
                long nativeRef);

        @Override
        public AmWellPaymentController getAmWellPaymentController()
        {
            return native_getAmWellPaymentController(this.nativeRef);
        }
        private native AmWellPaymentController native_getAmWellPaymentController(
                long nativeRef);

        @Override
        public AmWellWaitingRoomController getAmWellWaitingRoomController()
        {
            return native_getAmWellWaitingRoomController(this.nativeRef);
        }
        private native AmWellWaitingRoomController native_getAmWellWaitingRoomController(
                long nativeRef);

        @Override
        public TermsCategoriesController getTermsCategoriesController()
        {
            return native_getTermsCategoriesController(this.nativeRef);
        }
        private native TermsCategoriesController native_getTermsCategoriesController(
                long nativeRef);

        @Override
        public OutstandingDisclaimerController getOutstandingDisclaimerController()
        {
            return native_getOutstandingDisclaimerController(this.nativeRef);
        }
        private native OutstandingDisclaimerController native_getOutstandingDisclaimerController(
                long nativeRef);

        @Override
        public TermsListController getTermsListController()
        {
            return native_getTermsListController(this.nativeRef);
        }
        private native TermsListController native_getTermsListController(
                long nativeRef);

        @Override
        public TermsDetailedController getTermsDetailedController()
        {
            return native_getTermsDetailedController(this.nativeRef);
        }
        private native TermsDetailedController native_getTermsDetailedController(
                long nativeRef);

        @Override
        public AmWellVisitDetailsController getAmWellVisitDetailsController()
        {
            return native_getAmWellVisitDetailsController(this.nativeRef);
        }
        private native AmWellVisitDetailsController native_getAmWellVisitDetailsController(
                long nativeRef);

        @Override
        public AmWellSelectInsurerController getAmWellSelectInsurerController()
        {
            return native_getAmWellSelectInsurerController(this.nativeRef);
        }
        private native AmWellSelectInsurerController native_getAmWellSelectInsurerController(
                long nativeRef);

        @Override
        public AmWellInsertSubscribersDetailsController getAmWellInsertSubscribersDetailsController()
        {
            return native_getAmWellInsertSubscribersDetailsController(this.nativeRef);
        }
        private native AmWellInsertSubscribersDetailsController native_getAmWellInsertSubscribersDetailsController(
                long nativeRef);

        @Override
        public AmWellInsertSubscriptionCodeController getAmWellInsertSubscriptionCodeController()
        {
            return native_getAmWellInsertSubscriptionCodeController(this.nativeRef);
        }
        private native AmWellInsertSubscriptionCodeController native_getAmWellInsertSubscriptionCodeController(
                long nativeRef);

        @Override
        public AmWellPharmacyController getAmWellPharmacyController()
        {
            return native_getAmWellPharmacyController(this.nativeRef);
        }
        private native AmWellPharmacyController native_getAmWellPharmacyController(
                long nativeRef);

        @Override
        public AmWellShippingAddressController getAmWellShippingAddressController()
        {
            return native_getAmWellShippingAddressController(this.nativeRef);
        }
        private native AmWellShippingAddressController native_getAmWellShippingAddressController(
                long nativeRef);

        @Override
        public AmWellChooseStateController getAmWellChooseStateController()
        {
            return native_getAmWellChooseStateController(this.nativeRef);
        }
        private native AmWellChooseStateController native_getAmWellChooseStateController(
                long nativeRef);

        @Override
        public AmWellVisitProfilePreviewController getAmWellVisitProfilePreviewController()
        {
            return native_getAmWellVisitProfilePreviewController(this.nativeRef);
        }
        /**
         * Like every native method here it is private, bound to the instance, and takes the handle
         * as a long; changing its parameter list changes its JNI signature and needs the same
         * change in native code.
         */
        private native AmWellVisitProfilePreviewController native_getAmWellVisitProfilePreviewController(
                long nativeRef);
    }
}
