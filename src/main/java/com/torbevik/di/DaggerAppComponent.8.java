package com.torbevik.di;

import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.Api;
import com.torbevik.generated.AttachmentsController;
import com.torbevik.generated.BirthdayController;
import com.torbevik.generated.CancelledVisitSurveyController;
import com.torbevik.generated.CreateOfflineVisitController;
import com.torbevik.generated.DeviceController;
import com.torbevik.generated.DevicePairingController;
import com.torbevik.generated.EmailController;
import com.torbevik.generated.ExternalIdController;
import com.torbevik.generated.ForwardExamController;
import com.torbevik.generated.GenderController;
import com.torbevik.generated.LoginController;
import com.torbevik.generated.NameController;
import com.torbevik.generated.OfflineExamReflectionController;
import com.torbevik.generated.OrganizationCodeController;
import com.torbevik.generated.PatientHistoryController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.PhoneNumberController;
import com.torbevik.generated.PostVisitSurveyController;
import com.torbevik.generated.ProfessionalIdController;
import com.torbevik.generated.ProfilePreviewController;
import com.torbevik.generated.SelectPasswordController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.generated.SymptomsSurveyController;
import com.torbevik.generated.UsernameController;
import com.torbevik.generated.VisitSummaryController;
import com.torbevik.generated.WhatToDoController;
import com.torbevik.ui.exam.ConfirmAuthPartnerOrganizationPresenter;
import com.torbevik.ui.exam.ConfirmAuthPartnerOrganizationPresenter_MembersInjector;
import com.torbevik.ui.exam.ForwardExamPresenter;
import com.torbevik.ui.exam.ForwardExamPresenter_MembersInjector;
import com.torbevik.ui.exam.attachments.AttachmentsPresenter;
import com.torbevik.ui.exam.attachments.AttachmentsPresenter_MembersInjector;
import com.torbevik.ui.exam.attachments.PreviewAttachmentPresenter;
import com.torbevik.ui.exam.attachments.PreviewAttachmentPresenter_MembersInjector;
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitMessagePresenter;
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitMessagePresenter_MembersInjector;
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitSurveyPresenter;
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitSurveyPresenter_MembersInjector;
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsMessagePresenter;
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsMessagePresenter_MembersInjector;
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyMessagePresenter;
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyMessagePresenter_MembersInjector;
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyPresenter;
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyPresenter_MembersInjector;
import com.torbevik.ui.main.WhatToDoNextPresenter;
import com.torbevik.ui.main.WhatToDoNextPresenter_MembersInjector;
import com.torbevik.ui.patient_history.fragments.PatientHistoryFragmentPresenter;
import com.torbevik.ui.patient_history.fragments.PatientHistoryFragmentPresenter_MembersInjector;
import com.torbevik.ui.patient_history.fragments.VisitSummaryFragmentPresenter;
import com.torbevik.ui.patient_history.fragments.VisitSummaryFragmentPresenter_MembersInjector;
import com.torbevik.ui.registration.BirthdayPresenter;
import com.torbevik.ui.registration.BirthdayPresenter_MembersInjector;
import com.torbevik.ui.registration.EmailPresenter;
import com.torbevik.ui.registration.EmailPresenter_MembersInjector;
import com.torbevik.ui.registration.ExternalIdPresenter;
import com.torbevik.ui.registration.ExternalIdPresenter_MembersInjector;
import com.torbevik.ui.registration.GenderPresenter;
import com.torbevik.ui.registration.GenderPresenter_MembersInjector;
import com.torbevik.ui.registration.NamePresenter;
import com.torbevik.ui.registration.NamePresenter_MembersInjector;
import com.torbevik.ui.registration.OrganizationCodePresenter;
import com.torbevik.ui.registration.OrganizationCodePresenter_MembersInjector;
import com.torbevik.ui.registration.PhoneNumberPresenter;
import com.torbevik.ui.registration.PhoneNumberPresenter_MembersInjector;
import com.torbevik.ui.registration.ProfessionalIdPresenter;
import com.torbevik.ui.registration.ProfessionalIdPresenter_MembersInjector;
import com.torbevik.ui.registration.SelectPasswordPresenter;
import com.torbevik.ui.registration.SelectPasswordPresenter_MembersInjector;
import com.torbevik.ui.registration.UsernamePresenter;
import com.torbevik.ui.registration.UsernamePresenter_MembersInjector;
import com.torbevik.ui.registration.preview.BaseProfilePresenter_MembersInjector;
import com.torbevik.ui.registration.preview.UserProfilePreviewPresenter;
import com.torbevik.ui.registration.preview.UserProfilePreviewPresenter_MembersInjector;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import javax.inject.Provider;

/**
 * Component that injects presenters by field. Every Provider field here is read at injection time
 * through get(); each must be assigned before any inject method runs, or the call fails with a
 * NullPointerException. Whether get() returns one shared instance or a new one each time depends
 * on how each provider is built.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Api> provideApiProvider;

  private Provider<AnalyticsReporter> provideAnalyticsReporterProvider;

  private Provider<ContextProvider> provideContextProvider;

  private Provider<WhatToDoController> provideWhatToDoControllerProvider;

  private Provider<VisitSummaryController> provideVisitSummaryControllerProvider;

  private Provider<AttachmentsController> provideAttachmentsControllerProvider;

  private Provider<OfflineExamReflectionController> provideOfflineExamReflectionControllerProvider;

  private Provider<DeviceController> provideDeviceControllerProvider;

  private Provider<SettingsController> provideSettingsControllerProvider;

  private Provider<DialogStepRegistry> provideDialogStepRegistryProvider;

  private Provider<BirthdayController> provideBirthdayControllerProvider;

  private Provider<NameController> provideNameControllerProvider;

  private Provider<UsernameController> provideUsernameControllerProvider;

  private Provider<ProfessionalIdController> provideProfessionalIdControllerProvider;

  private Provider<GenderController> provideGenderControllerProvider;

  private Provider<PhoneNumberController> providePhoneNumberControllerProvider;

  private Provider<SelectPasswordController> provideSelectPasswordControllerProvider;

  private Provider<OrganizationCodeController> provideOrganizationCodeControllerProvider;

  private Provider<ExternalIdController> provideExternalIdControllerProvider;

  private Provider<StorageHelper> provideStorageHelperProvider;

  private Provider<ProfilePreviewController> provideProfilePreviewControllerProvider;

  private Provider<PatientsController> providePatientsControllerProvider;

  private Provider<DevicePairingController> provideDevicePairingControllerProvider;

  private Provider<CreateOfflineVisitController> provideCreateOfflineVisitControllerProvider;

  private Provider<AmWellConsumerManager> provideAmWellConsumerManagerProvider;

  private Provider<LoginController> provideLoginControllerProvider;

  private Provider<AmWellDataStore> provideAmWellDataStoreProvider;

  private Provider<IActionDispatcher> provideRouterDispatcherProvider;

  private Provider<PatientHistoryController> providePatientHistoryControllerProvider;

  private Provider<EmailController> provideEmailControllerProvider;

  private Provider<ForwardExamController> provideForwardExamControllerProvider;

  private Provider<SymptomsSurveyController> provideSymptomsSurveyControllerProvider;

  private Provider<PostVisitSurveyController> providePostVisitSurveyControllerProvider;

  private Provider<CancelledVisitSurveyController> provideCancelledVisitSurveyControllerProvider;

  private Provider<AndroidFlowModelRegistry> provideAndroidFlowModelRegistryProvider;

  /**
   * Nested so its methods can read the outer component's provider fields directly. Presenters
   * filled in here share whatever scoping those outer providers apply.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Nested one level deeper again for the same reason. Every inject method below fills fields on
     * an instance that already exists and returns that same instance. None of them constructs a
     * presenter.
     */
    private final class FragmentComponentImpl implements FragmentComponent {

      /**
       * Runs five separate get() calls, one per field. Adding a field to the presenter needs a
       * matching line here, or that field stays unset.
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
       * Fills the attachment controller and the reflection controller. Both exist because previews
       * are built from those two sources together with the patients controller.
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
       * Uses the same attachment, context and patients providers as the preview presenter, so both
       * screens see whatever sharing those providers give.
       */
      private AttachmentsPresenter injectAttachmentsPresenter(AttachmentsPresenter instance) {
        AttachmentsPresenter_MembersInjector.injectController(instance, provideAttachmentsControllerProvider.get());
        AttachmentsPresenter_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
        AttachmentsPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        return instance;
      }

      /**
       * Reads the settings and what-to-do providers too, not only the forward-exam controller.
       */
      private ForwardExamPresenter injectForwardExamPresenter(ForwardExamPresenter instance) {
        ForwardExamPresenter_MembersInjector.injectController(instance, provideForwardExamControllerProvider.get());
        ForwardExamPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
        ForwardExamPresenter_MembersInjector.injectWhatToDoController(instance, provideWhatToDoControllerProvider.get());
        return instance;
      }

      /**
       * Injects the offline-visit creation controller into a field called controller. The
       * presenter name does not match this type, so check the provider before you change it.
       */
      private ConfirmAuthPartnerOrganizationPresenter injectConfirmAuthPartnerOrganizationPresenter(
          ConfirmAuthPartnerOrganizationPresenter instance) {
        ConfirmAuthPartnerOrganizationPresenter_MembersInjector.injectController(instance, provideCreateOfflineVisitControllerProvider.get());
        return instance;
      }

      /**
       * The base-class dialog registry is injected before the subclass fields. The subclass setup
       * may depend on base state, so keep superclass members first when reordering.
       */
      private VisitSummaryFragmentPresenter injectVisitSummaryFragmentPresenter(
          VisitSummaryFragmentPresenter instance) {
        // Reached through BasePlatformPresenter's injector because the field is declared on that
        // superclass. Removing this line leaves the dialog registry unset even though the subclass
        // lines still compile.
        BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
        VisitSummaryFragmentPresenter_MembersInjector.injectController(instance, provideVisitSummaryControllerProvider.get());
        VisitSummaryFragmentPresenter_MembersInjector.injectAmWellConsumerManager(instance, provideAmWellConsumerManagerProvider.get());
        VisitSummaryFragmentPresenter_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
        VisitSummaryFragmentPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
        VisitSummaryFragmentPresenter_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
        return instance;
      }

      /**
       * Also takes the flow model registry. This is the only presenter here that receives it.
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
       * The survey presenter and the message presenter for cancelled visits both read the same
       * controller provider. If that provider is not scoped, each one receives its own controller.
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
       * Same pairing as the cancelled-visit presenters, using the post-visit controller.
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
       * Only the message presenter for symptoms is injected here, and it takes the symptoms survey
       * controller.
       */
      private SymptomsMessagePresenter injectSymptomsMessagePresenter(
          SymptomsMessagePresenter instance) {
        SymptomsMessagePresenter_MembersInjector.injectController(instance, provideSymptomsSurveyControllerProvider.get());
        return instance;
      }

      /**
       * Registration presenters mostly take their own controller plus the analytics reporter. The
       * professional-id and external-id presenters take only the controller.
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
       * The only presenter that receives the Api object directly, next to its controller and the
       * settings controller.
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
       * Takes the login controller as well as the organization-code controller. Both go into
       * separately named fields, so swapping the two lines is harmless, but swapping the providers
       * is not.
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
       * The order runs through the class chain: BasePlatformPresenter first, then
       * BaseProfilePresenter's storage helper, then this class's own fields. Keep superclass
       * injection ahead of the subclass lines.
       */
      private UserProfilePreviewPresenter injectUserProfilePreviewPresenter(
          UserProfilePreviewPresenter instance) {
        BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
        // Declared on BaseProfilePresenter, so it goes through that class's injector and not this
        // presenter's.
        BaseProfilePresenter_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
        UserProfilePreviewPresenter_MembersInjector.injectController(instance, provideProfilePreviewControllerProvider.get());
        UserProfilePreviewPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        UserProfilePreviewPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
        UserProfilePreviewPresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
        UserProfilePreviewPresenter_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
        return instance;
      }
    }
  }
}
