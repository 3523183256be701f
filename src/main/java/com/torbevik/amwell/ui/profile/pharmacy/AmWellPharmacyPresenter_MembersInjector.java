/*
 * Supplies an existing AmWellPharmacyPresenter with seven dependencies, among them the pharmacy
 * manager, an Android location manager, a settings controller, a context provider and the data
 * store. The providers are captured once in the constructor. Each injectMembers call then asks
 * every provider for a value and passes it to a matching static setter: the dialog registry
 * through the BasePlatformPresenter injector and the other six through setters declared in this
 * file. Those setters are public and static, so any one field can be set on its own without an
 * injector instance.
 */
package com.torbevik.amwell.ui.profile.pharmacy;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellPharmacyManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.core.location.AndroidLocationManager;
import com.torbevik.generated.AmWellPharmacyController;
import com.torbevik.generated.SettingsController;
import com.torbevik.ui.router.ContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellPharmacyPresenter_MembersInjector implements MembersInjector<AmWellPharmacyPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<AmWellPharmacyController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider;

  private final Provider<AndroidLocationManager> locationManagerProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  /**
   * The parameter order matches the order in which injectMembers fills the fields. The providers
   * are stored without being called, so no dependency is requested until injection.
   */
  public AmWellPharmacyPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellPharmacyController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider,
      Provider<AndroidLocationManager> locationManagerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.controllerProvider = controllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.amWellPharmacyManagerProvider = amWellPharmacyManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.contextProvider = contextProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  /**
   * Only forwards to the constructor, keeping the same parameter order; each call builds a new
   * injector.
   */
  public static MembersInjector<AmWellPharmacyPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellPharmacyController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider,
      Provider<AndroidLocationManager> locationManagerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    return new AmWellPharmacyPresenter_MembersInjector(dialogRegistryProvider, controllerProvider, settingsControllerProvider, amWellPharmacyManagerProvider, locationManagerProvider, contextProvider, amWellDataStoreProvider);
  }

  @Override
  public void injectMembers(AmWellPharmacyPresenter instance) {
// The base-class field is set before the six fields of this class. Every get() is repeated on each
// call, so injecting two presenters asks each provider twice. An exception part way through leaves
// the later fields unassigned.
BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectController(instance, controllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectAmWellPharmacyManager(instance, amWellPharmacyManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  public static void injectController(AmWellPharmacyPresenter instance,
      AmWellPharmacyController controller) {
    instance.controller = controller;
  }

  public static void injectSettingsController(AmWellPharmacyPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  public static void injectAmWellPharmacyManager(AmWellPharmacyPresenter instance,
      AmWellPharmacyManager amWellPharmacyManager) {
    instance.amWellPharmacyManager = amWellPharmacyManager;
  }

  public static void injectLocationManager(AmWellPharmacyPresenter instance,
      AndroidLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * In this presenter the context provider is a field of AmWellPharmacyPresenter itself and is set
   * by this file's setter rather than by a base-class injector. The direct write needs the field
   * to be visible from this package.
   */
  public static void injectContextProvider(AmWellPharmacyPresenter instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  /**
   * No null check: a null value from the provider is stored unchanged, and a null instance throws
   * NullPointerException at the assignment.
   */
  public static void injectAmWellDataStore(AmWellPharmacyPresenter instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }
}
