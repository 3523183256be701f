package com.torbevik.di;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.steps.AmWellGetVisitContextStep;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.amwell.ui.terms.TytoDisclaimerPresenter;
import com.torbevik.amwell.ui.terms.TytoDisclaimerPresenter_MembersInjector;
import com.torbevik.core.location.AndroidLocationManager;
import com.torbevik.generated.ActiveSharedExamsController;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.BillingPrePaymentController;
import com.torbevik.generated.BillingWebViewController;
import com.torbevik.generated.ChooseCountryController;
import com.torbevik.generated.ChooseHealthInsurancePlanController;
import com.torbevik.generated.ChooseInsurerController;
import com.torbevik.generated.ChooseStateController;
import com.torbevik.generated.ChooseZipCodeController;
import com.torbevik.generated.ConfirmUserDetailsController;
import com.torbevik.generated.CustomFieldsController;
import com.torbevik.generated.GeneralConsentController;
import com.torbevik.generated.ListRecommendedCheckupsBySymptomsListController;
import com.torbevik.generated.LoginController;
import com.torbevik.generated.NewPatientController;
import com.torbevik.generated.PairingWelcomeController;
import com.torbevik.generated.PatientProfilePreviewController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.PushNotificationSurveyController;
import com.torbevik.generated.RegistrationWebViewTosController;
import com.torbevik.generated.RestoreRecommendedCheckupsListController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.ShareWithFriendController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.generated.TermsOfUseController;
import com.torbevik.generated.ValidateApprovedEulaController;
import com.torbevik.generated.WelcomeController;
import com.torbevik.generated.WelcomeExclusiveStateController;
import com.torbevik.ui.device_pairing.DevicePairingWelcomePresenter;
import com.torbevik.ui.device_pairing.DevicePairingWelcomePresenter_MembersInjector;
import com.torbevik.ui.exam.billing.BillingPrePaymentPresenter;
import com.torbevik.ui.exam.billing.BillingPrePaymentPresenter_MembersInjector;
import com.torbevik.ui.exam.billing.BillingWebViewPresenter;
import com.torbevik.ui.exam.billing.BillingWebViewPresenter_MembersInjector;
import com.torbevik.ui.exam.health_insurance_plan.ChooseHealthInsurancePlanPresenter;
import com.torbevik.ui.exam.health_insurance_plan.ChooseHealthInsurancePlanPresenter_MembersInjector;
import com.torbevik.ui.exam.survey.pn_survey.PnMessagePresenter;
import com.torbevik.ui.exam.survey.pn_survey.PnMessagePresenter_MembersInjector;
import com.torbevik.ui.exam.survey.pn_survey.PnSurveyLoaderPresenter;
import com.torbevik.ui.exam.survey.pn_survey.PnSurveyLoaderPresenter_MembersInjector;
import com.torbevik.ui.exam.survey.pn_survey.PnSurveyPresenter;
import com.torbevik.ui.exam.survey.pn_survey.PnSurveyPresenter_MembersInjector;
import com.torbevik.ui.main.GeneralConsentPresenter;
import com.torbevik.ui.main.GeneralConsentPresenter_MembersInjector;
import com.torbevik.ui.offline_exam.OfflineExamRCAnalyzingPresenter;
import com.torbevik.ui.offline_exam.OfflineExamRCAnalyzingPresenter_MembersInjector;
import com.torbevik.ui.registration.CustomFieldPresenter;
import com.torbevik.ui.registration.CustomFieldPresenter_MembersInjector;
import com.torbevik.ui.registration.NewPatientPresenter;
import com.torbevik.ui.registration.NewPatientPresenter_MembersInjector;
import com.torbevik.ui.registration.RegistrationWebViewTosPresenter;
import com.torbevik.ui.registration.RegistrationWebViewTosPresenter_MembersInjector;
import com.torbevik.ui.registration.TermsOfUsePresenter;
import com.torbevik.ui.registration.TermsOfUsePresenter_MembersInjector;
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
import com.torbevik.ui.router.IActionDispatcher;
import com.torbevik.ui.share.ActiveSharedExamsPresenter;
import com.torbevik.ui.share.ActiveSharedExamsPresenter_MembersInjector;
import com.torbevik.ui.share.ShareWithFriendCompletedPresenter;
import com.torbevik.ui.share.ShareWithFriendCompletedPresenter_MembersInjector;
import com.torbevik.ui.share.ShareWithFriendInputPresenter;
import com.torbevik.ui.share.ShareWithFriendInputPresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Root of the object graph that implements AppComponent. Every presenter injector below reads its
 * dependencies from the Provider fields held here, so all activity- and fragment-level components
 * share one set of bindings.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The Provider fields are not final, so each one must be assigned before any inject method runs.
   * Calling get() on a field that is still null throws a NullPointerException at injection time
   * rather than at startup.
   */
  private Provider<AWSDK> provideAWSDKProvider;

  private Provider<LoginController> provideLoginControllerProvider;

  private Provider<TermsOfUseController> provideTermsOfUseControllerProvider;

  private Provider<ChooseZipCodeController> provideChooseZipCodeControllerProvider;

  private Provider<AmWellDataStore> provideAmWellDataStoreProvider;

  private Provider<ChooseCountryController> provideChooseCountryControllerProvider;

  private Provider<ChooseStateController> provideChooseStateControllerProvider;

  private Provider<ChooseInsurerController> provideChooseInsurerControllerProvider;

  private Provider<CustomFieldsController> provideCustomFieldsControllerProvider;

  private Provider<AndroidLocationManager> provideLocationManagerProvider;

  private Provider<ConfirmUserDetailsController> provideConfirmUserDetailsControllerProvider;

  private Provider<RegistrationWebViewTosController> provideRegistrationWebViewTosControllerProvider;

  private Provider<RestoreRecommendedCheckupsListController> provideRestoreRecommendedCheckupsListStepControllerProvider;

  private Provider<BillingPrePaymentController> provideBillingPrePaymentControllerProvider;

  private Provider<ListRecommendedCheckupsBySymptomsListController> provideListRecommendedCheckupsBySymptomsListControllerProvider;

  private Provider<PatientsController> providePatientsControllerProvider;

  private Provider<StorageHelper> provideStorageHelperProvider;

  private Provider<GeneralConsentController> provideGeneralConsentStepControllerProvider;

  private Provider<ValidateApprovedEulaController> provideValidateApprovedEulaControllerProvider;

  private Provider<WelcomeController> provideWelcomeControllerProvider;

  private Provider<AmWellConsumerManager> provideAmWellConsumerManagerProvider;

  private Provider<ChooseHealthInsurancePlanController> provideChooseHealthInsurancePlanControllerProvider;

  private Provider<SettingsController> provideSettingsControllerProvider;

  private Provider<BillingWebViewController> provideBillingWebViewControllerProvider;

  private Provider<WelcomeExclusiveStateController> provideWelcomeExclusiveStateControllerProvider;

  private Provider<NewPatientController> provideNewPatientControllerProvider;

  private Provider<PatientProfilePreviewController> providePatientProfilePreviewControllerProvider;

  private Provider<PairingWelcomeController> providePairingWelcomeControllerProvider;

  private Provider<PushNotificationSurveyController> providePushNotificationSurveyControllerProvider;

  private Provider<ShareWithFriendController> provideShareWithFriendControllerProvider;

  private Provider<ActiveSharedExamsController> provideActiveSharedExamsControllerProvider;

  /**
   * Shared by TermsOfUsePresenter, PatientProfilePreviewPresenter and
   * ApproveProfilePreviewPresenter through the BasePlatformPresenter injector. Whether they
   * receive one instance or separate ones depends on how this provider is bound.
   */
  private Provider<DialogStepRegistry> provideDialogStepRegistryProvider;

  /**
   * Read by both TermsOfUsePresenter and TytoDisclaimerPresenter. A change to this binding affects
   * navigation from both screens.
   */
  private Provider<IActionDispatcher> provideRouterDispatcherProvider;

  private Provider<AndroidFlowModelRegistry> provideAndroidFlowModelRegistryProvider;

  /**
   * The most widely used provider here. Welcome, TermsOfUse, ChooseZipCode, ChooseState,
   * ChooseCountry, ChooseInsurer and PnSurveyLoader presenters all take it, so its binding must be
   * ready before any of those screens is injected.
   */
  private Provider<AnalyticsReporter> provideAnalyticsReporterProvider;

  /**
   * An inner, non-static class, so it can reach the outer component's providers through
   * DaggerAppComponent.this instead of holding copies.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Nested inside ActivityComponentImpl, but it still resolves every dependency from the outer
     * DaggerAppComponent. No binding here is local to the activity or the fragment.
     */
    private final class FragmentComponentImpl implements FragmentComponent {

      /**
       * Each inject method fills the given instance field by field and returns that same instance,
       * so callers can chain on the result. Each get() is called at injection time, so a
       * dependency is fixed when the presenter is injected, not when it first uses it.
       */
      private WelcomePresenter injectWelcomePresenter(WelcomePresenter instance) {
        WelcomePresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideWelcomeControllerProvider.get());
        WelcomePresenter_MembersInjector.injectAnalyticsReporter(instance, DaggerAppComponent.this.provideAnalyticsReporterProvider.get());
        return instance;
      }

      /**
       * The superclass member, the dialog registry, is set before the subclass members, following
       * Dagger's supertype-first order. Subclass setters that rely on base state see it already
       * assigned.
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
       * The location manager is injected last, after the controller and analytics reporter.
       * Nothing here reads one member while setting another, so this order is not a dependency
       * between them.
       */
      private ChooseZipCodePresenter injectChooseZipCodePresenter(ChooseZipCodePresenter instance) {
        ChooseZipCodePresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideChooseZipCodeControllerProvider.get());
        ChooseZipCodePresenter_MembersInjector.injectAnalyticsReporter(instance, DaggerAppComponent.this.provideAnalyticsReporterProvider.get());
        ChooseZipCodePresenter_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.provideLocationManagerProvider.get());
        return instance;
      }

      /**
       * This presenter and ChooseCountryPresenter both take the AWSDK from the same provider. Only
       * this one also receives the AmWellDataStore.
       */
      private ChooseStatePresenter injectChooseStatePresenter(ChooseStatePresenter instance) {
        ChooseStatePresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideChooseStateControllerProvider.get());
        ChooseStatePresenter_MembersInjector.injectAnalyticsReporter(instance, DaggerAppComponent.this.provideAnalyticsReporterProvider.get());
        ChooseStatePresenter_MembersInjector.injectAwsdk(instance, DaggerAppComponent.this.provideAWSDKProvider.get());
        ChooseStatePresenter_MembersInjector.injectAmWellDataStore(instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
        return instance;
      }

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
       * Injection runs through three levels in order: BasePlatformPresenter, then
       * BaseProfilePresenter, then this class. The storage helper comes from the
       * BaseProfilePresenter injector, so ApproveProfilePreviewPresenter receives it by the same
       * path.
       */
      private PatientProfilePreviewPresenter injectPatientProfilePreviewPresenter(PatientProfilePreviewPresenter instance) {
        BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
        BaseProfilePresenter_MembersInjector.injectStorageHelper(instance, DaggerAppComponent.this.provideStorageHelperProvider.get());
        PatientProfilePreviewPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.providePatientProfilePreviewControllerProvider.get());
        // The settings controller is also handed to BillingPrePaymentPresenter. Both presenters
        // depend on that one binding.
        PatientProfilePreviewPresenter_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
        return instance;
      }

      private NewPatientPresenter injectNewPatientPresenter(NewPatientPresenter instance) {
        NewPatientPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideNewPatientControllerProvider.get());
        return instance;
      }

      /**
       * The member named controller here is filled from the ConfirmUserDetailsController provider,
       * not from a provider named after this presenter. Changing that binding changes what this
       * screen talks to.
       */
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
       * Needs three controllers and has no base-class injection step. All three are read before
       * the instance is returned.
       */
      private OfflineExamRCAnalyzingPresenter injectOfflineExamRCAnalyzingPresenter(OfflineExamRCAnalyzingPresenter instance) {
        OfflineExamRCAnalyzingPresenter_MembersInjector.injectListRecommendedCheckupsBySymptomsListController(instance, DaggerAppComponent.this.provideListRecommendedCheckupsBySymptomsListControllerProvider.get());
        // The field is named provideRestoreRecommendedCheckupsListStepControllerProvider, but the
        // type it supplies is RestoreRecommendedCheckupsListController.
        OfflineExamRCAnalyzingPresenter_MembersInjector.injectRestoreRecommendedCheckupsListController(instance, DaggerAppComponent.this.provideRestoreRecommendedCheckupsListStepControllerProvider.get());
        OfflineExamRCAnalyzingPresenter_MembersInjector.injectPatientsController(instance, DaggerAppComponent.this.providePatientsControllerProvider.get());
        return instance;
      }

      /**
       * The Input and Completed share presenters both draw from
       * provideShareWithFriendControllerProvider. Whether they get one shared controller depends
       * on that provider's binding.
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
       * Combines EULA validation, routing and the flow model registry. It is the only presenter
       * here that takes the AndroidFlowModelRegistry.
       */
      private TytoDisclaimerPresenter injectTytoDisclaimerPresenter(TytoDisclaimerPresenter instance) {
        TytoDisclaimerPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideValidateApprovedEulaControllerProvider.get());
        TytoDisclaimerPresenter_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
        TytoDisclaimerPresenter_MembersInjector.injectFlowModelRegistry(instance, DaggerAppComponent.this.provideAndroidFlowModelRegistryProvider.get());
        return instance;
      }

      /**
       * PnMessagePresenter, PnSurveyLoaderPresenter and PnSurveyPresenter all use the
       * PushNotificationSurveyController provider. The loader names the member surveyController
       * rather than controller.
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
       * The general consent controller comes from provideGeneralConsentStepControllerProvider. The
       * field name includes "Step" while the type does not.
       */
      private GeneralConsentPresenter injectGeneralConsentPresenter(GeneralConsentPresenter instance) {
        GeneralConsentPresenter_MembersInjector.injectGeneralConsentController(instance, DaggerAppComponent.this.provideGeneralConsentStepControllerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Like ActivityComponentImpl, this is a non-static inner class that shares the outer component's
   * bindings.
   */
  private final class AmWellComponentImpl implements AmWellComponent {
    @Override
    public void inject(AmWellGetVisitContextStep step) {
      // Delegates to an injector method and drops its return value, so the caller's step object is
      // filled in place.
      injectAmWellGetVisitContextStep(step);
    }
  }
}
