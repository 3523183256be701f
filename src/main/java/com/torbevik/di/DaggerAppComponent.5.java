package com.torbevik.di;
import android.content.Context;
import com.google.firebase.iid.FirebaseInstanceId;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.data.UserStorage;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.Api;
import com.torbevik.generated.ConfirmUserDetailsController;
import com.torbevik.generated.DeviceController;
import com.torbevik.generated.DevicePairingController;
import com.torbevik.generated.ExamController;
import com.torbevik.generated.ExamForwardSentController;
import com.torbevik.generated.ExternalExamsController;
import com.torbevik.generated.IServiceController;
import com.torbevik.generated.LocaleHelper;
import com.torbevik.generated.LoginController;
import com.torbevik.generated.MainController;
import com.torbevik.generated.NetworkAnalyzer;
import com.torbevik.generated.OnlineSessionController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.PushNotificationHandler;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.generated.WaitingRoomController;
import com.torbevik.ui.about.AboutPresenter;
import com.torbevik.ui.about.AboutPresenter_MembersInjector;
import com.torbevik.ui.assistance.AssistanceDialog;
import com.torbevik.ui.assistance.AssistanceDialog_MembersInjector;
import com.torbevik.ui.base.branding.BrandingHelper;
import com.torbevik.ui.base.branding.BrandingHelper_MembersInjector;
import com.torbevik.ui.base.branding.IBrandingDataStore;
import com.torbevik.ui.change_password.ChangePasswordPresenter;
import com.torbevik.ui.change_password.ChangePasswordPresenter_MembersInjector;
import com.torbevik.ui.debug.DebugSettingsPresenter;
import com.torbevik.ui.debug.DebugSettingsPresenter_MembersInjector;
import com.torbevik.ui.device_pairing.DevicePairingPresenter;
import com.torbevik.ui.device_pairing.DevicePairingPresenter_MembersInjector;
import com.torbevik.ui.device_pairing.DevicePairingQrPresenter;
import com.torbevik.ui.device_pairing.DevicePairingQrPresenter_MembersInjector;
import com.torbevik.ui.exam.ExamPresenter;
import com.torbevik.ui.exam.ExamPresenter_MembersInjector;
import com.torbevik.ui.external_exam.ExternalExamHomePresenter;
import com.torbevik.ui.external_exam.ExternalExamHomePresenter_MembersInjector;
import com.torbevik.ui.external_exam.ExternalExamPresenter;
import com.torbevik.ui.external_exam.ExternalExamPresenter_MembersInjector;
import com.torbevik.ui.login.ForgotPasswordPresenter;
import com.torbevik.ui.login.ForgotPasswordPresenter_MembersInjector;
import com.torbevik.ui.login.LoginPresenter;
import com.torbevik.ui.login.LoginPresenter_MembersInjector;
import com.torbevik.ui.main.HelpTutorialPresenter;
import com.torbevik.ui.main.HelpTutorialPresenter_MembersInjector;
import com.torbevik.ui.main.MainPresenter;
import com.torbevik.ui.main.MainPresenter_MembersInjector;
import com.torbevik.ui.offline_exam.ExamForwardSentPresenter;
import com.torbevik.ui.offline_exam.ExamForwardSentPresenter_MembersInjector;
import com.torbevik.ui.online_exam.VisitSummaryPresenter;
import com.torbevik.ui.online_exam.VisitSummaryPresenter_MembersInjector;
import com.torbevik.ui.online_exam.WaitingRoomPresenter;
import com.torbevik.ui.online_exam.WaitingRoomPresenter_MembersInjector;
import com.torbevik.ui.player.PlayerActivity;
import com.torbevik.ui.player.PlayerActivity_MembersInjector;
import com.torbevik.ui.registration.preview.ApproveProfilePreviewPresenter;
import com.torbevik.ui.registration.preview.ApproveProfilePreviewPresenter_MembersInjector;
import com.torbevik.ui.registration.preview.BaseProfilePresenter_MembersInjector;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.IActionDispatcher;
import com.torbevik.ui.rtc_test.TestConnectionActivity;
import com.torbevik.ui.rtc_test.TestConnectionActivity_MembersInjector;
import com.torbevik.ui.rtc_test.TestConnectionPresenter;
import com.torbevik.ui.rtc_test.TestConnectionPresenter_MembersInjector;
import com.torbevik.ui.settings.LanguageSettingsPresenter;
import com.torbevik.ui.settings.LanguageSettingsPresenter_MembersInjector;
import com.torbevik.ui.settings.PersonalSettingsPresenter;
import com.torbevik.ui.settings.PersonalSettingsPresenter_MembersInjector;
import com.torbevik.ui.widget.CheckupBodyView;
import com.torbevik.ui.widget.CheckupBodyView_MembersInjector;
import com.torbevik.ui.widget.CheckupUnGuidedBodyView;
import com.torbevik.ui.widget.CheckupUnGuidedBodyView_MembersInjector;
import com.torbevik.ui.widget.tips.TipsView;
import com.torbevik.ui.widget.tips.TipsView_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Each field holds a Provider rather than an instance, so every inject method below calls get() at
 * injection time; whether that returns a shared or a fresh object is decided by the provider
 * assigned to the field, not by the call site.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityMonitor> provideActivityMonitorProvider;

  private Provider<AnalyticsReporter> provideAnalyticsReporterProvider;

  private Provider<Api> provideApiProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<Map<String, Integer>> provideBodyBottomResourceMapProvider;

  private Provider<Map<String, Integer>> provideBodyTopResourceMapProvider;

  private Provider<IBrandingDataStore> provideBrandingDataStoreProvider;

  private Provider<ConfirmUserDetailsController> provideConfirmUserDetailsControllerProvider;

  private Provider<DeviceController> provideDeviceControllerProvider;

  private Provider<DevicePairingController> provideDevicePairingControllerProvider;

  private Provider<DialogStepRegistry> provideDialogStepRegistryProvider;

  private Provider<ExamController> provideExamControllerProvider;

  private Provider<ExamForwardSentController> provideExamForwardSentControllerProvider;

  private Provider<ExternalExamsController> provideExternalExamsControllerProvider;

  private Provider<FirebaseInstanceId> provideFirebaseProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<LoginController> provideLoginControllerProvider;

  private Provider<MainController> provideMainControllerProvider;

  private Provider<NetworkAnalyzer> provideNetworkAnalyzerProvider;

  private Provider<OnlineSessionController> provideOnlineSessionControllerProvider;

  private Provider<PatientsController> providePatientsControllerProvider;

  private Provider<PushNotificationHandler> providePushNotificationHandlerProvider;

  private Provider<IActionDispatcher> provideRouterDispatcherProvider;

  private Provider<IServiceController> provideServiceControllerProvider;

  private Provider<SettingsController> provideSettingsControllerProvider;

  private Provider<StorageHelper> provideStorageHelperProvider;

  private Provider<UserStorage> provideUserStorageProvider;

  private Provider<WaitingRoomController> provideWaitingRoomControllerProvider;

  // Inner (non-static) class so the inject methods can read the outer component's provider fields
  // directly; every dependency an activity-level object receives here comes from those app-level
  // providers.
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Fills the presenter's injectable members one by one and returns the same instance, so a
     * caller can inject and keep using the object in one expression. A provider field that has not
     * been assigned yet would fail here with a NullPointerException on get().
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      // The router dispatcher comes first in most of these methods, but the members are set
      // independently of each other, so the order only matters if a member injector method itself
      // reads other fields.
      LoginPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      LoginPresenter_MembersInjector.injectController(instance, provideLoginControllerProvider.get());
      LoginPresenter_MembersInjector.injectMainController(instance, provideMainControllerProvider.get());
      LoginPresenter_MembersInjector.injectPushHandler(instance, providePushNotificationHandlerProvider.get());
      LoginPresenter_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
      LoginPresenter_MembersInjector.injectServiceController(instance, provideServiceControllerProvider.get());
      // The Firebase instance id reaches the presenter through the same provider pattern as the
      // app's own controllers, so a test component can swap it without touching the presenter.
      LoginPresenter_MembersInjector.injectFirebase(instance, provideFirebaseProvider.get());
      LoginPresenter_MembersInjector.injectBrandingDataStore(instance, provideBrandingDataStoreProvider.get());
      LoginPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
      LoginPresenter_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporterProvider.get());
      LoginPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
      return instance;
    }

    private ForgotPasswordPresenter injectForgotPasswordPresenter(ForgotPasswordPresenter instance) {
      ForgotPasswordPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      ForgotPasswordPresenter_MembersInjector.injectController(instance, provideLoginControllerProvider.get());
      return instance;
    }

    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
      AboutPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      AboutPresenter_MembersInjector.injectController(instance, provideLoginControllerProvider.get());
      AboutPresenter_MembersInjector.injectBrandingDataStore(instance, provideBrandingDataStoreProvider.get());
      AboutPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
      return instance;
    }

    private HelpTutorialPresenter injectHelpTutorialPresenter(HelpTutorialPresenter instance) {
      HelpTutorialPresenter_MembersInjector.injectController(instance, providePatientsControllerProvider.get());
      HelpTutorialPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * Receives only the patients controller; no dispatcher is injected, so navigation from this
     * presenter cannot rely on one being set by this method.
     */
    private PersonalSettingsPresenter injectPersonalSettingsPresenter(PersonalSettingsPresenter instance) {
      PersonalSettingsPresenter_MembersInjector.injectController(instance, providePatientsControllerProvider.get());
      return instance;
    }

    /**
     * Needs no controller from the component; it gets only the branding store and the locale
     * helper.
     */
    private LanguageSettingsPresenter injectLanguageSettingsPresenter(LanguageSettingsPresenter instance) {
      LanguageSettingsPresenter_MembersInjector.injectBrandingDataStore(instance, provideBrandingDataStoreProvider.get());
      LanguageSettingsPresenter_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
      return instance;
    }

    /**
     * The presenter with the most dependencies on the device side: pairing, device and waiting
     * room controllers plus the activity monitor, all set before the instance is returned.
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

    private DebugSettingsPresenter injectDebugSettingsPresenter(DebugSettingsPresenter instance) {
      DebugSettingsPresenter_MembersInjector.injectController(instance, provideSettingsControllerProvider.get());
      DebugSettingsPresenter_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
      DebugSettingsPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    private ChangePasswordPresenter injectChangePasswordPresenter(ChangePasswordPresenter instance) {
      ChangePasswordPresenter_MembersInjector.injectApi(instance, provideApiProvider.get());
      ChangePasswordPresenter_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
      ChangePasswordPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
      return instance;
    }

    private VisitSummaryPresenter injectVisitSummaryPresenter(VisitSummaryPresenter instance) {
      VisitSummaryPresenter_MembersInjector.injectController(instance, provideOnlineSessionControllerProvider.get());
      VisitSummaryPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * Three injectors run for one object because the members are spread over a class hierarchy.
     * The base platform presenter's dialog registry is set first, then the base profile
     * presenter's storage helper, then the fields of this class itself.
     */
    private ApproveProfilePreviewPresenter injectApproveProfilePreviewPresenter(
        ApproveProfilePreviewPresenter instance) {
      // Called with the subclass instance; the base-class injector only touches the members that
      // class declares.
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BaseProfilePresenter_MembersInjector.injectStorageHelper(instance, provideStorageHelperProvider.get());
      ApproveProfilePreviewPresenter_MembersInjector.injectController(instance, provideConfirmUserDetailsControllerProvider.get());
      return instance;
    }

    /**
     * The wifi manager is not taken from a provider field but from getWifiManager(), so it is
     * obtained on each injection through that method rather than through a stored Provider.
     */
    private DevicePairingPresenter injectDevicePairingPresenter(DevicePairingPresenter instance) {
      DevicePairingPresenter_MembersInjector.injectWifiManager(instance, getWifiManager());
      DevicePairingPresenter_MembersInjector.injectController(instance, provideDevicePairingControllerProvider.get());
      DevicePairingPresenter_MembersInjector.injectUserStorage(instance, provideUserStorageProvider.get());
      DevicePairingPresenter_MembersInjector.injectNetworkAnalyzer(instance, provideNetworkAnalyzerProvider.get());
      return instance;
    }

    private TestConnectionActivity injectTestConnectionActivity(TestConnectionActivity instance) {
      TestConnectionActivity_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    private TestConnectionPresenter injectTestConnectionPresenter(TestConnectionPresenter instance) {
      TestConnectionPresenter_MembersInjector.injectSettingsController(instance, provideSettingsControllerProvider.get());
      return instance;
    }

    private ExamPresenter injectExamPresenter(ExamPresenter instance) {
      ExamPresenter_MembersInjector.injectExamController(instance, provideExamControllerProvider.get());
      return instance;
    }

    private ExternalExamPresenter injectExternalExamPresenter(ExternalExamPresenter instance) {
      ExternalExamPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      ExternalExamPresenter_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
      ExternalExamPresenter_MembersInjector.injectController(instance, provideExternalExamsControllerProvider.get());
      return instance;
    }

    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      PlayerActivity_MembersInjector.injectDeviceController(instance, provideDeviceControllerProvider.get());
      return instance;
    }

    /**
     * The guided body view gets both the top and the bottom resource maps, keyed by String with
     * Integer values.
     */
    private CheckupBodyView injectCheckupBodyView(CheckupBodyView instance) {
      // Top and bottom maps come from separate providers of the same type Map<String, Integer>, so
      // they must stay bound under distinct provider fields; mixing them up would still compile.
      CheckupBodyView_MembersInjector.injectMapBodyTopResource(instance, provideBodyTopResourceMapProvider.get());
      CheckupBodyView_MembersInjector.injectMapBodyBottomResource(instance, provideBodyBottomResourceMapProvider.get());
      return instance;
    }

    /**
     * The unguided view receives only the top map; its bottom map member, if it has one, stays
     * unset by this method.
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
     * Gets the application context rather than an activity context, so the helper does not keep a
     * reference to a single activity alive.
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

    private AssistanceDialog injectAssistanceDialog(AssistanceDialog instance) {
      AssistanceDialog_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
      AssistanceDialog_MembersInjector.injectDeviceController(instance, provideDeviceControllerProvider.get());
      return instance;
    }

    /**
     * Pairs the dispatcher with the controller for forwarded exams; both are read from the outer
     * component's providers at the moment of injection.
     */
    private ExamForwardSentPresenter injectExamForwardSentPresenter(
        ExamForwardSentPresenter instance) {
      ExamForwardSentPresenter_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      ExamForwardSentPresenter_MembersInjector.injectController(instance, provideExamForwardSentControllerProvider.get());
      return instance;
    }
  }
}
