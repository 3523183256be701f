package com.torbevik.di;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellVisitManager;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.amwell.ui.exam.waiting_room.AmWellVisitFinishedPresenter;
import com.torbevik.amwell.ui.exam.waiting_room.AmWellVisitFinishedPresenter_MembersInjector;
import com.torbevik.device.TytoDeviceConferenceControlService;
import com.torbevik.di.module.WebRtcModule;
import com.torbevik.di.module.WebRtcModule_ProvideClinicianConferenceFactory;
import com.torbevik.di.module.WebRtcModule_ProvideDeviceConferenceFactory;
import com.torbevik.firebase.FireBaseAnalyticsReporterImpl;
import com.torbevik.firebase.FireBaseAnalyticsReporterImpl_MembersInjector;
import com.torbevik.generated.AcademyContinueController;
import com.torbevik.generated.AcademyController;
import com.torbevik.generated.AmWellWaitingRoomController;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.BiometricSaveCredentialsDialogController;
import com.torbevik.generated.DeviceController;
import com.torbevik.generated.DevicePairingController;
import com.torbevik.generated.IServiceController;
import com.torbevik.generated.JoinVisitAlertController;
import com.torbevik.generated.LocaleHelper;
import com.torbevik.generated.OfflineExamReflectionController;
import com.torbevik.generated.OnlineSessionController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.PushNotificationSurveyController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StorageHelper;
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
import com.torbevik.ui.academy.AcademySubstepFeedbackPresenter;
import com.torbevik.ui.academy.AcademySubstepFeedbackPresenter_MembersInjector;
import com.torbevik.ui.academy.AcademySubstepIntroPresenter;
import com.torbevik.ui.academy.AcademySubstepIntroPresenter_MembersInjector;
import com.torbevik.ui.academy.AcademySubstepPrecheckupPresenter;
import com.torbevik.ui.academy.AcademySubstepPrecheckupPresenter_MembersInjector;
import com.torbevik.ui.academy.AcademySubstepVideoPresenter;
import com.torbevik.ui.academy.AcademySubstepVideoPresenter_MembersInjector;
import com.torbevik.ui.base.SecureAppCompatActivity;
import com.torbevik.ui.base.dialog.tytodialog.BiometricSaveCredentialsDialog;
import com.torbevik.ui.base.dialog.tytodialog.BiometricSaveCredentialsDialog_MembersInjector;
import com.torbevik.ui.base.dialog.tytodialog.DeviceNotFoundDialog;
import com.torbevik.ui.base.dialog.tytodialog.DeviceNotFoundDialog_MembersInjector;
import com.torbevik.ui.base.dialog.tytodialog.DeviceSearchingDialog;
import com.torbevik.ui.base.dialog.tytodialog.DeviceSearchingDialog_MembersInjector;
import com.torbevik.ui.exam.examReflection.ExamReflectionPresenter;
import com.torbevik.ui.exam.examReflection.ExamReflectionPresenter_MembersInjector;
import com.torbevik.ui.exam.examReflection.ProfExamReflectionPresenter;
import com.torbevik.ui.exam.survey.pn_survey.SurveyByTokenActivityPresenter;
import com.torbevik.ui.exam.survey.pn_survey.SurveyByTokenActivityPresenter_MembersInjector;
import com.torbevik.ui.online_exam.ConferenceSessionPresenter;
import com.torbevik.ui.online_exam.ConferenceSessionPresenter_MembersInjector;
import com.torbevik.ui.online_exam.JoinVisitAlertPresenter;
import com.torbevik.ui.online_exam.JoinVisitAlertPresenter_MembersInjector;
import com.torbevik.ui.online_exam.PrepareForSessionPresenter;
import com.torbevik.ui.registration.RegistrationPresenter;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;
import com.torbevik.ui.router.IAlertManager;
import com.torbevik.utils.RingtoneHelper;
import com.torbevik.web_rtc.TytoConference;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the application scope. Each field is a Provider; whether get() returns a
 * shared instance or a new one depends on how that Provider was built, so a field's behaviour
 * should not be assumed from its name alone.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<DeviceController> provideDeviceControllerProvider;

  private Provider<DevicePairingController> provideDevicePairingControllerProvider;

  private Provider<IAlertManager> provideAlertManagerProvider;

  private Provider<IActionDispatcher> provideRouterDispatcherProvider;

  private Provider<DialogStepRegistry> provideDialogStepRegistryProvider;

  private Provider<ContextProvider> provideContextProvider;

  private Provider<JoinVisitAlertController> provideJoinVisitAlertControllerProvider;

  private Provider<AmWellVisitManager> provideAmWellVisitManagerProvider;

  private Provider<RingtoneHelper> provideRingtoneHelperProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<StorageHelper> provideStorageHelperProvider;

  private Provider<ActivityMonitor> provideActivityMonitorProvider;

  private Provider<AcademyController> provideAcademyControllerProvider;

  private Provider<AcademyContinueController> provideAcademyContinueControllerProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<SettingsController> provideSettingsControllerProvider;

  private Provider<OfflineExamReflectionController> provideOfflineExamReflectionControllerProvider;

  private Provider<PushNotificationSurveyController> providePushNotificationSurveyControllerProvider;

  private Provider<BiometricSaveCredentialsDialogController> provideBiometricSaveCredentialsDialogControllerProvider;

  private Provider<AnalyticsReporter> provideAnalyticsReporterProvider;

  private Provider<AmWellWaitingRoomController> provideAmWellWaitingRoomControllerProvider;

  private Provider<IServiceController> provideServiceControllerProvider;

  private Provider<OnlineSessionController> provideOnlineSessionControllerProvider;

  private Provider<PatientsController> providePatientsControllerProvider;
  /**
   * Subcomponent for activity-level injection. As an inner class it reads the enclosing
   * component's providers, so every binding it hands out comes from the application graph rather
   * than from providers of its own.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Subcomponent that adds a WebRtcModule on top of the activity graph. Conference objects are
     * built only here, so only targets injected through this component can receive a
     * TytoConference.
     */
    private final class ConferenceComponentImpl implements ConferenceComponent {
      private WebRtcModule webRtcModule;

      /**
       * The module must arrive at construction, because both conference builders read the
       * webRtcModule field and would fail if it were still null.
       */
      private ConferenceComponentImpl(WebRtcModule webRtcModuleParam) {
        initialize(webRtcModuleParam);
      }

      /**
       * Builds the clinician conference through the module. There is no caching here, so each call
       * produces whatever the module's provide method returns, and every injection target gets its
       * own call.
       */
      private TytoConference getNamedTytoConference() {
        return WebRtcModule_ProvideClinicianConferenceFactory.proxyProvideClinicianConference(webRtcModule, provideApplicationContextProvider.get(), provideSettingsControllerProvider.get(), provideGsonProvider.get(), provideActivityMonitorProvider.get(), provideServiceControllerProvider.get());
      }

      /**
       * Builds the device conference from the same five arguments as the clinician one; only the
       * factory method differs. The two must stay separate because a presenter receives both under
       * different fields.
       */
      private TytoConference getNamedTytoConference2() {
        return WebRtcModule_ProvideDeviceConferenceFactory.proxyProvideDeviceConference(webRtcModule, provideApplicationContextProvider.get(), provideSettingsControllerProvider.get(), provideGsonProvider.get(), provideActivityMonitorProvider.get(), provideServiceControllerProvider.get());
      }

      /**
       * Rejects a null module at once, rather than failing later inside a conference factory with
       * a less clear error.
       */
      private void initialize(final WebRtcModule webRtcModuleParam) {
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

      /**
       * AcademySubstepCheckupPresenter and TytoDeviceConferenceControlService are sent to helper
       * methods that do not appear in this class. Their injected members are defined wherever
       * those methods are declared.
       */
      @Override
      public void inject(AcademySubstepCheckupPresenter presenter) {
        injectAcademySubstepCheckupPresenter(presenter);
      }

      @Override
      public void inject(TytoDeviceConferenceControlService service) {
        injectTytoDeviceConferenceControlService(service);
      }

      /**
       * The conference presenter is the only target that receives both conference objects. The
       * clinician conference is injected as csConference and the device conference as
       * tdConference. Swapping the two getters would wire the wrong connection with no compile
       * error, since both have the type TytoConference.
       */
      private ConferenceSessionPresenter injectConferenceSessionPresenter(
          ConferenceSessionPresenter instance) {
        ConferenceSessionPresenter_MembersInjector.injectController(instance, provideOnlineSessionControllerProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectDeviceController(instance, DaggerAppComponent.this.provideDeviceControllerProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectActivityMonitor(instance, DaggerAppComponent.this.provideActivityMonitorProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        // Each getter call creates a fresh conference through the module, so this presenter's
        // conference is independent of the one given to ExamReflectionPresenter.
        ConferenceSessionPresenter_MembersInjector.injectCsConference(instance, getNamedTytoConference());
        ConferenceSessionPresenter_MembersInjector.injectTdConference(instance, getNamedTytoConference2());
        return instance;
      }

      /**
       * Exam reflection needs only the device conference, not the clinician one.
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
    }

    /**
     * The analytics reporter is injected from application-level providers only, so it does not
     * depend on any activity state.
     */
    private FireBaseAnalyticsReporterImpl injectFireBaseAnalyticsReporterImpl(
        FireBaseAnalyticsReporterImpl instance) {
      FireBaseAnalyticsReporterImpl_MembersInjector.injectContextProvider(instance, DaggerAppComponent.this.provideContextProvider.get());
      FireBaseAnalyticsReporterImpl_MembersInjector.injectFirebaseAnalytics(instance, DaggerAppComponent.this.provideFirebaseAnalyticsProvider.get());
      FireBaseAnalyticsReporterImpl_MembersInjector.injectStorageHelper(instance, DaggerAppComponent.this.provideStorageHelperProvider.get());
      return instance;
    }

    private JoinVisitAlertPresenter injectJoinVisitAlertPresenter(JoinVisitAlertPresenter instance) {
      JoinVisitAlertPresenter_MembersInjector.injectDispatcher(instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      JoinVisitAlertPresenter_MembersInjector.injectContextProvider(instance, DaggerAppComponent.this.provideContextProvider.get());
      JoinVisitAlertPresenter_MembersInjector.injectController(instance, DaggerAppComponent.this.provideJoinVisitAlertControllerProvider.get());
      JoinVisitAlertPresenter_MembersInjector.injectAlertManager(instance, DaggerAppComponent.this.provideAlertManagerProvider.get());
      JoinVisitAlertPresenter_MembersInjector.injectRingtoneHelper(instance, DaggerAppComponent.this.provideRingtoneHelperProvider.get());
      return instance;
    }

    /**
     * Several of the academy targets in this block read provideAcademyControllerProvider and
     * provideAcademyContinueControllerProvider without a DaggerAppComponent.this prefix. They
     * still resolve to the enclosing component's fields, because this class declares no fields of
     * those names.
     */
    private AcademyContinueDialog injectAcademyContinueDialog(AcademyContinueDialog instance) {
      AcademyContinueDialog_MembersInjector.injectAcademyController(instance, provideAcademyControllerProvider.get());
      AcademyContinueDialog_MembersInjector.injectAcademyContinueController(instance, provideAcademyContinueControllerProvider.get());
      return instance;
    }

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
     * The member injectors use the name "LocateHelper", but the value they set is the LocaleHelper
     * provider.
     */
    private AcademySubstepIntroPresenter injectAcademySubstepIntroPresenter(
        AcademySubstepIntroPresenter instance) {
      AcademySubstepIntroPresenter_MembersInjector.injectController(instance, provideAcademyControllerProvider.get());
      AcademySubstepIntroPresenter_MembersInjector.injectLocateHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
      return instance;
    }

    private AcademySubstepVideoPresenter injectAcademySubstepVideoPresenter(
        AcademySubstepVideoPresenter instance) {
      AcademySubstepVideoPresenter_MembersInjector.injectController(instance, provideAcademyControllerProvider.get());
      AcademySubstepVideoPresenter_MembersInjector.injectSettingsController(instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
      AcademySubstepVideoPresenter_MembersInjector.injectDeviceController(instance, DaggerAppComponent.this.provideDeviceControllerProvider.get());
      AcademySubstepVideoPresenter_MembersInjector.injectLocateHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
      return instance;
    }

    private AcademySubstepPrecheckupPresenter injectAcademySubstepPrecheckupPresenter(
        AcademySubstepPrecheckupPresenter instance) {
      AcademySubstepPrecheckupPresenter_MembersInjector.injectController(instance, provideAcademyControllerProvider.get());
      AcademySubstepPrecheckupPresenter_MembersInjector.injectLocateHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
      return instance;
    }

    private AcademySubstepFeedbackPresenter injectAcademySubstepFeedbackPresenter(
        AcademySubstepFeedbackPresenter instance) {
      AcademySubstepFeedbackPresenter_MembersInjector.injectController(instance, provideAcademyControllerProvider.get());
      AcademySubstepFeedbackPresenter_MembersInjector.injectLocateHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
      return instance;
    }

    /**
     * Base-class members are injected before subclass members. This mirrors the order of the class
     * hierarchy, so the dialog registry from BasePlatformPresenter is already in place when the
     * subclass fields are set.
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
     * The survey presenter is given the push notification survey controller as its controller. The
     * binding is chosen by type, so replacing it requires a provider of that exact type.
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
     * DeviceNotFoundDialog and DeviceSearchingDialog share the same two bindings, the pairing
     * controller and the analytics reporter. Changing one usually means changing the other.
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
     * The biometric dialog takes its storage helper from the same provider used by the analytics
     * reporter and the survey presenter.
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
     * Kept as an inject method even though no members are injected. This lets callers treat the
     * presenter like any other injection target.
     */
    @Override
    public void inject(PrepareForSessionPresenter presenter) {
    }

    @Override
    public void inject(RegistrationPresenter presenter) {
    }
  }
}
