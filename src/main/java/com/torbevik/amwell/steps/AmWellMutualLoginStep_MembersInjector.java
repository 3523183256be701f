/*
 * Fills the dependency fields of an AmWellMutualLoginStep that already exists, through Dagger's
 * MembersInjector interface. Nine providers are captured once, by the constructor or by create.
 * Each injectMembers call then asks every provider for a value and writes it into the step. The
 * dialog registry and context provider go to the base-step fields through
 * BasePlatformStep_MembersInjector, and the seven step-specific fields are set by this class's
 * static inject methods. The provider fields are final, so the only state held between calls is
 * that fixed provider set.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellManager;
import com.torbevik.amwell.core.managers.AmWellPatientSyncService;
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.generated.Api;
import com.torbevik.generated.PatientsController;
import com.torbevik.ui.router.ContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellMutualLoginStep_MembersInjector implements MembersInjector<AmWellMutualLoginStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<AmWellManager> amWellManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<AmWellConsumerManager> amWellConsumerManagerProvider;

  private final Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider;

  private final Provider<Api> apiProvider;

  private final Provider<AmWellPatientSyncService> amWellPatientSyncServiceProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider surfaces
   * only later, as a NullPointerException when injectMembers calls get on it.
   */
  public AmWellMutualLoginStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellManager> amWellManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider,
      Provider<Api> apiProvider,
      Provider<AmWellPatientSyncService> amWellPatientSyncServiceProvider,
      Provider<PatientsController> patientsControllerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.amWellManagerProvider = amWellManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.amWellConsumerManagerProvider = amWellConsumerManagerProvider;
    this.amWellPracticeProviderManagerProvider = amWellPracticeProviderManagerProvider;
    this.apiProvider = apiProvider;
    this.amWellPatientSyncServiceProvider = amWellPatientSyncServiceProvider;
    this.patientsControllerProvider = patientsControllerProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it typed as a MembersInjector. All
   * nine arguments are passed by position, and each has a distinct Provider type, so a reordered
   * call fails to compile rather than mixing up dependencies.
   */
  public static MembersInjector<AmWellMutualLoginStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellManager> amWellManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider,
      Provider<Api> apiProvider,
      Provider<AmWellPatientSyncService> amWellPatientSyncServiceProvider,
      Provider<PatientsController> patientsControllerProvider) {
    return new AmWellMutualLoginStep_MembersInjector(dialogRegistryProvider, contextProvider, amWellManagerProvider, amWellDataStoreProvider, amWellConsumerManagerProvider, amWellPracticeProviderManagerProvider, apiProvider, amWellPatientSyncServiceProvider, patientsControllerProvider);
  }

  /**
   * Each call invokes get on all nine providers afresh, so whether the step receives new or shared
   * objects depends on each provider, not on this code. Fields are written one at a time,
   * base-step fields first. If a get throws, the fields assigned before it keep their new values
   * and the later ones stay as they were.
   */
  @Override
  public void injectMembers(AmWellMutualLoginStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    // The step-specific fields go through the public static methods below, which can also be
    // called on their own to set a single field without touching the rest.
    injectAmWellManager(instance, amWellManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectAmWellConsumerManager(instance, amWellConsumerManagerProvider.get());
    injectAmWellPracticeProviderManager(instance, amWellPracticeProviderManagerProvider.get());
    injectApi(instance, apiProvider.get());
    injectAmWellPatientSyncService(instance, amWellPatientSyncServiceProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
  }

  /**
   * Each static injector assigns the field directly with no copy or null check, so a null argument
   * is stored as null. The direct write compiles only because the step's field is not private and
   * the step is in this package.
   */
  public static void injectAmWellManager(AmWellMutualLoginStep instance,
      AmWellManager amWellManager) {
    instance.amWellManager = amWellManager;
  }

  public static void injectAmWellDataStore(AmWellMutualLoginStep instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }

  public static void injectAmWellConsumerManager(AmWellMutualLoginStep instance,
      AmWellConsumerManager amWellConsumerManager) {
    instance.amWellConsumerManager = amWellConsumerManager;
  }

  public static void injectAmWellPracticeProviderManager(AmWellMutualLoginStep instance,
      AmWellPracticeProviderManager amWellPracticeProviderManager) {
    instance.amWellPracticeProviderManager = amWellPracticeProviderManager;
  }

  public static void injectApi(AmWellMutualLoginStep instance, Api api) {
    instance.api = api;
  }

  public static void injectAmWellPatientSyncService(AmWellMutualLoginStep instance,
      AmWellPatientSyncService amWellPatientSyncService) {
    instance.amWellPatientSyncService = amWellPatientSyncService;
  }

  public static void injectPatientsController(AmWellMutualLoginStep instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }
}
