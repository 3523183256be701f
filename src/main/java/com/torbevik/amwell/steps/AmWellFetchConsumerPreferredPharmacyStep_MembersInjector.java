/*
 * Supplies an AmWellFetchConsumerPreferredPharmacyStep with the two base-step fields, a
 * dispatcher, an AmWellPharmacyManager and an AmWellDataStore. injectMembers pulls one value from
 * each held provider, in that order, and passes it to a static setter that writes the matching
 * field. The base fields go through BasePlatformStep_MembersInjector, so their assignment is
 * shared with the other step injectors. The direct writes require each field to be visible from
 * this package.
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

public final class AmWellFetchConsumerPreferredPharmacyStep_MembersInjector implements MembersInjector<AmWellFetchConsumerPreferredPharmacyStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  /**
   * Only references are stored, and no provider is called until injectMembers, so one injector can
   * serve many step instances.
   */
  public AmWellFetchConsumerPreferredPharmacyStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellPharmacyManagerProvider = amWellPharmacyManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  public static MembersInjector<AmWellFetchConsumerPreferredPharmacyStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    return new AmWellFetchConsumerPreferredPharmacyStep_MembersInjector(dialogRegistryProvider, contextProvider, dispatcherProvider, amWellPharmacyManagerProvider, amWellDataStoreProvider);
  }

  @Override
  public void injectMembers(AmWellFetchConsumerPreferredPharmacyStep instance) {
    // Each get() happens once per injected step, so injecting two steps calls every provider
    // twice. Whether the steps then share objects depends on what the providers return.
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectAmWellPharmacyManager(instance, amWellPharmacyManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  public static void injectDispatcher(AmWellFetchConsumerPreferredPharmacyStep instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  /**
   * Assigns the manager as passed, null included. A null instance throws NullPointerException.
   */
  public static void injectAmWellPharmacyManager(AmWellFetchConsumerPreferredPharmacyStep instance,
      AmWellPharmacyManager amWellPharmacyManager) {
    instance.amWellPharmacyManager = amWellPharmacyManager;
  }

  /**
   * Can also be called after injectMembers, in which case it replaces the injected data store.
   */
  public static void injectAmWellDataStore(AmWellFetchConsumerPreferredPharmacyStep instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }
}
