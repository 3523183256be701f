/*
 * Supplies a LoginPresenter with eleven collaborators, each from its own provider: the dispatcher;
 * the login, main, settings and patients controllers; the push handler; the storage helper; the
 * service controller; FirebaseInstanceId; the branding data store; and the analytics reporter. The
 * constructor and create take the providers in one fixed order and keep them. injectMembers then
 * pulls one value from each provider and writes it into the matching field through a static
 * setter, which callers can also use one field at a time.
 */
package com.torbevik.ui.login;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.IServiceController;
import com.torbevik.generated.LoginController;
import com.torbevik.generated.MainController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.PushNotificationHandler;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.ui.base.branding.IBrandingDataStore;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so one injector can fill many LoginPresenter instances, with
 * each injectMembers call asking every provider afresh.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<LoginController> controllerProvider;

  private final Provider<MainController> mainControllerProvider;

  private final Provider<PushNotificationHandler> pushHandlerProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<IServiceController> serviceControllerProvider;

  private final Provider<FirebaseInstanceId> firebaseProvider;

  private final Provider<IBrandingDataStore> brandingDataStoreProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  /**
   * The parameter order matches create and the calls in injectMembers. Because each provider has a
   * distinct type argument, passing two providers in swapped positions fails to compile rather
   * than crossing fields.
   */
  public LoginPresenter_MembersInjector(Provider<IActionDispatcher> dispatcherProvider,
      Provider<LoginController> controllerProvider,
      Provider<MainController> mainControllerProvider,
      Provider<PushNotificationHandler> pushHandlerProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<IServiceController> serviceControllerProvider,
      Provider<FirebaseInstanceId> firebaseProvider,
      Provider<IBrandingDataStore> brandingDataStoreProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PatientsController> patientsControllerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.controllerProvider = controllerProvider;
    this.mainControllerProvider = mainControllerProvider;
    this.pushHandlerProvider = pushHandlerProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.serviceControllerProvider = serviceControllerProvider;
    this.firebaseProvider = firebaseProvider;
    this.brandingDataStoreProvider = brandingDataStoreProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.patientsControllerProvider = patientsControllerProvider;
  }

  /**
   * Static factory typed as the MembersInjector interface; it adds no logic beyond the constructor
   * and forwards all eleven providers in the same order.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<LoginController> controllerProvider, Provider<MainController> mainControllerProvider,
      Provider<PushNotificationHandler> pushHandlerProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<IServiceController> serviceControllerProvider,
      Provider<FirebaseInstanceId> firebaseProvider,
      Provider<IBrandingDataStore> brandingDataStoreProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PatientsController> patientsControllerProvider) {
    return new LoginPresenter_MembersInjector(dispatcherProvider, controllerProvider, mainControllerProvider, pushHandlerProvider, storageHelperProvider, serviceControllerProvider, firebaseProvider, brandingDataStoreProvider, settingsControllerProvider, analyticsReporterProvider, patientsControllerProvider);
  }

  /**
   * Runs the eleven setters in field order, calling each provider's get() just before its setter.
   * For example, if the fifth get(), for StorageHelper, throws, the dispatcher, login controller,
   * main controller and push handler fields are already set, while the storage helper and the six
   * fields after it stay as they were.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
    injectDispatcher(instance, dispatcherProvider.get());
    injectController(instance, controllerProvider.get());
    injectMainController(instance, mainControllerProvider.get());
    injectPushHandler(instance, pushHandlerProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
    injectServiceController(instance, serviceControllerProvider.get());
    // FirebaseInstanceId, a Firebase library type, is handled exactly like the app's own types:
    // whatever the provider returns, null included, is stored without a check.
    injectFirebase(instance, firebaseProvider.get());
    injectBrandingDataStore(instance, brandingDataStoreProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
  }

  /**
   * Each static setter writes one field directly, so that field in LoginPresenter must be
   * reachable from this package, and the new value overwrites whatever was there before.
   */
  public static void injectDispatcher(LoginPresenter instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectController(LoginPresenter instance, LoginController controller) {
    instance.controller = controller;
  }

  public static void injectMainController(LoginPresenter instance,
      MainController mainController) {
    instance.mainController = mainController;
  }

  public static void injectPushHandler(LoginPresenter instance, PushNotificationHandler pushHandler) {
    instance.pushHandler = pushHandler;
  }

  public static void injectStorageHelper(LoginPresenter instance, StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }

  public static void injectServiceController(LoginPresenter instance,
      IServiceController serviceController) {
    instance.serviceController = serviceController;
  }

  /**
   * Like the other setters, a null instance fails with NullPointerException on the assignment,
   * while a null value is stored as is.
   */
  public static void injectFirebase(LoginPresenter instance, FirebaseInstanceId firebase) {
    instance.firebase = firebase;
  }

  public static void injectBrandingDataStore(LoginPresenter instance,
      IBrandingDataStore brandingDataStore) {
    instance.brandingDataStore = brandingDataStore;
  }

  public static void injectSettingsController(LoginPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  public static void injectAnalyticsReporter(LoginPresenter instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * This is the last setter in injectMembers, so patientsController is the final field filled and
   * stays unset if any earlier provider throws.
   */
  public static void injectPatientsController(LoginPresenter instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }
}
