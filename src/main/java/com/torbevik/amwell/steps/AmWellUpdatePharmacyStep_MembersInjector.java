/*
 * Supplies an AmWellUpdatePharmacyStep with five injected dependencies. Providers captured at
 * construction are read only when injectMembers runs. The dialog registry and context provider go
 * to the base-step fields through BasePlatformStep_MembersInjector. The action dispatcher, data
 * store and pharmacy manager are written by the static methods in this class.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellPharmacyManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellUpdatePharmacyStep_MembersInjector implements MembersInjector<AmWellUpdatePharmacyStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider;

  /**
   * Keeps the providers without calling or null-checking them. Any problem with a provider appears
   * only at injection time.
   */
  public AmWellUpdatePharmacyStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.amWellPharmacyManagerProvider = amWellPharmacyManagerProvider;
  }

  public static MembersInjector<AmWellUpdatePharmacyStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider) {
    return new AmWellUpdatePharmacyStep_MembersInjector(dialogRegistryProvider, contextProvider, dispatcherProvider, amWellDataStoreProvider, amWellPharmacyManagerProvider);
  }

  /**
   * Assigns in this order: base fields, then dispatcher, data store and pharmacy manager, each
   * from a fresh get. If a provider throws, the fields after it keep whatever values they held
   * before the call.
   */
  @Override
  public void injectMembers(AmWellUpdatePharmacyStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectAmWellPharmacyManager(instance, amWellPharmacyManagerProvider.get());
  }

  /**
   * The static setters write straight into the step's fields and can be called alone to set a
   * single dependency. They store null as given.
   */
  public static void injectDispatcher(AmWellUpdatePharmacyStep instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectAmWellDataStore(AmWellUpdatePharmacyStep instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }

  public static void injectAmWellPharmacyManager(AmWellUpdatePharmacyStep instance,
      AmWellPharmacyManager amWellPharmacyManager) {
    instance.amWellPharmacyManager = amWellPharmacyManager;
  }
}
