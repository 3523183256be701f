/*
 * Injects an AmWellUpdateShippingAddressStep with the same five kinds of dependency as the
 * pharmacy-update injector. Here the pharmacy manager comes before the data store in the
 * constructor, in create and in injectMembers. Base-step fields are set through
 * BasePlatformStep_MembersInjector, and the dispatcher, pharmacy manager and data store are set by
 * the static methods here.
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

public final class AmWellUpdateShippingAddressStep_MembersInjector implements MembersInjector<AmWellUpdateShippingAddressStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  public AmWellUpdateShippingAddressStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellPharmacyManagerProvider = amWellPharmacyManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  /**
   * Forwards all five providers by position. The parameter types all differ, so swapping the
   * pharmacy-manager and data-store arguments would fail to compile.
   */
  public static MembersInjector<AmWellUpdateShippingAddressStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    return new AmWellUpdateShippingAddressStep_MembersInjector(dialogRegistryProvider, contextProvider, dispatcherProvider, amWellPharmacyManagerProvider, amWellDataStoreProvider);
  }

  /**
   * Runs get on every provider on each call and assigns the results in the listed order. A failing
   * provider leaves later fields unset for this call.
   */
  @Override
  public void injectMembers(AmWellUpdateShippingAddressStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectAmWellPharmacyManager(instance, amWellPharmacyManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  /**
   * Direct field writes with no null check. The step's fields must be reachable from this package
   * for these assignments to compile.
   */
  public static void injectDispatcher(AmWellUpdateShippingAddressStep instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectAmWellPharmacyManager(AmWellUpdateShippingAddressStep instance,
      AmWellPharmacyManager amWellPharmacyManager) {
    instance.amWellPharmacyManager = amWellPharmacyManager;
  }

  public static void injectAmWellDataStore(AmWellUpdateShippingAddressStep instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }
}
