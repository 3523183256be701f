/*
 * Sets seventeen fields of an existing TorbeVikApplication from seventeen providers captured when
 * the injector is built. create and the constructor only store the providers; nothing is fetched
 * until injectMembers runs. injectMembers then calls get() on each provider once and hands the
 * value to the matching static inject method, in field declaration order. Each static inject
 * method writes exactly one field, so it can also be called alone to set a single dependency
 * without building an injector. The fields are assigned directly, so they must be visible from
 * this package.
 */
package com.torbevik;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.Api;
import com.torbevik.generated.IServiceController;
import com.torbevik.generated.JoinVisitAlertController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.PushNotificationSurveyController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.initializer.Initializer;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;
import com.torbevik.ui.router.IAlertManager;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Fills the injected fields of TorbeVikApplication from one provider per field; the instance must
 * already exist, since only fields are set here.
 */
public final class TorbeVikApplication_MembersInjector implements MembersInjector<TorbeVikApplication> {
  /**
   * Supplies the whole Set of Initializer objects as one value; the set goes into a single field,
   * not element by element.
   */
  private final Provider<Set<Initializer>> initializerSetProvider;

  private final Provider<IServiceController> serviceControllerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  /**
   * Despite the name, this is a Provider of ContextProvider; its get() yields the ContextProvider
   * object that lands in the application's contextProvider field.
   */
  private final Provider<ContextProvider> contextProvider;

  /**
   * The receiver and the filter below are separate bindings fetched one after the other; this
   * class only stores them and never registers the receiver.
   */
  private final Provider<BroadcastReceiver> networkChangeReceiverProvider;

  private final Provider<IntentFilter> networkChangeIntentFilterProvider;

  private final Provider<IAlertManager> alertManagerProvider;

  private final Provider<Api> apiProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<JoinVisitAlertController> joinVisitAlertControllerProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<PushNotificationSurveyController> pushNotificationSurveyControllerProvider;

  /**
   * Stores providers without calling get(), so building the injector resolves no dependency yet;
   * create forwards its seventeen arguments positionally in this same order.
   */
  public TorbeVikApplication_MembersInjector(Provider<Set<Initializer>> initializerSetProvider,
      Provider<IServiceController> serviceControllerProvider,
      Provider<IActionDispatcher> dispatcherProvider, Provider<ContextProvider> contextProvider,
      Provider<BroadcastReceiver> networkChangeReceiverProvider,
      Provider<IntentFilter> networkChangeIntentFilterProvider,
      Provider<IAlertManager> alertManagerProvider, Provider<Api> apiProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<JoinVisitAlertController> joinVisitAlertControllerProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<PushNotificationSurveyController> pushNotificationSurveyControllerProvider) {
    // No null checks: a null provider is stored as is and fails only with a NullPointerException
    // when injectMembers calls get() on it.
    this.initializerSetProvider = initializerSetProvider;
    this.serviceControllerProvider = serviceControllerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    this.networkChangeIntentFilterProvider = networkChangeIntentFilterProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.apiProvider = apiProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.joinVisitAlertControllerProvider = joinVisitAlertControllerProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.patientsControllerProvider = patientsControllerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.pushNotificationSurveyControllerProvider = pushNotificationSurveyControllerProvider;
  }

  /**
   * Static factory typed to the MembersInjector interface; it adds no caching, so each call
   * returns a new injector over the given providers.
   */
  public static MembersInjector<TorbeVikApplication> create(
      Provider<Set<Initializer>> initializerSetProvider,
      Provider<IServiceController> serviceControllerProvider,
      Provider<IActionDispatcher> dispatcherProvider, Provider<ContextProvider> contextProvider,
      Provider<BroadcastReceiver> networkChangeReceiverProvider,
      Provider<IntentFilter> networkChangeIntentFilterProvider,
      Provider<IAlertManager> alertManagerProvider, Provider<Api> apiProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<JoinVisitAlertController> joinVisitAlertControllerProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<PushNotificationSurveyController> pushNotificationSurveyControllerProvider) {
    return new TorbeVikApplication_MembersInjector(initializerSetProvider, serviceControllerProvider, dispatcherProvider, contextProvider, networkChangeReceiverProvider, networkChangeIntentFilterProvider, alertManagerProvider, apiProvider, analyticsReporterProvider, settingsControllerProvider, dialogRegistryProvider, joinVisitAlertControllerProvider, activityMonitorProvider, patientsControllerProvider, amWellDataStoreProvider, storageHelperProvider, pushNotificationSurveyControllerProvider);
  }

  /**
   * Static so a caller holding an instance and a value can set this one field without an injector;
   * no null check, so a null set is stored unchanged.
   */
  public static void injectInitializerSet(TorbeVikApplication instance,
      Set<Initializer> initializerSet) {
    instance.initializerSet = initializerSet;
  }

  public static void injectServiceController(TorbeVikApplication instance,
      IServiceController serviceController) {
    instance.serviceController = serviceController;
  }

  /**
   * Plain assignment; a later call replaces any earlier dispatcher with no notice to the old one.
   */
  public static void injectDispatcher(TorbeVikApplication instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectContextProvider(TorbeVikApplication instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  /**
   * Stores the receiver only; any registration with the filter set by
   * injectNetworkChangeIntentFilter happens outside this class.
   */
  public static void injectNetworkChangeReceiver(TorbeVikApplication instance,
      BroadcastReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }

  public static void injectNetworkChangeIntentFilter(TorbeVikApplication instance,
      IntentFilter networkChangeIntentFilter) {
    instance.networkChangeIntentFilter = networkChangeIntentFilter;
  }

  public static void injectAlertManager(TorbeVikApplication instance, IAlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  /**
   * Overwrites any Api already in the field; calling it after injectMembers swaps the instance the
   * application sees.
   */
  public static void injectApi(TorbeVikApplication instance, Api api) {
    instance.api = api;
  }

  public static void injectAnalyticsReporter(TorbeVikApplication instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectSettingsController(TorbeVikApplication instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  /**
   * The method is named after the field dialogRegistry, not the type DialogStepRegistry, matching
   * the pattern that every inject method follows its field name.
   */
  public static void injectDialogRegistry(TorbeVikApplication instance,
      DialogStepRegistry dialogRegistry) {
    instance.dialogRegistry = dialogRegistry;
  }

  public static void injectJoinVisitAlertController(TorbeVikApplication instance,
      JoinVisitAlertController joinVisitAlertController) {
    instance.joinVisitAlertController = joinVisitAlertController;
  }

  public static void injectActivityMonitor(TorbeVikApplication instance,
      ActivityMonitor activityMonitor) {
    instance.activityMonitor = activityMonitor;
  }

  public static void injectPatientsController(TorbeVikApplication instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }

  /**
   * Same single-field pattern: no validation, no copy, just the reference handed in.
   */
  public static void injectAmWellDataStore(TorbeVikApplication instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }

  public static void injectStorageHelper(TorbeVikApplication instance,
      StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }

  /**
   * Last of the seventeen setters; injectMembers calls it last too, so this field is the final one
   * written.
   */
  public static void injectPushNotificationSurveyController(TorbeVikApplication instance,
      PushNotificationSurveyController pushNotificationSurveyController) {
    instance.pushNotificationSurveyController = pushNotificationSurveyController;
  }

  /**
   * Calls get() on all seventeen providers each time, so an unscoped binding yields a new object
   * per call; injecting twice into one instance can leave api pointing at a different Api than
   * after the first call, while a singleton binding returns the same object both times.
   */
  @Override
  public void injectMembers(TorbeVikApplication instance) {
    // Order follows field declaration; if a provider's get() throws, the fields set above it stay
    // set and those below keep whatever values they held before.
    injectInitializerSet(instance, initializerSetProvider.get());
    injectServiceController(instance, serviceControllerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    // contextProvider.get() here reads the provider field of this injector and returns the
    // ContextProvider value for the application.
    injectContextProvider(instance, contextProvider.get());
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
    injectNetworkChangeIntentFilter(instance, networkChangeIntentFilterProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
    injectApi(instance, apiProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectJoinVisitAlertController(instance, joinVisitAlertControllerProvider.get());
    injectActivityMonitor(instance, activityMonitorProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
    // Once this returns, all seventeen fields have been written, each possibly null if its
    // provider returned null, since nothing here checks the values.
    injectPushNotificationSurveyController(instance, pushNotificationSurveyControllerProvider.get());
  }
}
