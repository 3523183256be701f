/*
 * Fills the dependency fields of an AmWellAddServiceKeyStep through the dagger.MembersInjector
 * contract. Five providers are captured at construction, and injectMembers pulls one value from
 * each. It hands the first two values to BasePlatformStep_MembersInjector, so the inherited dialog
 * registry and context provider are set by the base class's own injector. It then writes the
 * step's three own fields through the static inject methods. Those static methods also let a
 * caller set a single field from an already built value, without going through the providers.
 */
package com.torbevik.amwell.steps.add_service_key;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellAddServiceKeyStep_MembersInjector implements MembersInjector<AmWellAddServiceKeyStep> {
  /**
   * Providers are stored rather than resolved, so values are fetched only when injectMembers runs,
   * not when the injector is built.
   */
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<AmWellConsumerManager> amWellConsumerManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public AmWellAddServiceKeyStep_MembersInjector(Provider<DialogStepRegistry> dialogRegistryProvider, 
      Provider<ContextProvider> contextProvider, 
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider, 
      Provider<AmWellDataStore> amWellDataStoreProvider, 
      Provider<IActionDispatcher> dispatcherProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.amWellConsumerManagerProvider = amWellConsumerManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<AmWellAddServiceKeyStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider, 
      Provider<ContextProvider> contextProvider, 
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider, 
      Provider<AmWellDataStore> amWellDataStoreProvider, 
      Provider<IActionDispatcher> dispatcherProvider) {
    return new AmWellAddServiceKeyStep_MembersInjector(dialogRegistryProvider, contextProvider, amWellConsumerManagerProvider, amWellDataStoreProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(AmWellAddServiceKeyStep instance) {
    // Base class fields are written first, then the step's own. If a get() call throws, the fields
    // assigned before it stay set and the later ones keep their previous values.
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectAmWellConsumerManager(instance, amWellConsumerManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectAmWellConsumerManager(AmWellAddServiceKeyStep instance,
      AmWellConsumerManager amWellConsumerManager) {
    // Plain field assignment with no null check, so a null returned by the provider is stored as
    // is.
    instance.amWellConsumerManager = amWellConsumerManager;
  }

  public static void injectAmWellDataStore(AmWellAddServiceKeyStep instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }

  public static void injectDispatcher(AmWellAddServiceKeyStep instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
