package com.torbevik.di;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import com.google.gson.Gson;
import com.torbevik.TorbeVikApplication;
import com.torbevik.TorbeVikApplication_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.di.module.AppModule_ProvideGsonFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideActiveSharedExamsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideAttachmentsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideBillingPrePaymentControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideBillingWebViewControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideBirthdayControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideCancelledVisitSurveyControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideChooseCountryControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideChooseHealthInsurancePlanControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideChooseInsurerControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideChooseStateControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideChooseZipCodeControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideCreateOfflineVisitControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideCustomFieldsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideEmailControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideExternalIdControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideForwardExamControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideGenderControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideGeneralConsentStepControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideListRecommendedCheckupsBySymptomsListControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideNameControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideNewPatientControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideOfflineExamReflectionControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideOrganizationCodeControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePairingWelcomeControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePatientHistoryControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePatientProfilePreviewControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePhoneNumberControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePostVisitSurveyControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideProfessionalIdControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideProfilePreviewControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideRegistrationWebViewTosControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideRestoreRecommendedCheckupsListStepControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideSelectPasswordControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideShareWithFriendControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideTermsOfUseControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideUsernameControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideValidateApprovedEulaControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideVisitSummaryControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideWelcomeControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideWelcomeExclusiveStateControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideWhatToDoControllerFactory;
import com.torbevik.generated.ActiveSharedExamsController;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.Api;
import com.torbevik.generated.AttachmentsController;
import com.torbevik.generated.BillingPrePaymentController;
import com.torbevik.generated.BillingWebViewController;
import com.torbevik.generated.BirthdayController;
import com.torbevik.generated.CancelledVisitSurveyController;
import com.torbevik.generated.ChooseCountryController;
import com.torbevik.generated.ChooseHealthInsurancePlanController;
import com.torbevik.generated.ChooseInsurerController;
import com.torbevik.generated.ChooseStateController;
import com.torbevik.generated.ChooseZipCodeController;
import com.torbevik.generated.CreateOfflineVisitController;
import com.torbevik.generated.CustomFieldsController;
import com.torbevik.generated.EmailController;
import com.torbevik.generated.ExternalIdController;
import com.torbevik.generated.ForwardExamController;
import com.torbevik.generated.GenderController;
import com.torbevik.generated.GeneralConsentController;
import com.torbevik.generated.IServiceController;
import com.torbevik.generated.JoinVisitAlertController;
import com.torbevik.generated.ListRecommendedCheckupsBySymptomsListController;
import com.torbevik.generated.NameController;
import com.torbevik.generated.NewPatientController;
import com.torbevik.generated.OfflineExamReflectionController;
import com.torbevik.generated.OrganizationCodeController;
import com.torbevik.generated.PairingWelcomeController;
import com.torbevik.generated.PatientHistoryController;
import com.torbevik.generated.PatientProfilePreviewController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.PhoneNumberController;
import com.torbevik.generated.PostVisitSurveyController;
import com.torbevik.generated.ProfessionalIdController;
import com.torbevik.generated.ProfilePreviewController;
import com.torbevik.generated.PushNotificationSurveyController;
import com.torbevik.generated.RegistrationWebViewTosController;
import com.torbevik.generated.RestoreRecommendedCheckupsListController;
import com.torbevik.generated.SelectPasswordController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.ShareWithFriendController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.generated.TermsOfUseController;
import com.torbevik.generated.UsernameController;
import com.torbevik.generated.ValidateApprovedEulaController;
import com.torbevik.generated.VisitSummaryController;
import com.torbevik.generated.WelcomeController;
import com.torbevik.generated.WelcomeExclusiveStateController;
import com.torbevik.generated.WhatToDoController;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;
import com.torbevik.ui.router.IAlertManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dependency-injection component for the app: wires the controller providers through the
 * cross-platform module, exposes the component's entry points, and injects the application's
 * members.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActiveSharedExamsController> provideActiveSharedExamsControllerProvider;
  private Provider<ActivityMonitor> provideActivityMonitorProvider;
  private Provider<IAlertManager> provideAlertManagerProvider;
  private Provider<AmWellDataStore> provideAmWellDataStoreProvider;
  private Provider<AnalyticsReporter> provideAnalyticsReporterProvider;
  private Provider<Api> provideApiProvider;
  private Provider<AttachmentsController> provideAttachmentsControllerProvider;
  private Provider<BillingPrePaymentController> provideBillingPrePaymentControllerProvider;
  private Provider<BillingWebViewController> provideBillingWebViewControllerProvider;
  private Provider<BirthdayController> provideBirthdayControllerProvider;
  private Provider<CancelledVisitSurveyController> provideCancelledVisitSurveyControllerProvider;
  private Provider<ChooseCountryController> provideChooseCountryControllerProvider;
  private Provider<ChooseHealthInsurancePlanController>
      provideChooseHealthInsurancePlanControllerProvider;
  private Provider<ChooseInsurerController> provideChooseInsurerControllerProvider;
  private Provider<ChooseStateController> provideChooseStateControllerProvider;
  private Provider<ChooseZipCodeController> provideChooseZipCodeControllerProvider;
  private Provider<ContextProvider> provideContextProvider;
  private Provider<CreateOfflineVisitController> provideCreateOfflineVisitControllerProvider;
  private Provider<CustomFieldsController> provideCustomFieldsControllerProvider;
  private Provider<DialogStepRegistry> provideDialogStepRegistryProvider;
  private Provider<EmailController> provideEmailControllerProvider;
  private Provider<ExternalIdController> provideExternalIdControllerProvider;
  private Provider<ForwardExamController> provideForwardExamControllerProvider;
  private Provider<GenderController> provideGenderControllerProvider;
  private Provider<GeneralConsentController> provideGeneralConsentStepControllerProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<JoinVisitAlertController> provideJoinVisitAlertControllerProvider;
  private Provider<ListRecommendedCheckupsBySymptomsListController>
      provideListRecommendedCheckupsBySymptomsListControllerProvider;
  private Provider<NameController> provideNameControllerProvider;
  private Provider<IntentFilter> provideNetworkChangeIntentFilterProvider;
  private Provider<BroadcastReceiver> provideNetworkChangeReceiverProvider;
  private Provider<NewPatientController> provideNewPatientControllerProvider;
  private Provider<OfflineExamReflectionController> provideOfflineExamReflectionControllerProvider;
  private Provider<OrganizationCodeController> provideOrganizationCodeControllerProvider;
  private Provider<PairingWelcomeController> providePairingWelcomeControllerProvider;
  private Provider<PatientHistoryController> providePatientHistoryControllerProvider;
  private Provider<PatientProfilePreviewController> providePatientProfilePreviewControllerProvider;
  private Provider<PatientsController> providePatientsControllerProvider;
  private Provider<PhoneNumberController> providePhoneNumberControllerProvider;
  private Provider<PostVisitSurveyController> providePostVisitSurveyControllerProvider;
  private Provider<ProfessionalIdController> provideProfessionalIdControllerProvider;
  private Provider<ProfilePreviewController> provideProfilePreviewControllerProvider;
  private Provider<PushNotificationSurveyController>
      providePushNotificationSurveyControllerProvider;
  private Provider<RegistrationWebViewTosController> provideRegistrationWebViewTosControllerProvider;
  private Provider<RestoreRecommendedCheckupsListController>
      provideRestoreRecommendedCheckupsListStepControllerProvider;
  private Provider<IActionDispatcher> provideRouterDispatcherProvider;
  private Provider<SelectPasswordController> provideSelectPasswordControllerProvider;
  private Provider<IServiceController> provideServiceControllerProvider;
  private Provider<SettingsController> provideSettingsControllerProvider;
  private Provider<ShareWithFriendController> provideShareWithFriendControllerProvider;
  private Provider<StorageHelper> provideStorageHelperProvider;
  private Provider<TermsOfUseController> provideTermsOfUseControllerProvider;
  private Provider<UsernameController> provideUsernameControllerProvider;
  private Provider<ValidateApprovedEulaController> provideValidateApprovedEulaControllerProvider;
  private Provider<VisitSummaryController> provideVisitSummaryControllerProvider;
  private Provider<WelcomeController> provideWelcomeControllerProvider;
  private Provider<WelcomeExclusiveStateController> provideWelcomeExclusiveStateControllerProvider;
  private Provider<WhatToDoController> provideWhatToDoControllerProvider;

  /**
   * Second stage of provider wiring. Every controller provider built here takes
   * provideApiProvider, so that field must already be assigned before this runs. Java captures the
   * field's current value as an argument, and a null captured here would only fail on the first
   * get(), not here.
   */
  private void initialize2(final Builder builder) {
    // Each factory is wrapped in DoubleCheck.provider, so the module method runs at most once per
    // component. Every later get() returns that same controller instance, so state kept in a
    // controller is shared by all injection sites of this component. Removing the wrapper would
    // make each get() build a new controller.
    this.providePostVisitSurveyControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvidePostVisitSurveyControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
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
    // The field name ends in ControllerProvider while the factory ends in ControllerFactory. Both
    // names are used as they stand, and the pairing only holds because the generic type matches.
    this.provideListRecommendedCheckupsBySymptomsListControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideListRecommendedCheckupsBySymptomsListControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    // The field and factory carry "Step" in their names but the provided type is
    // RestoreRecommendedCheckupsListController. Rename both together, or the generic type check on
    // the field will break.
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
    // The provider name says GeneralConsentStep but the type is GeneralConsentController. The same
    // pairing rule applies when renaming.
    this.provideGeneralConsentStepControllerProvider =
        DoubleCheck.provider(
            CrossPlatformModule_ProvideGeneralConsentStepControllerFactory.create(
                builder.crossPlatformModule, provideApiProvider));
    // Gson comes from the app module, not the cross-platform module, and needs no Api. It is still
    // a single instance per component because it is wrapped in DoubleCheck.
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
  }

  /**
   * Returns the router dispatcher. The application receives it as well during
   * injectTorbeVikApplication, and every caller of dispatcher() gets that same object only if its
   * provider is scoped.
   */
  @Override
  public IActionDispatcher dispatcher() {
    return provideRouterDispatcherProvider.get();
  }

  /**
   * Every controller built in initialize2 receives its Api through this same provider, so whether
   * they share one Api instance depends on how provideApiProvider was built.
   */
  @Override
  public Api api() {
    return provideApiProvider.get();
  }

  /**
   * Fills every injected member of the application in one pass. Calling it more than once
   * overwrites the fields, and with double-checked providers it assigns the same instances again.
   */
  @Override
  public void inject(TorbeVikApplication app) {
    injectTorbeVikApplication(app);
  }

  /**
   * Each call builds a new subcomponent object. Callers that need one shared AmWellComponent must
   * keep the returned instance themselves rather than calling again.
   */
  @Override
  public AmWellComponent amWell() {
    return new AmWellComponentImpl();
  }

  /**
   * Each call returns a fresh ActivityComponentImpl, so activity-level bindings are not shared
   * between calls.
   */
  @Override
  public ActivityComponent plus() {
    return new ActivityComponentImpl();
  }

  /**
   * Each call returns a fresh ServiceComponentImpl, so service-level bindings are not shared
   * between calls.
   */
  @Override
  public ServiceComponent servicePlus() {
    return new ServiceComponentImpl();
  }

  /**
   * Performs member injection in a fixed sequence through the generated members injector. Each
   * provider's get() runs here, so any provider that is still null at this point throws a
   * NullPointerException before the application is fully injected. That means both initialization
   * stages must finish before inject is called. Returns the same instance it was given.
   */
  private TorbeVikApplication injectTorbeVikApplication(TorbeVikApplication instance) {
    // The initializer set is built by getSetOfInitializer on every injection and is not cached in
    // a field. It is injected first, so it sits next to the other members rather than depending on
    // them.
    TorbeVikApplication_MembersInjector.injectInitializerSet(instance, getSetOfInitializer());
    TorbeVikApplication_MembersInjector.injectServiceController(
        instance, provideServiceControllerProvider.get());
    TorbeVikApplication_MembersInjector.injectDispatcher(
        instance, provideRouterDispatcherProvider.get());
    TorbeVikApplication_MembersInjector.injectContextProvider(
        instance, provideContextProvider.get());
    // The receiver and intent filter are injected as a separate pair. The application is expected
    // to register them together, so changing the binding of one without the other leaves a
    // receiver with an unrelated filter.
    TorbeVikApplication_MembersInjector.injectNetworkChangeReceiver(
        instance, provideNetworkChangeReceiverProvider.get());
    TorbeVikApplication_MembersInjector.injectNetworkChangeIntentFilter(
        instance, provideNetworkChangeIntentFilterProvider.get());
    TorbeVikApplication_MembersInjector.injectAlertManager(
        instance, provideAlertManagerProvider.get());
    // This is the same Api provider that every controller in initialize2 was built from.
    TorbeVikApplication_MembersInjector.injectApi(instance, provideApiProvider.get());
    TorbeVikApplication_MembersInjector.injectAnalyticsReporter(
        instance, provideAnalyticsReporterProvider.get());
    TorbeVikApplication_MembersInjector.injectSettingsController(
        instance, provideSettingsControllerProvider.get());
    // The dialog step registry is injected into the application, so dialog steps can be registered
    // against a single registry as long as the provider is scoped.
    TorbeVikApplication_MembersInjector.injectDialogRegistry(
        instance, provideDialogStepRegistryProvider.get());
    TorbeVikApplication_MembersInjector.injectJoinVisitAlertController(
        instance, provideJoinVisitAlertControllerProvider.get());
    TorbeVikApplication_MembersInjector.injectActivityMonitor(
        instance, provideActivityMonitorProvider.get());
    TorbeVikApplication_MembersInjector.injectPatientsController(
        instance, providePatientsControllerProvider.get());
    TorbeVikApplication_MembersInjector.injectAmWellDataStore(
        instance, provideAmWellDataStoreProvider.get());
    // The StorageHelper and the push notification survey controller are the last members set. Code
    // in the application that reads them must not run until inject has returned.
    TorbeVikApplication_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
	TorbeVikApplication_MembersInjector.injectPushNotificationSurveyController(
        instance, providePushNotificationSurveyControllerProvider.get());
    return instance;
  }
}
