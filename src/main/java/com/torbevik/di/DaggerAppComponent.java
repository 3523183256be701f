package com.torbevik.di;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.logging.AWSDKLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;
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
import com.torbevik.core.install_referrer.InstallReferrerWrapper;
import com.torbevik.core.location.AndroidLocationManager;
import com.torbevik.data.UserStorage;
import com.torbevik.di.module.WifiModule;
import com.torbevik.di.module.WifiModule_ProvideWifiManagerFactory;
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
import com.torbevik.ui.base.branding.IBrandingDataStore;
import com.torbevik.ui.base.dialog.DialogType;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;
import com.torbevik.ui.router.IActionProcessor;
import com.torbevik.ui.router.IAlertManager;
import com.torbevik.utils.RingtoneHelper;
import dagger.internal.SetBuilder;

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
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * The module instance comes from the builder and is kept so getWifiManager can pass it to the
   * factory's static proxy.
   */
  private WifiModule wifiModule;

  private Provider<UserStorage> provideUserStorageProvider;

  private Provider<AWSDKLogger> provideAmWellLoggerProvider;

  private Provider<AmWellDataStore> provideAmWellDataStoreProvider;

  /**
   * Dialog routing table, keyed by a string. It is distinct from the activity map below, which
   * pairs each key with an Activity class and an Integer array.
   */
  private Provider<Map<String, DialogType>> provideDialogUrlSetProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<IActivityMonitor> provideIActivityMonitorProvider;

  private Provider<Initializer> provideFrescoInitializerProvider;

  private Provider<Initializer> provideActivityLifecycleInitializerProvider;

  private Provider<Api> provideApiProvider;

  private Provider<NetworkAnalyzer> provideNetworkAnalyzerProvider;

  private Provider<Initializer> provideNetworkConnectivityStateInitializerProvider;

  private Provider<Initializer> provideIceLinkLoggerInitializerProvider;

  private Provider<Initializer> provideVectorResourceInitializerProvider;

  private Provider<Initializer> provideCrashlyticsInitializerProvider;

  private Provider<Initializer> provideUncaughtExceptionHandlerInitializerProvider;

  private Provider<Initializer> provideLogInitializerProvider;

  /**
   * Each entry pairs an Activity class with an Integer array; the meaning of the array is defined
   * by the router that consumes the map.
   */
  private Provider<Map<String, Pair<Class<? extends Activity>, Integer[]>>> provideActivityUrlMapProvider;

  private Provider<IActionDispatcher> provideRouterDispatcherProvider;

  private Provider<AnalyticsReporter> provideAnalyticsReporterProvider;

  private Provider<BroadcastReceiver> provideNetworkChangeReceiverProvider;

  private Provider<IntentFilter> provideNetworkChangeIntentFilterProvider;

  private Provider<DialogStepRegistry> provideDialogStepRegistryProvider;

  private Provider<AWSDK> provideAWSDKProvider;

  private Provider<HttpPlatformClient> provideHttpProvider;

  private Provider<StorageHelper> provideStorageHelperProvider;

  private Provider<PlatformStepFactory> providePlatformStepFactoryProvider;

  private Provider<PlatformDelegate> providePlatformDelegateProvider;

  private Provider<AmWellPatientSyncService> provideAmWellPatientSyncServiceProvider;

  private Provider<IActionProcessor> provideSystemActionProcessorProvider;

  private Provider<IActionProcessor> provideActivityActionProcessorProvider;

  private Provider<IActionProcessor> provideDialogActionProcessorProvider;

  /**
   * Keys map to app-level handlers that take a string-to-string parameter map and return nothing.
   */
  private Provider<Map<String, Function1<Map<String, String>, Unit>>> provideAppMapProvider;

  private Provider<IActionProcessor> provideAppActionProcessorProvider;

  private Provider<AmWellManager> provideAmWellManagerProvider;

  private Provider<IAlertManager> provideAlertManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<FirebaseInstanceId> provideFirebaseProvider;

  private Provider<IServiceController> provideServiceControllerProvider;

  private Provider<AmWellVisitManager> provideAmWellVisitManagerProvider;

  private Provider<AmWellExamManager> provideAmWellExamManagerProvider;

  private Provider<Map<String, Integer>> provideBodyTopResourceMapProvider;

  private Provider<Map<String, Integer>> provideBodyBottomResourceMapProvider;

  private Provider<IBrandingDataStore> provideBrandingDataStoreProvider;

  private Provider<InstallReferrerWrapper> provideInstallReferrerWrapperProvider;

  private Provider<ContextProvider> provideContextProvider;

  private Provider<ActivityMonitor> provideActivityMonitorProvider;

  private Provider<RingtoneHelper> provideRingtoneHelperProvider;

  private Provider<AcademyContinueController> provideAcademyContinueControllerProvider;

  private Provider<AcademyController> provideAcademyControllerProvider;

  private Provider<ActiveSharedExamsController> provideActiveSharedExamsControllerProvider;

  private Provider<AmWellChoosePracticeController> provideAmWellChoosePracticeControllerProvider;

  private Provider<AmWellChooseStateController> provideAmWellChooseStateControllerProvider;

  private Provider<AmWellCreateUpdatePaymentController> provideAmWellCreateUpdatePaymentControllerProvider;

  private Provider<AmWellInsertSubscribersDetailsController> provideAmWellInsertSubscribersDetailsControllerProvider;

  private Provider<AmWellInsertSubscriptionCodeController> provideAmWellInsertSubscriptionCodeControllerProvider;

  private Provider<AmWellPaymentController> provideAmWellPaymentControllerProvider;

  private Provider<AmWellPharmacyController> provideAmWellPharmacyControllerProvider;

  private Provider<AmWellSelectInsurerController> provideAmWellSelectInsurerControllerProvider;

  private Provider<AmWellShippingAddressController> provideAmWellShippingAddressControllerProvider;

  private Provider<AmWellVisitDetailsController> provideAmWellVisitDetailsControllerProvider;

  private Provider<AmWellVisitProfilePreviewController> provideAmWellVisitProfilePreviewControllerProvider;

  private Provider<AmWellWaitingRoomController> provideAmWellWaitingRoomControllerProvider;

  private Provider<AttachmentsController> provideAttachmentsControllerProvider;

  private Provider<BillingPrePaymentController> provideBillingPrePaymentControllerProvider;

  private Provider<BillingWebViewController> provideBillingWebViewControllerProvider;

  private Provider<BiometricSaveCredentialsDialogController> provideBiometricSaveCredentialsDialogControllerProvider;

  private Provider<BirthdayController> provideBirthdayControllerProvider;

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

  private Provider<DeviceController> provideDeviceControllerProvider;

  private Provider<DevicePairingController> provideDevicePairingControllerProvider;

  private Provider<EmailController> provideEmailControllerProvider;

  private Provider<ExamController> provideExamControllerProvider;

  private Provider<ExternalExamsController> provideExternalExamsControllerProvider;

  private Provider<ExternalIdController> provideExternalIdControllerProvider;

  private Provider<ForwardExamController> provideForwardExamControllerProvider;

  private Provider<ExamForwardSentController> provideExamForwardSentControllerProvider;

  private Provider<GenderController> provideGenderControllerProvider;

  private Provider<GeneralConsentController> provideGeneralConsentStepControllerProvider;

  private Provider<JoinVisitAlertController> provideJoinVisitAlertControllerProvider;

  private Provider<ListRecommendedCheckupsBySymptomsListController> provideListRecommendedCheckupsBySymptomsListControllerProvider;

  private Provider<LoginController> provideLoginControllerProvider;

  private Provider<MainController> provideMainControllerProvider;

  private Provider<NameController> provideNameControllerProvider;

  private Provider<NewPatientController> provideNewPatientControllerProvider;

  private Provider<OfflineExamReflectionController> provideOfflineExamReflectionControllerProvider;

  private Provider<OnlineSessionController> provideOnlineSessionControllerProvider;

  private Provider<OrganizationCodeController> provideOrganizationCodeControllerProvider;

  private Provider<OutstandingDisclaimerController> provideOutstandingDisclaimerControllerProvider;

  private Provider<PairingWelcomeController> providePairingWelcomeControllerProvider;

  private Provider<PatientHistoryController> providePatientHistoryControllerProvider;

  private Provider<PatientProfilePreviewController> providePatientProfilePreviewControllerProvider;

  private Provider<PatientsController> providePatientsControllerProvider;

  private Provider<PhoneNumberController> providePhoneNumberControllerProvider;

  private Provider<PostVisitSurveyController> providePostVisitSurveyControllerProvider;

  private Provider<ProfessionalIdController> provideProfessionalIdControllerProvider;

  private Provider<ProfilePreviewController> provideProfilePreviewControllerProvider;

  private Provider<PushNotificationSurveyController> providePushNotificationSurveyControllerProvider;

  private Provider<RecordVideoController> provideRecordVideoControllerProvider;

  private Provider<RegistrationWebViewTosController> provideRegistrationWebViewTosControllerProvider;

  private Provider<RestoreRecommendedCheckupsListController> provideRestoreRecommendedCheckupsListStepControllerProvider;

  private Provider<ReviewAndUploadVideoController> provideReviewAndUploadVideoControllerProvider;

  private Provider<SelectPasswordController> provideSelectPasswordControllerProvider;

  private Provider<SettingsController> provideSettingsControllerProvider;

  private Provider<ShareWithFriendController> provideShareWithFriendControllerProvider;

  private Provider<StartGeneralImpressionController> provideStartGeneralImpressionControllerProvider;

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

  private Provider<WhatToDoController> provideWhatToDoControllerProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<PushNotificationHandler> providePushNotificationHandlerProvider;

  /**
   * Like the app map, but each handler also receives the Api instance alongside its string
   * parameters.
   */
  private Provider<Map<String, Function2<Api, Map<String, String>, Unit>>> provideNativeMapProvider;

  private Provider<IActionProcessor> provideNativeRunnerProcessorProvider;

  /**
   * Collects every IActionProcessor contributed to the graph, including the system, activity,
   * dialog, app and native-runner processors declared above. Adding a new processor binding makes
   * it part of this set.
   */
  private Provider<Set<IActionProcessor>> setOfIActionProcessorProvider;

  private Provider<AmWellPharmacyManager> provideAmWellPharmacyManagerProvider;

  private Provider<AmWellPracticeProviderManager> provideAmWellPracticeProviderManagerProvider;

  private Provider<AmWellInsurerManager> provideAmWellInsurerManagerProvider;

  private Provider<AmWellConsumerManager> provideAmWellConsumerManagerProvider;

  private Provider<AmWellConsumerPaymentManager> provideAmWellConsumerPaymentManagerProvider;

  private Provider<AndroidFlowModelRegistry> provideAndroidFlowModelRegistryProvider;

  private Provider<AndroidLocationManager> provideLocationManagerProvider;

  /**
   * Kept as the concrete factory type rather than as a Provider interface. getWifiManager does not
   * read this field and calls the factory's static proxy instead.
   */
  private WifiModule_ProvideWifiManagerFactory provideWifiManagerProvider;

  /**
   * All wiring happens in the constructor, so a component instance is fully populated before
   * builder() callers can touch it. The provider set-up is split across two methods that run in a
   * fixed order. initialize must run before initialize2 because providers created later can be
   * built from providers assigned earlier. Reordering the calls would leave those later providers
   * holding null references.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * The only way to obtain this component, since the constructor is private. Modules and bound
   * instances are supplied on the returned Builder before the component is built from it.
   */
  public static Builder builder() {
    return new Builder();
  }

  private Set<Initializer> getSetOfInitializer() {
    // Builds the set of app-start initializers, one instance from each of the eight initializer
    // providers. The capacity hint of 8 must equal the number of add calls; if an initializer is
    // added or removed here, the hint has to change with it. Each get call runs on every
    // invocation of this method, so whether the same instance comes back each time depends on how
    // the matching provider is scoped, not on this method.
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

  private WifiManager getWifiManager() {
    // Builds the WifiManager through the module's static proxy rather than through the
    // provideWifiManagerProvider field. The module instance stored on this component and the
    // current application Context are passed in directly. That means wifiModule must be set before
    // this method is called, or the proxy receives a null module.
    return WifiModule_ProvideWifiManagerFactory.proxyProvideWifiManager(wifiModule, provideApplicationContextProvider.get());
  }

}
