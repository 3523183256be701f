package com.torbevik.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.logging.AWSDKLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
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
import com.torbevik.di.module.AppModule_ProvideActivityMonitorFactory;
import com.torbevik.di.module.AppModule_ProvideAnalyticsReporterFactory;
import com.torbevik.di.module.AppModule_ProvideApplicationContextFactory;
import com.torbevik.di.module.AppModule_ProvideApplicationFactory;
import com.torbevik.di.module.AppModule_ProvideBrandingDataStoreFactory;
import com.torbevik.di.module.AppModule_ProvideContextProviderFactory;
import com.torbevik.di.module.AppModule_ProvideFirebaseAnalyticsFactory;
import com.torbevik.di.module.AppModule_ProvideFirebaseFactory;
import com.torbevik.di.module.AppModule_ProvideIActivityMonitorFactory;
import com.torbevik.di.module.AppModule_ProvideInstallReferrerWrapperFactory;
import com.torbevik.di.module.AppModule_ProvideLocaleHelperFactory;
import com.torbevik.di.module.AppModule_ProvideLocationManagerFactory;
import com.torbevik.di.module.AppModule_ProvideNetworkChangeIntentFilterFactory;
import com.torbevik.di.module.AppModule_ProvideNetworkChangeReceiverFactory;
import com.torbevik.di.module.AppModule_ProvidePlatformDelegateFactory;
import com.torbevik.di.module.AppModule_ProvideRingtoneHelperFactory;
import com.torbevik.di.module.AppModule_ProvideRouterDispatcherFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideAcademyContinueControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideAcademyControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideApiFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideBiometricSaveCredentialsDialogControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideChooseProviderControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideConfirmUserDetailsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideDeviceControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideDevicePairingControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideExamControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideExamForwardSentControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideExternalExamsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideJoinVisitAlertControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideLoginControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideMainControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideOnlineSessionControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePatientsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePushNotificationHandlerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvidePushNotificationSurveyControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideRecordVideoControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideReviewAndUploadVideoControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideServiceControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideSettingsControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideStartGeneralImpressionControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideSymptomsSurveyControllerFactory;
import com.torbevik.di.module.CrossPlatformModule_ProvideWaitingRoomControllerFactory;
import com.torbevik.di.module.InitializerModule_ProvideActivityLifecycleInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideCrashlyticsInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideFrescoInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideIceLinkLoggerInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideLogInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideNetworkConnectivityStateInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideUncaughtExceptionHandlerInitializerFactory;
import com.torbevik.di.module.InitializerModule_ProvideVectorResourceInitializerFactory;
import com.torbevik.di.module.NetworkModule_ProvideHttpFactory;
import com.torbevik.di.module.NetworkModule_ProvideNetworkAnalyzerFactory;
import com.torbevik.di.module.ResourceModule_ProvideBodyBottomResourceMapFactory;
import com.torbevik.di.module.ResourceModule_ProvideBodyTopResourceMapFactory;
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
import com.torbevik.di.module.StorageModule_ProvideStorageHelperFactory;
import com.torbevik.di.module.StorageModule_ProvideUserStorageFactory;
import com.torbevik.di.module.WifiModule;
import com.torbevik.di.module.WifiModule_ProvideWifiManagerFactory;
import com.torbevik.generated.AcademyContinueController;
import com.torbevik.generated.AcademyController;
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
import com.torbevik.generated.BiometricSaveCredentialsDialogController;
import com.torbevik.generated.ChooseProviderController;
import com.torbevik.generated.ConfirmUserDetailsController;
import com.torbevik.generated.DeviceController;
import com.torbevik.generated.DevicePairingController;
import com.torbevik.generated.ExamController;
import com.torbevik.generated.ExamForwardSentController;
import com.torbevik.generated.ExternalExamsController;
import com.torbevik.generated.HttpPlatformClient;
import com.torbevik.generated.IActivityMonitor;
import com.torbevik.initializer.Initializer;
import com.torbevik.ui.base.branding.IBrandingDataStore;
import com.torbevik.ui.base.dialog.DialogType;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionProcessor;
import com.torbevik.ui.router.IAlertManager;

import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Component holding one provider per binding; every provider is created once, in initialize, and
 * kept for the life of this component.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Map<String, Pair<Class<? extends Activity>, Integer[]>>> provideActivityUrlMapProvider;

  private Provider<ContextProvider> provideContextProvider;

  private Provider<IActionProcessor> provideActivityActionProcessorProvider;

  private Provider<Map<String, DialogType>> provideDialogUrlSetProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<IAlertManager> provideAlertManagerProvider;

  private Provider<IActionProcessor> provideDialogActionProcessorProvider;

  private Provider<IBrandingDataStore> provideBrandingDataStoreProvider;

  private Provider<Map<String, Function1<Map<String, String>, Unit>>> provideAppMapProvider;

  private Provider<IActionProcessor> provideAppActionProcessorProvider;

  private Provider<HttpPlatformClient> provideHttpProvider;

  private Provider<IActivityMonitor> provideIActivityMonitorProvider;

  private Provider<AnalyticsReporter> provideAnalyticsReporterProvider;

  private Provider<AndroidFlowModelRegistry> provideAndroidFlowModelRegistryProvider;

  private Provider<Api> provideApiProvider;

  private Provider<FirebaseInstanceId> provideFirebaseProvider;

  private Provider<AWSDK> provideAWSDKProvider;

  private Provider<Initializer> provideFrescoInitializerProvider;

  private Provider<ActivityMonitor> provideActivityMonitorProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Initializer> provideActivityLifecycleInitializerProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<Initializer> provideCrashlyticsInitializerProvider;

  private Provider<DialogStepRegistry> provideDialogStepRegistryProvider;

  private Provider<DeviceController> provideDeviceControllerProvider;

  private Provider<DevicePairingController> provideDevicePairingControllerProvider;

  private Provider<ConfirmUserDetailsController> provideConfirmUserDetailsControllerProvider;

  private Provider<ExamController> provideExamControllerProvider;

  private Provider<ExternalExamsController> provideExternalExamsControllerProvider;

  private Provider<Map<String, Integer>> provideBodyTopResourceMapProvider;

  private Provider<Map<String, Integer>> provideBodyBottomResourceMapProvider;

  private Provider<ExamForwardSentController> provideExamForwardSentControllerProvider;

  private Provider<AcademyController> provideAcademyControllerProvider;

  private Provider<AcademyContinueController> provideAcademyContinueControllerProvider;

  private Provider<BiometricSaveCredentialsDialogController> provideBiometricSaveCredentialsDialogControllerProvider;

  private Provider<ChooseProviderController> provideChooseProviderControllerProvider;

  private Provider<AmWellConsumerPaymentManager> provideAmWellConsumerPaymentManagerProvider;

  private Provider<AmWellDataStore> provideAmWellDataStoreProvider;

  private Provider<AmWellManager> provideAmWellManagerProvider;

  private Provider<AmWellVisitManager> provideAmWellVisitManagerProvider;

  private Provider<AmWellConsumerManager> provideAmWellConsumerManagerProvider;

  private Provider<AWSDKLogger> provideAmWellLoggerProvider;

  private Provider<AmWellPracticeProviderManager> provideAmWellPracticeProviderManagerProvider;

  private Provider<AmWellExamManager> provideAmWellExamManagerProvider;

  private Provider<AmWellPatientSyncService> provideAmWellPatientSyncServiceProvider;

  private Provider<AmWellChoosePracticeController> provideAmWellChoosePracticeControllerProvider;

  private Provider<AmWellPaymentController> provideAmWellPaymentControllerProvider;

  private Provider<AmWellCreateUpdatePaymentController> provideAmWellCreateUpdatePaymentControllerProvider;

  private Provider<AmWellWaitingRoomController> provideAmWellWaitingRoomControllerProvider;

  private Provider<AmWellVisitDetailsController> provideAmWellVisitDetailsControllerProvider;

  private Provider<AmWellInsurerManager> provideAmWellInsurerManagerProvider;

  private Provider<AmWellSelectInsurerController> provideAmWellSelectInsurerControllerProvider;

  private Provider<AmWellInsertSubscribersDetailsController> provideAmWellInsertSubscribersDetailsControllerProvider;

  private Provider<AmWellInsertSubscriptionCodeController> provideAmWellInsertSubscriptionCodeControllerProvider;

  private Provider<AmWellPharmacyManager> provideAmWellPharmacyManagerProvider;

  private Provider<AmWellPharmacyController> provideAmWellPharmacyControllerProvider;

  private Provider<AmWellShippingAddressController> provideAmWellShippingAddressControllerProvider;

  private Provider<AmWellChooseStateController> provideAmWellChooseStateControllerProvider;

  private Provider<AmWellVisitProfilePreviewController> provideAmWellVisitProfilePreviewControllerProvider;

  private WifiModule wifiModule;

  /**
   * Builds the whole provider graph from the modules carried by the builder. Order matters: each
   * factory gets the provider objects as they are at the moment of the call, so a provider must be
   * assigned before any line that passes it on, or the factory would receive null. Moving a line
   * above its dependencies breaks the graph.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes: the first get() calls the factory, and every later get()
    // returns that same instance, with thread-safe lazy creation. Nearly every binding here is
    // wrapped this way, so each is a single shared instance per component.
    this.provideActivityUrlMapProvider = DoubleCheck.provider(RouterModule_ProvideActivityUrlMapFactory.create(builder.routerModule));
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextProviderFactory.create(builder.appModule));
    // Needs both the activity URL map and the context provider, so it must come after the two
    // lines above.
    this.provideActivityActionProcessorProvider = DoubleCheck.provider(RouterModule_ProvideActivityActionProcessorFactory.create(builder.routerModule, provideActivityUrlMapProvider, provideContextProvider));
    // Shares the same memoized context provider as the activity processor, so both processors see
    // one ContextProvider instance.
    this.provideSystemActionProcessorProvider = DoubleCheck.provider(RouterModule_ProvideSystemActionProcessorFactory.create(builder.routerModule, provideContextProvider));
    this.provideDialogUrlSetProvider = DoubleCheck.provider(RouterModule_ProvideDialogUrlSetFactory.create(builder.routerModule));
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    // The ringtone helper is built from the application context, which is assigned on the line
    // above.
    this.provideRingtoneHelperProvider = DoubleCheck.provider(AppModule_ProvideRingtoneHelperFactory.create(builder.appModule, provideApplicationContextProvider));
    // The alert manager depends on the dialog URL set, the context provider and the ringtone
    // helper, so all three must already be assigned.
    this.provideAlertManagerProvider = DoubleCheck.provider(RouterModule_ProvideAlertManagerFactory.create(builder.routerModule, provideDialogUrlSetProvider, provideContextProvider, provideRingtoneHelperProvider));
    // The dialog processor and the alert manager read the same memoized dialog URL set, so they
    // agree on which URLs are dialogs.
    this.provideDialogActionProcessorProvider = DoubleCheck.provider(RouterModule_ProvideDialogActionProcessorFactory.create(builder.routerModule, provideDialogUrlSetProvider, provideAlertManagerProvider));
    this.provideBrandingDataStoreProvider = DoubleCheck.provider(AppModule_ProvideBrandingDataStoreFactory.create(builder.appModule, provideApplicationContextProvider));
    // The native map is built from the branding data store, so branding must be set up first.
    this.provideNativeMapProvider = DoubleCheck.provider(RouterModule_ProvideNativeMapFactory.create(builder.routerModule, provideBrandingDataStoreProvider));
    this.provideNativeRunnerProcessorProvider = DoubleCheck.provider(RouterModule_ProvideNativeRunnerProcessorFactory.create(builder.routerModule, provideNativeMapProvider));
    this.provideAppMapProvider = DoubleCheck.provider(RouterModule_ProvideAppMapFactory.create(builder.routerModule));
    this.provideAppActionProcessorProvider = DoubleCheck.provider(RouterModule_ProvideAppActionProcessorFactory.create(builder.routerModule, provideAppMapProvider));
    // Collects the action processors into one Set. builder(5, 0) sizes it for five single
    // providers and no collection providers; adding or removing an addProvider call means changing
    // the 5 to match. The set itself is not memoized, but each member is, so every get() holds the
    // same five processor instances.
    this.setOfIActionProcessorProvider = SetFactory.<IActionProcessor>builder(5, 0).addProvider(provideActivityActionProcessorProvider).addProvider(provideSystemActionProcessorProvider).addProvider(provideDialogActionProcessorProvider).addProvider(provideNativeRunnerProcessorProvider).addProvider(provideAppActionProcessorProvider).build();
    // The router dispatcher takes the whole processor set, so every processor above must be
    // assigned before this line.
    this.provideRouterDispatcherProvider = DoubleCheck.provider(AppModule_ProvideRouterDispatcherFactory.create(builder.appModule, setOfIActionProcessorProvider));
    this.provideHttpProvider = DoubleCheck.provider(NetworkModule_ProvideHttpFactory.create(builder.networkModule));
    this.provideStorageHelperProvider = DoubleCheck.provider(StorageModule_ProvideStorageHelperFactory.create(builder.storageModule, provideApplicationContextProvider));
    this.provideIActivityMonitorProvider = DoubleCheck.provider(AppModule_ProvideIActivityMonitorFactory.create(builder.appModule));
    // This provider is not wrapped in DoubleCheck, so every get() runs the factory again rather
    // than reusing one instance.
    this.provideWifiManagerProvider = WifiModule_ProvideWifiManagerFactory.create(builder.wifiModule, provideApplicationContextProvider);
    // The network analyzer is memoized, so it calls the unscoped WiFi provider only once, when it
    // is first created.
    this.provideNetworkAnalyzerProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkAnalyzerFactory.create(builder.networkModule, provideApplicationContextProvider, provideWifiManagerProvider));
    this.provideAnalyticsReporterProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsReporterFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideFirebaseProvider = DoubleCheck.provider(AppModule_ProvideFirebaseFactory.create(builder.appModule));
    // The SDK instance is memoized, so every AmWell manager below that takes provideAWSDKProvider
    // shares one AWSDK.
    this.provideAWSDKProvider = DoubleCheck.provider(AmWellModule_ProvideAWSDKFactory.create(builder.amWellModule, provideApplicationContextProvider));
    // Must come after the AWSDK provider; the platform delegate below in turn depends on this
    // manager.
    this.provideAmWellManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellManagerFactory.create(builder.amWellModule, provideAWSDKProvider));
    this.provideAmWellDataStoreProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellDataStoreFactory.create(builder.amWellModule));
    // The platform delegate pulls together the context, Firebase, the router dispatcher, the
    // AmWell manager and the data store, so all of them must be assigned above this line.
    this.providePlatformDelegateProvider = DoubleCheck.provider(AppModule_ProvidePlatformDelegateFactory.create(builder.appModule, provideApplicationContextProvider, provideFirebaseProvider, provideRouterDispatcherProvider, provideAmWellManagerProvider, provideAmWellDataStoreProvider));
    this.provideLocaleHelperProvider = DoubleCheck.provider(AppModule_ProvideLocaleHelperFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideAndroidFlowModelRegistryProvider = DoubleCheck.provider(AmWellModule_ProvideAndroidFlowModelRegistryFactory.create(builder.amWellModule));
    this.providePlatformStepFactoryProvider = DoubleCheck.provider(AmWellModule_ProvidePlatformStepFactoryFactory.create(builder.amWellModule));
    // Api has the widest set of dependencies in the graph, and almost every controller below takes
    // provideApiProvider. Any provider passed here has to be assigned earlier, and any controller
    // that uses Api has to come after this line.
    this.provideApiProvider = DoubleCheck.provider(CrossPlatformModule_ProvideApiFactory.create(builder.crossPlatformModule, provideApplicationContextProvider, provideHttpProvider, provideRouterDispatcherProvider, provideStorageHelperProvider, provideIActivityMonitorProvider, provideNetworkAnalyzerProvider, provideAnalyticsReporterProvider, providePlatformDelegateProvider, provideLocaleHelperProvider, provideAndroidFlowModelRegistryProvider, providePlatformStepFactoryProvider));
    this.provideFrescoInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideFrescoInitializerFactory.create(builder.initializerModule, provideApplicationContextProvider));
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.provideActivityMonitorProvider = DoubleCheck.provider(AppModule_ProvideActivityMonitorFactory.create(builder.appModule));
    // Depends on both the Application provider and the activity monitor provider, which are
    // assigned on the two lines just above.
    this.provideActivityLifecycleInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideActivityLifecycleInitializerFactory.create(builder.initializerModule, provideApplicationProvider, provideActivityMonitorProvider));
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(builder.appModule, provideApplicationContextProvider));
    // This initializer takes the Api, so it must follow the Api assignment; it also needs Firebase
    // Analytics, assigned on the line above.
    this.provideNetworkConnectivityStateInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideNetworkConnectivityStateInitializerFactory.create(builder.initializerModule, provideApplicationProvider, provideApiProvider, provideFirebaseAnalyticsProvider));
    this.provideIceLinkLoggerInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideIceLinkLoggerInitializerFactory.create(builder.initializerModule, provideApplicationContextProvider));
    this.provideVectorResourceInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideVectorResourceInitializerFactory.create(builder.initializerModule));
    this.provideCrashlyticsInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideCrashlyticsInitializerFactory.create(builder.initializerModule, provideApplicationContextProvider));
    this.provideUncaughtExceptionHandlerInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideUncaughtExceptionHandlerInitializerFactory.create(builder.initializerModule, provideApplicationProvider));
    this.provideLogInitializerProvider = DoubleCheck.provider(InitializerModule_ProvideLogInitializerFactory.create(builder.initializerModule, provideApplicationProvider));
    this.provideServiceControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideServiceControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideNetworkChangeReceiverProvider = DoubleCheck.provider(AppModule_ProvideNetworkChangeReceiverFactory.create(builder.appModule, provideRouterDispatcherProvider));
    this.provideNetworkChangeIntentFilterProvider = DoubleCheck.provider(AppModule_ProvideNetworkChangeIntentFilterFactory.create(builder.appModule));
    this.provideSettingsControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideSettingsControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    // The dialog step registry routes through the shared router dispatcher, so it uses the same
    // processor set as the rest of the app.
    this.provideDialogStepRegistryProvider = DoubleCheck.provider(AmWellModule_ProvideDialogStepRegistryFactory.create(builder.amWellModule, provideRouterDispatcherProvider));
    this.provideJoinVisitAlertControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideJoinVisitAlertControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.providePatientsControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvidePatientsControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.providePushNotificationSurveyControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvidePushNotificationSurveyControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideAmWellVisitManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellVisitManagerFactory.create(builder.amWellModule, provideAWSDKProvider));
    // Consumer manager shares the same AWSDK and AmWellDataStore instances as the platform
    // delegate.
    this.provideAmWellConsumerManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellConsumerManagerFactory.create(builder.amWellModule, provideAWSDKProvider, provideAmWellDataStoreProvider));
    this.provideAmWellLoggerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellLoggerFactory.create(builder.amWellModule));
    this.provideAmWellPracticeProviderManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellPracticeProviderManagerFactory.create(builder.amWellModule, provideAWSDKProvider));
    this.provideAmWellExamManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellExamManagerFactory.create(builder.amWellModule, provideAWSDKProvider));
    // The patient sync service joins the AmWell data store and SDK with the cross-platform
    // patients controller and the consumer manager; each of these must be assigned before this
    // line.
    this.provideAmWellPatientSyncServiceProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellPatientSyncServiceFactory.create(builder.amWellModule, provideAmWellDataStoreProvider, provideAWSDKProvider, providePatientsControllerProvider, provideAmWellConsumerManagerProvider));
    this.provideAmWellPharmacyManagerProvider = DoubleCheck.provider(AmWellModule_ProvideAmWellPharmacyManagerFactory.create(builder.amWellModule, provideAWSDKProvider));
    // Uses the ContextProvider rather than the application context, unlike most context-based
    // bindings here.
    this.provideLocationManagerProvider = DoubleCheck.provider(AppModule_ProvideLocationManagerFactory.create(builder.appModule, provideContextProvider));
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
    // Keeps the WiFi module so the component can reach it after the builder has gone; the WiFi
    // provider above already captured it as well.
    this.wifiModule = builder.wifiModule;
    this.provideExamControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideExamControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    this.provideExternalExamsControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideExternalExamsControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
    // The body resource maps depend on no other provider, so their position is free. They are
    // still memoized, so each map is built only once.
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
    this.provideSymptomsSurveyControllerProvider = DoubleCheck.provider(CrossPlatformModule_ProvideSymptomsSurveyControllerFactory.create(builder.crossPlatformModule, provideApiProvider));
  }
}
