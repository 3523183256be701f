/*
 * Supplies a patient sync service to the dependency graph by calling the module's provide method
 * with four dependencies. get() passes control to provideInstance, which takes one instance from
 * each provider and hands them to the proxy method. The proxy calls the module and rejects a null
 * result. The factory keeps no built service, so every get() resolves all four providers and calls
 * the module again.
 */
package com.torbevik.di.module;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellPatientSyncService;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.generated.PatientsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellPatientSyncServiceFactory implements Factory<AmWellPatientSyncService> {
  /**
   * The module whose provide method builds the result; it is only held here and is not invoked
   * until get() runs.
   */
  private final AmWellModule module;

  /**
   * The providers are stored unresolved, so nothing is created when the factory is constructed;
   * each is asked for a value only inside provideInstance.
   */
  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<AWSDK> awsdkProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  private final Provider<AmWellConsumerManager> consumerManagerProvider;

  public AmWellModule_ProvideAmWellPatientSyncServiceFactory(AmWellModule module,
      Provider<AmWellDataStore> amWellDataStoreProvider, Provider<AWSDK> awsdkProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider) {
    this.module = module;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.awsdkProvider = awsdkProvider;
    this.patientsControllerProvider = patientsControllerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
  }

  @Override
  public AmWellPatientSyncService get() {
    return provideInstance(module, amWellDataStoreProvider, awsdkProvider, patientsControllerProvider, consumerManagerProvider);
  }

  public static AmWellPatientSyncService provideInstance(AmWellModule module,
      Provider<AmWellDataStore> amWellDataStoreProvider, Provider<AWSDK> awsdkProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider) {
    // Java evaluates these arguments left to right, so the providers are resolved in this order:
    // data store, SDK, patients controller, consumer manager. A provider that throws stops the
    // call before the module is reached.
    return proxyProvideAmWellPatientSyncService(module, amWellDataStoreProvider.get(), awsdkProvider.get(), patientsControllerProvider.get(), consumerManagerProvider.get());
  }

  public static AmWellModule_ProvideAmWellPatientSyncServiceFactory create(AmWellModule module,
      Provider<AmWellDataStore> amWellDataStoreProvider, Provider<AWSDK> awsdkProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider) {
    return new AmWellModule_ProvideAmWellPatientSyncServiceFactory(module, amWellDataStoreProvider, awsdkProvider, patientsControllerProvider, consumerManagerProvider);
  }

  public static AmWellPatientSyncService proxyProvideAmWellPatientSyncService(AmWellModule instance,
      AmWellDataStore amWellDataStore, AWSDK awsdk, PatientsController patientsController,
      AmWellConsumerManager consumerManager) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of passing null to injection sites.
    return Preconditions.checkNotNull(instance.provideAmWellPatientSyncService(amWellDataStore, awsdk, patientsController, consumerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
