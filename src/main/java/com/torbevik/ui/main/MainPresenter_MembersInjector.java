/*
 * Wires seven collaborators into a MainPresenter that was constructed elsewhere: the dispatcher,
 * the settings and main controllers, the branding data store, the API, the patients controller and
 * the storage helper. The constructor only stores providers, and nothing is resolved until
 * injectMembers. That method pulls one value per provider in a fixed order and routes each through
 * a public static setter. Those setters can also be called on their own to set a single field
 * without touching the others.
 */
package com.torbevik.ui.main;

import com.torbevik.generated.Api;
import com.torbevik.generated.MainController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.ui.base.branding.IBrandingDataStore;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<IBrandingDataStore> brandingDataStoreProvider;

  private final Provider<Api> apiProvider;

  private final Provider<MainController> controllerProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  /**
   * Every parameter has a distinct type, so a swapped argument fails to compile. The providers are
   * stored without null checks, so a null provider only shows up as a NullPointerException when
   * injectMembers runs.
   */
  public MainPresenter_MembersInjector(Provider<IActionDispatcher> dispatcherProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<IBrandingDataStore> brandingDataStoreProvider, Provider<Api> apiProvider,
      Provider<MainController> controllerProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<StorageHelper> storageHelperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.brandingDataStoreProvider = brandingDataStoreProvider;
    this.apiProvider = apiProvider;
    this.controllerProvider = controllerProvider;
    this.patientsControllerProvider = patientsControllerProvider;
    this.storageHelperProvider = storageHelperProvider;
  }

  /**
   * This static factory returns the same object the constructor builds, but typed as the
   * MembersInjector interface so callers need not name this class.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<IBrandingDataStore> brandingDataStoreProvider, Provider<Api> apiProvider,
      Provider<MainController> controllerProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<StorageHelper> storageHelperProvider) {
    return new MainPresenter_MembersInjector(dispatcherProvider, settingsControllerProvider, brandingDataStoreProvider, apiProvider, controllerProvider, patientsControllerProvider, storageHelperProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Fields are set strictly top to bottom. If any get() throws, the fields above it are already
    // assigned and those below keep their previous values. A null returned by a provider is stored
    // as is.
    injectDispatcher(instance, dispatcherProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectBrandingDataStore(instance, brandingDataStoreProvider.get());
    injectApi(instance, apiProvider.get());
    injectController(instance, controllerProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
  }

  /**
   * This writes the field directly, so MainPresenter must not declare it private. The setter does
   * no null check and overwrites any value already there.
   */
  public static void injectDispatcher(MainPresenter instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectSettingsController(MainPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  public static void injectBrandingDataStore(MainPresenter instance,
      IBrandingDataStore brandingDataStore) {
    instance.brandingDataStore = brandingDataStore;
  }

  public static void injectApi(MainPresenter instance, Api api) {
    instance.api = api;
  }

  public static void injectController(MainPresenter instance, MainController controller) {
    instance.controller = controller;
  }

  public static void injectPatientsController(MainPresenter instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }

  public static void injectStorageHelper(MainPresenter instance, StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }
}
