/*
 * Builds the application's object graph once and hands objects to Android entry points through
 * field injection. The Builder collects the modules, creating a default for every module except
 * AppModule, and the constructor runs initialize and then initialize2. Those two methods wrap
 * almost every module factory in DoubleCheck, so each of those bindings yields one cached instance
 * per component. The application, activities, fragments, services, conference targets and AmWell
 * steps get their members from small inner components that call get() on the outer provider
 * fields. Only the initializer set, the action-processor set, the WifiManager and the two
 * TytoConference objects are requested again from their factory or module on each use.
 */
package com.torbevik.di;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.logging.AWSDKLogger;
import com.torbevik.TorbeVikApplication;
import com.torbevik.TorbeVikApplication_MembersInjector;
import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;
import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellConsumerPaymentManager;
import com.torbevik.amwell.core.managers.AmWellExamManager;
import com.torbevik.amwell.core.managers.AmWellInsurerManager;
import com.torbevik.amwell.core.managers.AmWellManager;
import com.torbevik.amwell.core.managers.AmWellPatientSyncService;
import com.torbevik.amwell.core.managers.AmWellPharmacyManager;
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager;
import com.torbevik.amwell.core.managers.AmWellVisitManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.steps.AmWellAcceptAllLegalTextsStep;
import com.torbevik.amwell.steps.AmWellAcceptAllLegalTextsStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellAddTytoAttachmentsStep;
import com.torbevik.amwell.steps.AmWellAddTytoAttachmentsStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellBuildVisitStep;
import com.torbevik.amwell.steps.AmWellBuildVisitStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellCheckOutstandingDisclaimerStep;
import com.torbevik.amwell.steps.AmWellCheckOutstandingDisclaimerStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellChooseOnDemandSpecialtyStep;
import com.torbevik.amwell.steps.AmWellChooseOnDemandSpecialtyStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellFetchConsumerPreferredPharmacyStep;
import com.torbevik.amwell.steps.AmWellFetchConsumerPreferredPharmacyStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellFetchConsumerShippingAddressStep;
import com.torbevik.amwell.steps.AmWellFetchConsumerShippingAddressStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellGetConsumerWithTelehealthIdStep;
import com.torbevik.amwell.steps.AmWellGetConsumerWithTelehealthIdStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellGetCurrentConsumerStep;
import com.torbevik.amwell.steps.AmWellGetCurrentConsumerStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellGetVisitContextStep;
import com.torbevik.amwell.steps.AmWellGetVisitContextStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellGetVisitSummaryDetailsStep;
import com.torbevik.amwell.steps.AmWellGetVisitSummaryDetailsStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellInitSdkStep;
import com.torbevik.amwell.steps.AmWellInitSdkStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellMatchmakingStep;
import com.torbevik.amwell.steps.AmWellMatchmakingStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellMutualLoginStep;
import com.torbevik.amwell.steps.AmWellMutualLoginStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellPatientsSyncStep;
import com.torbevik.amwell.steps.AmWellPatientsSyncStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellProfilePharmacyCleanUpStep;
import com.torbevik.amwell.steps.AmWellUpdatePharmacyStep;
import com.torbevik.amwell.steps.AmWellUpdatePharmacyStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellUpdateShippingAddressStep;
import com.torbevik.amwell.steps.AmWellUpdateShippingAddressStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellVerifyLocationStep;
import com.torbevik.amwell.steps.AmWellVerifyLocationStep_MembersInjector;
import com.torbevik.amwell.steps.GetGpsLocationStep;
import com.torbevik.amwell.steps.GetGpsLocationStep_MembersInjector;
import com.torbevik.amwell.steps.RequestPermissionsStep;
import com.torbevik.amwell.steps.add_service_key.AmWellAddServiceKeyStep;
import com.torbevik.amwell.steps.add_service_key.AmWellAddServiceKeyStep_MembersInjector;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.amwell.ui.exam.choose_practice.AmWellChoosePracticePresenter;
import com.torbevik.amwell.ui.exam.choose_practice.AmWellChoosePracticePresenter_MembersInjector;
import com.torbevik.amwell.ui.exam.payment.AmWellCreateUpdatePaymentPresenter;
import com.torbevik.amwell.ui.exam.payment.AmWellCreateUpdatePaymentPresenter_MembersInjector;
import com.torbevik.amwell.ui.exam.payment.AmWellPaymentPresenter;
import com.torbevik.amwell.ui.exam.payment.AmWellPaymentPresenter_MembersInjector;
import com.torbevik.amwell.ui.exam.visit_details.AmWellVisitDetailsPresenter;
import com.torbevik.amwell.ui.exam.visit_details.AmWellVisitDetailsPresenter_MembersInjector;
import com.torbevik.amwell.ui.exam.waiting_room.AmWellVisitFinishedPresenter;
import com.torbevik.amwell.ui.exam.waiting_room.AmWellVisitFinishedPresenter_MembersInjector;
import com.torbevik.amwell.ui.exam.waiting_room.AmWellWaitingRoomPresenter;
import com.torbevik.amwell.ui.exam.waiting_room.AmWellWaitingRoomPresenter_MembersInjector;
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscribersDetailsPresenter;
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscribersDetailsPresenter_MembersInjector;
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscriptionCodePresenter;
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscriptionCodePresenter_MembersInjector;
import com.torbevik.amwell.ui.insurer.AmWellInsuranceBasePresenter_MembersInjector;
import com.torbevik.amwell.ui.insurer.AmWellSelectInsurerPresenter;
import com.torbevik.amwell.ui.insurer.AmWellSelectInsurerPresenter_MembersInjector;
import com.torbevik.amwell.ui.profile.AmWellShippingAddressPresenter;
import com.torbevik.amwell.ui.profile.AmWellShippingAddressPresenter_MembersInjector;
import com.torbevik.amwell.ui.profile.pharmacy.AmWellPharmacyPresenter;
import com.torbevik.amwell.ui.profile.pharmacy.AmWellPharmacyPresenter_MembersInjector;
import com.torbevik.amwell.ui.profile.preview.AmWellVisitProfilePreviewPresenter;
import com.torbevik.amwell.ui.profile.preview.AmWellVisitProfilePreviewPresenter_MembersInjector;
import com.torbevik.amwell.ui.profile.state.AmWellChooseStatePresenter;
import com.torbevik.amwell.ui.profile.state.AmWellChooseStatePresenter_MembersInjector;
import com.torbevik.amwell.ui.terms.OutstandingDisclaimerPresenter;
import com.torbevik.amwell.ui.terms.OutstandingDisclaimerPresenter_MembersInjector;
import com.torbevik.amwell.ui.terms.TermsCategoriesPresenter;
import com.torbevik.amwell.ui.terms.TermsCategoriesPresenter_MembersInjector;
import com.torbevik.amwell.ui.terms.TermsDetailedPresenter;
import com.torbevik.amwell.ui.terms.TermsDetailedPresenter_MembersInjector;
import com.torbevik.amwell.ui.terms.TermsListPresenter;
import com.torbevik.amwell.ui.terms.TermsListPresenter_MembersInjector;
import com.torbevik.amwell.ui.terms.TytoDisclaimerPresenter;
import com.torbevik.amwell.ui.terms.TytoDisclaimerPresenter_MembersInjector;
import com.torbevik.core.install_referrer.InstallReferrerWrapper;
import com.torbevik.core.location.AndroidLocationManager;
import com.torbevik.data.UserStorage;
import com.torbevik.device.TytoDeviceConferenceControlService;
import com.torbevik.device.TytoDeviceConferenceControlService_MembersInjector;
import com.torbevik.di.module.AmWellModule;
import com.torbevik.di.module.AmWellModule_ProvideAWSDKFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellChoosePracticeControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellChooseStateControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellConsumerManagerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellConsumerPaymentManagerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellCreateUpdatePaymentControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellDataStoreFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellExamManagerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellInsertSubscribersDetailsControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellInsertSubscriptionCodeControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellInsurerManagerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellLoggerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellManagerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellPatientSyncServiceFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellPaymentControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellPharmacyControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellPharmacyManagerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellPracticeProviderManagerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellSelectInsurerControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellShippingAddressControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellVisitDetailsControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellVisitManagerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellVisitProfilePreviewControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAmWellWaitingRoomControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideAndroidFlowModelRegistryFactory;
import com.torbevik.di.module.AmWellModule_ProvideDialogStepRegistryFactory;
import com.torbevik.di.module.AmWellModule_ProvideOutstandingDisclaimerControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvidePlatformStepFactoryFactory;
import com.torbevik.di.module.AmWellModule_ProvideTermsCategoriesControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideTermsDetailedControllerFactory;
import com.torbevik.di.module.AmWellModule_ProvideTermsListControllerFactory;
import com.torbevik.di.module.AppModule;
import com.torbevik.di.module.AppModule_ProvideActivityMonitorFactory;
import com.torbevik.di.module.AppModule_ProvideAnalyticsReporterFactory;
import com.torbevik.di.module.AppModule_ProvideApplicationContextFactory;
import com.torbevik.di.module.AppModule_ProvideApplicationFactory;
import com.torbevik.di.module.AppModule_ProvideBrandingDataStoreFactory;
import com.torbevik.di.module.AppModule_ProvideContextProviderFactory;
import com.torbevik.di.module.AppModule_ProvideFirebaseAnalyticsFactory;
import com.torbevik.di.module.AppModule_ProvideFirebaseFactory;
import com.torbevik.di.module.AppModule_ProvideGsonFactory;
import com.torbevik.di.module.AppModule_ProvideIActivityMonitorFactory;
import com.torbevik.di.module.AppModule_ProvideInstallReferrerWrapperFactory;
import com.torbevik.di.module.AppModule_ProvideLocaleHelperFactory;
import com.torbevik.di.module.AppModule_ProvideLocationManagerFactory;
import com.torbevik.di.module.AppModule_ProvideNetworkChangeIntentFilterFactory;
import com.torbevik.di.module.AppModule_ProvideNetworkChangeReceiverFactory;
import com.torbevik.di.module.AppModule_ProvidePlatformDelegateFactory;
import com.torbevik.di.module.AppModule_ProvideRingtoneHelperFactory;
import com.torbevik.di.module.AppModule_ProvideRouterDispatcherFactory;
import com.torbevik.di.module.CrossPlatformModule;
import com.torbevik.di.module.CrossPlatformModule_ProvideAcademyContinueControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideAcademyControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideActiveSharedExamsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideApiFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideAttachmentsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideBillingPrePaymentControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideBillingWebViewControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideBiometricSaveCredentialsDialogControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideBirthdayControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideCancelledVisitSurveyControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideChooseCountryControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideChooseHealthInsurancePlanControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideChooseInsurerControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideChooseProviderControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideChooseStateControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideChooseZipCodeControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideConfirmUserDetailsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideCreateOfflineVisitControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideCustomFieldsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideDeviceControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideDevicePairingControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideEmailControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideExamControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideExamForwardSentControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideExternalExamsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideExternalIdControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideForwardExamControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideGenderControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideGeneralConsentStepControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideJoinVisitAlertControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideListRecommendedCheckupsBySymptomsListControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideLoginControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideMainControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideNameControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideNewPatientControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideOfflineExamReflectionControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideOnlineSessionControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideOrganizationCodeControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePairingWelcomeControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePatientHistoryControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePatientProfilePreviewControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePatientsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePhoneNumberControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePostVisitSurveyControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideProfessionalIdControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideProfilePreviewControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePushNotificationHandlerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePushNotificationSurveyControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideRecordVideoControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideRegistrationWebViewTosControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideRestoreRecommendedCheckupsListStepControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideReviewAndUploadVideoControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideSelectPasswordControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideServiceControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideSettingsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideShareWithFriendControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideStartGeneralImpressionControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideSymptomsSurveyControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideTermsOfUseControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideUsernameControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideValidateApprovedEulaControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideVisitSummaryControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideWaitingRoomControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideWelcomeControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideWelcomeExclusiveStateControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideWhatToDoControllerFactory;
import com.torbevik.di.module.InitializerModule;
import com.torbevik.di.module.InitializerModule_ProvideActivityLifecycleInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideCrashlyticsInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideFrescoInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideIceLinkLoggerInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideLogInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideNetworkConnectivityStateInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideUncaughtExceptionHandlerInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideVectorResourceInitializerFactory;
import com.torbevik.di.module.NetworkModule;
import com.torbevik.di.module.NetworkModule_ProvideHttpFactory;
import com.torbevik.di.module.NetworkModule_ProvideNetworkAnalyzerFactory;
import com.torbevik.di.module.ResourceModule;
import com.torbevik.di.module.ResourceModule_ProvideBodyBottomResourceMapFactory;
import com.torbevik.di.module.ResourceModule_ProvideBodyTopResourceMapFactory;
import com.torbevik.di.module.RouterModule;
import com.torbevik.di.module.RouterModule_ProvideActivityActionProcessorFactory;
import com.torbevik.di.module.RouterModule_ProvideActivityUrlMapFactory;
import com.torbevik.di.module.RouterModule_ProvideAlertManagerFactory;
import com.torbevik.di.module.RouterModule_ProvideAppActionProcessorFactory;
import com.torbevik.di.module.RouterModule_ProvideAppMapFactory;
import com.torbevik.di.module.RouterModule_ProvideDialogActionProcessorFactory;
import com.torbevik.di.module.RouterModule_ProvideDialogUrlSetFactory;
import com.torbevik.di.module.RouterModule_ProvideNativeMapFactory;
import com.torbevik.di.module.RouterModule_ProvideNativeRunnerProcessorFactory;
import com.torbevik.di.module.RouterModule_ProvideSystemActionProcessorFactory;
import com.torbevik.di.module.StorageModule;
import com.torbevik.di.module.StorageModule_ProvideStorageHelperFactory;
import com.torbevik.di.module.StorageModule_ProvideUserStorageFactory;
import com.torbevik.di.module.WebRtcModule;
import com.torbevik.di.module.WebRtcModule_ProvideClinicianConferenceFactory;
import com.torbevik.di.module.WebRtcModule_ProvideDeviceConferenceFactory;
import com.torbevik.di.module.WifiModule;
import com.torbevik.di.module.WifiModule_ProvideWifiManagerFactory;
import com.torbevik.firebase.FireBaseAnalyticsReporterImpl;
import com.torbevik.firebase.FireBaseAnalyticsReporterImpl_MembersInjector;
import com.torbevik.firebase.MessagingService;
import com.torbevik.firebase.MessagingService_MembersInjector;
import com.torbevik.generated.AcademyContinueController;
import com.torbevik.generated.AcademyController;
import com.torbevik.generated.ActiveSharedExamsController;
import com.torbevik.generated.AmWellChoosePracticeController;
import com.torbevik.generated.AmWellChooseStateController;
import com.torbevik.generated.AmWellCreateUpdatePaymentController;
import com.torbevik.generated.AmWellInsertSubscribersDetailsController;
import com.torbevik.generated.AmWellInsertSubscriptionCodeController;
import com.torbevik.generated.AmWellPaymentController;
import com.torbevik.generated.AmWellPharmacyController;
import com.torbevik.generated.AmWellSelectInsurerController;
import com.torbevik.generated.AmWellShippingAddressController;
import com.torbevik.generated.AmWellVisitDetailsController;
import com.torbevik.generated.AmWellVisitProfilePreviewController;
import com.torbevik.generated.AmWellWaitingRoomController;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.Api;
import com.torbevik.generated.AttachmentsController;
import com.torbevik.generated.BillingPrePaymentController;
import com.torbevik.generated.BillingWebViewController;
import com.torbevik.generated.BiometricSaveCredentialsDialogController;
import com.torbevik.generated.BirthdayController;
import com.torbevik.generated.CancelledVisitSurveyController;
import com.torbevik.generated.ChooseCountryController;
import com.torbevik.generated.ChooseHealthInsurancePlanController;
import com.torbevik.generated.ChooseInsurerController;
import com.torbevik.generated.ChooseProviderController;
import com.torbevik.generated.ChooseStateController;
import com.torbevik.generated.ChooseZipCodeController;
import com.torbevik.generated.ConfirmUserDetailsController;
import com.torbevik.generated.CreateOfflineVisitController;
import com.torbevik.generated.CustomFieldsController;
import com.torbevik.generated.DeviceController;
import com.torbevik.generated.DevicePairingController;
import com.torbevik.generated.EmailController;
import com.torbevik.generated.ExamController;
import com.torbevik.generated.ExamForwardSentController;
import com.torbevik.generated.ExternalExamsController;
import com.torbevik.generated.ExternalIdController;
import com.torbevik.generated.ForwardExamController;
import com.torbevik.generated.GenderController;
import com.torbevik.generated.GeneralConsentController;
import com.torbevik.generated.HttpPlatformClient;
import com.torbevik.generated.IActivityMonitor;
import com.torbevik.generated.IServiceController;
import com.torbevik.generated.JoinVisitAlertController;
import com.torbevik.generated.ListRecommendedCheckupsBySymptomsListController;
import com.torbevik.generated.LocaleHelper;
import com.torbevik.generated.LoginController;
import com.torbevik.generated.MainController;
import com.torbevik.generated.NameController;
import com.torbevik.generated.NetworkAnalyzer;
import com.torbevik.generated.NewPatientController;
import com.torbevik.generated.OfflineExamReflectionController;
import com.torbevik.generated.OnlineSessionController;
import com.torbevik.generated.OrganizationCodeController;
import com.torbevik.generated.OutstandingDisclaimerController;
import com.torbevik.generated.PairingWelcomeController;
import com.torbevik.generated.PatientHistoryController;
import com.torbevik.generated.PatientProfilePreviewController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.PhoneNumberController;
import com.torbevik.generated.PlatformDelegate;
import com.torbevik.generated.PlatformStepFactory;
import com.torbevik.generated.PostVisitSurveyController;
import com.torbevik.generated.ProfessionalIdController;
import com.torbevik.generated.ProfilePreviewController;
import com.torbevik.generated.PushNotificationHandler;
import com.torbevik.generated.PushNotificationSurveyController;
import com.torbevik.generated.RecordVideoController;
import com.torbevik.generated.RegistrationWebViewTosController;
import com.torbevik.generated.RestoreRecommendedCheckupsListController;
import com.torbevik.generated.ReviewAndUploadVideoController;
import com.torbevik.generated.SelectPasswordController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.ShareWithFriendController;
import com.torbevik.generated.StartGeneralImpressionController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.generated.SymptomsSurveyController;
import com.torbevik.generated.TermsCategoriesController;
import com.torbevik.generated.TermsDetailedController;
import com.torbevik.generated.TermsListController;
import com.torbevik.generated.TermsOfUseController;
import com.torbevik.generated.UsernameController;
import com.torbevik.generated.ValidateApprovedEulaController;
import com.torbevik.generated.VisitSummaryController;
import com.torbevik.generated.WaitingRoomController;
import com.torbevik.generated.WelcomeController;
import com.torbevik.generated.WelcomeExclusiveStateController;
import com.torbevik.generated.WhatToDoController;
import com.torbevik.initializer.Initializer;
import com.torbevik.ui.about.AboutPresenter;
import com.torbevik.ui.about.AboutPresenter_MembersInjector;
import com.torbevik.ui.academy.AcademyCongratsPresenter;
import com.torbevik.ui.academy.AcademyCongratsPresenter_MembersInjector;
import com.torbevik.ui.academy.AcademyContinueDialog;
import com.torbevik.ui.academy.AcademyContinueDialog_MembersInjector;
import com.torbevik.ui.academy.AcademyExitDialog;
import com.torbevik.ui.academy.AcademyExitDialog_MembersInjector;
import com.torbevik.ui.academy.AcademySkipDialog;
import com.torbevik.ui.academy.AcademySkipDialog_MembersInjector;
import com.torbevik.ui.academy.AcademySplashPresenter;
import com.torbevik.ui.academy.AcademySplashPresenter_MembersInjector;
import com.torbevik.ui.academy.AcademySubstepCheckupPresenter;
import com.torbevik.ui.academy.AcademySubstepCheckupPresenter_MembersInjector;
import com.torbevik.ui.academy.AcademySubstepFeedbackPresenter;
import com.torbevik.ui.academy.AcademySubstepFeedbackPresenter_MembersInjector;
import com.torbevik.ui.academy.AcademySubstepIntroPresenter;
import com.torbevik.ui.academy.AcademySubstepIntroPresenter_MembersInjector;
import com.torbevik.ui.academy.AcademySubstepPrecheckupPresenter;
import com.torbevik.ui.academy.AcademySubstepPrecheckupPresenter_MembersInjector;
import com.torbevik.ui.academy.AcademySubstepVideoPresenter;
import com.torbevik.ui.academy.AcademySubstepVideoPresenter_MembersInjector;
import com.torbevik.ui.assistance.AssistanceDialog;
import com.torbevik.ui.assistance.AssistanceDialog_MembersInjector;
import com.torbevik.ui.base.SecureAppCompatActivity;
import com.torbevik.ui.base.branding.BrandingHelper;
import com.torbevik.ui.base.branding.BrandingHelper_MembersInjector;
import com.torbevik.ui.base.branding.IBrandingDataStore;
import com.torbevik.ui.base.dialog.DialogType;
import com.torbevik.ui.base.dialog.tytodialog.BiometricSaveCredentialsDialog;
import com.torbevik.ui.base.dialog.tytodialog.BiometricSaveCredentialsDialog_MembersInjector;
import com.torbevik.ui.base.dialog.tytodialog.DeviceNotFoundDialog;
import com.torbevik.ui.base.dialog.tytodialog.DeviceNotFoundDialog_MembersInjector;
import com.torbevik.ui.base.dialog.tytodialog.DeviceSearchingDialog;
import com.torbevik.ui.base.dialog.tytodialog.DeviceSearchingDialog_MembersInjector;
import com.torbevik.ui.change_password.ChangePasswordPresenter;
import com.torbevik.ui.change_password.ChangePasswordPresenter_MembersInjector;
import com.torbevik.ui.debug.DebugSettingsPresenter;
import com.torbevik.ui.debug.DebugSettingsPresenter_MembersInjector;
import com.torbevik.ui.device_pairing.DevicePairingPresenter;
import com.torbevik.ui.device_pairing.DevicePairingPresenter_MembersInjector;
import com.torbevik.ui.device_pairing.DevicePairingQrPresenter;
import com.torbevik.ui.device_pairing.DevicePairingQrPresenter_MembersInjector;
import com.torbevik.ui.device_pairing.DevicePairingWelcomePresenter;
import com.torbevik.ui.device_pairing.DevicePairingWelcomePresenter_MembersInjector;
import com.torbevik.ui.exam.ChooseProviderPresenter;
import com.torbevik.ui.exam.ChooseProviderPresenter_MembersInjector;
import com.torbevik.ui.exam.ConfirmAuthPartnerOrganizationPresenter;
import com.torbevik.ui.exam.ConfirmAuthPartnerOrganizationPresenter_MembersInjector;
import com.torbevik.ui.exam.ExamPresenter;
import com.torbevik.ui.exam.ExamPresenter_MembersInjector;
import com.torbevik.ui.exam.ForwardExamPresenter;
import com.torbevik.ui.exam.ForwardExamPresenter_MembersInjector;
import com.torbevik.ui.exam.GeneralImpressionPresenter;
import com.torbevik.ui.exam.GeneralImpressionPresenter_MembersInjector;
import com.torbevik.ui.exam.VideoRecorderPresenter;
import com.torbevik.ui.exam.VideoRecorderPresenter_MembersInjector;
import com.torbevik.ui.exam.VideoReviewPresenter;
import com.torbevik.ui.exam.VideoReviewPresenter_MembersInjector;
import com.torbevik.ui.exam.attachments.AttachmentsPresenter;
import com.torbevik.ui.exam.attachments.AttachmentsPresenter_MembersInjector;
import com.torbevik.ui.exam.attachments.PreviewAttachmentPresenter;
import com.torbevik.ui.exam.attachments.PreviewAttachmentPresenter_MembersInjector;
import com.torbevik.ui.exam.billing.BillingPrePaymentPresenter;
import com.torbevik.ui.exam.billing.BillingPrePaymentPresenter_MembersInjector;
import com.torbevik.ui.exam.billing.BillingWebViewPresenter;
import com.torbevik.ui.exam.billing.BillingWebViewPresenter_MembersInjector;
import com.torbevik.ui.exam.examReflection.ExamReflectionPresenter;
import com.torbevik.ui.exam.examReflection.ExamReflectionPresenter_MembersInjector;
import com.torbevik.ui.exam.examReflection.ProfExamReflectionPresenter;
import com.torbevik.ui.exam.examReflection.ProfExamReflectionPresenter_MembersInjector;
import com.torbevik.ui.exam.health_insurance_plan.ChooseHealthInsurancePlanPresenter;
import com.torbevik.ui.exam.health_insurance_plan.ChooseHealthInsurancePlanPresenter_MembersInjector;
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitMessagePresenter;
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitMessagePresenter_MembersInjector;
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitSurveyPresenter;
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitSurveyPresenter_MembersInjector;
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsMessagePresenter;
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsMessagePresenter_MembersInjector;
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsSurveyPresenter;
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsSurveyPresenter_MembersInjector;
import com.torbevik.ui.exam.survey.pn_survey.PnMessagePresenter;
import com.torbevik.ui.exam.survey.pn_survey.PnMessagePresenter_MembersInjector;
import com.torbevik.ui.exam.survey.pn_survey.PnSurveyLoaderPresenter;
import com.torbevik.ui.exam.survey.pn_survey.PnSurveyLoaderPresenter_MembersInjector;
import com.torbevik.ui.exam.survey.pn_survey.PnSurveyPresenter;
import com.torbevik.ui.exam.survey.pn_survey.PnSurveyPresenter_MembersInjector;
import com.torbevik.ui.exam.survey.pn_survey.SurveyByTokenActivityPresenter;
import com.torbevik.ui.exam.survey.pn_survey.SurveyByTokenActivityPresenter_MembersInjector;
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyMessagePresenter;
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyMessagePresenter_MembersInjector;
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyPresenter;
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyPresenter_MembersInjector;
import com.torbevik.ui.external_exam.ExternalExamHomePresenter;
import com.torbevik.ui.external_exam.ExternalExamHomePresenter_MembersInjector;
import com.torbevik.ui.external_exam.ExternalExamPresenter;
import com.torbevik.ui.external_exam.ExternalExamPresenter_MembersInjector;
import com.torbevik.ui.login.ForgotPasswordPresenter;
import com.torbevik.ui.login.ForgotPasswordPresenter_MembersInjector;
import com.torbevik.ui.login.LoginActivity;
import com.torbevik.ui.login.LoginActivity_MembersInjector;
import com.torbevik.ui.login.LoginPresenter;
import com.torbevik.ui.login.LoginPresenter_MembersInjector;
import com.torbevik.ui.main.GeneralConsentPresenter;
import com.torbevik.ui.main.GeneralConsentPresenter_MembersInjector;
import com.torbevik.ui.main.HelpTutorialPresenter;
import com.torbevik.ui.main.HelpTutorialPresenter_MembersInjector;
import com.torbevik.ui.main.MainPresenter;
import com.torbevik.ui.main.MainPresenter_MembersInjector;
import com.torbevik.ui.main.WhatToDoNextPresenter;
import com.torbevik.ui.main.WhatToDoNextPresenter_MembersInjector;
import com.torbevik.ui.main.patient.PatientListPresenter;
import com.torbevik.ui.main.patient.PatientListPresenterBase_MembersInjector;
import com.torbevik.ui.main.patient.PatientListSearchPresenter;
import com.torbevik.ui.offline_exam.ExamForwardSentPresenter;
import com.torbevik.ui.offline_exam.ExamForwardSentPresenter_MembersInjector;
import com.torbevik.ui.offline_exam.OfflineExamRCAnalyzingPresenter;
import com.torbevik.ui.offline_exam.OfflineExamRCAnalyzingPresenter_MembersInjector;
import com.torbevik.ui.online_exam.ConferenceSessionPresenter;
import com.torbevik.ui.online_exam.ConferenceSessionPresenter_MembersInjector;
import com.torbevik.ui.online_exam.JoinVisitAlertPresenter;
import com.torbevik.ui.online_exam.JoinVisitAlertPresenter_MembersInjector;
import com.torbevik.ui.online_exam.PrepareForSessionPresenter;
import com.torbevik.ui.online_exam.VisitSummaryPresenter;
import com.torbevik.ui.online_exam.VisitSummaryPresenter_MembersInjector;
import com.torbevik.ui.online_exam.WaitingRoomPresenter;
import com.torbevik.ui.online_exam.WaitingRoomPresenter_MembersInjector;
import com.torbevik.ui.patient_history.fragments.PatientHistoryFragmentPresenter;
import com.torbevik.ui.patient_history.fragments.PatientHistoryFragmentPresenter_MembersInjector;
import com.torbevik.ui.patient_history.fragments.VisitSummaryFragmentPresenter;
import com.torbevik.ui.patient_history.fragments.VisitSummaryFragmentPresenter_MembersInjector;
import com.torbevik.ui.player.PlayerActivity;
import com.torbevik.ui.player.PlayerActivity_MembersInjector;
import com.torbevik.ui.registration.BirthdayPresenter;
import com.torbevik.ui.registration.BirthdayPresenter_MembersInjector;
import com.torbevik.ui.registration.CustomFieldPresenter;
import com.torbevik.ui.registration.CustomFieldPresenter_MembersInjector;
import com.torbevik.ui.registration.EmailPresenter;
import com.torbevik.ui.registration.EmailPresenter_MembersInjector;
import com.torbevik.ui.registration.ExternalIdPresenter;
import com.torbevik.ui.registration.ExternalIdPresenter_MembersInjector;
import com.torbevik.ui.registration.GenderPresenter;
import com.torbevik.ui.registration.GenderPresenter_MembersInjector;
import com.torbevik.ui.registration.NamePresenter;
import com.torbevik.ui.registration.NamePresenter_MembersInjector;
import com.torbevik.ui.registration.NewPatientPresenter;
import com.torbevik.ui.registration.NewPatientPresenter_MembersInjector;
import com.torbevik.ui.registration.OrganizationCodePresenter;
import com.torbevik.ui.registration.OrganizationCodePresenter_MembersInjector;
import com.torbevik.ui.registration.PhoneNumberPresenter;
import com.torbevik.ui.registration.PhoneNumberPresenter_MembersInjector;
import com.torbevik.ui.registration.ProfessionalIdPresenter;
import com.torbevik.ui.registration.ProfessionalIdPresenter_MembersInjector;
import com.torbevik.ui.registration.RegistrationPresenter;
import com.torbevik.ui.registration.RegistrationWebViewTosPresenter;
import com.torbevik.ui.registration.RegistrationWebViewTosPresenter_MembersInjector;
import com.torbevik.ui.registration.SelectPasswordPresenter;
import com.torbevik.ui.registration.SelectPasswordPresenter_MembersInjector;
import com.torbevik.ui.registration.TermsOfUsePresenter;
import com.torbevik.ui.registration.TermsOfUsePresenter_MembersInjector;
import com.torbevik.ui.registration.UsernamePresenter;
import com.torbevik.ui.registration.UsernamePresenter_MembersInjector;
import com.torbevik.ui.registration.WelcomeExclusiveStatePresenter;
import com.torbevik.ui.registration.WelcomeExclusiveStatePresenter_MembersInjector;
import com.torbevik.ui.registration.WelcomePresenter;
import com.torbevik.ui.registration.WelcomePresenter_MembersInjector;
import com.torbevik.ui.registration.chooseCountry.ChooseCountryPresenter;
import com.torbevik.ui.registration.chooseCountry.ChooseCountryPresenter_MembersInjector;
import com.torbevik.ui.registration.choose_insurer.ChooseInsurerPresenter;
import com.torbevik.ui.registration.choose_insurer.ChooseInsurerPresenter_MembersInjector;
import com.torbevik.ui.registration.choose_state.ChooseStatePresenter;
import com.torbevik.ui.registration.choose_state.ChooseStatePresenter_MembersInjector;
import com.torbevik.ui.registration.choose_zip.ChooseZipCodePresenter;
import com.torbevik.ui.registration.choose_zip.ChooseZipCodePresenter_MembersInjector;
import com.torbevik.ui.registration.preview.ApproveProfilePreviewPresenter;
import com.torbevik.ui.registration.preview.ApproveProfilePreviewPresenter_MembersInjector;
import com.torbevik.ui.registration.preview.BaseProfilePresenter_MembersInjector;
import com.torbevik.ui.registration.preview.PatientProfilePreviewPresenter;
import com.torbevik.ui.registration.preview.PatientProfilePreviewPresenter_MembersInjector;
import com.torbevik.ui.registration.preview.UserProfilePreviewPresenter;
import com.torbevik.ui.registration.preview.UserProfilePreviewPresenter_MembersInjector;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;
import com.torbevik.ui.router.IActionProcessor;
import com.torbevik.ui.router.IAlertManager;
import com.torbevik.ui.rtc_test.TestConnectionActivity;
import com.torbevik.ui.rtc_test.TestConnectionActivity_MembersInjector;
import com.torbevik.ui.rtc_test.TestConnectionPresenter;
import com.torbevik.ui.rtc_test.TestConnectionPresenter_MembersInjector;
import com.torbevik.ui.settings.LanguageSettingsPresenter;
import com.torbevik.ui.settings.LanguageSettingsPresenter_MembersInjector;
import com.torbevik.ui.settings.PersonalSettingsPresenter;
import com.torbevik.ui.settings.PersonalSettingsPresenter_MembersInjector;
import com.torbevik.ui.share.ActiveSharedExamsPresenter;
import com.torbevik.ui.share.ActiveSharedExamsPresenter_MembersInjector;
import com.torbevik.ui.share.ShareWithFriendCompletedPresenter;
import com.torbevik.ui.share.ShareWithFriendCompletedPresenter_MembersInjector;
import com.torbevik.ui.share.ShareWithFriendInputPresenter;
import com.torbevik.ui.share.ShareWithFriendInputPresenter_MembersInjector;
import com.torbevik.ui.splash.SplashScreenPresenter;
import com.torbevik.ui.splash.SplashScreenPresenter_MembersInjector;
import com.torbevik.ui.widget.CheckupBodyView;
import com.torbevik.ui.widget.CheckupBodyView_MembersInjector;
import com.torbevik.ui.widget.CheckupUnGuidedBodyView;
import com.torbevik.ui.widget.CheckupUnGuidedBodyView_MembersInjector;
import com.torbevik.ui.widget.tips.TipsView;
import com.torbevik.ui.widget.tips.TipsView_MembersInjector;
import com.torbevik.utils.RingtoneHelper;
import com.torbevik.web_rtc.TytoConference;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The component that supplies the application's object graph: Android system objects, the AmWell
 * SDK and its managers, routing and action processors, analytics, and one controller provider per
 * screen or flow step. Each dependency is held as a Provider field and resolved on demand through
 * get. Fields are assigned only during construction, and nothing in this class writes to them
 * afterwards.
 *
 * Component holding one provider per binding; every provider is created once, in initialize, and
 * kept for the life of this component.
 *
 * Dependency-injection component for the app: wires the controller providers through the
 * cross-platform module, exposes the component's entry points, and injects the application's
 * members.
 *
 * Implements AppComponent by holding one Provider per application-wide dependency; every nested
 * component reads these fields, so instances they hand out come from this one graph rather than
 * from per-component copies.
 *
 * Each field holds a Provider rather than an instance, so every inject method below calls get() at
 * injection time; whether that returns a shared or a fresh object is decided by the provider
 * assigned to the field, not by the call site.
 *
 * Dagger component for the application scope. Each field is a Provider; whether get() returns a
 * shared instance or a new one depends on how that Provider was built, so a field's behaviour
 * should not be assumed from its name alone.
 *
 * Root component that holds one Provider per app-wide dependency. The nested activity, conference
 * and fragment components have no providers of their own and read these fields through
 * DaggerAppComponent.this, so every presenter they inject shares the same bindings.
 *
 * Component that injects presenters by field. Every Provider field here is read at injection time
 * through get(); each must be assigned before any inject method runs, or the call fails with a
 * NullPointerException. Whether get() returns one shared instance or a new one each time depends
 * on how each provider is built.
 *
 * Root of the object graph that implements AppComponent. Every presenter injector below reads its
 * dependencies from the Provider fields held here, so all activity- and fragment-level components
 * share one set of bindings.
 *
 * Generated dependency-injection component. The nested AmWell component injects
 * members into the AmWell steps and presenters from the providers held here.
 */
// Generated application component: holds the providers, the AmWell subcomponent that injects
// presenters, and the builder used to assemble the component.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

  /**
   * The module instance comes from the builder and is kept so getWifiManager can pass it to the
   * factory's static proxy.
   *
   * Only the wifi module is kept on the component itself; the other modules are read from the
   * builder and are reachable only through the providers created from them.
   */
  private WifiModule wifiModule;

  // Memoised UserStorage, built by StorageModule from the application Context. Only LoginActivity
  // and DevicePairingPresenter read it. StorageHelper is a separate binding, even though both come
  // from the same module and the same Context.
  private Provider<UserStorage> provideUserStorageProvider;

  // AWSDKLogger from AmWellModule, built with no inputs. AmWellInitSdkStep is the only target that
  // receives it, so a change to this binding affects only SDK start-up.
  private Provider<AWSDKLogger> provideAmWellLoggerProvider;

  // Single AmWellDataStore, built by AmWellModule with no inputs. The same object goes to
  // PlatformDelegate, AmWellConsumerManager, AmWellPatientSyncService and most AmWell steps and
  // presenters. Every holder in this component therefore works on one store. A step that records
  // data in it leaves that data for whichever step or presenter reads the store next.
  private Provider<AmWellDataStore> provideAmWellDataStoreProvider;

  // String-to-DialogType map from RouterModule. It is passed to two factories, the alert manager
  // and the dialog action processor. Because the provider is memoised, both look up dialog URLs in
  // one map instance.
  private Provider<Map<String, DialogType>> provideDialogUrlSetProvider;

  // Application Context binding, used more widely than any other. It feeds the ringtone helper,
  // branding data store, storage helper, user storage, network analyzer, analytics reporter,
  // AWSDK, platform delegate, locale helper, Api, Firebase analytics, install referrer wrapper and
  // several initializers. The conference getters and getWifiManager also read it at injection
  // time. It is distinct from provideContextProvider, which supplies a ContextProvider object
  // instead.
  private Provider<Context> provideApplicationContextProvider;

  // Application instance from AppModule. Only four initializers take it: activity-lifecycle,
  // network-connectivity-state, uncaught-exception-handler and log. The application itself is
  // injected, not obtained from here.
  private Provider<Application> provideApplicationProvider;

  // IActivityMonitor has its own binding, from AppModule_ProvideIActivityMonitorFactory. The Api
  // factory is its only consumer. The application, presenters and conferences use
  // provideActivityMonitorProvider instead, and nothing in this class makes the two bindings
  // return one object.
  private Provider<IActivityMonitor> provideIActivityMonitorProvider;

  // First of eight Initializer bindings. Each is memoised on its own, and getSetOfInitializer
  // gathers all eight into the set handed to the application. The Fresco initializer needs only
  // the application Context.
  private Provider<Initializer> provideFrescoInitializerProvider;

  // Built from the Application and the ActivityMonitor binding, not the IActivityMonitor one. The
  // object it hands to the lifecycle code is therefore the same ActivityMonitor that presenters
  // receive.
  private Provider<Initializer> provideActivityLifecycleInitializerProvider;

  // Api is built from eleven providers, and nearly every controller factory, the service
  // controller and the push handler take this one provider. Whichever of them is resolved first
  // therefore builds the whole Api sub-graph. That includes PlatformDelegate, and through it
  // AmWellManager and AWSDK.
  private Provider<Api> provideApiProvider;

  // Memoised NetworkAnalyzer, built from the application Context and the unmemoised WifiManager
  // factory. The WifiManager is requested only once, when the analyzer is first built; later get()
  // calls return the cached analyzer.
  private Provider<NetworkAnalyzer> provideNetworkAnalyzerProvider;

  // This initializer takes Application, Api and FirebaseAnalytics. Building the initializer set
  // therefore also builds Api, which is why Api exists before TorbeVikApplication receives it
  // directly.
  private Provider<Initializer> provideNetworkConnectivityStateInitializerProvider;

  // IceLink logger initializer, built from the application Context only.
  private Provider<Initializer> provideIceLinkLoggerInitializerProvider;

  // Vector-resource initializer, created by InitializerModule with no inputs.
  private Provider<Initializer> provideVectorResourceInitializerProvider;

  // Crashlytics initializer, built from the application Context only. Like the other seven, it
  // reaches the application only as a member of the initializer set.
  private Provider<Initializer> provideCrashlyticsInitializerProvider;

  // Uncaught-exception-handler initializer, built from the Application instance.
  private Provider<Initializer> provideUncaughtExceptionHandlerInitializerProvider;

  // Log initializer, built from the Application instance. It is the eighth add in
  // getSetOfInitializer, and that method's size hint of eight counts these bindings.
  private Provider<Initializer> provideLogInitializerProvider;

  // Maps a string to a Pair of an Activity class and an Integer array. RouterModule builds it with
  // no inputs, and only the activity action processor consumes it.
  private Provider<Map<String, Pair<Class<? extends Activity>, Integer[]>>> provideActivityUrlMapProvider;

  /**
   * The router dispatcher goes to both patient-list presenters and to the video recorder and video
   * review presenters.
   *
   * Read by both TermsOfUsePresenter and TytoDisclaimerPresenter. A change to this binding affects
   * navigation from both screens.
   *
   * The router dispatcher provider is handed to nearly every step. Changing its scope changes
   * whether steps share one dispatcher.
   */
  private Provider<IActionDispatcher> provideRouterDispatcherProvider;

  // AnalyticsReporter built from the application Context alone. It does not take the
  // FirebaseAnalytics binding; that binding goes to the connectivity initializer and to
  // FireBaseAnalyticsReporterImpl. Registration presenters, the application, tips view and pairing
  // dialogs all share this one reporter.
  private Provider<AnalyticsReporter> provideAnalyticsReporterProvider;

  // BroadcastReceiver from AppModule, built with the router dispatcher. It therefore cannot be
  // created before the dispatcher and its five action processors exist. The application is its
  // only target.
  private Provider<BroadcastReceiver> provideNetworkChangeReceiverProvider;

  // IntentFilter from AppModule with no inputs. It is handed to the application together with the
  // receiver above; nothing in this class registers either of them.
  private Provider<IntentFilter> provideNetworkChangeIntentFilterProvider;

  /**
   * Shared by TermsOfUsePresenter, PatientProfilePreviewPresenter and
   * ApproveProfilePreviewPresenter through the BasePlatformPresenter injector. Whether they
   * receive one instance or separate ones depends on how this provider is bound.
   *
   * Used both for the base-class registry field and, in the location-verification step, for an
   * extra step-level field.
   */
  private Provider<DialogStepRegistry> provideDialogStepRegistryProvider;

  /**
   * The Provider fields are not final, so each one must be assigned before any inject method runs.
   * Calling get() on a field that is still null throws a NullPointerException at injection time
   * rather than at startup.
   *
   * Each field is read through get() at the moment a member is injected, not when the component is
   * built. Whether two targets receive the same object is decided by the provider itself, since
   * nothing here caches the result.
   */
  private Provider<AWSDK> provideAWSDKProvider;

  // HttpPlatformClient from NetworkModule with no inputs. The Api factory is its only consumer.
  private Provider<HttpPlatformClient> provideHttpProvider;

  // StorageHelper from StorageModule, built with the application Context. Api, the application,
  // the messaging service and many presenters hold the same instance.
  private Provider<StorageHelper> provideStorageHelperProvider;

  // PlatformStepFactory from AmWellModule with no inputs. It is passed only to the Api factory.
  private Provider<PlatformStepFactory> providePlatformStepFactoryProvider;

  // PlatformDelegate takes the application Context, FirebaseInstanceId, router dispatcher,
  // AmWellManager and AmWellDataStore. Api is its only consumer, so building Api is what first
  // brings AWSDK into existence through AmWellManager.
  private Provider<PlatformDelegate> providePlatformDelegateProvider;

  // AmWellPatientSyncService joins the two halves of the graph. It takes the data store, AWSDK,
  // the cross-platform PatientsController and AmWellConsumerManager. The patient-list presenters,
  // AmWellMutualLoginStep and AmWellPatientsSyncStep share this one instance.
  private Provider<AmWellPatientSyncService> provideAmWellPatientSyncServiceProvider;

  // System action processor, built from RouterModule with only the ContextProvider. It is one of
  // the five entries in setOfIActionProcessorProvider.
  private Provider<IActionProcessor> provideSystemActionProcessorProvider;

  // Activity action processor, built from the activity URL map and the ContextProvider. It is the
  // first entry added to the processor set.
  private Provider<IActionProcessor> provideActivityActionProcessorProvider;

  // Dialog action processor, built from the dialog URL set and the alert manager. Requesting it
  // therefore also builds the ringtone helper that the alert manager needs.
  private Provider<IActionProcessor> provideDialogActionProcessorProvider;

  // Maps a string key to a function of a string map, from RouterModule with no inputs. Its only
  // consumer is the app action processor.
  private Provider<Map<String, Function1<Map<String, String>, Unit>>> provideAppMapProvider;

  // App action processor wrapping the app map. It is the fifth and last entry of the processor
  // set.
  private Provider<IActionProcessor> provideAppActionProcessorProvider;

  // AmWellManager built from AWSDK. PlatformDelegate, several AmWell steps and the terms and state
  // presenters receive the same manager.
  private Provider<AmWellManager> provideAmWellManagerProvider;

  // Alert manager built from the dialog URL set, the ContextProvider and the ringtone helper. The
  // dialog processor, the application, JoinVisitAlertPresenter and SurveyByTokenActivityPresenter
  // share it.
  private Provider<IAlertManager> provideAlertManagerProvider;

  // Gson from AppModule with no inputs. The conference getters are its only readers, and they call
  // get() only at injection time.
  private Provider<Gson> provideGsonProvider;

  // FirebaseAnalytics built from the application Context. It goes to the network-connectivity
  // initializer and to FireBaseAnalyticsReporterImpl, never to the AnalyticsReporter binding.
  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  // FirebaseInstanceId from AppModule with no inputs. PlatformDelegate, SplashScreenPresenter and
  // LoginPresenter receive it.
  private Provider<FirebaseInstanceId> provideFirebaseProvider;

  // IServiceController built from Api. The application, splash and login presenters, both
  // conference objects and TytoDeviceConferenceControlService share this instance.
  private Provider<IServiceController> provideServiceControllerProvider;

  // AmWellVisitManager built from AWSDK. The visit-context, build-visit and matchmaking steps and
  // the waiting-room and visit-finished presenters share one manager.
  private Provider<AmWellVisitManager> provideAmWellVisitManagerProvider;

  // AmWellExamManager built from AWSDK. AmWellAddTytoAttachmentsStep is its only consumer in this
  // component.
  private Provider<AmWellExamManager> provideAmWellExamManagerProvider;

  // Body-top resource map, string to Integer, built by ResourceModule with no inputs. Both checkup
  // body views receive it.
  private Provider<Map<String, Integer>> provideBodyTopResourceMapProvider;

  // Body-bottom resource map. Only CheckupBodyView receives it; CheckupUnGuidedBodyView gets the
  // top map alone.
  private Provider<Map<String, Integer>> provideBodyBottomResourceMapProvider;

  // Branding data store built from the application Context. It also feeds the native action map,
  // so the router's native runner processor depends on branding data.
  private Provider<IBrandingDataStore> provideBrandingDataStoreProvider;

  // InstallReferrerWrapper built from the application Context. SplashScreenPresenter is its only
  // target.
  private Provider<InstallReferrerWrapper> provideInstallReferrerWrapperProvider;

  /**
   * Used by ProfExamReflectionPresenter and VideoRecorderPresenter. Changing this binding changes
   * what both of them receive.
   *
   * Every step built here receives a context provider through the base-class injector.
   */
  private Provider<ContextProvider> provideContextProvider;

  // ActivityMonitor from AppModule with no inputs. The lifecycle initializer, the application,
  // waiting-room and conference presenters, TytoConference construction and
  // AmWellWaitingRoomPresenter all receive this one instance.
  private Provider<ActivityMonitor> provideActivityMonitorProvider;

  // RingtoneHelper built from the application Context. Besides JoinVisitAlertPresenter, it is an
  // input to the alert manager, so it must be assigned before the alert manager's factory is
  // created.
  private Provider<RingtoneHelper> provideRingtoneHelperProvider;

  // Every controller binding from here through provideWhatToDoControllerProvider is built by its
  // module from provideApiProvider alone. Each one is memoised, so all targets that name the same
  // controller share one object. This one goes to AcademySplashPresenter and
  // AcademyContinueDialog.
  private Provider<AcademyContinueController> provideAcademyContinueControllerProvider;

  // Academy controller, shared by the academy dialogs, the splash, congrats and substep
  // presenters, and AcademySubstepCheckupPresenter in both conference components.
  private Provider<AcademyController> provideAcademyControllerProvider;

  private Provider<ActiveSharedExamsController> provideActiveSharedExamsControllerProvider;

  // AmWellModule builds this controller, but like the cross-platform controllers it needs only
  // Api. The same pattern holds for all the AmWell controller bindings that follow.
  private Provider<AmWellChoosePracticeController> provideAmWellChoosePracticeControllerProvider;

  private Provider<AmWellChooseStateController> provideAmWellChooseStateControllerProvider;

  private Provider<AmWellCreateUpdatePaymentController> provideAmWellCreateUpdatePaymentControllerProvider;

  private Provider<AmWellInsertSubscribersDetailsController> provideAmWellInsertSubscribersDetailsControllerProvider;

  private Provider<AmWellInsertSubscriptionCodeController> provideAmWellInsertSubscriptionCodeControllerProvider;

  // Payment controller for AmWellPaymentPresenter. AmWellCreateUpdatePaymentPresenter uses the
  // separate create/update controller binding.
  private Provider<AmWellPaymentController> provideAmWellPaymentControllerProvider;

  private Provider<AmWellPharmacyController> provideAmWellPharmacyControllerProvider;

  private Provider<AmWellSelectInsurerController> provideAmWellSelectInsurerControllerProvider;

  private Provider<AmWellShippingAddressController> provideAmWellShippingAddressControllerProvider;

  private Provider<AmWellVisitDetailsController> provideAmWellVisitDetailsControllerProvider;

  private Provider<AmWellVisitProfilePreviewController> provideAmWellVisitProfilePreviewControllerProvider;

  // AmWell waiting-room controller, shared by AmWellWaitingRoomPresenter and
  // AmWellVisitFinishedPresenter. Both screens therefore act on one controller object.
  private Provider<AmWellWaitingRoomController> provideAmWellWaitingRoomControllerProvider;

  // Attachments controller, shared by AttachmentsPresenter and PreviewAttachmentPresenter.
  private Provider<AttachmentsController> provideAttachmentsControllerProvider;

  private Provider<BillingPrePaymentController> provideBillingPrePaymentControllerProvider;

  private Provider<BillingWebViewController> provideBillingWebViewControllerProvider;

  private Provider<BiometricSaveCredentialsDialogController> provideBiometricSaveCredentialsDialogControllerProvider;

  private Provider<BirthdayController> provideBirthdayControllerProvider;

  // Cancelled-visit survey controller, shared by CancelledVisitSurveyPresenter and
  // CancelledVisitMessagePresenter.
  private Provider<CancelledVisitSurveyController> provideCancelledVisitSurveyControllerProvider;

  private Provider<ChooseCountryController> provideChooseCountryControllerProvider;

  private Provider<ChooseHealthInsurancePlanController> provideChooseHealthInsurancePlanControllerProvider;

  private Provider<ChooseInsurerController> provideChooseInsurerControllerProvider;

  private Provider<ChooseProviderController> provideChooseProviderControllerProvider;

  private Provider<ChooseStateController> provideChooseStateControllerProvider;

  private Provider<ChooseZipCodeController> provideChooseZipCodeControllerProvider;

  private Provider<ConfirmUserDetailsController> provideConfirmUserDetailsControllerProvider;

  private Provider<CreateOfflineVisitController> provideCreateOfflineVisitControllerProvider;

  private Provider<CustomFieldsController> provideCustomFieldsControllerProvider;

  // Device controller, read by more targets than most controllers: the waiting room, player,
  // assistance dialog, conference presenters, patient lists, academy video, preview attachment and
  // the device-conference service. The device-conference service receives it twice, under two
  // injector methods.
  private Provider<DeviceController> provideDeviceControllerProvider;

  // Device-pairing controller, shared by the pairing presenters, the device not-found and
  // searching dialogs, the waiting room, the patient lists and WhatToDoNextPresenter.
  private Provider<DevicePairingController> provideDevicePairingControllerProvider;

  private Provider<EmailController> provideEmailControllerProvider;

  private Provider<ExamController> provideExamControllerProvider;

  private Provider<ExternalExamsController> provideExternalExamsControllerProvider;

  private Provider<ExternalIdController> provideExternalIdControllerProvider;

  // Forward-exam controller for ForwardExamPresenter. ExamForwardSentPresenter uses the separate
  // provideExamForwardSentControllerProvider.
  private Provider<ForwardExamController> provideForwardExamControllerProvider;

  private Provider<ExamForwardSentController> provideExamForwardSentControllerProvider;

  private Provider<GenderController> provideGenderControllerProvider;

  // The field is named for a consent step, but it holds the GeneralConsentController. Only
  // GeneralConsentPresenter receives it.
  private Provider<GeneralConsentController> provideGeneralConsentStepControllerProvider;

  private Provider<JoinVisitAlertController> provideJoinVisitAlertControllerProvider;

  private Provider<ListRecommendedCheckupsBySymptomsListController> provideListRecommendedCheckupsBySymptomsListControllerProvider;

  // Login controller. LoginPresenter, ForgotPasswordPresenter, AboutPresenter,
  // OrganizationCodePresenter and TermsOfUsePresenter all receive this same instance.
  private Provider<LoginController> provideLoginControllerProvider;

  private Provider<MainController> provideMainControllerProvider;

  private Provider<NameController> provideNameControllerProvider;

  private Provider<NewPatientController> provideNewPatientControllerProvider;

  // Offline exam reflection controller. It goes to both reflection presenters in each conference
  // component and, as the reflection controller, to PreviewAttachmentPresenter.
  private Provider<OfflineExamReflectionController> provideOfflineExamReflectionControllerProvider;

  // Online session controller, shared by VisitSummaryPresenter and ConferenceSessionPresenter.
  private Provider<OnlineSessionController> provideOnlineSessionControllerProvider;

  private Provider<OrganizationCodeController> provideOrganizationCodeControllerProvider;

  private Provider<OutstandingDisclaimerController> provideOutstandingDisclaimerControllerProvider;

  private Provider<PairingWelcomeController> providePairingWelcomeControllerProvider;

  private Provider<PatientHistoryController> providePatientHistoryControllerProvider;

  private Provider<PatientProfilePreviewController> providePatientProfilePreviewControllerProvider;

  // Patients controller, also an input to AmWellPatientSyncService. It is assigned in initialize
  // before that service's factory is created.
  private Provider<PatientsController> providePatientsControllerProvider;

  private Provider<PhoneNumberController> providePhoneNumberControllerProvider;

  private Provider<PostVisitSurveyController> providePostVisitSurveyControllerProvider;

  private Provider<ProfessionalIdController> provideProfessionalIdControllerProvider;

  private Provider<ProfilePreviewController> provideProfilePreviewControllerProvider;

  // Push-notification survey controller. The application, SurveyByTokenActivityPresenter and all
  // three pn_survey presenters share it.
  private Provider<PushNotificationSurveyController> providePushNotificationSurveyControllerProvider;

  private Provider<RecordVideoController> provideRecordVideoControllerProvider;

  private Provider<RegistrationWebViewTosController> provideRegistrationWebViewTosControllerProvider;

  private Provider<RestoreRecommendedCheckupsListController> provideRestoreRecommendedCheckupsListStepControllerProvider;

  private Provider<ReviewAndUploadVideoController> provideReviewAndUploadVideoControllerProvider;

  private Provider<SelectPasswordController> provideSelectPasswordControllerProvider;

  // Settings controller, the most widely injected controller. The application, many presenters and
  // both TytoConference objects receive the same instance.
  private Provider<SettingsController> provideSettingsControllerProvider;

  // Share-with-friend controller, shared by the input and completed presenters.
  private Provider<ShareWithFriendController> provideShareWithFriendControllerProvider;

  private Provider<StartGeneralImpressionController> provideStartGeneralImpressionControllerProvider;

  // Symptoms survey controller, shared by SymptomsSurveyPresenter and SymptomsMessagePresenter.
  private Provider<SymptomsSurveyController> provideSymptomsSurveyControllerProvider;

  private Provider<TermsCategoriesController> provideTermsCategoriesControllerProvider;

  private Provider<TermsDetailedController> provideTermsDetailedControllerProvider;

  private Provider<TermsListController> provideTermsListControllerProvider;

  private Provider<TermsOfUseController> provideTermsOfUseControllerProvider;

  private Provider<UsernameController> provideUsernameControllerProvider;

  private Provider<ValidateApprovedEulaController> provideValidateApprovedEulaControllerProvider;

  private Provider<VisitSummaryController> provideVisitSummaryControllerProvider;

  private Provider<WaitingRoomController> provideWaitingRoomControllerProvider;

  private Provider<WelcomeController> provideWelcomeControllerProvider;

  private Provider<WelcomeExclusiveStateController> provideWelcomeExclusiveStateControllerProvider;

  // WhatToDo controller, shared by WhatToDoNextPresenter and ForwardExamPresenter.
  private Provider<WhatToDoController> provideWhatToDoControllerProvider;

  // LocaleHelper built from the application Context. Api, LanguageSettingsPresenter and the
  // academy substep presenters receive it.
  private Provider<LocaleHelper> provideLocaleHelperProvider;

  // PushNotificationHandler built from Api. SplashScreenPresenter, LoginPresenter and
  // MessagingService share it.
  private Provider<PushNotificationHandler> providePushNotificationHandlerProvider;

  // Maps a string key to a function of Api and a string map. RouterModule builds it from the
  // branding data store, and the native runner processor is its only consumer.
  private Provider<Map<String, Function2<Api, Map<String, String>, Unit>>> provideNativeMapProvider;

  // Native runner processor wrapping the native map. It is the fourth entry in the processor set.
  private Provider<IActionProcessor> provideNativeRunnerProcessorProvider;

  // A SetFactory, not a DoubleCheck, so each get() builds a new set from the five memoised
  // processors. Its only reader is the memoised dispatcher factory, so in practice the set is
  // assembled once, when the dispatcher is first requested.
  private Provider<Set<IActionProcessor>> setOfIActionProcessorProvider;

  // AmWellPharmacyManager built from AWSDK. The pharmacy and shipping-address update and fetch
  // steps and AmWellPharmacyPresenter share it.
  private Provider<AmWellPharmacyManager> provideAmWellPharmacyManagerProvider;

  // AmWellPracticeProviderManager built from AWSDK. The specialty, mutual-login, practice,
  // waiting-room and visit-details targets share it.
  private Provider<AmWellPracticeProviderManager> provideAmWellPracticeProviderManagerProvider;

  // AmWellInsurerManager built from AWSDK. The three insurance presenters receive it through the
  // AmWellInsuranceBasePresenter injector.
  private Provider<AmWellInsurerManager> provideAmWellInsurerManagerProvider;

  // AmWellConsumerManager built from AWSDK and AmWellDataStore. Its factory must come after both,
  // and before the patient sync service factory that takes it.
  private Provider<AmWellConsumerManager> provideAmWellConsumerManagerProvider;

  // AmWellConsumerPaymentManager built from AWSDK. Both payment presenters receive it.
  private Provider<AmWellConsumerPaymentManager> provideAmWellConsumerPaymentManagerProvider;

  // AndroidFlowModelRegistry from AmWellModule with no inputs. Api, the terms and disclaimer
  // presenters, AmWellVisitDetailsPresenter and PatientHistoryFragmentPresenter share this
  // registry.
  private Provider<AndroidFlowModelRegistry> provideAndroidFlowModelRegistryProvider;

  // AndroidLocationManager built from the ContextProvider, not the application Context.
  // ChooseZipCodePresenter, GetGpsLocationStep and AmWellPharmacyPresenter share it.
  private Provider<AndroidLocationManager> provideLocationManagerProvider;

  // Declared as the concrete factory and never wrapped in DoubleCheck. Each get() asks WifiModule
  // again; the network analyzer factory is the only thing given this field.
  private WifiModule_ProvideWifiManagerFactory provideWifiManagerProvider;

  // Private, so Builder.build is the only caller. By then every module field on the builder is
  // non-null, because build fills in defaults first.
  private DaggerAppComponent(Builder builder) {
    // Must run before initialize2. Every factory in initialize2 is created with
    // provideApiProvider, which only initialize assigns; reversing the calls would capture a null
    // provider that fails on its first get().
    initialize(builder);
    // Once this returns, each provider field declared on the component has been assigned. Inner
    // components created afterwards can therefore call get() on any of them.
    initialize2(builder);
  }

  // Each call returns a fresh Builder with no modules set, so one Builder is not shared between
  // two components.
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new Set on every call, but its eight elements come from memoised providers, so
  // repeated calls contain the same objects. Resolving the network-connectivity initializer here
  // first builds Api, FirebaseAnalytics and the Application binding.
  private Set<Initializer> getSetOfInitializer() {
    // The size hint of eight matches the eight add calls. Since the result is a Set, the order of
    // these adds is not an order a caller can rely on, and two bindings returning the same object
    // would leave one entry.
    return SetBuilder.<Initializer>newSetBuilder(8)
        .add(provideFrescoInitializerProvider.get())
        .add(provideActivityLifecycleInitializerProvider.get())
        .add(provideNetworkConnectivityStateInitializerProvider.get())
        .add(provideIceLinkLoggerInitializerProvider.get())
        .add(provideVectorResourceInitializerProvider.get())
        .add(provideCrashlyticsInitializerProvider.get())
        .add(provideUncaughtExceptionHandlerInitializerProvider.get())
        .add(provideLogInitializerProvider.get())
        .build();
  }

  // Not memoised. Each call asks WifiModule for a WifiManager through the factory's static proxy.
  // Only DevicePairingPresenter injection calls it, so each such injection gets whatever the
  // module returns at that moment.
  private WifiManager getWifiManager() {
    // Reads the component's wifiModule field, which initialize assigns from builder.wifiModule. It
    // is the same module object that the unmemoised factory in provideWifiManagerProvider was
    // created with.
    return WifiModule_ProvideWifiManagerFactory.proxyProvideWifiManager(wifiModule, provideApplicationContextProvider.get());
  }

  // Each create call captures the provider objects passed to it at that moment. Any provider
  // passed to a factory must therefore be assigned on an earlier line. If the Api factory were
  // created before provideLocaleHelperProvider, it would hold null and throw a
  // NullPointerException on the first Api request.
  private void initialize(final Builder builder) {
    // URL map and ContextProvider are set up first because the activity action processor on the
    // third line takes both.
    this.provideActivityUrlMapProvider = DoubleCheck.provider(RouterModule_ProvideActivityUrlMapFactory.create(builder.routerModule));
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextProviderFactory.create(builder.appModule));
    // Wrapped in DoubleCheck like nearly every binding. Its first get() calls the module and
    // caches the result, and later get() calls return that cached processor.
    this.provideActivityActionProcessorProvider = DoubleCheck.provider(RouterModule_ProvideActivityActionProcessorFactory.create(builder.routerModule, provideActivityUrlMapProvider, provideContextProvider));
    this.provideSystemActionProcessorProvider = DoubleCheck.provider(RouterModule_ProvideSystemActionProcessorFactory.create(builder.routerModule, provideContextProvider));
    // The dialog URL set must exist before the alert manager and the dialog processor, both of
    // which are created with it.
    this.provideDialogUrlSetProvider = DoubleCheck.provider(RouterModule_ProvideDialogUrlSetFactory.create(builder.routerModule));
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    // RingtoneHelper is created here, ahead of its turn in the field list, because the alert
    // manager on the next line takes it.
    this.provideRingtoneHelperProvider = DoubleCheck.provider(AppModule_ProvideRingtoneHelperFactory.create(builder.appModule, provideApplicationContextProvider));
    // The alert manager combines the dialog URL set, ContextProvider and ringtone helper; it is
    // itself an input to the dialog action processor.
    this.provideAlertManagerProvider = DoubleCheck.provider(RouterModule_ProvideAlertManagerFactory.create(builder.routerModule, provideDialogUrlSetProvider, provideContextProvider, provideRingtoneHelperProvider));
    this.provideDialogActionProcessorProvider = DoubleCheck.provider(RouterModule_ProvideDialogActionProcessorFactory.create(builder.routerModule, provideDialogUrlSetProvider, provideAlertManagerProvider));
    // Branding data store before the native map, which RouterModule builds from it.
    this.provideBrandingDataStoreProvider = DoubleCheck.provider(AppModule_ProvideBrandingDataStoreFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideNativeMapProvider = DoubleCheck.provider(RouterModule_ProvideNativeMapFactory.create(builder.routerModule, provideBrandingDataStoreProvider));
    // Native runner processor follows its map. Only the five processors ending with the app
    // processor are collected into the set.
    this.provideNativeRunnerProcessorProvider = DoubleCheck.provider(RouterModule_ProvideNativeRunnerProcessorFactory.create(builder.routerModule, provideNativeMapProvider));
    this.provideAppMapProvider = DoubleCheck.provider(RouterModule_ProvideAppMapFactory.create(builder.routerModule));
    this.provideAppActionProcessorProvider = DoubleCheck.provider(RouterModule_ProvideAppActionProcessorFactory.create(builder.routerModule, provideAppMapProvider));
    // builder(5, 0) declares five individual providers and no collection providers, matching the
    // five addProvider calls. Adding a sixth processor needs both counts and the call chain
    // changed together.
    this.setOfIActionProcessorProvider = SetFactory.<IActionProcessor>builder(5, 0).addProvider(provideActivityActionProcessorProvider).addProvider(provideSystemActionProcessorProvider).addProvider(provideDialogActionProcessorProvider).addProvider(provideNativeRunnerProcessorProvider).addProvider(provideAppActionProcessorProvider).build();
    // The dispatcher consumes the whole processor set. Its first get() builds all five processors,
    // including the alert manager and branding data store, and caches the dispatcher for every
    // later caller.
    this.provideRouterDispatcherProvider = DoubleCheck.provider(AppModule_ProvideRouterDispatcherFactory.create(builder.appModule, setOfIActionProcessorProvider));
    this.provideHttpProvider = DoubleCheck.provider(NetworkModule_ProvideHttpFactory.create(builder.networkModule));
    // StorageHelper and, further down, UserStorage both come from StorageModule with the
    // application Context, but they are separate bindings and separate cached objects.
    this.provideStorageHelperProvider = DoubleCheck.provider(StorageModule_ProvideStorageHelperFactory.create(builder.storageModule, provideApplicationContextProvider));
    this.provideIActivityMonitorProvider = DoubleCheck.provider(AppModule_ProvideIActivityMonitorFactory.create(builder.appModule));
    // Created without DoubleCheck, so the analyzer factory below receives a provider that asks
    // WifiModule anew on each get().
    this.provideWifiManagerProvider = WifiModule_ProvideWifiManagerFactory.create(builder.wifiModule, provideApplicationContextProvider);
    // The analyzer itself is memoised, so the unmemoised WifiManager factory is consulted only
    // when the analyzer is first built.
    this.provideNetworkAnalyzerProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkAnalyzerFactory.create(builder.networkModule, provideApplicationContextProvider, provideWifiManagerProvider));
    this.provideAnalyticsReporterProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsReporterFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideFirebaseProvider = DoubleCheck.provider(AppModule_ProvideFirebaseFactory.create(builder.appModule));
    // AWSDK is built from the application Context. The AmWellManager, visit, consumer, practice,
    // exam, pharmacy, payment and insurer manager factories below all take this provider, so they
    // share one SDK object.
    this.provideAWSDKProvider = DoubleCheck.provider(AmWellModule_ProvideAWSDKFactory.create(builder.amWellModule, provideApplicationContextProvider));
    this.provideAmWellManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellManagerFactory.create(builder.amWellModule, provideAWSDKProvider));
    // Data store before PlatformDelegate, consumer manager and patient sync service, which each
    // take it as an input.
    this.provideAmWellDataStoreProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellDataStoreFactory.create(builder.amWellModule));
    // PlatformDelegate needs the Firebase, dispatcher, AmWellManager and data store providers, so
    // all of them are assigned above this line.
    this.providePlatformDelegateProvider = DoubleCheck.provider(AppModule_ProvidePlatformDelegateFactory.create(builder.appModule, provideApplicationContextProvider, provideFirebaseProvider, provideRouterDispatcherProvider, provideAmWellManagerProvider, provideAmWellDataStoreProvider));
    this.provideLocaleHelperProvider = DoubleCheck.provider(AppModule_ProvideLocaleHelperFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideAndroidFlowModelRegistryProvider = DoubleCheck.provider(AmWellModule_ProvideAndroidFlowModelRegistryFactory.create(builder.amWellModule));
    this.providePlatformStepFactoryProvider = DoubleCheck.provider(AmWellModule_ProvidePlatformStepFactoryFactory.create(builder.amWellModule));
    // Api takes eleven providers. The first Api request resolves the HTTP client, storage helper,
    // IActivityMonitor, network analyzer (and WifiManager), analytics reporter, PlatformDelegate
    // (and with it the dispatcher graph, AmWellManager and AWSDK), locale helper, flow registry
    // and step factory.
    this.provideApiProvider = DoubleCheck.provider(CrossPlatformModule_ProvideApiFactory.create(builder.crossPlatformModule, provideApplicationContextProvider, provideHttpProvider, provideRouterDispatcherProvider, provideStorageHelperProvider, provideIActivityMonitorProvider, provideNetworkAnalyzerProvider, provideAnalyticsReporterProvider, providePlatformDelegateProvider, provideLocaleHelperProvider, provideAndroidFlowModelRegistryProvider, providePlatformStepFactoryProvider));
    this.provideFrescoInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideFrescoInitializerFactory.create(builder.initializerModule, provideApplicationContextProvider));
    // Application and ActivityMonitor are assigned here, just ahead of the lifecycle initializer
    // that takes both.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.provideActivityMonitorProvider = DoubleCheck.provider(AppModule_ProvideActivityMonitorFactory.create(builder.appModule));
    this.provideActivityLifecycleInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideActivityLifecycleInitializerFactory.create(builder.initializerModule, provideApplicationProvider, provideActivityMonitorProvider));
    // FirebaseAnalytics comes before the connectivity initializer on the next line, which takes it
    // together with Api.
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(builder.appModule, provideApplicationContextProvider));
    // This initializer depends on the Api provider assigned above, which is what makes the
    // application's initializer set build Api.
    this.provideNetworkConnectivityStateInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideNetworkConnectivityStateInitializerFactory.create(builder.initializerModule, provideApplicationProvider, provideApiProvider, provideFirebaseAnalyticsProvider));
    this.provideIceLinkLoggerInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideIceLinkLoggerInitializerFactory.create(builder.initializerModule, provideApplicationContextProvider));
    this.provideVectorResourceInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideVectorResourceInitializerFactory.create(builder.initializerModule));
    this.provideCrashlyticsInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideCrashlyticsInitializerFactory.create(builder.initializerModule, provideApplicationContextProvider));
    this.provideUncaughtExceptionHandlerInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideUncaughtExceptionHandlerInitializerFactory.create(builder.initializerModule, provideApplicationProvider));
    this.provideLogInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideLogInitializerFactory.create(builder.initializerModule, provideApplicationProvider));
    // The service controller needs Api. Like every Api-based controller, it is created only after
    // the Api provider exists.
    this.provideServiceControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideServiceControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideNetworkChangeReceiverProvider = DoubleCheck.provider(AppModule_ProvideNetworkChangeReceiverFactory.create(builder.appModule, provideRouterDispatcherProvider));
    this.provideNetworkChangeIntentFilterProvider = DoubleCheck.provider(AppModule_ProvideNetworkChangeIntentFilterFactory.create(builder.appModule));
    this.provideSettingsControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideSettingsControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    // The dialog step registry is built from the router dispatcher. Every AmWell step and
    // BasePlatformPresenter subclass shares this one registry.
    this.provideDialogStepRegistryProvider = DoubleCheck.provider(AmWellModule_ProvideDialogStepRegistryFactory.create(builder.amWellModule, provideRouterDispatcherProvider));
    this.provideJoinVisitAlertControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideJoinVisitAlertControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    // PatientsController is set up here, earlier than the other cross-platform controllers,
    // because the patient sync service factory a few lines below takes it.
    this.providePatientsControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvidePatientsControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.providePushNotificationSurveyControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvidePushNotificationSurveyControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideAmWellVisitManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellVisitManagerFactory.create(builder.amWellModule, provideAWSDKProvider));
    // The consumer manager needs AWSDK and the data store, and must precede the patient sync
    // service factory.
    this.provideAmWellConsumerManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellConsumerManagerFactory.create(builder.amWellModule, provideAWSDKProvider, provideAmWellDataStoreProvider));
    this.provideAmWellLoggerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellLoggerFactory.create(builder.amWellModule));
    this.provideAmWellPracticeProviderManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellPracticeProviderManagerFactory.create(builder.amWellModule, provideAWSDKProvider));
    this.provideAmWellExamManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellExamManagerFactory.create(builder.amWellModule, provideAWSDKProvider));
    // Four inputs, all assigned earlier in this method: data store, AWSDK, patients controller and
    // consumer manager.
    this.provideAmWellPatientSyncServiceProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellPatientSyncServiceFactory.create(builder.amWellModule, provideAmWellDataStoreProvider, provideAWSDKProvider, providePatientsControllerProvider, provideAmWellConsumerManagerProvider));
    this.provideAmWellPharmacyManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellPharmacyManagerFactory.create(builder.amWellModule, provideAWSDKProvider));
    // Location manager from ContextProvider, which was assigned on the second line of this method.
    this.provideLocationManagerProvider = DoubleCheck.provider(AppModule_ProvideLocationManagerFactory.create(builder.appModule, provideContextProvider));
    // From here to the visit-profile-preview controller, the AmWell controller factories take only
    // Api. Their relative order does not matter.
    this.provideAmWellChoosePracticeControllerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellChoosePracticeControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideAmWellPaymentControllerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellPaymentControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideAmWellConsumerPaymentManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellConsumerPaymentManagerFactory.create(builder.amWellModule, provideAWSDKProvider));
    this.provideAmWellCreateUpdatePaymentControllerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellCreateUpdatePaymentControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideAmWellWaitingRoomControllerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellWaitingRoomControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideTermsCategoriesControllerProvider = DoubleCheck.provider(AmWellModule_ProvideTermsCategoriesControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideTermsListControllerProvider = DoubleCheck.provider(AmWellModule_ProvideTermsListControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideTermsDetailedControllerProvider = DoubleCheck.provider(AmWellModule_ProvideTermsDetailedControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideAmWellVisitDetailsControllerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellVisitDetailsControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideOutstandingDisclaimerControllerProvider = DoubleCheck.provider(AmWellModule_ProvideOutstandingDisclaimerControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideAmWellInsurerManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellInsurerManagerFactory.create(builder.amWellModule, provideAWSDKProvider));
    this.provideAmWellSelectInsurerControllerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellSelectInsurerControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideAmWellInsertSubscribersDetailsControllerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellInsertSubscribersDetailsControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideAmWellInsertSubscriptionCodeControllerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellInsertSubscriptionCodeControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideAmWellPharmacyControllerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellPharmacyControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideAmWellShippingAddressControllerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellShippingAddressControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideAmWellChooseStateControllerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellChooseStateControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.provideAmWellVisitProfilePreviewControllerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellVisitProfilePreviewControllerFactory.create(builder.amWellModule, provideApiProvider));
    this.providePushNotificationHandlerProvider = DoubleCheck.provider(CrossPlatformModule_ProvidePushNotificationHandlerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideInstallReferrerWrapperProvider = DoubleCheck.provider(AppModule_ProvideInstallReferrerWrapperFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideUserStorageProvider = DoubleCheck.provider(StorageModule_ProvideUserStorageFactory.create(builder.storageModule, provideApplicationContextProvider));
    this.provideLoginControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideLoginControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideMainControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideMainControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideWaitingRoomControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideWaitingRoomControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideDeviceControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideDeviceControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideDevicePairingControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideDevicePairingControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideOnlineSessionControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideOnlineSessionControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideConfirmUserDetailsControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideConfirmUserDetailsControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    // Copies the builder's WifiModule onto the component. Its position inside this method is
    // harmless, because only getWifiManager reads it, at injection time.
    this.wifiModule = builder.wifiModule;
    this.provideExamControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideExamControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideExternalExamsControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideExternalExamsControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    // Resource maps take no providers, so they could sit anywhere. Both are memoised, so body
    // views share one map instance each.
    this.provideBodyTopResourceMapProvider = DoubleCheck.provider(ResourceModule_ProvideBodyTopResourceMapFactory.create(builder.resourceModule));
    this.provideBodyBottomResourceMapProvider = DoubleCheck.provider(ResourceModule_ProvideBodyBottomResourceMapFactory.create(builder.resourceModule));
    this.provideExamForwardSentControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideExamForwardSentControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideAcademyControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideAcademyControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideAcademyContinueControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideAcademyContinueControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideBiometricSaveCredentialsDialogControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideBiometricSaveCredentialsDialogControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideChooseProviderControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideChooseProviderControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideStartGeneralImpressionControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideStartGeneralImpressionControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideRecordVideoControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideRecordVideoControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideReviewAndUploadVideoControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideReviewAndUploadVideoControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    // Last binding of initialize; the remaining controllers are created in initialize2.
    this.provideSymptomsSurveyControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideSymptomsSurveyControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
  }

  // Holds only controllers that take Api, plus Gson. Everything it reads was assigned by
  // initialize, which is why the constructor calls it second.
  private void initialize2(final Builder builder) {
    // Each statement in this method follows one pattern: a CrossPlatformModule factory created
    // with provideApiProvider, wrapped in DoubleCheck, so the controller is built on first get()
    // and cached.
    this.providePostVisitSurveyControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvidePostVisitSurveyControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    // Shared by CancelledVisitSurveyPresenter and CancelledVisitMessagePresenter, which therefore
    // act on one controller.
    this.provideCancelledVisitSurveyControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideCancelledVisitSurveyControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideAttachmentsControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideAttachmentsControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideOfflineExamReflectionControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideOfflineExamReflectionControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideForwardExamControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideForwardExamControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    // Read by WhatToDoNextPresenter and ForwardExamPresenter.
    this.provideWhatToDoControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideWhatToDoControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideCreateOfflineVisitControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideCreateOfflineVisitControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.providePatientHistoryControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvidePatientHistoryControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideVisitSummaryControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideVisitSummaryControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideEmailControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideEmailControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideBirthdayControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideBirthdayControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideNameControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideNameControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideUsernameControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideUsernameControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideProfessionalIdControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideProfessionalIdControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideGenderControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideGenderControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.providePhoneNumberControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvidePhoneNumberControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideSelectPasswordControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideSelectPasswordControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideOrganizationCodeControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideOrganizationCodeControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideExternalIdControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideExternalIdControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    // Profile preview controller for UserProfilePreviewPresenter. The patient and approve previews
    // use their own controller bindings.
    this.provideProfilePreviewControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideProfilePreviewControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideWelcomeControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideWelcomeControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideTermsOfUseControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideTermsOfUseControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideChooseZipCodeControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideChooseZipCodeControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideChooseStateControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideChooseStateControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideChooseCountryControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideChooseCountryControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideChooseInsurerControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideChooseInsurerControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideCustomFieldsControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideCustomFieldsControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideWelcomeExclusiveStateControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideWelcomeExclusiveStateControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.providePatientProfilePreviewControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvidePatientProfilePreviewControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideNewPatientControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideNewPatientControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideBillingWebViewControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideBillingWebViewControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideBillingPrePaymentControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideBillingPrePaymentControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideRegistrationWebViewTosControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideRegistrationWebViewTosControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideChooseHealthInsurancePlanControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideChooseHealthInsurancePlanControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    // Both recommended-checkup controllers below go to OfflineExamRCAnalyzingPresenter only.
    this.provideListRecommendedCheckupsBySymptomsListControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideListRecommendedCheckupsBySymptomsListControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideRestoreRecommendedCheckupsListStepControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideRestoreRecommendedCheckupsListStepControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideShareWithFriendControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideShareWithFriendControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideActiveSharedExamsControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideActiveSharedExamsControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.providePairingWelcomeControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvidePairingWelcomeControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideValidateApprovedEulaControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideValidateApprovedEulaControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    this.provideGeneralConsentStepControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideGeneralConsentStepControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    // Gson is read only inside the conference getters, at injection time, so assigning it last
    // does not affect construction order.
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
  }

  /**
   * Returns the router dispatcher. The application receives it as well during
   * injectTorbeVikApplication, and every caller of dispatcher() gets that same object only if its
   * provider is scoped.
   */
  @Override
  public IActionDispatcher dispatcher() {
    // Memoised, so every caller gets the same dispatcher that injectTorbeVikApplication hands the
    // application.
    return provideRouterDispatcherProvider.get();
  }

  @Override
  public Api api() {
    // The first call, if nothing has requested Api before, builds the whole Api sub-graph
    // described in initialize. Later calls return the cached instance.
    return provideApiProvider.get();
  }

  @Override
  public void inject(TorbeVikApplication app) {
    // Delegates to the private injector, which fills members in a fixed order and returns the
    // instance. The return value is discarded here.
    injectTorbeVikApplication(app);
  }

  @Override
  public AmWellComponent amWell() {
    // Returns a new AmWellComponentImpl on every call. It holds no fields, so separate instances
    // still hand out the same memoised objects.
    return new AmWellComponentImpl();
  }

  @Override
  public ActivityComponent plus() {
    // Each call creates a new stateless ActivityComponentImpl. Everything it injects comes from
    // this component's provider fields.
    return new ActivityComponentImpl();
  }

  @Override
  public ServiceComponent servicePlus() {
    // A new ServiceComponentImpl per call. Its only stored state appears in conference components
    // it creates through extend.
    return new ServiceComponentImpl();
  }

  // The initializer set is gathered first. Building it resolves Api through the connectivity
  // initializer, so the later injectApi and controller calls find Api already cached.
  private TorbeVikApplication injectTorbeVikApplication(TorbeVikApplication instance) {
    // Builds a fresh set by calling getSetOfInitializer. The eight members are the same objects on
    // every call, because each initializer provider is memoised.
    TorbeVikApplication_MembersInjector.injectInitializerSet(instance, getSetOfInitializer());
    TorbeVikApplication_MembersInjector.injectServiceController(
        instance, provideServiceControllerProvider.get());
    TorbeVikApplication_MembersInjector.injectDispatcher(
        instance, provideRouterDispatcherProvider.get());
    TorbeVikApplication_MembersInjector.injectContextProvider(
        instance, provideContextProvider.get());
    TorbeVikApplication_MembersInjector.injectNetworkChangeReceiver(
        instance, provideNetworkChangeReceiverProvider.get());
    TorbeVikApplication_MembersInjector.injectNetworkChangeIntentFilter(
        instance, provideNetworkChangeIntentFilterProvider.get());
    TorbeVikApplication_MembersInjector.injectAlertManager(
        instance, provideAlertManagerProvider.get());
    // Api is already built by this point, because the initializer set above required it.
    TorbeVikApplication_MembersInjector.injectApi(instance, provideApiProvider.get());
    TorbeVikApplication_MembersInjector.injectAnalyticsReporter(
        instance, provideAnalyticsReporterProvider.get());
    TorbeVikApplication_MembersInjector.injectSettingsController(
        instance, provideSettingsControllerProvider.get());
    // The application receives the same dialog step registry that all AmWell steps and
    // BasePlatformPresenter subclasses get.
    TorbeVikApplication_MembersInjector.injectDialogRegistry(
        instance, provideDialogStepRegistryProvider.get());
    TorbeVikApplication_MembersInjector.injectJoinVisitAlertController(
        instance, provideJoinVisitAlertControllerProvider.get());
    // This is the ActivityMonitor binding, not IActivityMonitor. The object matches the one the
    // lifecycle initializer was built with.
    TorbeVikApplication_MembersInjector.injectActivityMonitor(
        instance, provideActivityMonitorProvider.get());
    TorbeVikApplication_MembersInjector.injectPatientsController(
        instance, providePatientsControllerProvider.get());
    TorbeVikApplication_MembersInjector.injectAmWellDataStore(
        instance, provideAmWellDataStoreProvider.get());
    // StorageHelper is the same instance that Api was built with, since both read the memoised
    // provider.
    TorbeVikApplication_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
	TorbeVikApplication_MembersInjector.injectPushNotificationSurveyController(
        instance, providePushNotificationSurveyControllerProvider.get());
    return instance;
  }

  // Static nested class with a private constructor. builder() is the only way to obtain one, and
  // build() the only way to reach the component's constructor.
  public static final class Builder {
    private AppModule appModule;

    private RouterModule routerModule;

    private CrossPlatformModule crossPlatformModule;

    private NetworkModule networkModule;

    private StorageModule storageModule;

    private WifiModule wifiModule;

    private AmWellModule amWellModule;

    private InitializerModule initializerModule;

    private ResourceModule resourceModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule is the only module without a fallback. Leaving it unset makes build() throw
      // IllegalStateException with the module's canonical class name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each remaining module is created with its no-argument constructor only if the setter was
      // never called. A module passed in explicitly is kept as is.
      if (routerModule == null) {
        this.routerModule = new RouterModule();
      }
      if (crossPlatformModule == null) {
        this.crossPlatformModule = new CrossPlatformModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (wifiModule == null) {
        this.wifiModule = new WifiModule();
      }
      if (amWellModule == null) {
        this.amWellModule = new AmWellModule();
      }
      if (initializerModule == null) {
        this.initializerModule = new InitializerModule();
      }
      if (resourceModule == null) {
        this.resourceModule = new ResourceModule();
      }
      // Construction runs both initialize methods, but no provider resolves anything yet. Objects
      // are built only on their first get().
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException here when passed null. Null is
      // rejected at once rather than replaced by a default at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder routerModule(RouterModule routerModule) {
      // Every setter returns this, so calls can be chained in any order. Calling a setter twice
      // keeps the later module.
      this.routerModule = Preconditions.checkNotNull(routerModule);
      return this;
    }

    public Builder crossPlatformModule(CrossPlatformModule crossPlatformModule) {
      this.crossPlatformModule = Preconditions.checkNotNull(crossPlatformModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder wifiModule(WifiModule wifiModule) {
      // The module set here is used both by the unmemoised WifiManager factory and, through the
      // copied field, by getWifiManager.
      this.wifiModule = Preconditions.checkNotNull(wifiModule);
      return this;
    }

    public Builder resourceModule(ResourceModule resourceModule) {
      this.resourceModule = Preconditions.checkNotNull(resourceModule);
      return this;
    }

    public Builder initializerModule(InitializerModule initializerModule) {
      this.initializerModule = Preconditions.checkNotNull(initializerModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder amWellModule(AmWellModule amWellModule) {
      this.amWellModule = Preconditions.checkNotNull(amWellModule);
      return this;
    }
  }

  /**
   * Activity-scoped component. It owns no providers of its own; every dependency is pulled from
   * the outer component's provider fields, so anything the outer graph shares is shared here too.
   *
   * Subcomponent for activity-level injection. As an inner class it reads the enclosing
   * component's providers, so every binding it hands out comes from the application graph rather
   * than from providers of its own.
   *
   * Inner, non-static class, so it lives inside one DaggerAppComponent and uses that instance's
   * providers.
   *
   * Nested so its methods can read the outer component's provider fields directly. Presenters
   * filled in here share whatever scoping those outer providers apply.
   *
   * An inner, non-static class, so it can reach the outer component's providers through
   * DaggerAppComponent.this instead of holding copies.
   */
  // Inner (non-static) class so the inject methods can read the outer component's provider fields
  // directly; every dependency an activity-level object receives here comes from those app-level
  // providers.
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Each public inject overload only forwards to a private injector of the same target type. The
     * private method's return value is ignored.
     */
    @Override
    public void inject(SplashScreenPresenter presenter) {
      injectSplashScreenPresenter(presenter);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(LoginPresenter presenter) {
      injectLoginPresenter(presenter);
    }

    @Override
    public void inject(ForgotPasswordPresenter presenter) {
      injectForgotPasswordPresenter(presenter);
    }

    @Override
    public void inject(AboutPresenter presenter) {
      injectAboutPresenter(presenter);
    }

    @Override
    public void inject(HelpTutorialPresenter presenter) {
      injectHelpTutorialPresenter(presenter);
    }

    @Override
    public void inject(PersonalSettingsPresenter presenter) {
      injectPersonalSettingsPresenter(presenter);
    }

    @Override
    public void inject(LanguageSettingsPresenter presenter) {
      injectLanguageSettingsPresenter(presenter);
    }

    @Override
    public void inject(WaitingRoomPresenter presenter) {
      injectWaitingRoomPresenter(presenter);
    }

    @Override
    public void inject(DevicePairingQrPresenter presenter) {
      injectDevicePairingQrPresenter(presenter);
    }

    @Override
    public void inject(MainPresenter presenter) {
      injectMainPresenter(presenter);
    }

    @Override
    public void inject(DebugSettingsPresenter presenter) {
      injectDebugSettingsPresenter(presenter);
    }

    @Override
    public void inject(ChangePasswordPresenter presenter) {
      injectChangePasswordPresenter(presenter);
    }

    @Override
    public void inject(VisitSummaryPresenter presenter) {
      injectVisitSummaryPresenter(presenter);
    }

    @Override
    public void inject(ApproveProfilePreviewPresenter presenter) {
      injectApproveProfilePreviewPresenter(presenter);
    }

    @Override
    public void inject(DevicePairingPresenter presenter) {
      injectDevicePairingPresenter(presenter);
    }

    @Override
    public void inject(TestConnectionActivity activity) {
      injectTestConnectionActivity(activity);
    }

    @Override
    public void inject(TestConnectionPresenter presenter) {
      injectTestConnectionPresenter(presenter);
    }

    @Override
    public void inject(ExamPresenter presenter) {
      injectExamPresenter(presenter);
    }

    @Override
    public void inject(ExternalExamPresenter presenter) {
      injectExternalExamPresenter(presenter);
    }

    @Override
    public void inject(PlayerActivity activity) {
      injectPlayerActivity(activity);
    }

    @Override
    public void inject(CheckupBodyView view) {
      injectCheckupBodyView(view);
    }

    @Override
    public void inject(CheckupUnGuidedBodyView view) {
      injectCheckupUnGuidedBodyView(view);
    }

    @Override
    public void inject(TipsView view) {
      injectTipsView(view);
    }

    @Override
    public void inject(BrandingHelper helper) {
      injectBrandingHelper(helper);
    }

    /**
     * Returns a new FragmentComponentImpl each call. Being nested here, it reads the same outer
     * providers, so fragments share objects with activities.
     */
    @Override
    public FragmentComponent plus() {
      return new FragmentComponentImpl();
    }

    @Override
    public void inject(ExternalExamHomePresenter presenter) {
      injectExternalExamHomePresenter(presenter);
    }

    @Override
    public void inject(AssistanceDialog dialog) {
      injectAssistanceDialog(dialog);
    }

    /**
     * Each call makes a new ConferenceComponentImpl holding the given WebRtcModule. A null module
     * fails with NullPointerException inside that constructor.
     */
    @Override
    public ConferenceComponent extend(WebRtcModule module) {
      return new ConferenceComponentImpl(module);
    }

    @Override
    public void inject(ExamForwardSentPresenter presenter) {
      injectExamForwardSentPresenter(presenter);
    }

    @Override
    public void inject(FireBaseAnalyticsReporterImpl impl) {
      injectFireBaseAnalyticsReporterImpl(impl);
    }

    @Override
    public void inject(JoinVisitAlertPresenter presenter) {
      injectJoinVisitAlertPresenter(presenter);
    }

    @Override
    public void inject(AcademyContinueDialog dialog) {
      injectAcademyContinueDialog(dialog);
    }

    @Override
    public void inject(AcademyExitDialog dialog) {
      injectAcademyExitDialog(dialog);
    }

    @Override
    public void inject(AcademySkipDialog dialog) {
      injectAcademySkipDialog(dialog);
    }

    @Override
    public void inject(AcademySplashPresenter presenter) {
      injectAcademySplashPresenter(presenter);
    }

    @Override
    public void inject(AcademyCongratsPresenter presenter) {
      injectAcademyCongratsPresenter(presenter);
    }

    @Override
    public void inject(AcademySubstepIntroPresenter presenter) {
      injectAcademySubstepIntroPresenter(presenter);
    }

    @Override
    public void inject(AcademySubstepVideoPresenter presenter) {
      injectAcademySubstepVideoPresenter(presenter);
    }

    @Override
    public void inject(AcademySubstepPrecheckupPresenter presenter) {
      injectAcademySubstepPrecheckupPresenter(presenter);
    }

    @Override
    public void inject(AcademySubstepFeedbackPresenter presenter) {
      injectAcademySubstepFeedbackPresenter(presenter);
    }

    @Override
    public void inject(AmWellVisitFinishedPresenter presenter) {
      injectAmWellVisitFinishedPresenter(presenter);
    }

    @Override
    public void inject(SurveyByTokenActivityPresenter presenter) {
      injectSurveyByTokenActivityPresenter(presenter);
    }

    @Override
    public void inject(DeviceNotFoundDialog dialog) {
      injectDeviceNotFoundDialog(dialog);
    }

    @Override
    public void inject(DeviceSearchingDialog dialog) {
      injectDeviceSearchingDialog(dialog);
    }

    @Override
    public void inject(BiometricSaveCredentialsDialog dialog) {
      injectBiometricSaveCredentialsDialog(dialog);
    }

    /**
     * Nine members, all from memoised providers. Splash receives the same Api, dispatcher, storage
     * helper and service controller as the application.
     */
    private SplashScreenPresenter injectSplashScreenPresenter(
        SplashScreenPresenter instance) {
      SplashScreenPresenter_MembersInjector.injectApi(instance, provideApiProvider.get());
      SplashScreenPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      SplashScreenPresenter_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
      SplashScreenPresenter_MembersInjector.injectPushHandler(instance, providePushNotificationHandlerProvider.get());
      SplashScreenPresenter_MembersInjector.injectFirebase(instance, provideFirebaseProvider.get());
      SplashScreenPresenter_MembersInjector.injectBrandingDataStore(instance, provideBrandingDataStoreProvider.get());
      SplashScreenPresenter_MembersInjector.injectServiceController(instance, provideServiceControllerProvider.get());
      SplashScreenPresenter_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      SplashScreenPresenter_MembersInjector.injectInstallReferrerWrapper(instance, provideInstallReferrerWrapperProvider.get());
      return instance;
    }

    /**
     * LoginActivity gets UserStorage, not StorageHelper, plus the shared dispatcher.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectUserStorage(instance, provideUserStorageProvider.get());
      LoginActivity_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * Eleven members. LoginPresenter holds both the login and main controllers, and the same
     * patients and settings controllers as the main screen.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      LoginPresenter_MembersInjector.injectController(instance, provideLoginControllerProvider.get());
      LoginPresenter_MembersInjector.injectMainController(instance, provideMainControllerProvider.get());
      LoginPresenter_MembersInjector.injectPushHandler(instance, providePushNotificationHandlerProvider.get());
      LoginPresenter_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
      LoginPresenter_MembersInjector.injectServiceController(instance, provideServiceControllerProvider.get());
      LoginPresenter_MembersInjector.injectFirebase(instance, provideFirebaseProvider.get());
      LoginPresenter_MembersInjector.injectBrandingDataStore(instance, provideBrandingDataStoreProvider.get());
      LoginPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
      LoginPresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
      LoginPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
      return instance;
    }

    /**
     * Uses the shared login controller, so a password-reset flow runs on the same controller
     * instance as login.
     */
    private ForgotPasswordPresenter injectForgotPasswordPresenter(ForgotPasswordPresenter instance) {
      ForgotPasswordPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      ForgotPasswordPresenter_MembersInjector.injectController(instance, provideLoginControllerProvider.get());
      return instance;
    }

    /**
     * About screen also takes the login controller, along with branding data and settings.
     */
    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
      AboutPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      AboutPresenter_MembersInjector.injectController(instance, provideLoginControllerProvider.get());
      AboutPresenter_MembersInjector.injectBrandingDataStore(instance, provideBrandingDataStoreProvider.get());
      AboutPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
      return instance;
    }

    /**
     * The injector's controller member is filled with the patients controller; no
     * tutorial-specific controller exists in this graph.
     */
    private HelpTutorialPresenter injectHelpTutorialPresenter(HelpTutorialPresenter instance) {
      HelpTutorialPresenter_MembersInjector.injectController(instance, providePatientsControllerProvider.get());
      HelpTutorialPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * Only the patients controller; this presenter gets no dispatcher.
     */
    private PersonalSettingsPresenter injectPersonalSettingsPresenter(PersonalSettingsPresenter instance) {
      PersonalSettingsPresenter_MembersInjector.injectController(instance, providePatientsControllerProvider.get());
      return instance;
    }

    private LanguageSettingsPresenter injectLanguageSettingsPresenter(LanguageSettingsPresenter instance) {
      LanguageSettingsPresenter_MembersInjector.injectBrandingDataStore(instance, provideBrandingDataStoreProvider.get());
      LanguageSettingsPresenter_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
      return instance;
    }

    /**
     * Seven members, mixing the waiting-room, device, pairing and settings controllers with
     * analytics and ActivityMonitor.
     */
    private WaitingRoomPresenter injectWaitingRoomPresenter(WaitingRoomPresenter instance) {
      WaitingRoomPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      WaitingRoomPresenter_MembersInjector.injectController(instance, provideWaitingRoomControllerProvider.get());
      WaitingRoomPresenter_MembersInjector.injectDeviceController(instance, provideDeviceControllerProvider.get());
      WaitingRoomPresenter_MembersInjector.injectPairingController(instance, provideDevicePairingControllerProvider.get());
      WaitingRoomPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
      WaitingRoomPresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
      WaitingRoomPresenter_MembersInjector.injectActivityMonitor(instance, provideActivityMonitorProvider.get());
      return instance;
    }

    private DevicePairingQrPresenter injectDevicePairingQrPresenter(DevicePairingQrPresenter instance) {
      DevicePairingQrPresenter_MembersInjector.injectController(instance, provideDevicePairingControllerProvider.get());
      DevicePairingQrPresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
      return instance;
    }

    /**
     * Main screen receives Api directly as well as the main, settings and patients controllers.
     */
    private MainPresenter injectMainPresenter(MainPresenter instance) {
      MainPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      MainPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
      MainPresenter_MembersInjector.injectBrandingDataStore(instance, provideBrandingDataStoreProvider.get());
      MainPresenter_MembersInjector.injectApi(instance, provideApiProvider.get());
      MainPresenter_MembersInjector.injectController(instance, provideMainControllerProvider.get());
      MainPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
      MainPresenter_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
      return instance;
    }

    /**
     * The settings controller fills this presenter's controller member.
     */
    private DebugSettingsPresenter injectDebugSettingsPresenter(DebugSettingsPresenter instance) {
      DebugSettingsPresenter_MembersInjector.injectController(instance, provideSettingsControllerProvider.get());
      DebugSettingsPresenter_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
      DebugSettingsPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * No dispatcher is injected here; the presenter gets Api, storage helper and settings
     * controller.
     */
    private ChangePasswordPresenter injectChangePasswordPresenter(ChangePasswordPresenter instance) {
      ChangePasswordPresenter_MembersInjector.injectApi(instance, provideApiProvider.get());
      ChangePasswordPresenter_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
      ChangePasswordPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
      return instance;
    }

    /**
     * VisitSummaryPresenter uses the online session controller, not the visit summary controller,
     * which only VisitSummaryFragmentPresenter receives.
     */
    private VisitSummaryPresenter injectVisitSummaryPresenter(VisitSummaryPresenter instance) {
      VisitSummaryPresenter_MembersInjector.injectController(instance, provideOnlineSessionControllerProvider.get());
      VisitSummaryPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * Base-class members come first, then BaseProfilePresenter's storage helper, then the subclass
     * controller. FragmentComponentImpl has an identical private injector of the same name.
     */
    private ApproveProfilePreviewPresenter injectApproveProfilePreviewPresenter(
        ApproveProfilePreviewPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BaseProfilePresenter_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
      ApproveProfilePreviewPresenter_MembersInjector.injectController(instance, provideConfirmUserDetailsControllerProvider.get());
      return instance;
    }

    private DevicePairingPresenter injectDevicePairingPresenter(DevicePairingPresenter instance) {
      // The only target that takes a WifiManager directly. It goes through the unmemoised
      // getWifiManager, so each injection asks WifiModule again.
      DevicePairingPresenter_MembersInjector.injectWifiManager(instance, getWifiManager());
      DevicePairingPresenter_MembersInjector.injectController(instance, provideDevicePairingControllerProvider.get());
      DevicePairingPresenter_MembersInjector.injectUserStorage(instance, provideUserStorageProvider.get());
      DevicePairingPresenter_MembersInjector.injectNetworkAnalyzer(instance, provideNetworkAnalyzerProvider.get());
      return instance;
    }

    /**
     * TestConnectionActivity receives only the dispatcher. Its presenter is injected separately
     * with the settings controller.
     */
    private TestConnectionActivity injectTestConnectionActivity(TestConnectionActivity instance) {
      TestConnectionActivity_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    private TestConnectionPresenter injectTestConnectionPresenter(TestConnectionPresenter instance) {
      TestConnectionPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
      return instance;
    }

    /**
     * Only the exam controller; this presenter gets no dispatcher or settings.
     */
    private ExamPresenter injectExamPresenter(ExamPresenter instance) {
      ExamPresenter_MembersInjector.injectExamController(instance, provideExamControllerProvider.get());
      return instance;
    }

    /**
     * Takes the patients controller together with the external exams controller, which
     * ExternalExamHomePresenter shares.
     */
    private ExternalExamPresenter injectExternalExamPresenter(ExternalExamPresenter instance) {
      ExternalExamPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      ExternalExamPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
      ExternalExamPresenter_MembersInjector.injectController(instance, provideExternalExamsControllerProvider.get());
      return instance;
    }

    /**
     * PlayerActivity receives only the device controller.
     */
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      PlayerActivity_MembersInjector.injectDeviceController(instance, provideDeviceControllerProvider.get());
      return instance;
    }

    /**
     * Both body maps are filled. A change to either ResourceModule map affects this view.
     */
    private CheckupBodyView injectCheckupBodyView(CheckupBodyView instance) {
      CheckupBodyView_MembersInjector.injectMapBodyTopResource(instance, provideBodyTopResourceMapProvider.get());
      CheckupBodyView_MembersInjector.injectMapBodyBottomResource(instance, provideBodyBottomResourceMapProvider.get());
      return instance;
    }

    /**
     * Only the top map is injected here; the bottom map is not a member of this view.
     */
    private CheckupUnGuidedBodyView injectCheckupUnGuidedBodyView(CheckupUnGuidedBodyView instance) {
      CheckupUnGuidedBodyView_MembersInjector.injectMapBodyTopResource(instance, provideBodyTopResourceMapProvider.get());
      return instance;
    }

    private TipsView injectTipsView(TipsView instance) {
      TipsView_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
      return instance;
    }

    /**
     * BrandingHelper gets the application Context directly, not the ContextProvider used by most
     * presenters.
     */
    private BrandingHelper injectBrandingHelper(BrandingHelper instance) {
      BrandingHelper_MembersInjector.injectBrandingDataStore(instance, provideBrandingDataStoreProvider.get());
      BrandingHelper_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private ExternalExamHomePresenter injectExternalExamHomePresenter(ExternalExamHomePresenter instance) {
      ExternalExamHomePresenter_MembersInjector.injectController(instance, provideExternalExamsControllerProvider.get());
      return instance;
    }

    /**
     * The assistance dialog combines the patients and device controllers, the same instances the
     * patient-list presenters hold.
     */
    private AssistanceDialog injectAssistanceDialog(AssistanceDialog instance) {
      AssistanceDialog_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
      AssistanceDialog_MembersInjector.injectDeviceController(instance, provideDeviceControllerProvider.get());
      return instance;
    }

    /**
     * The forward-sent presenter gets its own controller binding, separate from the forward-exam
     * one.
     */
    private ExamForwardSentPresenter injectExamForwardSentPresenter(
        ExamForwardSentPresenter instance) {
      ExamForwardSentPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      ExamForwardSentPresenter_MembersInjector.injectController(instance, provideExamForwardSentControllerProvider.get());
      return instance;
    }
    /**
     * Subcomponent that adds a WebRtcModule on top of the activity graph. Conference objects are
     * built only here, so only targets injected through this component can receive a
     * TytoConference.
     *
     * Conference-level injections. Every target here also receives the value from
     * getNamedTytoConference2(), so they all depend on that binding being available in this scope.
     */
    private final class ConferenceComponentImpl implements ConferenceComponent {
      /**
       * Set once in initialize and read by both conference getters. It is the only state this
       * component holds.
       */
      private WebRtcModule webRtcModule;

      /**
       * Private, so only extend in ActivityComponentImpl creates this component.
       */
      private ConferenceComponentImpl(WebRtcModule webRtcModuleParam) {
        initialize(webRtcModuleParam);
      }

      /**
       * Not memoised. Every call runs the clinician-conference proxy with fresh get() results for
       * Context, settings controller, Gson, ActivityMonitor and service controller. Only
       * ConferenceSessionPresenter uses it.
       */
      private TytoConference getNamedTytoConference() {
        return WebRtcModule_ProvideClinicianConferenceFactory.proxyProvideClinicianConference(webRtcModule, provideApplicationContextProvider.get(), provideSettingsControllerProvider.get(), provideGsonProvider.get(), provideActivityMonitorProvider.get(), provideServiceControllerProvider.get());
      }

      /**
       * The device conference is also requested anew on each call. All five conference targets
       * receive one, and whether those are the same object is up to WebRtcModule.
       */
      private TytoConference getNamedTytoConference2() {
        return WebRtcModule_ProvideDeviceConferenceFactory.proxyProvideDeviceConference(webRtcModule, provideApplicationContextProvider.get(), provideSettingsControllerProvider.get(), provideGsonProvider.get(), provideActivityMonitorProvider.get(), provideServiceControllerProvider.get());
      }

      private void initialize(final WebRtcModule webRtcModuleParam) {
        // checkNotNull throws NullPointerException for a null module, so a component is never left
        // without its WebRtcModule.
        this.webRtcModule = Preconditions.checkNotNull(webRtcModuleParam);
      }

      @Override
      public void inject(ConferenceSessionPresenter presenter) {
        injectConferenceSessionPresenter(presenter);
      }

      @Override
      public void inject(ExamReflectionPresenter presenter) {
        injectExamReflectionPresenter(presenter);
      }

      @Override
      public void inject(ProfExamReflectionPresenter presenter) {
        injectProfExamReflectionPresenter(presenter);
      }

      @Override
      public void inject(AcademySubstepCheckupPresenter presenter) {
        injectAcademySubstepCheckupPresenter(presenter);
      }

      @Override
      public void inject(TytoDeviceConferenceControlService service) {
        injectTytoDeviceConferenceControlService(service);
      }

      /**
       * Seven members. This is the only target that receives both conference objects, one as
       * CsConference and one as TdConference.
       */
      private ConferenceSessionPresenter injectConferenceSessionPresenter(
          ConferenceSessionPresenter instance) {
        ConferenceSessionPresenter_MembersInjector.injectController(instance, provideOnlineSessionControllerProvider.get());
        // Some lines qualify the field with DaggerAppComponent.this and others do not. Neither
        // inner class declares these fields, so both forms read the same outer provider.
        ConferenceSessionPresenter_MembersInjector.injectDeviceController(instance, DaggerAppComponent.this.provideDeviceControllerProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectActivityMonitor(instance, DaggerAppComponent.this.provideActivityMonitorProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        // Each getter call goes to WebRtcModule again, so this injection triggers one clinician
        // and one device conference request.
        ConferenceSessionPresenter_MembersInjector.injectCsConference(instance, getNamedTytoConference());
        ConferenceSessionPresenter_MembersInjector.injectTdConference(instance, getNamedTytoConference2());
        return instance;
      }

      /**
       * Six members. The reflection presenter gets the device conference but not the clinician
       * one.
       */
      private ExamReflectionPresenter injectExamReflectionPresenter(
          ExamReflectionPresenter instance) {
        ExamReflectionPresenter_MembersInjector.injectController(instance, provideOfflineExamReflectionControllerProvider.get());
        ExamReflectionPresenter_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
        ExamReflectionPresenter_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
        ExamReflectionPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        ExamReflectionPresenter_MembersInjector.injectActivityMonitor(instance, DaggerAppComponent.this.provideActivityMonitorProvider.get());
        ExamReflectionPresenter_MembersInjector.injectTdConference(instance, getNamedTytoConference2());
        return instance;
      }

      /**
       * Same members as ExamReflectionPresenter, including the same offline reflection controller
       * instance.
       */
      private ProfExamReflectionPresenter injectProfExamReflectionPresenter(
          ProfExamReflectionPresenter instance) {
        ProfExamReflectionPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideOfflineExamReflectionControllerProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectContextProvider(instance, DaggerAppComponent.this.provideContextProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectPatientsController(instance, DaggerAppComponent.this.providePatientsControllerProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectActivityMonitor(instance, DaggerAppComponent.this.provideActivityMonitorProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectTdConference(instance, getNamedTytoConference2());
        return instance;
      }

      /**
       * Academy checkup step presenter, injected with the device conference plus academy,
       * settings, patients and locale dependencies.
       */
      private AcademySubstepCheckupPresenter injectAcademySubstepCheckupPresenter(
          AcademySubstepCheckupPresenter instance) {
        AcademySubstepCheckupPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideAcademyControllerProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectPatientsController(instance, DaggerAppComponent.this.providePatientsControllerProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectTdConference(instance, getNamedTytoConference2());
        return instance;
      }

      /**
       * The device controller provider is passed to two injector methods, injectController and
       * injectDeviceController. Because the provider is memoised, both members get the same
       * object.
       */
      private TytoDeviceConferenceControlService injectTytoDeviceConferenceControlService(
          TytoDeviceConferenceControlService instance) {
        TytoDeviceConferenceControlService_MembersInjector.injectController(instance, DaggerAppComponent.this.provideDeviceControllerProvider.get());
        TytoDeviceConferenceControlService_MembersInjector.injectConference(instance, getNamedTytoConference2());
        TytoDeviceConferenceControlService_MembersInjector.injectServiceController(instance, DaggerAppComponent.this.provideServiceControllerProvider.get());
        TytoDeviceConferenceControlService_MembersInjector.injectDeviceController(instance, DaggerAppComponent.this.provideDeviceControllerProvider.get());
        return instance;
      }
    }

    /**
     * Reporter implementation receiving FirebaseAnalytics, ContextProvider and storage helper, not
     * the AnalyticsReporter binding.
     */
    private FireBaseAnalyticsReporterImpl injectFireBaseAnalyticsReporterImpl(
        FireBaseAnalyticsReporterImpl instance) {
      FireBaseAnalyticsReporterImpl_MembersInjector.injectContextProvider(instance, DaggerAppComponent.this.provideContextProvider.get());
      FireBaseAnalyticsReporterImpl_MembersInjector.injectFirebaseAnalytics(instance, DaggerAppComponent.this.provideFirebaseAnalyticsProvider.get());
      FireBaseAnalyticsReporterImpl_MembersInjector.injectStorageHelper(instance, DaggerAppComponent.this.provideStorageHelperProvider.get());
      return instance;
    }

    /**
     * Five members. Alert manager and ringtone helper are the same objects the application and
     * router received.
     */
    private JoinVisitAlertPresenter injectJoinVisitAlertPresenter(JoinVisitAlertPresenter instance) {
      JoinVisitAlertPresenter_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      JoinVisitAlertPresenter_MembersInjector.injectContextProvider(instance, DaggerAppComponent.this.provideContextProvider.get());
      JoinVisitAlertPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideJoinVisitAlertControllerProvider.get());
      JoinVisitAlertPresenter_MembersInjector.injectAlertManager(instance, DaggerAppComponent.this.provideAlertManagerProvider.get());
      JoinVisitAlertPresenter_MembersInjector.injectRingtoneHelper(instance, DaggerAppComponent.this.provideRingtoneHelperProvider.get());
      return instance;
    }

    /**
     * The academy continue dialog holds both academy controllers, as AcademySplashPresenter does.
     */
    private AcademyContinueDialog injectAcademyContinueDialog(AcademyContinueDialog instance) {
      AcademyContinueDialog_MembersInjector.injectAcademyController(instance, provideAcademyControllerProvider.get());
      AcademyContinueDialog_MembersInjector.injectAcademyContinueController(instance, provideAcademyContinueControllerProvider.get());
      return instance;
    }

    /**
     * Exit and skip dialogs below each get only the shared academy controller.
     */
    private AcademyExitDialog injectAcademyExitDialog(AcademyExitDialog instance) {
      AcademyExitDialog_MembersInjector.injectAcademyController(instance, provideAcademyControllerProvider.get());
      return instance;
    }

    private AcademySkipDialog injectAcademySkipDialog(AcademySkipDialog instance) {
      AcademySkipDialog_MembersInjector.injectAcademyController(instance, provideAcademyControllerProvider.get());
      return instance;
    }

    private AcademySplashPresenter injectAcademySplashPresenter(AcademySplashPresenter instance) {
      AcademySplashPresenter_MembersInjector.injectController(instance, provideAcademyControllerProvider.get());
      AcademySplashPresenter_MembersInjector.injectAcademyContinueController(instance, provideAcademyContinueControllerProvider.get());
      return instance;
    }

    private AcademyCongratsPresenter injectAcademyCongratsPresenter(
        AcademyCongratsPresenter instance) {
      AcademyCongratsPresenter_MembersInjector.injectController(instance, provideAcademyControllerProvider.get());
      return instance;
    }

    /**
     * The intro, precheckup and feedback presenters each receive the academy controller and the
     * locale helper.
     */
    private AcademySubstepIntroPresenter injectAcademySubstepIntroPresenter(
        AcademySubstepIntroPresenter instance) {
      AcademySubstepIntroPresenter_MembersInjector.injectController(instance, provideAcademyControllerProvider.get());
      AcademySubstepIntroPresenter_MembersInjector.injectLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
      return instance;
    }

    private AcademySubstepVideoPresenter injectAcademySubstepVideoPresenter(
        AcademySubstepVideoPresenter instance) {
      // The video substep additionally gets settings and device controllers.
      AcademySubstepVideoPresenter_MembersInjector.injectController(instance, provideAcademyControllerProvider.get());
      AcademySubstepVideoPresenter_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
      AcademySubstepVideoPresenter_MembersInjector.injectDeviceController(instance, DaggerAppComponent.this.provideDeviceControllerProvider.get());
      AcademySubstepVideoPresenter_MembersInjector.injectLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
      return instance;
    }

    private AcademySubstepPrecheckupPresenter injectAcademySubstepPrecheckupPresenter(
        AcademySubstepPrecheckupPresenter instance) {
      AcademySubstepPrecheckupPresenter_MembersInjector.injectController(instance, provideAcademyControllerProvider.get());
      AcademySubstepPrecheckupPresenter_MembersInjector.injectLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
      return instance;
    }

    private AcademySubstepFeedbackPresenter injectAcademySubstepFeedbackPresenter(
        AcademySubstepFeedbackPresenter instance) {
      AcademySubstepFeedbackPresenter_MembersInjector.injectController(instance, provideAcademyControllerProvider.get());
      AcademySubstepFeedbackPresenter_MembersInjector.injectLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
      return instance;
    }

    /**
     * Takes the AmWell waiting-room controller and visit manager, so it shares both with
     * AmWellWaitingRoomPresenter.
     */
    private AmWellVisitFinishedPresenter injectAmWellVisitFinishedPresenter(
        AmWellVisitFinishedPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellVisitFinishedPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideAmWellWaitingRoomControllerProvider.get());
      AmWellVisitFinishedPresenter_MembersInjector.injectContextProvider(instance, DaggerAppComponent.this.provideContextProvider.get());
      AmWellVisitFinishedPresenter_MembersInjector.injectAmWellVisitManager(instance, DaggerAppComponent.this.provideAmWellVisitManagerProvider.get());
      AmWellVisitFinishedPresenter_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * Five members, including the push survey controller that the pn_survey fragment presenters
     * share.
     */
    private SurveyByTokenActivityPresenter injectSurveyByTokenActivityPresenter(
        SurveyByTokenActivityPresenter instance) {
      SurveyByTokenActivityPresenter_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      SurveyByTokenActivityPresenter_MembersInjector.injectContextProvider(instance, DaggerAppComponent.this.provideContextProvider.get());
      SurveyByTokenActivityPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.providePushNotificationSurveyControllerProvider.get());
      SurveyByTokenActivityPresenter_MembersInjector.injectAlertManager(instance, DaggerAppComponent.this.provideAlertManagerProvider.get());
      SurveyByTokenActivityPresenter_MembersInjector.injectStorageHelper(instance, DaggerAppComponent.this.provideStorageHelperProvider.get());
      return instance;
    }

    /**
     * The not-found and searching dialogs are injected identically: pairing controller and
     * analytics reporter.
     */
    private DeviceNotFoundDialog injectDeviceNotFoundDialog(DeviceNotFoundDialog instance) {
      DeviceNotFoundDialog_MembersInjector.injectController(instance, DaggerAppComponent.this.provideDevicePairingControllerProvider.get());
      DeviceNotFoundDialog_MembersInjector.injectAnalyticsReporter(instance, DaggerAppComponent.this.provideAnalyticsReporterProvider.get());
      return instance;
    }

    private DeviceSearchingDialog injectDeviceSearchingDialog(DeviceSearchingDialog instance) {
      DeviceSearchingDialog_MembersInjector.injectController(instance, DaggerAppComponent.this.provideDevicePairingControllerProvider.get());
      DeviceSearchingDialog_MembersInjector.injectAnalyticsReporter(instance, DaggerAppComponent.this.provideAnalyticsReporterProvider.get());
      return instance;
    }

    /**
     * The biometric dialog gets its own controller, plus storage helper and analytics.
     */
    private BiometricSaveCredentialsDialog injectBiometricSaveCredentialsDialog(
        BiometricSaveCredentialsDialog instance) {
      BiometricSaveCredentialsDialog_MembersInjector.injectBiometricSaveCredentialsDialogController(instance, DaggerAppComponent.this.provideBiometricSaveCredentialsDialogControllerProvider.get());
      BiometricSaveCredentialsDialog_MembersInjector.injectStorageHelper(instance, DaggerAppComponent.this.provideStorageHelperProvider.get());
      BiometricSaveCredentialsDialog_MembersInjector.injectAnalyticsReporter(instance, DaggerAppComponent.this.provideAnalyticsReporterProvider.get());
      return instance;
    }

    // These targets have no injected members.
    @Override
    public void inject(SecureAppCompatActivity activity) {
    }

    /**
     * Empty body; presenters passed here are left as they are.
     */
    @Override
    public void inject(PrepareForSessionPresenter presenter) {
    }

    /**
     * Empty body as well. The private injectors of the separate registration-step presenters are
     * found in FragmentComponentImpl.
     */
    @Override
    public void inject(RegistrationPresenter presenter) {
    }

    /**
     * Fragment-level injection. Each public inject(...) overload only forwards to a private method
     * typed to that presenter. Which overload runs is chosen by the static type of the argument at
     * the call site. A presenter passed as a supertype will not reach these specific methods.
     *
     * Nested one level deeper again for the same reason. Every inject method below fills fields on
     * an instance that already exists and returns that same instance. None of them constructs a
     * presenter.
     *
     * Nested inside ActivityComponentImpl, but it still resolves every dependency from the outer
     * DaggerAppComponent. No binding here is local to the activity or the fragment.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      /**
       * Overloads here map each fragment-level presenter type to a private injector in this class.
       */
      @Override
      public void inject(PatientListPresenter presenter) {
        injectPatientListPresenter(presenter);
      }

      /**
       * The search presenter and the plain patient list are both filled through
       * PatientListPresenterBase_MembersInjector with the same seven providers.
       */
      @Override
      public void inject(PatientListSearchPresenter presenter) {
        injectPatientListSearchPresenter(presenter);
      }

      @Override
      public void inject(ChooseProviderPresenter presenter) {
        injectChooseProviderPresenter(presenter);
      }

      @Override
      public void inject(GeneralImpressionPresenter presenter) {
        injectGeneralImpressionPresenter(presenter);
      }

      @Override
      public void inject(VideoRecorderPresenter presenter) {
        injectVideoRecorderPresenter(presenter);
      }

      @Override
      public void inject(VideoReviewPresenter presenter) {
        injectVideoReviewPresenter(presenter);
      }

      @Override
      public void inject(SymptomsSurveyPresenter presenter) {
        injectSymptomsSurveyPresenter(presenter);
      }

      @Override
      public void inject(SymptomsMessagePresenter presenter) {
        injectSymptomsMessagePresenter(presenter);
      }

      @Override
      public void inject(PostVisitSurveyPresenter presenter) {
        injectPostVisitSurveyPresenter(presenter);
      }

      @Override
      public void inject(PostVisitSurveyMessagePresenter presenter) {
        injectPostVisitSurveyMessagePresenter(presenter);
      }

      @Override
      public void inject(CancelledVisitSurveyPresenter presenter) {
        injectCancelledVisitSurveyPresenter(presenter);
      }

      @Override
      public void inject(CancelledVisitMessagePresenter presenter) {
        injectCancelledVisitMessagePresenter(presenter);
      }

      @Override
      public void inject(AttachmentsPresenter presenter) {
        injectAttachmentsPresenter(presenter);
      }

      @Override
      public void inject(PreviewAttachmentPresenter presenter) {
        injectPreviewAttachmentPresenter(presenter);
      }

      @Override
      public void inject(ForwardExamPresenter presenter) {
        injectForwardExamPresenter(presenter);
      }

      @Override
      public void inject(ConfirmAuthPartnerOrganizationPresenter presenter) {
        injectConfirmAuthPartnerOrganizationPresenter(presenter);
      }

      @Override
      public void inject(PatientHistoryFragmentPresenter presenter) {
        injectPatientHistoryFragmentPresenter(presenter);
      }

      @Override
      public void inject(WhatToDoNextPresenter presenter) {
        injectWhatToDoNextPresenter(presenter);
      }

      @Override
      public void inject(VisitSummaryFragmentPresenter presenter) {
        injectVisitSummaryFragmentPresenter(presenter);
      }

      @Override
      public void inject(EmailPresenter presenter) {
        injectEmailPresenter(presenter);
      }

      @Override
      public void inject(BirthdayPresenter presenter) {
        injectBirthdayPresenter(presenter);
      }

      @Override
      public void inject(NamePresenter presenter) {
        injectNamePresenter(presenter);
      }

      @Override
      public void inject(UsernamePresenter presenter) {
        injectUsernamePresenter(presenter);
      }

      @Override
      public void inject(ProfessionalIdPresenter presenter) {
        injectProfessionalIdPresenter(presenter);
      }

      @Override
      public void inject(GenderPresenter presenter) {
        injectGenderPresenter(presenter);
      }

      @Override
      public void inject(PhoneNumberPresenter presenter) {
        injectPhoneNumberPresenter(presenter);
      }

      @Override
      public void inject(SelectPasswordPresenter presenter) {
        injectSelectPasswordPresenter(presenter);
      }

      @Override
      public void inject(OrganizationCodePresenter presenter) {
        injectOrganizationCodePresenter(presenter);
      }

      @Override
      public void inject(ExternalIdPresenter presenter) {
        injectExternalIdPresenter(presenter);
      }

      @Override
      public void inject(UserProfilePreviewPresenter presenter) {
        injectUserProfilePreviewPresenter(presenter);
      }

      @Override
      public void inject(WelcomePresenter presenter) {
        injectWelcomePresenter(presenter);
      }

      @Override
      public void inject(TermsOfUsePresenter presenter) {
        injectTermsOfUsePresenter(presenter);
      }

      @Override
      public void inject(ChooseZipCodePresenter presenter) {
        injectChooseZipCodePresenter(presenter);
      }

      @Override
      public void inject(ChooseStatePresenter presenter) {
        injectChooseStatePresenter(presenter);
      }

      @Override
      public void inject(ChooseCountryPresenter presenter) {
        injectChooseCountryPresenter(presenter);
      }

      @Override
      public void inject(ChooseInsurerPresenter presenter) {
        injectChooseInsurerPresenter(presenter);
      }

      @Override
      public void inject(CustomFieldPresenter presenter) {
        injectCustomFieldPresenter(presenter);
      }

      @Override
      public void inject(WelcomeExclusiveStatePresenter presenter) {
        injectWelcomeExclusiveStatePresenter(presenter);
      }

      @Override
      public void inject(PatientProfilePreviewPresenter presenter) {
        injectPatientProfilePreviewPresenter(presenter);
      }

      @Override
      public void inject(NewPatientPresenter presenter) {
        injectNewPatientPresenter(presenter);
      }

      /**
       * Calls this class's own private injector, which shadows the same-named method in
       * ActivityComponentImpl; the two produce identical members.
       */
      @Override
      public void inject(ApproveProfilePreviewPresenter presenter) {
        injectApproveProfilePreviewPresenter(presenter);
      }

      @Override
      public void inject(BillingWebViewPresenter presenter) {
        injectBillingWebViewPresenter(presenter);
      }

      @Override
      public void inject(BillingPrePaymentPresenter presenter) {
        injectBillingPrePaymentPresenter(presenter);
      }

      @Override
      public void inject(RegistrationWebViewTosPresenter presenter) {
        injectRegistrationWebViewTosPresenter(presenter);
      }

      @Override
      public void inject(ChooseHealthInsurancePlanPresenter presenter) {
        injectChooseHealthInsurancePlanPresenter(presenter);
      }

      @Override
      public void inject(OfflineExamRCAnalyzingPresenter presenter) {
        injectOfflineExamRCAnalyzingPresenter(presenter);
      }

      @Override
      public void inject(ShareWithFriendInputPresenter presenter) {
        injectShareWithFriendInputPresenter(presenter);
      }

      @Override
      public void inject(ShareWithFriendCompletedPresenter presenter) {
        injectShareWithFriendCompletedPresenter(presenter);
      }

      @Override
      public void inject(ActiveSharedExamsPresenter presenter) {
        injectActiveSharedExamsPresenter(presenter);
      }

      @Override
      public void inject(DevicePairingWelcomePresenter presenter) {
        injectDevicePairingWelcomePresenter(presenter);
      }

      @Override
      public void inject(TytoDisclaimerPresenter presenter) {
        injectTytoDisclaimerPresenter(presenter);
      }

      @Override
      public void inject(PnMessagePresenter presenter) {
        injectPnMessagePresenter(presenter);
      }

      @Override
      public void inject(PnSurveyLoaderPresenter presenter) {
        injectPnSurveyLoaderPresenter(presenter);
      }

      @Override
      public void inject(PnSurveyPresenter presenter) {
        injectPnSurveyPresenter(presenter);
      }

      @Override
      public void inject(GeneralConsentPresenter presenter) {
        injectGeneralConsentPresenter(presenter);
      }

      /**
       * Seven members, all set by the shared base injector: patients, settings, device and pairing
       * controllers, dispatcher, AmWell patient sync service and storage helper.
       */
      private PatientListPresenter injectPatientListPresenter(
          PatientListPresenter instance) {
        PatientListPresenterBase_MembersInjector.injectController(instance, DaggerAppComponent.this.providePatientsControllerProvider.get());
        PatientListPresenterBase_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
        PatientListPresenterBase_MembersInjector.injectDeviceController(instance, DaggerAppComponent.this.provideDeviceControllerProvider.get());
        PatientListPresenterBase_MembersInjector.injectPairingController(instance, DaggerAppComponent.this.provideDevicePairingControllerProvider.get());
        PatientListPresenterBase_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
        PatientListPresenterBase_MembersInjector.injectAmWellPatientSyncService(instance, DaggerAppComponent.this.provideAmWellPatientSyncServiceProvider.get());
        PatientListPresenterBase_MembersInjector.injectStorageHelper(instance, DaggerAppComponent.this.provideStorageHelperProvider.get());
        return instance;
      }

      private PatientListSearchPresenter injectPatientListSearchPresenter(
          PatientListSearchPresenter instance) {
        PatientListPresenterBase_MembersInjector.injectController(instance, DaggerAppComponent.this.providePatientsControllerProvider.get());
        PatientListPresenterBase_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
        PatientListPresenterBase_MembersInjector.injectDeviceController(instance, DaggerAppComponent.this.provideDeviceControllerProvider.get());
        PatientListPresenterBase_MembersInjector.injectPairingController(instance, DaggerAppComponent.this.provideDevicePairingControllerProvider.get());
        PatientListPresenterBase_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
        PatientListPresenterBase_MembersInjector.injectAmWellPatientSyncService(instance, DaggerAppComponent.this.provideAmWellPatientSyncServiceProvider.get());
        PatientListPresenterBase_MembersInjector.injectStorageHelper(instance, DaggerAppComponent.this.provideStorageHelperProvider.get());
        return instance;
      }

      /**
       * Choose-provider controller plus settings controller.
       */
      private ChooseProviderPresenter injectChooseProviderPresenter(
          ChooseProviderPresenter instance) {
        ChooseProviderPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideChooseProviderControllerProvider.get());
        ChooseProviderPresenter_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
        return instance;
      }

      /**
       * Filled with the start-general-impression controller, the field name differing from the
       * presenter's.
       */
      private GeneralImpressionPresenter injectGeneralImpressionPresenter(
          GeneralImpressionPresenter instance) {
        GeneralImpressionPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideStartGeneralImpressionControllerProvider.get());
        return instance;
      }

      /**
       * Video recorder gets the record-video controller, dispatcher and ContextProvider.
       */
      private VideoRecorderPresenter injectVideoRecorderPresenter(
          VideoRecorderPresenter instance) {
        VideoRecorderPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideRecordVideoControllerProvider.get());
        VideoRecorderPresenter_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
        VideoRecorderPresenter_MembersInjector.injectContextProvider(instance, DaggerAppComponent.this.provideContextProvider.get());
        return instance;
      }

      /**
       * Video review gets the review-and-upload controller and dispatcher.
       */
      private VideoReviewPresenter injectVideoReviewPresenter(
          VideoReviewPresenter instance) {
        VideoReviewPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideReviewAndUploadVideoControllerProvider.get());
        VideoReviewPresenter_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
        return instance;
      }

      private SymptomsSurveyPresenter injectSymptomsSurveyPresenter(
          SymptomsSurveyPresenter instance) {
        SymptomsSurveyPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideSymptomsSurveyControllerProvider.get());
        return instance;
      }

      /**
       * Five members; this presenter and ForwardExamPresenter share the WhatToDo controller.
       */
      private WhatToDoNextPresenter injectWhatToDoNextPresenter(WhatToDoNextPresenter instance) {
        WhatToDoNextPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
        WhatToDoNextPresenter_MembersInjector.injectController(instance, provideWhatToDoControllerProvider.get());
        WhatToDoNextPresenter_MembersInjector.injectDeviceController(instance, provideDeviceControllerProvider.get());
        WhatToDoNextPresenter_MembersInjector.injectPairingController(instance, provideDevicePairingControllerProvider.get());
        WhatToDoNextPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
        return instance;
      }

      /**
       * Five members, including the offline reflection controller held by the reflection
       * presenters.
       */
      private PreviewAttachmentPresenter injectPreviewAttachmentPresenter(
          PreviewAttachmentPresenter instance) {
        PreviewAttachmentPresenter_MembersInjector.injectController(instance, provideAttachmentsControllerProvider.get());
        PreviewAttachmentPresenter_MembersInjector.injectReflectionController(instance, provideOfflineExamReflectionControllerProvider.get());
        PreviewAttachmentPresenter_MembersInjector.injectDeviceController(instance, provideDeviceControllerProvider.get());
        PreviewAttachmentPresenter_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
        PreviewAttachmentPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        return instance;
      }

      /**
       * Attachments list gets the same attachments controller as the preview presenter.
       */
      private AttachmentsPresenter injectAttachmentsPresenter(AttachmentsPresenter instance) {
        AttachmentsPresenter_MembersInjector.injectController(instance, provideAttachmentsControllerProvider.get());
        AttachmentsPresenter_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
        AttachmentsPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        return instance;
      }

      /**
       * Forward-exam, settings and WhatToDo controllers.
       */
      private ForwardExamPresenter injectForwardExamPresenter(ForwardExamPresenter instance) {
        ForwardExamPresenter_MembersInjector.injectController(instance, provideForwardExamControllerProvider.get());
        ForwardExamPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
        ForwardExamPresenter_MembersInjector.injectWhatToDoController(instance, provideWhatToDoControllerProvider.get());
        return instance;
      }

      /**
       * Filled with the create-offline-visit controller.
       */
      private ConfirmAuthPartnerOrganizationPresenter injectConfirmAuthPartnerOrganizationPresenter(
          ConfirmAuthPartnerOrganizationPresenter instance) {
        ConfirmAuthPartnerOrganizationPresenter_MembersInjector.injectController(instance, provideCreateOfflineVisitControllerProvider.get());
        return instance;
      }

      /**
       * Base-class registry first, then the visit summary controller, AmWell consumer manager and
       * data store, dispatcher and ContextProvider.
       */
      private VisitSummaryFragmentPresenter injectVisitSummaryFragmentPresenter(
          VisitSummaryFragmentPresenter instance) {
        BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
        VisitSummaryFragmentPresenter_MembersInjector.injectController(instance, provideVisitSummaryControllerProvider.get());
        VisitSummaryFragmentPresenter_MembersInjector.injectAmWellConsumerManager(instance, provideAmWellConsumerManagerProvider.get());
        VisitSummaryFragmentPresenter_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
        VisitSummaryFragmentPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
        VisitSummaryFragmentPresenter_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
        return instance;
      }

      /**
       * Six members, including the AmWell consumer manager and data store and the flow model
       * registry.
       */
      private PatientHistoryFragmentPresenter injectPatientHistoryFragmentPresenter(
          PatientHistoryFragmentPresenter instance) {
        PatientHistoryFragmentPresenter_MembersInjector.injectController(instance, providePatientHistoryControllerProvider.get());
        PatientHistoryFragmentPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
        PatientHistoryFragmentPresenter_MembersInjector.injectAmWellConsumerManager(instance, provideAmWellConsumerManagerProvider.get());
        PatientHistoryFragmentPresenter_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
        PatientHistoryFragmentPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
        PatientHistoryFragmentPresenter_MembersInjector.injectFlowModelRegistry(instance, provideAndroidFlowModelRegistryProvider.get());
        return instance;
      }

      /**
       * The cancelled-visit survey and message presenters receive one shared controller.
       */
      private CancelledVisitSurveyPresenter injectCancelledVisitSurveyPresenter(
          CancelledVisitSurveyPresenter instance) {
        CancelledVisitSurveyPresenter_MembersInjector.injectController(instance, provideCancelledVisitSurveyControllerProvider.get());
        return instance;
      }

      private CancelledVisitMessagePresenter injectCancelledVisitMessagePresenter(
          CancelledVisitMessagePresenter instance) {
        CancelledVisitMessagePresenter_MembersInjector.injectController(instance, provideCancelledVisitSurveyControllerProvider.get());
        return instance;
      }

      /**
       * The post-visit survey and message presenters share one controller in the same way.
       */
      private PostVisitSurveyPresenter injectPostVisitSurveyPresenter(
          PostVisitSurveyPresenter instance) {
        PostVisitSurveyPresenter_MembersInjector.injectController(instance, providePostVisitSurveyControllerProvider.get());
        return instance;
      }

      private PostVisitSurveyMessagePresenter injectPostVisitSurveyMessagePresenter(
          PostVisitSurveyMessagePresenter instance) {
        PostVisitSurveyMessagePresenter_MembersInjector.injectController(instance, providePostVisitSurveyControllerProvider.get());
        return instance;
      }

      /**
       * The message presenter gets the symptoms survey controller, so it shares state with
       * SymptomsSurveyPresenter.
       */
      private SymptomsMessagePresenter injectSymptomsMessagePresenter(
          SymptomsMessagePresenter instance) {
        SymptomsMessagePresenter_MembersInjector.injectController(instance, provideSymptomsSurveyControllerProvider.get());
        return instance;
      }

      /**
       * Most registration field presenters follow this shape: their own controller plus the shared
       * analytics reporter. ProfessionalId and ExternalId get the controller alone.
       */
      private BirthdayPresenter injectBirthdayPresenter(BirthdayPresenter instance) {
        BirthdayPresenter_MembersInjector.injectController(instance, provideBirthdayControllerProvider.get());
        BirthdayPresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
        return instance;
      }

      private EmailPresenter injectEmailPresenter(EmailPresenter instance) {
        EmailPresenter_MembersInjector.injectController(instance, provideEmailControllerProvider.get());
        EmailPresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
        return instance;
      }

      private NamePresenter injectNamePresenter(NamePresenter instance) {
        NamePresenter_MembersInjector.injectController(instance, provideNameControllerProvider.get());
        NamePresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
        return instance;
      }

      private UsernamePresenter injectUsernamePresenter(UsernamePresenter instance) {
        UsernamePresenter_MembersInjector.injectController(instance, provideUsernameControllerProvider.get());
        UsernamePresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
        return instance;
      }

      private ProfessionalIdPresenter injectProfessionalIdPresenter(
          ProfessionalIdPresenter instance) {
        ProfessionalIdPresenter_MembersInjector.injectController(instance, provideProfessionalIdControllerProvider.get());
        return instance;
      }

      private GenderPresenter injectGenderPresenter(GenderPresenter instance) {
        GenderPresenter_MembersInjector.injectController(instance, provideGenderControllerProvider.get());
        GenderPresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
        return instance;
      }

      private PhoneNumberPresenter injectPhoneNumberPresenter(PhoneNumberPresenter instance) {
        PhoneNumberPresenter_MembersInjector.injectController(instance, providePhoneNumberControllerProvider.get());
        PhoneNumberPresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
        return instance;
      }

      /**
       * Password selection also receives Api and the settings controller.
       */
      private SelectPasswordPresenter injectSelectPasswordPresenter(
          SelectPasswordPresenter instance) {
        SelectPasswordPresenter_MembersInjector.injectApi(instance, provideApiProvider.get());
        SelectPasswordPresenter_MembersInjector.injectController(instance, provideSelectPasswordControllerProvider.get());
        SelectPasswordPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
        SelectPasswordPresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
        return instance;
      }

      /**
       * Organization code gets the login controller besides its own controller.
       */
      private OrganizationCodePresenter injectOrganizationCodePresenter(
          OrganizationCodePresenter instance) {
        OrganizationCodePresenter_MembersInjector.injectLoginController(instance, provideLoginControllerProvider.get());
        OrganizationCodePresenter_MembersInjector.injectController(instance, provideOrganizationCodeControllerProvider.get());
        OrganizationCodePresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
        return instance;
      }

      private ExternalIdPresenter injectExternalIdPresenter(ExternalIdPresenter instance) {
        ExternalIdPresenter_MembersInjector.injectController(instance, provideExternalIdControllerProvider.get());
        return instance;
      }

      /**
       * Seven members across three injectors: base registry, base profile storage helper, then
       * profile, patients and settings controllers, analytics and AmWell data store.
       */
      private UserProfilePreviewPresenter injectUserProfilePreviewPresenter(
          UserProfilePreviewPresenter instance) {
        BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
        BaseProfilePresenter_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
        UserProfilePreviewPresenter_MembersInjector.injectController(instance, provideProfilePreviewControllerProvider.get());
        UserProfilePreviewPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        UserProfilePreviewPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
        UserProfilePreviewPresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
        UserProfilePreviewPresenter_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
        return instance;
      }

      private WelcomePresenter injectWelcomePresenter(WelcomePresenter instance) {
        WelcomePresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideWelcomeControllerProvider.get());
        WelcomePresenter_MembersInjector.injectAnalyticsReporter(instance, DaggerAppComponent.this.provideAnalyticsReporterProvider.get());
        return instance;
      }

      /**
       * Six members. Terms of use gets the AmWell consumer manager alongside the login and terms
       * controllers.
       */
      private TermsOfUsePresenter injectTermsOfUsePresenter(TermsOfUsePresenter instance) {
        BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
        TermsOfUsePresenter_MembersInjector.injectLoginController(instance, DaggerAppComponent.this.provideLoginControllerProvider.get());
        TermsOfUsePresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideTermsOfUseControllerProvider.get());
        TermsOfUsePresenter_MembersInjector.injectConsumerManager(instance, DaggerAppComponent.this.provideAmWellConsumerManagerProvider.get());
        TermsOfUsePresenter_MembersInjector.injectAnalyticsReporter(instance, DaggerAppComponent.this.provideAnalyticsReporterProvider.get());
        TermsOfUsePresenter_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
        return instance;
      }

      /**
       * Zip-code selection gets the location manager built from ContextProvider.
       */
      private ChooseZipCodePresenter injectChooseZipCodePresenter(ChooseZipCodePresenter instance) {
        ChooseZipCodePresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideChooseZipCodeControllerProvider.get());
        ChooseZipCodePresenter_MembersInjector.injectAnalyticsReporter(instance, DaggerAppComponent.this.provideAnalyticsReporterProvider.get());
        ChooseZipCodePresenter_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.provideLocationManagerProvider.get());
        return instance;
      }

      /**
       * Choose-state receives AWSDK and the AmWell data store directly, not through a manager.
       */
      private ChooseStatePresenter injectChooseStatePresenter(ChooseStatePresenter instance) {
        ChooseStatePresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideChooseStateControllerProvider.get());
        ChooseStatePresenter_MembersInjector.injectAnalyticsReporter(instance, DaggerAppComponent.this.provideAnalyticsReporterProvider.get());
        ChooseStatePresenter_MembersInjector.injectAwsdk(instance, DaggerAppComponent.this.provideAWSDKProvider.get());
        ChooseStatePresenter_MembersInjector.injectAmWellDataStore(instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
        return instance;
      }

      /**
       * Choose-country gets AWSDK too, but no data store.
       */
      private ChooseCountryPresenter injectChooseCountryPresenter(ChooseCountryPresenter instance) {
        ChooseCountryPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideChooseCountryControllerProvider.get());
        ChooseCountryPresenter_MembersInjector.injectAnalyticsReporter(instance, DaggerAppComponent.this.provideAnalyticsReporterProvider.get());
        ChooseCountryPresenter_MembersInjector.injectAwsdk(instance, DaggerAppComponent.this.provideAWSDKProvider.get());
        return instance;
      }

      private ChooseInsurerPresenter injectChooseInsurerPresenter(ChooseInsurerPresenter instance) {
        ChooseInsurerPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideChooseInsurerControllerProvider.get());
        ChooseInsurerPresenter_MembersInjector.injectAnalyticsReporter(instance, DaggerAppComponent.this.provideAnalyticsReporterProvider.get());
        return instance;
      }

      private CustomFieldPresenter injectCustomFieldPresenter(CustomFieldPresenter instance) {
        CustomFieldPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideCustomFieldsControllerProvider.get());
        return instance;
      }

      private WelcomeExclusiveStatePresenter injectWelcomeExclusiveStatePresenter(WelcomeExclusiveStatePresenter instance) {
        WelcomeExclusiveStatePresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideWelcomeExclusiveStateControllerProvider.get());
        return instance;
      }

      /**
       * Patient preview fills the same two base members as the other profile previews, then its
       * own controller and settings.
       */
      private PatientProfilePreviewPresenter injectPatientProfilePreviewPresenter(PatientProfilePreviewPresenter instance) {
        BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
        BaseProfilePresenter_MembersInjector.injectStorageHelper(instance, DaggerAppComponent.this.provideStorageHelperProvider.get());
        PatientProfilePreviewPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.providePatientProfilePreviewControllerProvider.get());
        PatientProfilePreviewPresenter_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
        return instance;
      }

      private NewPatientPresenter injectNewPatientPresenter(NewPatientPresenter instance) {
        NewPatientPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideNewPatientControllerProvider.get());
        return instance;
      }

      private ApproveProfilePreviewPresenter injectApproveProfilePreviewPresenter(ApproveProfilePreviewPresenter instance) {
        BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
        BaseProfilePresenter_MembersInjector.injectStorageHelper(instance, DaggerAppComponent.this.provideStorageHelperProvider.get());
        ApproveProfilePreviewPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideConfirmUserDetailsControllerProvider.get());
        return instance;
      }

      private BillingWebViewPresenter injectBillingWebViewPresenter(BillingWebViewPresenter instance) {
        BillingWebViewPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideBillingWebViewControllerProvider.get());
        return instance;
      }

      private BillingPrePaymentPresenter injectBillingPrePaymentPresenter(BillingPrePaymentPresenter instance) {
        BillingPrePaymentPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideBillingPrePaymentControllerProvider.get());
        BillingPrePaymentPresenter_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
        return instance;
      }

      private RegistrationWebViewTosPresenter injectRegistrationWebViewTosPresenter(RegistrationWebViewTosPresenter instance) {
        RegistrationWebViewTosPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideRegistrationWebViewTosControllerProvider.get());
        return instance;
      }

      private ChooseHealthInsurancePlanPresenter injectChooseHealthInsurancePlanPresenter(ChooseHealthInsurancePlanPresenter instance) {
        ChooseHealthInsurancePlanPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideChooseHealthInsurancePlanControllerProvider.get());
        return instance;
      }

      /**
       * Three members: both recommended-checkup controllers and the patients controller.
       */
      private OfflineExamRCAnalyzingPresenter injectOfflineExamRCAnalyzingPresenter(OfflineExamRCAnalyzingPresenter instance) {
        OfflineExamRCAnalyzingPresenter_MembersInjector.injectListRecommendedCheckupsBySymptomsListController(instance, DaggerAppComponent.this.provideListRecommendedCheckupsBySymptomsListControllerProvider.get());
        OfflineExamRCAnalyzingPresenter_MembersInjector.injectRestoreRecommendedCheckupsListController(instance, DaggerAppComponent.this.provideRestoreRecommendedCheckupsListStepControllerProvider.get());
        OfflineExamRCAnalyzingPresenter_MembersInjector.injectPatientsController(instance, DaggerAppComponent.this.providePatientsControllerProvider.get());
        return instance;
      }

      /**
       * The input and completed presenters share one share-with-friend controller.
       */
      private ShareWithFriendInputPresenter injectShareWithFriendInputPresenter(ShareWithFriendInputPresenter instance) {
        ShareWithFriendInputPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideShareWithFriendControllerProvider.get());
        return instance;
      }

      private ShareWithFriendCompletedPresenter injectShareWithFriendCompletedPresenter(ShareWithFriendCompletedPresenter instance) {
        ShareWithFriendCompletedPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideShareWithFriendControllerProvider.get());
        return instance;
      }

      private ActiveSharedExamsPresenter injectActiveSharedExamsPresenter(ActiveSharedExamsPresenter instance) {
        ActiveSharedExamsPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideActiveSharedExamsControllerProvider.get());
        return instance;
      }

      private DevicePairingWelcomePresenter injectDevicePairingWelcomePresenter(DevicePairingWelcomePresenter instance) {
        DevicePairingWelcomePresenter_MembersInjector.injectPairingWelcomeController(instance, DaggerAppComponent.this.providePairingWelcomeControllerProvider.get());
        return instance;
      }

      /**
       * The disclaimer presenter's controller member is filled from the validate-approved-EULA
       * binding, along with dispatcher and flow registry.
       */
      private TytoDisclaimerPresenter injectTytoDisclaimerPresenter(TytoDisclaimerPresenter instance) {
        TytoDisclaimerPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideValidateApprovedEulaControllerProvider.get());
        TytoDisclaimerPresenter_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
        TytoDisclaimerPresenter_MembersInjector.injectFlowModelRegistry(instance, DaggerAppComponent.this.provideAndroidFlowModelRegistryProvider.get());
        return instance;
      }

      /**
       * The three pn_survey presenters share the push-notification survey controller; only the
       * loader also gets analytics.
       */
      private PnMessagePresenter injectPnMessagePresenter(PnMessagePresenter instance) {
        PnMessagePresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.providePushNotificationSurveyControllerProvider.get());
        return instance;
      }

      private PnSurveyLoaderPresenter injectPnSurveyLoaderPresenter(PnSurveyLoaderPresenter instance) {
        PnSurveyLoaderPresenter_MembersInjector.injectSurveyController(instance, DaggerAppComponent.this.providePushNotificationSurveyControllerProvider.get());
        PnSurveyLoaderPresenter_MembersInjector.injectAnalyticsReporter(instance, DaggerAppComponent.this.provideAnalyticsReporterProvider.get());
        return instance;
      }

      private PnSurveyPresenter injectPnSurveyPresenter(PnSurveyPresenter instance) {
        PnSurveyPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.providePushNotificationSurveyControllerProvider.get());
        return instance;
      }

      /**
       * Only the general consent controller.
       */
      private GeneralConsentPresenter injectGeneralConsentPresenter(GeneralConsentPresenter instance) {
        GeneralConsentPresenter_MembersInjector.injectGeneralConsentController(instance, DaggerAppComponent.this.provideGeneralConsentStepControllerProvider.get());
        return instance;
      }
    }
  }

  // Service-level entry point. It injects MessagingService and offers its own conference
  // component, separate from the activity one.
  private final class ServiceComponentImpl implements ServiceComponent {
    @Override
    public void inject(MessagingService service) {
      injectMessagingService(service);
    }

    @Override
    public ConferenceComponent extend(WebRtcModule module) {
      // Creates this class's own ConferenceComponentImpl, not the activity one. Both produce
      // identical members from the same outer providers.
      return new ConferenceComponentImpl(module);
    }

    /**
     * MessagingService shares Api, storage helper and push handler with the rest of the app.
     */
    private MessagingService injectMessagingService(MessagingService instance) {
      MessagingService_MembersInjector.injectApi(instance, provideApiProvider.get());
      MessagingService_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
      MessagingService_MembersInjector.injectPushHandler(instance, providePushNotificationHandlerProvider.get());
      return instance;
    }

    /**
     * Duplicates the activity-level conference component member for member, so a change to
     * conference bindings must be made in both.
     */
    private final class ConferenceComponentImpl implements ConferenceComponent {
      private WebRtcModule webRtcModule;

      private ConferenceComponentImpl(WebRtcModule module) {
        initialize(module);
      }

      /**
       * Unmemoised like the activity version: each call asks WebRtcModule for a new clinician
       * conference request.
       */
      private TytoConference getNamedTytoConference() {
        return WebRtcModule_ProvideClinicianConferenceFactory.proxyProvideClinicianConference(webRtcModule, provideApplicationContextProvider.get(), provideSettingsControllerProvider.get(), provideGsonProvider.get(), provideActivityMonitorProvider.get(), provideServiceControllerProvider.get());
      }

      private TytoConference getNamedTytoConference2() {
        return WebRtcModule_ProvideDeviceConferenceFactory.proxyProvideDeviceConference(webRtcModule, provideApplicationContextProvider.get(), provideSettingsControllerProvider.get(), provideGsonProvider.get(), provideActivityMonitorProvider.get(), provideServiceControllerProvider.get());
      }

      /**
       * checkNotNull rejects a null module at creation.
       */
      private void initialize(WebRtcModule module) {
        this.webRtcModule = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(ConferenceSessionPresenter presenter) {
        injectConferenceSessionPresenter(presenter);
      }

      @Override
      public void inject(ExamReflectionPresenter presenter) {
        injectExamReflectionPresenter(presenter);
      }

      @Override
      public void inject(ProfExamReflectionPresenter presenter) {
        injectProfExamReflectionPresenter(presenter);
      }

      @Override
      public void inject(AcademySubstepCheckupPresenter presenter) {
        injectAcademySubstepCheckupPresenter(presenter);
      }

      @Override
      public void inject(TytoDeviceConferenceControlService service) {
        injectTytoDeviceConferenceControlService(service);
      }

      /**
       * Same seven members as the activity-level injector, including both conference objects.
       */
      private ConferenceSessionPresenter injectConferenceSessionPresenter(
          ConferenceSessionPresenter instance) {
        ConferenceSessionPresenter_MembersInjector.injectController(instance, provideOnlineSessionControllerProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectDeviceController(instance, provideDeviceControllerProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectActivityMonitor(instance, provideActivityMonitorProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectCsConference(instance, getNamedTytoConference());
        ConferenceSessionPresenter_MembersInjector.injectTdConference(instance, getNamedTytoConference2());
        return instance;
      }

      private ExamReflectionPresenter injectExamReflectionPresenter(
          ExamReflectionPresenter instance) {
        ExamReflectionPresenter_MembersInjector.injectController(instance, provideOfflineExamReflectionControllerProvider.get());
        ExamReflectionPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
        ExamReflectionPresenter_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
        ExamReflectionPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        ExamReflectionPresenter_MembersInjector.injectActivityMonitor(instance, provideActivityMonitorProvider.get());
        ExamReflectionPresenter_MembersInjector.injectTdConference(instance, getNamedTytoConference2());
        return instance;
      }

      private ProfExamReflectionPresenter injectProfExamReflectionPresenter(
          ProfExamReflectionPresenter instance) {
        ProfExamReflectionPresenter_MembersInjector.injectController(instance, provideOfflineExamReflectionControllerProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectActivityMonitor(instance, provideActivityMonitorProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectTdConference(instance, getNamedTytoConference2());
        return instance;
      }

      /**
       * Receives the device conference along with academy, settings, patients and locale
       * dependencies; the locale helper goes through the injector's injectLocaleHelper method.
       */
      private AcademySubstepCheckupPresenter injectAcademySubstepCheckupPresenter(
          AcademySubstepCheckupPresenter instance) {
        AcademySubstepCheckupPresenter_MembersInjector.injectController(instance, provideAcademyControllerProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectTdConference(instance, getNamedTytoConference2());
        return instance;
      }

      /**
       * As in the activity version, the device controller fills two injector members with one
       * instance.
       */
      private TytoDeviceConferenceControlService injectTytoDeviceConferenceControlService(
          TytoDeviceConferenceControlService instance) {
        TytoDeviceConferenceControlService_MembersInjector.injectController(instance, provideDeviceControllerProvider.get());
        TytoDeviceConferenceControlService_MembersInjector.injectConference(instance, getNamedTytoConference2());
        TytoDeviceConferenceControlService_MembersInjector.injectServiceController(instance, provideServiceControllerProvider.get());
        TytoDeviceConferenceControlService_MembersInjector.injectDeviceController(instance, provideDeviceControllerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Like ActivityComponentImpl, this is a non-static inner class that shares the outer component's
   * bindings.
   *
   * An inner, non-static class, so every injector reads the enclosing component's provider fields.
   * Those fields must be assigned before any inject call runs, or get() is invoked on null.
   *
   * Non-static inner class, so every inject method reads the enclosing component's provider fields
   * directly. Those fields must be assigned before any inject method runs; a field still null
   * throws NullPointerException at its first get() call.
   *
   * The subcomponent has no fields of its own; every dependency is read from the enclosing
   * component's providers, so presenters injected here share whatever scoping those providers
   * apply.
   */
  private final class AmWellComponentImpl implements AmWellComponent {
    /**
     * Each overload forwards to a private injector. Every step injector starts with the
     * BasePlatformStep registry and ContextProvider.
     */
    @Override
    public void inject(AmWellGetVisitContextStep step) {
      injectAmWellGetVisitContextStep(step);
    }
    /**
     * Overloads are chosen by static argument type, so a step passed under a supertype would not
     * reach its specific injector.
     */
    @Override
    public void inject(AmWellBuildVisitStep amWellBuildVisitStep) {
      injectAmWellBuildVisitStep(amWellBuildVisitStep);
    }

    @Override
    public void inject(AmWellAddServiceKeyStep service) {
      injectAmWellAddServiceKeyStep(service);
    }

    @Override
    public void inject(AmWellInitSdkStep service) {
      injectAmWellInitSdkStep(service);
    }

    @Override
    public void inject(
        AmWellChooseOnDemandSpecialtyStep amWellChooseOnDemandSpecialtyStep) {
      injectAmWellChooseOnDemandSpecialtyStep(amWellChooseOnDemandSpecialtyStep);
    }

    @Override
    public void inject(AmWellAddTytoAttachmentsStep service) {
      injectAmWellAddTytoAttachmentsStep(service);
    }

    @Override
    public void inject(AmWellMutualLoginStep service) {
      injectAmWellMutualLoginStep(service);
    }

    @Override
    public void inject(AmWellMatchmakingStep service) {
      injectAmWellMatchmakingStep(service);
    }

    @Override
    public void inject(AmWellCheckOutstandingDisclaimerStep service) {
      injectAmWellCheckOutstandingDisclaimerStep(service);
    }

    @Override
    public void inject(AmWellPatientsSyncStep step) {
      injectAmWellPatientsSyncStep(step);
    }

    @Override
    public void inject(AmWellVerifyLocationStep step) {
      injectAmWellVerifyLocationStep(step);
    }

    @Override
    public void inject(AmWellGetConsumerWithTelehealthIdStep step) {
      injectAmWellGetConsumerWithTelehealthIdStep(step);
    }

    @Override
    public void inject(AmWellGetVisitSummaryDetailsStep step) {
      injectAmWellGetVisitSummaryDetailsStep(step);
    }

    @Override
    public void inject(AmWellAcceptAllLegalTextsStep step) {
      injectAmWellAcceptAllLegalTextsStep(step);
    }

    @Override
    public void inject(AmWellUpdatePharmacyStep step) {
      injectAmWellUpdatePharmacyStep(step);
    }

    @Override
    public void inject(AmWellUpdateShippingAddressStep step) {
      injectAmWellUpdateShippingAddressStep(step);
    }

    @Override
    public void inject(AmWellFetchConsumerPreferredPharmacyStep step) {
      injectAmWellFetchConsumerPreferredPharmacyStep(step);
    }

    @Override
    public void inject(AmWellFetchConsumerShippingAddressStep step) {
      injectAmWellFetchConsumerShippingAddressStep(step);
    }

    @Override
    public void inject(RequestPermissionsStep step) {
      injectRequestPermissionsStep(step);
    }

    @Override
    public void inject(AmWellProfilePharmacyCleanUpStep step) {
      injectAmWellProfilePharmacyCleanUpStep(step);
    }

    @Override
    public void inject(AmWellGetCurrentConsumerStep step) {
      injectAmWellGetCurrentConsumerStep(step);
    }

    @Override
    public void inject(GetGpsLocationStep step) {
      injectGetGpsLocationStep(step);
    }

    @Override
    public void inject(AmWellChoosePracticePresenter viewModel) {
      injectAmWellChoosePracticePresenter(viewModel);
    }

    @Override
    public void inject(AmWellPaymentPresenter amWellPaymentPresenter) {
      injectAmWellPaymentPresenter(amWellPaymentPresenter);
    }

    @Override
    public void inject(AmWellCreateUpdatePaymentPresenter amWellCreateUpdatePaymentPresenter) {
      injectAmWellCreateUpdatePaymentPresenter(amWellCreateUpdatePaymentPresenter);
    }

    @Override
    public void inject(AmWellWaitingRoomPresenter presenter) {
      injectAmWellWaitingRoomPresenter(presenter);
    }

    @Override
    public void inject(TermsCategoriesPresenter presenter) {
      injectTermsCategoriesPresenter(presenter);
    }

    @Override
    public void inject(TermsListPresenter presenter) {
      injectTermsListPresenter(presenter);
    }

    @Override
    public void inject(TermsDetailedPresenter presenter) {
      injectTermsDetailedPresenter(presenter);
    }

    @Override
    public void inject(AmWellVisitDetailsPresenter presenter) {
      injectAmWellVisitDetailsPresenter(presenter);
    }

    @Override
    public void inject(OutstandingDisclaimerPresenter presenter) {
      injectOutstandingDisclaimerPresenter(presenter);
    }

    @Override
    public void inject(AmWellSelectInsurerPresenter presenter) {
      injectAmWellSelectInsurerPresenter(presenter);
    }

    @Override
    public void inject(AmWellInsertSubscribersDetailsPresenter presenter) {
      injectAmWellInsertSubscribersDetailsPresenter(presenter);
    }

    @Override
    public void inject(AmWellInsertSubscriptionCodePresenter presenter) {
      injectAmWellInsertSubscriptionCodePresenter(presenter);
    }

    @Override
    public void inject(AmWellPharmacyPresenter presenter) {
      injectAmWellPharmacyPresenter(presenter);
    }

    @Override
    public void inject(AmWellShippingAddressPresenter presenter) {
      injectAmWellShippingAddressPresenter(presenter);
    }

    @Override
    public void inject(AmWellChooseStatePresenter presenter) {
      injectAmWellChooseStatePresenter(presenter);
    }

    @Override
    public void inject(AmWellVisitProfilePreviewPresenter presenter) {
      injectAmWellVisitProfilePreviewPresenter(presenter);
    }

    /**
     * Base members first, then dispatcher, visit manager and data store. The step and the managers
     * share one AmWellDataStore.
     */
    private AmWellGetVisitContextStep injectAmWellGetVisitContextStep(
        AmWellGetVisitContextStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellGetVisitContextStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      AmWellGetVisitContextStep_MembersInjector.injectAmWellVisitManager(instance, provideAmWellVisitManagerProvider.get());
      AmWellGetVisitContextStep_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    /**
     * Build-visit step gets the dispatcher and visit manager only.
     */
    private AmWellBuildVisitStep injectAmWellBuildVisitStep(AmWellBuildVisitStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellBuildVisitStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      AmWellBuildVisitStep_MembersInjector.injectAmWellVisitManager(instance, provideAmWellVisitManagerProvider.get());
      return instance;
    }

    /**
     * Consumer manager, data store and dispatcher after the base members.
     */
    private AmWellAddServiceKeyStep injectAmWellAddServiceKeyStep(
        AmWellAddServiceKeyStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellAddServiceKeyStep_MembersInjector.injectAmWellConsumerManager(instance, provideAmWellConsumerManagerProvider.get());
      AmWellAddServiceKeyStep_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
      AmWellAddServiceKeyStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * Receives both AmWellManager and AWSDK. They are the same SDK object the manager was built
     * from, plus the AWSDKLogger that no other target receives.
     */
    private AmWellInitSdkStep injectAmWellInitSdkStep(
        AmWellInitSdkStep instance) {
            BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
            BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
            AmWellInitSdkStep_MembersInjector.injectAmWellManager(instance, provideAmWellManagerProvider.get());
            AmWellInitSdkStep_MembersInjector.injectAwsdk(instance, provideAWSDKProvider.get());
            AmWellInitSdkStep_MembersInjector.injectAmWellLogger(instance, provideAmWellLoggerProvider.get());
            AmWellInitSdkStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
            return instance;
    }

    /**
     * Specialty step gets the practice-provider manager and data store.
     */
    private AmWellChooseOnDemandSpecialtyStep injectAmWellChooseOnDemandSpecialtyStep(
            AmWellChooseOnDemandSpecialtyStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellChooseOnDemandSpecialtyStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      AmWellChooseOnDemandSpecialtyStep_MembersInjector.injectAmWellPracticeProviderManager(instance, provideAmWellPracticeProviderManagerProvider.get());
      AmWellChooseOnDemandSpecialtyStep_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    /**
     * The only target of AmWellExamManager.
     */
    private AmWellAddTytoAttachmentsStep injectAmWellAddTytoAttachmentsStep(
        AmWellAddTytoAttachmentsStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellAddTytoAttachmentsStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      AmWellAddTytoAttachmentsStep_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
      AmWellAddTytoAttachmentsStep_MembersInjector.injectAmWellExamManager(instance, provideAmWellExamManagerProvider.get());
      return instance;
    }

    /**
     * Nine members, the most of any step. It gets Api, the patient sync service and the patients
     * controller alongside three AmWell managers; no dispatcher is injected.
     */
    private AmWellMutualLoginStep injectAmWellMutualLoginStep(
        AmWellMutualLoginStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellMutualLoginStep_MembersInjector.injectAmWellManager(instance, provideAmWellManagerProvider.get());
      AmWellMutualLoginStep_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
      AmWellMutualLoginStep_MembersInjector.injectAmWellConsumerManager(instance, provideAmWellConsumerManagerProvider.get());
      AmWellMutualLoginStep_MembersInjector.injectAmWellPracticeProviderManager(instance, provideAmWellPracticeProviderManagerProvider.get());
      AmWellMutualLoginStep_MembersInjector.injectApi(instance, provideApiProvider.get());
      AmWellMutualLoginStep_MembersInjector.injectAmWellPatientSyncService(instance, provideAmWellPatientSyncServiceProvider.get());
      AmWellMutualLoginStep_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
      return instance;
    }

    private AmWellMatchmakingStep injectAmWellMatchmakingStep(
        AmWellMatchmakingStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellMatchmakingStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      AmWellMatchmakingStep_MembersInjector.injectAmWellVisitManager(instance, provideAmWellVisitManagerProvider.get());
      return instance;
    }

    /**
     * Besides the base members, only the data store.
     */
    private AmWellCheckOutstandingDisclaimerStep injectAmWellCheckOutstandingDisclaimerStep(
        AmWellCheckOutstandingDisclaimerStep step) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(step, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(step, provideContextProvider.get());
      AmWellCheckOutstandingDisclaimerStep_MembersInjector.injectAmWellDataStore(step, provideAmWellDataStoreProvider.get());
      return step;
    }

    /**
     * Manager, data store, consumer manager and the patient sync service, which itself wraps the
     * consumer manager.
     */
    private AmWellPatientsSyncStep injectAmWellPatientsSyncStep(
        AmWellPatientsSyncStep step) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(step, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(step, provideContextProvider.get());
      AmWellPatientsSyncStep_MembersInjector.injectAmWellManager(step, provideAmWellManagerProvider.get());
      AmWellPatientsSyncStep_MembersInjector.injectAmWellDataStore(step, provideAmWellDataStoreProvider.get());
      AmWellPatientsSyncStep_MembersInjector.injectAmWellConsumerManager(step, provideAmWellConsumerManagerProvider.get());
      AmWellPatientsSyncStep_MembersInjector.injectAmWellPatientSyncService(step, provideAmWellPatientSyncServiceProvider.get());
      return step;
    }

    /**
     * The dialog registry is injected twice, into the base member and a step member. The provider
     * is memoised, so both hold one object.
     */
    private AmWellVerifyLocationStep injectAmWellVerifyLocationStep(
        AmWellVerifyLocationStep step) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(step, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(step, provideContextProvider.get());
      AmWellVerifyLocationStep_MembersInjector.injectDialogStepRegistry(step, provideDialogStepRegistryProvider.get());
      return step;
    }

    /**
     * Consumer manager, data store and dispatcher.
     */
    private AmWellGetConsumerWithTelehealthIdStep injectAmWellGetConsumerWithTelehealthIdStep(
        AmWellGetConsumerWithTelehealthIdStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellGetConsumerWithTelehealthIdStep_MembersInjector.injectConsumerManager(
          instance, provideAmWellConsumerManagerProvider.get());
      AmWellGetConsumerWithTelehealthIdStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      AmWellGetConsumerWithTelehealthIdStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    private AmWellGetVisitSummaryDetailsStep injectAmWellGetVisitSummaryDetailsStep(
        AmWellGetVisitSummaryDetailsStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellGetVisitSummaryDetailsStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellGetVisitSummaryDetailsStep_MembersInjector.injectAmWellConsumerManager(
          instance, provideAmWellConsumerManagerProvider.get());
      AmWellGetVisitSummaryDetailsStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    /**
     * Dispatcher and AmWellManager only.
     */
    private AmWellAcceptAllLegalTextsStep injectAmWellAcceptAllLegalTextsStep(
        AmWellAcceptAllLegalTextsStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellAcceptAllLegalTextsStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellAcceptAllLegalTextsStep_MembersInjector.injectAmWellManager(
          instance, provideAmWellManagerProvider.get());
      return instance;
    }

    /**
     * Update-pharmacy, update-shipping and both fetch steps receive the same dispatcher, data
     * store and pharmacy manager, in differing orders.
     */
    private AmWellUpdatePharmacyStep injectAmWellUpdatePharmacyStep(
        AmWellUpdatePharmacyStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellUpdatePharmacyStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellUpdatePharmacyStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      AmWellUpdatePharmacyStep_MembersInjector.injectAmWellPharmacyManager(
          instance, provideAmWellPharmacyManagerProvider.get());
      return instance;
    }

    private AmWellUpdateShippingAddressStep injectAmWellUpdateShippingAddressStep(
        AmWellUpdateShippingAddressStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellUpdateShippingAddressStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellUpdateShippingAddressStep_MembersInjector.injectAmWellPharmacyManager(
          instance, provideAmWellPharmacyManagerProvider.get());
      AmWellUpdateShippingAddressStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    private AmWellFetchConsumerPreferredPharmacyStep injectAmWellFetchConsumerPreferredPharmacyStep(
        AmWellFetchConsumerPreferredPharmacyStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellFetchConsumerPreferredPharmacyStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellFetchConsumerPreferredPharmacyStep_MembersInjector.injectAmWellPharmacyManager(
          instance, provideAmWellPharmacyManagerProvider.get());
      AmWellFetchConsumerPreferredPharmacyStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    private AmWellFetchConsumerShippingAddressStep injectAmWellFetchConsumerShippingAddressStep(
        AmWellFetchConsumerShippingAddressStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellFetchConsumerShippingAddressStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellFetchConsumerShippingAddressStep_MembersInjector.injectAmWellPharmacyManager(
          instance, provideAmWellPharmacyManagerProvider.get());
      AmWellFetchConsumerShippingAddressStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    /**
     * Only base members; no step-specific injector exists for this step.
     */
    private RequestPermissionsStep injectRequestPermissionsStep(RequestPermissionsStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Pharmacy cleanup also receives just the base members.
     */
    private AmWellProfilePharmacyCleanUpStep injectAmWellProfilePharmacyCleanUpStep(
        AmWellProfilePharmacyCleanUpStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Data store only, after the base members.
     */
    private AmWellGetCurrentConsumerStep injectAmWellGetCurrentConsumerStep(
        AmWellGetCurrentConsumerStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellGetCurrentConsumerStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    /**
     * Location manager built from ContextProvider, the same instance ChooseZipCodePresenter and
     * AmWellPharmacyPresenter hold.
     */
    private GetGpsLocationStep injectGetGpsLocationStep(GetGpsLocationStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      GetGpsLocationStep_MembersInjector.injectLocationManager(
          instance, provideLocationManagerProvider.get());
      return instance;
    }

    /**
     * Presenters start with the BasePlatformPresenter registry; they get no base ContextProvider,
     * unlike steps.
     */
    private AmWellChoosePracticePresenter injectAmWellChoosePracticePresenter(
        AmWellChoosePracticePresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      AmWellChoosePracticePresenter_MembersInjector.injectController(
          instance, provideAmWellChoosePracticeControllerProvider.get());
      AmWellChoosePracticePresenter_MembersInjector.injectAmWellPracticeProviderManager(
          instance, provideAmWellPracticeProviderManagerProvider.get());
      AmWellChoosePracticePresenter_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellChoosePracticePresenter_MembersInjector.injectSettingsController(
          instance, provideSettingsControllerProvider.get());
      return instance;
    }

    /**
     * Payment controller, consumer payment manager and dispatcher.
     */
    private AmWellPaymentPresenter injectAmWellPaymentPresenter(AmWellPaymentPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      AmWellPaymentPresenter_MembersInjector.injectController(
          instance, provideAmWellPaymentControllerProvider.get());
      AmWellPaymentPresenter_MembersInjector.injectAmWellConsumerPaymentManager(
          instance, provideAmWellConsumerPaymentManagerProvider.get());
      AmWellPaymentPresenter_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * Five members after the registry, including AWSDK and the data store.
     */
    private AmWellCreateUpdatePaymentPresenter injectAmWellCreateUpdatePaymentPresenter(
        AmWellCreateUpdatePaymentPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      AmWellCreateUpdatePaymentPresenter_MembersInjector.injectController(
          instance, provideAmWellCreateUpdatePaymentControllerProvider.get());
      AmWellCreateUpdatePaymentPresenter_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      AmWellCreateUpdatePaymentPresenter_MembersInjector.injectAmWellConsumerPaymentManager(
          instance, provideAmWellConsumerPaymentManagerProvider.get());
      AmWellCreateUpdatePaymentPresenter_MembersInjector.injectAwsdk(
          instance, provideAWSDKProvider.get());
      AmWellCreateUpdatePaymentPresenter_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * Seven members; shares the waiting-room controller and visit manager with
     * AmWellVisitFinishedPresenter.
     */
    private AmWellWaitingRoomPresenter injectAmWellWaitingRoomPresenter(
        AmWellWaitingRoomPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      AmWellWaitingRoomPresenter_MembersInjector.injectController(
          instance, provideAmWellWaitingRoomControllerProvider.get());
      AmWellWaitingRoomPresenter_MembersInjector.injectAmWellVisitManager(
          instance, provideAmWellVisitManagerProvider.get());
      AmWellWaitingRoomPresenter_MembersInjector.injectAmWellPracticeProviderManager(
          instance, provideAmWellPracticeProviderManagerProvider.get());
      AmWellWaitingRoomPresenter_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellWaitingRoomPresenter_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellWaitingRoomPresenter_MembersInjector.injectActivityMonitor(
          instance, provideActivityMonitorProvider.get());
      return instance;
    }

    /**
     * Terms categories gets AmWellManager, consumer manager and flow registry besides its
     * controller.
     */
    private TermsCategoriesPresenter injectTermsCategoriesPresenter(
        TermsCategoriesPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      TermsCategoriesPresenter_MembersInjector.injectController(
          instance, provideTermsCategoriesControllerProvider.get());
      TermsCategoriesPresenter_MembersInjector.injectAmWellManager(
          instance, provideAmWellManagerProvider.get());
      TermsCategoriesPresenter_MembersInjector.injectAmWellConsumerManager(
          instance, provideAmWellConsumerManagerProvider.get());
      TermsCategoriesPresenter_MembersInjector.injectFlowModelRegistry(
          instance, provideAndroidFlowModelRegistryProvider.get());
      TermsCategoriesPresenter_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * Terms list gets its controller and the flow registry only.
     */
    private TermsListPresenter injectTermsListPresenter(TermsListPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      TermsListPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideTermsListControllerProvider.get());
      TermsListPresenter_MembersInjector.injectFlowModelRegistry(
          instance, DaggerAppComponent.this.provideAndroidFlowModelRegistryProvider.get());
      return instance;
    }

    /**
     * Terms detail gets only its controller after the registry.
     */
    private TermsDetailedPresenter injectTermsDetailedPresenter(TermsDetailedPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      TermsDetailedPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideTermsDetailedControllerProvider.get());
      return instance;
    }

    /**
     * Six members, including the cross-platform patients controller.
     */
    private AmWellVisitDetailsPresenter injectAmWellVisitDetailsPresenter(
        AmWellVisitDetailsPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellVisitDetailsPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellVisitDetailsControllerProvider.get());
      AmWellVisitDetailsPresenter_MembersInjector.injectAmWellPracticeProviderManager(
          instance, DaggerAppComponent.this.provideAmWellPracticeProviderManagerProvider.get());
      AmWellVisitDetailsPresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      AmWellVisitDetailsPresenter_MembersInjector.injectPatientsController(
          instance, DaggerAppComponent.this.providePatientsControllerProvider.get());
      AmWellVisitDetailsPresenter_MembersInjector.injectFlowModelRegistry(
          instance, DaggerAppComponent.this.provideAndroidFlowModelRegistryProvider.get());
      return instance;
    }

    /**
     * Seven members: data store, controller, flow registry, consumer manager, AmWellManager and
     * dispatcher.
     */
    private OutstandingDisclaimerPresenter injectOutstandingDisclaimerPresenter(
        OutstandingDisclaimerPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      OutstandingDisclaimerPresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      OutstandingDisclaimerPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideOutstandingDisclaimerControllerProvider.get());
      OutstandingDisclaimerPresenter_MembersInjector.injectFlowModelRegistry(
          instance, DaggerAppComponent.this.provideAndroidFlowModelRegistryProvider.get());
      OutstandingDisclaimerPresenter_MembersInjector.injectConsumerManager(
          instance, DaggerAppComponent.this.provideAmWellConsumerManagerProvider.get());
      OutstandingDisclaimerPresenter_MembersInjector.injectAmWellManager(
          instance, DaggerAppComponent.this.provideAmWellManagerProvider.get());
      OutstandingDisclaimerPresenter_MembersInjector.injectDispatcher(
          instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * The insurance base injector fills five members before the subclass controller. The two other
     * insurance presenters repeat the same base step.
     */
    private AmWellSelectInsurerPresenter injectAmWellSelectInsurerPresenter(
        AmWellSelectInsurerPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectDispatcher(
          instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectContextProvider(
          instance, DaggerAppComponent.this.provideContextProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectAwInsurerManager(
          instance, DaggerAppComponent.this.provideAmWellInsurerManagerProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectConsumerManager(
          instance, DaggerAppComponent.this.provideAmWellConsumerManagerProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      AmWellSelectInsurerPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellSelectInsurerControllerProvider.get());
      return instance;
    }

    /**
     * Same base members as the select-insurer presenter; only the controller differs.
     */
    private AmWellInsertSubscribersDetailsPresenter injectAmWellInsertSubscribersDetailsPresenter(
        AmWellInsertSubscribersDetailsPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectDispatcher(
          instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectContextProvider(
          instance, DaggerAppComponent.this.provideContextProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectAwInsurerManager(
          instance, DaggerAppComponent.this.provideAmWellInsurerManagerProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectConsumerManager(
          instance, DaggerAppComponent.this.provideAmWellConsumerManagerProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      AmWellInsertSubscribersDetailsPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellInsertSubscribersDetailsControllerProvider.get());
      return instance;
    }

    /**
     * Again the five insurance base members, then the subscription-code controller.
     */
    private AmWellInsertSubscriptionCodePresenter injectAmWellInsertSubscriptionCodePresenter(
        AmWellInsertSubscriptionCodePresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectDispatcher(
          instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectContextProvider(
          instance, DaggerAppComponent.this.provideContextProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectAwInsurerManager(
          instance, DaggerAppComponent.this.provideAmWellInsurerManagerProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectConsumerManager(
          instance, DaggerAppComponent.this.provideAmWellConsumerManagerProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      AmWellInsertSubscriptionCodePresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellInsertSubscriptionCodeControllerProvider.get());
      return instance;
    }

    /**
     * Six members after the registry, including the location manager and ContextProvider.
     */
    private AmWellPharmacyPresenter injectAmWellPharmacyPresenter(AmWellPharmacyPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellPharmacyPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellPharmacyControllerProvider.get());
      AmWellPharmacyPresenter_MembersInjector.injectSettingsController(
          instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
      AmWellPharmacyPresenter_MembersInjector.injectAmWellPharmacyManager(
          instance, DaggerAppComponent.this.provideAmWellPharmacyManagerProvider.get());
      AmWellPharmacyPresenter_MembersInjector.injectLocationManager(
          instance, DaggerAppComponent.this.provideLocationManagerProvider.get());
      AmWellPharmacyPresenter_MembersInjector.injectContextProvider(
          instance, DaggerAppComponent.this.provideContextProvider.get());
      AmWellPharmacyPresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      return instance;
    }

    /**
     * Shipping address gets its controller and AWSDK directly.
     */
    private AmWellShippingAddressPresenter injectAmWellShippingAddressPresenter(
        AmWellShippingAddressPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellShippingAddressPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellShippingAddressControllerProvider.get());
      AmWellShippingAddressPresenter_MembersInjector.injectAwsdk(
          instance, DaggerAppComponent.this.provideAWSDKProvider.get());
      return instance;
    }

    /**
     * Choose-state gets AmWellManager, consumer manager, dispatcher and data store.
     */
    private AmWellChooseStatePresenter injectAmWellChooseStatePresenter(
        AmWellChooseStatePresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellChooseStatePresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellChooseStateControllerProvider.get());
      AmWellChooseStatePresenter_MembersInjector.injectAmWellManager(
          instance, DaggerAppComponent.this.provideAmWellManagerProvider.get());
      AmWellChooseStatePresenter_MembersInjector.injectAmWellConsumerManager(
          instance, DaggerAppComponent.this.provideAmWellConsumerManagerProvider.get());
      AmWellChooseStatePresenter_MembersInjector.injectDispatcher(
          instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      AmWellChooseStatePresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      return instance;
    }

    /**
     * Also filled through BaseProfilePresenter, receiving the storage helper before its own
     * controller and data store.
     */
    private AmWellVisitProfilePreviewPresenter injectAmWellVisitProfilePreviewPresenter(
        AmWellVisitProfilePreviewPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      BaseProfilePresenter_MembersInjector.injectStorageHelper(
          instance, DaggerAppComponent.this.provideStorageHelperProvider.get());
      AmWellVisitProfilePreviewPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellVisitProfilePreviewControllerProvider.get());
      AmWellVisitProfilePreviewPresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      return instance;
    }
  }

}
