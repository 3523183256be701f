/*
 * Sets the six injectable fields of an existing AmWellPatientsSyncStep through Dagger's
 * MembersInjector interface. The constructor or create keeps six providers, and injectMembers
 * later pulls one value from each and assigns it. The registry and context go through
 * BasePlatformStep_MembersInjector, and the four step-specific fields go through the static
 * methods at the end of the class. Compared with the mutual-login injector in this package, it has
 * no practice provider manager, Api or PatientsController.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellManager;
import com.torbevik.amwell.core.managers.AmWellPatientSyncService;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.ui.router.ContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellPatientsSyncStep_MembersInjector implements MembersInjector<AmWellPatientsSyncStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<AmWellManager> amWellManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<AmWellConsumerManager> amWellConsumerManagerProvider;

  private final Provider<AmWellPatientSyncService> amWellPatientSyncServiceProvider;

  /**
   * Providers are stored as given and are not called here, so building the injector never asks any
   * provider for a dependency.
   */
  public AmWellPatientsSyncStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellManager> amWellManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<AmWellPatientSyncService> amWellPatientSyncServiceProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.amWellManagerProvider = amWellManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.amWellConsumerManagerProvider = amWellConsumerManagerProvider;
    this.amWellPatientSyncServiceProvider = amWellPatientSyncServiceProvider;
  }

  public static MembersInjector<AmWellPatientsSyncStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellManager> amWellManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<AmWellPatientSyncService> amWellPatientSyncServiceProvider) {
    return new AmWellPatientsSyncStep_MembersInjector(dialogRegistryProvider, contextProvider, amWellManagerProvider, amWellDataStoreProvider, amWellConsumerManagerProvider, amWellPatientSyncServiceProvider);
  }

  /**
   * Calls get on every provider each time it runs, so injecting the same step twice overwrites all
   * six fields with whatever the providers return the second time. Assignment runs top to bottom,
   * so an exception from one provider leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(AmWellPatientsSyncStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectAmWellManager(instance, amWellManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectAmWellConsumerManager(instance, amWellConsumerManagerProvider.get());
    injectAmWellPatientSyncService(instance, amWellPatientSyncServiceProvider.get());
  }

  /**
   * Plain field assignment with no validation, so a null argument is stored as null. The step's
   * field must be visible from this package.
   */
  public static void injectAmWellManager(AmWellPatientsSyncStep instance,
      AmWellManager amWellManager) {
    instance.amWellManager = amWellManager;
  }

  public static void injectAmWellDataStore(AmWellPatientsSyncStep instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }

  public static void injectAmWellConsumerManager(AmWellPatientsSyncStep instance,
      AmWellConsumerManager amWellConsumerManager) {
    instance.amWellConsumerManager = amWellConsumerManager;
  }

  public static void injectAmWellPatientSyncService(AmWellPatientsSyncStep instance,
      AmWellPatientSyncService amWellPatientSyncService) {
    instance.amWellPatientSyncService = amWellPatientSyncService;
  }
}
