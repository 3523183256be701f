package com.torbevik.di;
import android.content.Context;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.torbevik.amwell.ui.exam.waiting_room.AmWellVisitFinishedPresenter;
import com.torbevik.core.install_referrer.InstallReferrerWrapper;
import com.torbevik.data.UserStorage;
import com.torbevik.device.TytoDeviceConferenceControlService;
import com.torbevik.device.TytoDeviceConferenceControlService_MembersInjector;
import com.torbevik.di.module.WebRtcModule;
import com.torbevik.di.module.WebRtcModule_ProvideClinicianConferenceFactory;
import com.torbevik.di.module.WebRtcModule_ProvideDeviceConferenceFactory;
import com.torbevik.firebase.FireBaseAnalyticsReporterImpl;
import com.torbevik.firebase.MessagingService;
import com.torbevik.firebase.MessagingService_MembersInjector;
import com.torbevik.generated.AcademyController;
import com.torbevik.generated.Api;
import com.torbevik.generated.DeviceController;
import com.torbevik.generated.IServiceController;
import com.torbevik.generated.LocaleHelper;
import com.torbevik.generated.OfflineExamReflectionController;
import com.torbevik.generated.OnlineSessionController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.PushNotificationHandler;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.ui.about.AboutPresenter;
import com.torbevik.ui.academy.AcademyCongratsPresenter;
import com.torbevik.ui.academy.AcademyContinueDialog;
import com.torbevik.ui.academy.AcademyExitDialog;
import com.torbevik.ui.academy.AcademySkipDialog;
import com.torbevik.ui.academy.AcademySplashPresenter;
import com.torbevik.ui.academy.AcademySubstepCheckupPresenter;
import com.torbevik.ui.academy.AcademySubstepCheckupPresenter_MembersInjector;
import com.torbevik.ui.academy.AcademySubstepFeedbackPresenter;
import com.torbevik.ui.academy.AcademySubstepIntroPresenter;
import com.torbevik.ui.academy.AcademySubstepPrecheckupPresenter;
import com.torbevik.ui.academy.AcademySubstepVideoPresenter;
import com.torbevik.ui.assistance.AssistanceDialog;
import com.torbevik.ui.base.branding.BrandingHelper;
import com.torbevik.ui.base.branding.IBrandingDataStore;
import com.torbevik.ui.base.dialog.tytodialog.BiometricSaveCredentialsDialog;
import com.torbevik.ui.base.dialog.tytodialog.DeviceNotFoundDialog;
import com.torbevik.ui.base.dialog.tytodialog.DeviceSearchingDialog;
import com.torbevik.ui.change_password.ChangePasswordPresenter;
import com.torbevik.ui.debug.DebugSettingsPresenter;
import com.torbevik.ui.device_pairing.DevicePairingPresenter;
import com.torbevik.ui.device_pairing.DevicePairingQrPresenter;
import com.torbevik.ui.exam.ExamPresenter;
import com.torbevik.ui.exam.examReflection.ExamReflectionPresenter;
import com.torbevik.ui.exam.examReflection.ExamReflectionPresenter_MembersInjector;
import com.torbevik.ui.exam.examReflection.ProfExamReflectionPresenter;
import com.torbevik.ui.exam.examReflection.ProfExamReflectionPresenter_MembersInjector;
import com.torbevik.ui.exam.survey.pn_survey.SurveyByTokenActivityPresenter;
import com.torbevik.ui.external_exam.ExternalExamHomePresenter;
import com.torbevik.ui.external_exam.ExternalExamPresenter;
import com.torbevik.ui.login.ForgotPasswordPresenter;
import com.torbevik.ui.login.LoginActivity;
import com.torbevik.ui.login.LoginActivity_MembersInjector;
import com.torbevik.ui.login.LoginPresenter;
import com.torbevik.ui.main.HelpTutorialPresenter;
import com.torbevik.ui.main.MainPresenter;
import com.torbevik.ui.offline_exam.ExamForwardSentPresenter;
import com.torbevik.ui.online_exam.ConferenceSessionPresenter;
import com.torbevik.ui.online_exam.ConferenceSessionPresenter_MembersInjector;
import com.torbevik.ui.online_exam.JoinVisitAlertPresenter;
import com.torbevik.ui.online_exam.VisitSummaryPresenter;
import com.torbevik.ui.online_exam.WaitingRoomPresenter;
import com.torbevik.ui.player.PlayerActivity;
import com.torbevik.ui.registration.preview.ApproveProfilePreviewPresenter;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;
import com.torbevik.ui.rtc_test.TestConnectionActivity;
import com.torbevik.ui.rtc_test.TestConnectionPresenter;
import com.torbevik.ui.settings.LanguageSettingsPresenter;
import com.torbevik.ui.settings.PersonalSettingsPresenter;
import com.torbevik.ui.splash.SplashScreenPresenter;
import com.torbevik.ui.splash.SplashScreenPresenter_MembersInjector;
import com.torbevik.ui.widget.CheckupBodyView;
import com.torbevik.ui.widget.CheckupUnGuidedBodyView;
import com.torbevik.ui.widget.tips.TipsView;
import com.torbevik.web_rtc.TytoConference;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one Provider per application-wide dependency; every nested
 * component reads these fields, so instances they hand out come from this one graph rather than
 * from per-component copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields are read without null checks by every nested inject method, so each must
   * be assigned before any component is asked to inject; a field left unset fails with a
   * NullPointerException at the first injection that reads it.
   */
  private Provider<AcademyController> provideAcademyControllerProvider;
  private Provider<ActivityMonitor> provideActivityMonitorProvider;
  private Provider<Api> provideApiProvider;
  private Provider<Context> provideApplicationContextProvider;
  private Provider<IBrandingDataStore> provideBrandingDataStoreProvider;
  private Provider<ContextProvider> provideContextProvider;
  private Provider<DeviceController> provideDeviceControllerProvider;
  private Provider<FirebaseInstanceId> provideFirebaseProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<InstallReferrerWrapper> provideInstallReferrerWrapperProvider;
  private Provider<LocaleHelper> provideLocaleHelperProvider;
  private Provider<OfflineExamReflectionController> provideOfflineExamReflectionControllerProvider;
  private Provider<OnlineSessionController> provideOnlineSessionControllerProvider;
  private Provider<PatientsController> providePatientsControllerProvider;
  private Provider<PushNotificationHandler> providePushNotificationHandlerProvider;
  private Provider<IActionDispatcher> provideRouterDispatcherProvider;
  private Provider<IServiceController> provideServiceControllerProvider;
  private Provider<SettingsController> provideSettingsControllerProvider;
  private Provider<StorageHelper> provideStorageHelperProvider;
  private Provider<UserStorage> provideUserStorageProvider;

  /**
   * Activity-scoped component. It owns no providers of its own; every dependency is pulled from
   * the outer component's provider fields, so anything the outer graph shares is shared here too.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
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
     * Each call returns a fresh FragmentComponentImpl, so fragment components are not cached
     * between calls.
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
     * Each call builds a new ConferenceComponentImpl around the given module, so two calls with
     * different modules yield components that build conferences from different modules.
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
     * Sets nine members in a fixed order by calling get() on each provider as it goes; if one
     * provider throws, the members set before it stay assigned and the ones after it stay unset.
     */
    private SplashScreenPresenter injectSplashScreenPresenter(
        SplashScreenPresenter instance) {
      // Every value is fetched at injection time, so a provider that builds a new instance per
      // get() gives this presenter its own copy, while a shared one gives the same object other
      // components see.
      SplashScreenPresenter_MembersInjector.injectApi(instance, provideApiProvider.get());
      SplashScreenPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      SplashScreenPresenter_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
      SplashScreenPresenter_MembersInjector.injectPushHandler(instance, providePushNotificationHandlerProvider.get());
      SplashScreenPresenter_MembersInjector.injectFirebase(instance, provideFirebaseProvider.get());
      SplashScreenPresenter_MembersInjector.injectBrandingDataStore(instance, provideBrandingDataStoreProvider.get());
      SplashScreenPresenter_MembersInjector.injectServiceController(instance, provideServiceControllerProvider.get());
      SplashScreenPresenter_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      SplashScreenPresenter_MembersInjector.injectInstallReferrerWrapper(instance, provideInstallReferrerWrapperProvider.get());
      // The instance passed in is returned unchanged apart from its members; the inject() wrappers
      // above discard it.
      return instance;
    }

    /**
     * Only the user storage and dispatcher are set here; any other member of the activity is not
     * touched by this component.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectUserStorage(instance, provideUserStorageProvider.get());
      LoginActivity_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      return instance;
    }
  }

  /**
   * Service-scoped component. Like the activity component it reads everything from the outer
   * providers and can also build conference components.
   */
  private final class ServiceComponentImpl implements ServiceComponent {
    @Override
    public void inject(MessagingService service) {
      injectMessagingService(service);
    }

    /**
     * Same as the activity component's extend: a new conference component per call, tied to the
     * supplied module.
     */
    @Override
    public ConferenceComponent extend(WebRtcModule module) {
      return new ConferenceComponentImpl(module);
    }

    /**
     * Sets the API, storage helper and push handler on the messaging service; a failure in a later
     * get() leaves the earlier members already assigned.
     */
    private MessagingService injectMessagingService(MessagingService instance) {
      MessagingService_MembersInjector.injectApi(instance, provideApiProvider.get());
      MessagingService_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
      MessagingService_MembersInjector.injectPushHandler(instance, providePushNotificationHandlerProvider.get());
      return instance;
    }

    /**
     * Conference component bound to one WebRtcModule, which both conference factories below
     * receive on every call.
     */
    private final class ConferenceComponentImpl implements ConferenceComponent {
      /**
       * Assigned once in initialize from the constructor and never replaced, so all conferences
       * from this component use the same module.
       */
      private WebRtcModule webRtcModule;

      /**
       * The module is checked for null here, so a null module fails at construction rather than at
       * the first injection.
       */
      private ConferenceComponentImpl(WebRtcModule module) {
        initialize(module);
      }

      /**
       * Builds the clinician conference from the module plus context, settings, Gson, activity
       * monitor and service controller. Nothing is cached here, so each call hands the factory the
       * same inputs again and gets whatever the factory returns.
       */
      private TytoConference getNamedTytoConference() {
        return WebRtcModule_ProvideClinicianConferenceFactory.proxyProvideClinicianConference(webRtcModule, provideApplicationContextProvider.get(), provideSettingsControllerProvider.get(), provideGsonProvider.get(), provideActivityMonitorProvider.get(), provideServiceControllerProvider.get());
      }

      /**
       * Builds the device conference from the same six inputs as the clinician one, but through
       * the device factory; the two differ only in which factory method is used.
       */
      private TytoConference getNamedTytoConference2() {
        return WebRtcModule_ProvideDeviceConferenceFactory.proxyProvideDeviceConference(webRtcModule, provideApplicationContextProvider.get(), provideSettingsControllerProvider.get(), provideGsonProvider.get(), provideActivityMonitorProvider.get(), provideServiceControllerProvider.get());
      }

      /**
       * Preconditions.checkNotNull throws a NullPointerException when the module is null, which
       * keeps webRtcModule non-null for both factories.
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
       * Receives both conference kinds: the clinician conference as the cs member and the device
       * conference as the td member. Swapping the two calls would silently hand each member the
       * wrong conference, since both are TytoConference.
       */
      private ConferenceSessionPresenter injectConferenceSessionPresenter(
          ConferenceSessionPresenter instance) {
        ConferenceSessionPresenter_MembersInjector.injectController(instance, provideOnlineSessionControllerProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectDeviceController(instance, provideDeviceControllerProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectActivityMonitor(instance, provideActivityMonitorProvider.get());
        ConferenceSessionPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        // Each inject call asks the factory again, so this presenter's conference is not
        // guaranteed to be the object held by other presenters injected from this component.
        ConferenceSessionPresenter_MembersInjector.injectCsConference(instance, getNamedTytoConference());
        ConferenceSessionPresenter_MembersInjector.injectTdConference(instance, getNamedTytoConference2());
        return instance;
      }

      /**
       * Receives only the device conference, plus offline-reflection, settings, context, patients
       * and activity-monitor dependencies.
       */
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

      /**
       * Wired exactly like ExamReflectionPresenter, but through its own members injector; keep the
       * two in step when dependencies change.
       */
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
       * dependencies; the locale helper goes through the injector's injectLocateHelper method.
       */
      private AcademySubstepCheckupPresenter injectAcademySubstepCheckupPresenter(
          AcademySubstepCheckupPresenter instance) {
        AcademySubstepCheckupPresenter_MembersInjector.injectController(instance, provideAcademyControllerProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectLocateHelper(instance, provideLocaleHelperProvider.get());
        AcademySubstepCheckupPresenter_MembersInjector.injectTdConference(instance, getNamedTytoConference2());
        return instance;
      }

      /**
       * Asks the device controller provider twice, once for the controller member and once for the
       * deviceController member; whether both members end up with one object depends on whether
       * that provider shares its instance.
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
}
