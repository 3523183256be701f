/*
 * Fills the dependencies of an already-built shipping-address step instance from five providers.
 * The constructor or create stores the providers, and each injectMembers call asks every provider
 * for a value and writes it into the instance. The dialog registry and the context provider go
 * through BasePlatformStep_MembersInjector's static helpers. The other three go through this
 * class's own static setters, which assign package-visible fields directly and can also be called
 * alone to set one field without any provider.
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

public final class AmWellFetchConsumerShippingAddressStep_MembersInjector implements MembersInjector<AmWellFetchConsumerShippingAddressStep> {
  /**
   * The providers are kept unresolved, so get() runs anew on each injectMembers call, and the
   * value returned depends on how each provider is bound.
   */
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  public AmWellFetchConsumerShippingAddressStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    // Providers are stored as given; a null one only fails, with a NullPointerException, when
    // injectMembers calls get() on it.
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellPharmacyManagerProvider = amWellPharmacyManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  public static MembersInjector<AmWellFetchConsumerShippingAddressStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellPharmacyManager> amWellPharmacyManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    // Does the same as the public constructor, giving callers a static way to build the injector.
    return new AmWellFetchConsumerShippingAddressStep_MembersInjector(dialogRegistryProvider, contextProvider, dispatcherProvider, amWellPharmacyManagerProvider, amWellDataStoreProvider);
  }

  @Override
  public void injectMembers(AmWellFetchConsumerShippingAddressStep instance) {
    // Shared values come first, then this step's own. If a get() throws, fields assigned before it
    // stay set and later ones keep their prior values.
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectAmWellPharmacyManager(instance, amWellPharmacyManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  public static void injectDispatcher(AmWellFetchConsumerShippingAddressStep instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectAmWellPharmacyManager(AmWellFetchConsumerShippingAddressStep instance,
      AmWellPharmacyManager amWellPharmacyManager) {
    instance.amWellPharmacyManager = amWellPharmacyManager;
  }

  public static void injectAmWellDataStore(AmWellFetchConsumerShippingAddressStep instance,
      AmWellDataStore amWellDataStore) {
    // A null argument is stored as is, and nothing here checks it.
    instance.amWellDataStore = amWellDataStore;
  }
}
