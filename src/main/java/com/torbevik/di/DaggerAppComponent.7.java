package com.torbevik.di;
import com.torbevik.amwell.core.managers.AmWellPatientSyncService;
import com.torbevik.amwell.ui.terms.TytoDisclaimerPresenter;
import com.torbevik.device.TytoDeviceConferenceControlService;
import com.torbevik.device.TytoDeviceConferenceControlService_MembersInjector;
import com.torbevik.generated.AcademyController;
import com.torbevik.generated.ChooseProviderController;
import com.torbevik.generated.DeviceController;
import com.torbevik.generated.DevicePairingController;
import com.torbevik.generated.IServiceController;
import com.torbevik.generated.LocaleHelper;
import com.torbevik.generated.OfflineExamReflectionController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.RecordVideoController;
import com.torbevik.generated.ReviewAndUploadVideoController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StartGeneralImpressionController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.generated.SymptomsSurveyController;
import com.torbevik.ui.academy.AcademySubstepCheckupPresenter;
import com.torbevik.ui.academy.AcademySubstepCheckupPresenter_MembersInjector;
import com.torbevik.ui.device_pairing.DevicePairingWelcomePresenter;
import com.torbevik.ui.exam.ChooseProviderPresenter;
import com.torbevik.ui.exam.ChooseProviderPresenter_MembersInjector;
import com.torbevik.ui.exam.ConfirmAuthPartnerOrganizationPresenter;
import com.torbevik.ui.exam.ForwardExamPresenter;
import com.torbevik.ui.exam.GeneralImpressionPresenter;
import com.torbevik.ui.exam.GeneralImpressionPresenter_MembersInjector;
import com.torbevik.ui.exam.VideoRecorderPresenter;
import com.torbevik.ui.exam.VideoRecorderPresenter_MembersInjector;
import com.torbevik.ui.exam.VideoReviewPresenter;
import com.torbevik.ui.exam.VideoReviewPresenter_MembersInjector;
import com.torbevik.ui.exam.attachments.AttachmentsPresenter;
import com.torbevik.ui.exam.attachments.PreviewAttachmentPresenter;
import com.torbevik.ui.exam.billing.BillingPrePaymentPresenter;
import com.torbevik.ui.exam.billing.BillingWebViewPresenter;
import com.torbevik.ui.exam.examReflection.ProfExamReflectionPresenter;
import com.torbevik.ui.exam.examReflection.ProfExamReflectionPresenter_MembersInjector;
import com.torbevik.ui.exam.health_insurance_plan.ChooseHealthInsurancePlanPresenter;
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitMessagePresenter;
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitSurveyPresenter;
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsMessagePresenter;
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsSurveyPresenter;
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsSurveyPresenter_MembersInjector;
import com.torbevik.ui.exam.survey.pn_survey.PnMessagePresenter;
import com.torbevik.ui.exam.survey.pn_survey.PnSurveyLoaderPresenter;
import com.torbevik.ui.exam.survey.pn_survey.PnSurveyPresenter;
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyMessagePresenter;
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyPresenter;
import com.torbevik.ui.main.GeneralConsentPresenter;
import com.torbevik.ui.main.WhatToDoNextPresenter;
import com.torbevik.ui.main.patient.PatientListPresenter;
import com.torbevik.ui.main.patient.PatientListPresenterBase_MembersInjector;
import com.torbevik.ui.main.patient.PatientListSearchPresenter;
import com.torbevik.ui.offline_exam.OfflineExamRCAnalyzingPresenter;
import com.torbevik.ui.patient_history.fragments.PatientHistoryFragmentPresenter;
import com.torbevik.ui.patient_history.fragments.VisitSummaryFragmentPresenter;
import com.torbevik.ui.registration.BirthdayPresenter;
import com.torbevik.ui.registration.CustomFieldPresenter;
import com.torbevik.ui.registration.EmailPresenter;
import com.torbevik.ui.registration.ExternalIdPresenter;
import com.torbevik.ui.registration.GenderPresenter;
import com.torbevik.ui.registration.NamePresenter;
import com.torbevik.ui.registration.NewPatientPresenter;
import com.torbevik.ui.registration.OrganizationCodePresenter;
import com.torbevik.ui.registration.PhoneNumberPresenter;
import com.torbevik.ui.registration.ProfessionalIdPresenter;
import com.torbevik.ui.registration.RegistrationWebViewTosPresenter;
import com.torbevik.ui.registration.SelectPasswordPresenter;
import com.torbevik.ui.registration.TermsOfUsePresenter;
import com.torbevik.ui.registration.UsernamePresenter;
import com.torbevik.ui.registration.WelcomeExclusiveStatePresenter;
import com.torbevik.ui.registration.WelcomePresenter;
import com.torbevik.ui.registration.chooseCountry.ChooseCountryPresenter;
import com.torbevik.ui.registration.choose_insurer.ChooseInsurerPresenter;
import com.torbevik.ui.registration.choose_state.ChooseStatePresenter;
import com.torbevik.ui.registration.choose_zip.ChooseZipCodePresenter;
import com.torbevik.ui.registration.preview.ApproveProfilePreviewPresenter;
import com.torbevik.ui.registration.preview.PatientProfilePreviewPresenter;
import com.torbevik.ui.registration.preview.UserProfilePreviewPresenter;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;
import com.torbevik.ui.share.ActiveSharedExamsPresenter;
import com.torbevik.ui.share.ShareWithFriendCompletedPresenter;
import com.torbevik.ui.share.ShareWithFriendInputPresenter;

import javax.inject.Provider;

/**
 * Root component that holds one Provider per app-wide dependency. The nested activity, conference
 * and fragment components have no providers of their own and read these fields through
 * DaggerAppComponent.this, so every presenter they inject shares the same bindings.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These fields are not final. Every one must be assigned before any nested component calls get()
   * on it, or that injection fails with a NullPointerException.
   */
  private Provider<ChooseProviderController> provideChooseProviderControllerProvider;

  private Provider<StartGeneralImpressionController> provideStartGeneralImpressionControllerProvider;

  private Provider<RecordVideoController> provideRecordVideoControllerProvider;

  private Provider<ReviewAndUploadVideoController> provideReviewAndUploadVideoControllerProvider;

  private Provider<SymptomsSurveyController> provideSymptomsSurveyControllerProvider;

  private Provider<PatientsController> providePatientsControllerProvider;

  private Provider<SettingsController> provideSettingsControllerProvider;

  /**
   * Used by ProfExamReflectionPresenter and VideoRecorderPresenter. Changing this binding changes
   * what both of them receive.
   */
  private Provider<ContextProvider> provideContextProvider;

  /**
   * The router dispatcher goes to both patient-list presenters and to the video recorder and video
   * review presenters.
   */
  private Provider<IActionDispatcher> provideRouterDispatcherProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<DevicePairingController> provideDevicePairingControllerProvider;

  private Provider<DeviceController> provideDeviceControllerProvider;

  private Provider<OfflineExamReflectionController> provideOfflineExamReflectionControllerProvider;

  private Provider<AcademyController> provideAcademyControllerProvider;

  /**
   * Only ProfExamReflectionPresenter reads this provider in the code here.
   */
  private Provider<ActivityMonitor> provideActivityMonitorProvider;

  private Provider<IServiceController> provideServiceControllerProvider;

  private Provider<StorageHelper> provideStorageHelperProvider;

  /**
   * Only the patient-list presenters use this. Both the plain and the search variant get it
   * through the shared base injector.
   */
  private Provider<AmWellPatientSyncService> provideAmWellPatientSyncServiceProvider;

  /**
   * Inner, non-static class, so it lives inside one DaggerAppComponent and uses that instance's
   * providers.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Conference-level injections. Every target here also receives the value from
     * getNamedTytoConference2(), so they all depend on that binding being available in this scope.
     */
    private final class ConferenceComponentImpl implements ConferenceComponent {

      /**
       * Fills the members of an existing presenter and returns the same reference. The presenter
       * does not create it. Each dependency is looked up from its provider at the moment of
       * injection, so values bound later are not seen by this instance.
       */
      private ProfExamReflectionPresenter injectProfExamReflectionPresenter(
          ProfExamReflectionPresenter instance) {
        ProfExamReflectionPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideOfflineExamReflectionControllerProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectContextProvider(instance, DaggerAppComponent.this.provideContextProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectPatientsController(instance, DaggerAppComponent.this.providePatientsControllerProvider.get());
        ProfExamReflectionPresenter_MembersInjector.injectActivityMonitor(instance, DaggerAppComponent.this.provideActivityMonitorProvider.get());
        // The conference comes from this component's own getter, not from a root provider field.
        // This is the one dependency that is tied to the conference scope.
        ProfExamReflectionPresenter_MembersInjector.injectTdConference(instance, getNamedTytoConference2());
        return instance;
      }

      /**
       * Same pattern as the reflection presenter. It takes the academy controller instead of the
       * offline-exam reflection controller, and has no context provider or activity monitor.
       */
      private AcademySubstepCheckupPresenter injectAcademySubstepCheckupPresenter(
          AcademySubstepCheckupPresenter instance) {
        AcademySubstepCheckupPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideAcademyControllerProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectPatientsController(instance, DaggerAppComponent.this.providePatientsControllerProvider.get());
        // The injector method is named injectLocateHelper. The value passed in is the LocaleHelper
        // binding.
        AcademySubstepCheckupPresenter_MembersInjector.injectLocateHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectTdConference(instance, getNamedTytoConference2());
        return instance;
      }

      /**
       * Injects a service rather than a presenter. Apart from that, it follows the same rule: fill
       * the members, then return the same instance.
       */
      private TytoDeviceConferenceControlService injectTytoDeviceConferenceControlService(
          TytoDeviceConferenceControlService instance) {
        // provideDeviceControllerProvider.get() is called here and again for
        // injectDeviceController below. Each call asks the provider separately. Whether the two
        // fields end up holding the same object depends on how that provider is bound, not on this
        // method.
        TytoDeviceConferenceControlService_MembersInjector.injectController(instance, DaggerAppComponent.this.provideDeviceControllerProvider.get());
        TytoDeviceConferenceControlService_MembersInjector.injectConference(instance, getNamedTytoConference2());
        // The service controller is the only non-device dependency taken from the root here, apart
        // from the conference.
        TytoDeviceConferenceControlService_MembersInjector.injectServiceController(instance, DaggerAppComponent.this.provideServiceControllerProvider.get());
        TytoDeviceConferenceControlService_MembersInjector.injectDeviceController(instance, DaggerAppComponent.this.provideDeviceControllerProvider.get());
        return instance;
      }
    }

    /**
     * Fragment-level injection. Each public inject(...) overload only forwards to a private method
     * typed to that presenter. Which overload runs is chosen by the static type of the argument at
     * the call site. A presenter passed as a supertype will not reach these specific methods.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      @Override
      public void inject(PatientListPresenter presenter) {
        injectPatientListPresenter(presenter);
      }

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
       * Fields are declared on the shared base class, so the injector used is
       * PatientListPresenterBase_MembersInjector and not one named after this class. Any change to
       * the base's injected members must be mirrored in both this method and the search variant
       * below.
       */
      private PatientListPresenter injectPatientListPresenter(
          PatientListPresenter instance) {
        PatientListPresenterBase_MembersInjector.injectController(instance, DaggerAppComponent.this.providePatientsControllerProvider.get());
        PatientListPresenterBase_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
        PatientListPresenterBase_MembersInjector.injectDeviceController(instance, DaggerAppComponent.this.provideDeviceControllerProvider.get());
        // The pairing controller and the device controller are distinct bindings. Both are needed
        // by the base presenter.
        PatientListPresenterBase_MembersInjector.injectPairingController(instance, DaggerAppComponent.this.provideDevicePairingControllerProvider.get());
        PatientListPresenterBase_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
        // The AmWell sync service is pulled from the root component even at fragment scope. Its
        // lifetime is decided by that provider, not by the fragment.
        PatientListPresenterBase_MembersInjector.injectAmWellPatientSyncService(instance, DaggerAppComponent.this.provideAmWellPatientSyncServiceProvider.get());
        PatientListPresenterBase_MembersInjector.injectStorageHelper(instance, DaggerAppComponent.this.provideStorageHelperProvider.get());
        return instance;
      }

      /**
       * Must stay in step with injectPatientListPresenter. The two set the same seven members in
       * the same order.
       */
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
       * Only two members are set. The chooser gets its own controller plus the settings controller
       * that most presenters here share.
       */
      private ChooseProviderPresenter injectChooseProviderPresenter(
          ChooseProviderPresenter instance) {
        ChooseProviderPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideChooseProviderControllerProvider.get());
        ChooseProviderPresenter_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
        return instance;
      }

      /**
       * A single dependency. The general-impression presenter receives only the
       * start-general-impression controller.
       */
      private GeneralImpressionPresenter injectGeneralImpressionPresenter(
          GeneralImpressionPresenter instance) {
        GeneralImpressionPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideStartGeneralImpressionControllerProvider.get());
        return instance;
      }

      /**
       * The recorder needs the dispatcher for navigation and the context provider in addition to
       * its controller. The review presenter below gets the dispatcher but no context provider.
       */
      private VideoRecorderPresenter injectVideoRecorderPresenter(
          VideoRecorderPresenter instance) {
        VideoRecorderPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideRecordVideoControllerProvider.get());
        VideoRecorderPresenter_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
        VideoRecorderPresenter_MembersInjector.injectContextProvider(instance, DaggerAppComponent.this.provideContextProvider.get());
        return instance;
      }

      /**
       * Uses the review-and-upload controller, which is a different binding from the one the
       * recorder uses. Swapping them would compile only if the types matched, which they do not.
       */
      private VideoReviewPresenter injectVideoReviewPresenter(
          VideoReviewPresenter instance) {
        VideoReviewPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideReviewAndUploadVideoControllerProvider.get());
        VideoReviewPresenter_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
        return instance;
      }

      /**
       * Only the survey controller is injected. SymptomsMessagePresenter has its own entry point
       * and does not share this method.
       */
      private SymptomsSurveyPresenter injectSymptomsSurveyPresenter(
          SymptomsSurveyPresenter instance) {
        SymptomsSurveyPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideSymptomsSurveyControllerProvider.get());
        return instance;
      }
    }
  }
}
