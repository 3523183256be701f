/*
 * Completes an existing visit-context step by writing five dependencies into it. Providers for the
 * dialog registry, context, dispatcher, visit manager and data store are stored when the injector
 * is built and resolved each time injectMembers runs. The first two values go through
 * BasePlatformStep_MembersInjector's helpers. The remaining three are set by static methods here
 * that assign the instance's fields in place. These setters can also be called directly, one at a
 * time, with values that never came from a provider.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellVisitManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellGetVisitContextStep_MembersInjector implements MembersInjector<AmWellGetVisitContextStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  /**
   * Resolved per injection, so each step instance gets whatever the provider's binding returns at
   * that moment.
   */
  private final Provider<AmWellVisitManager> amWellVisitManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  public AmWellGetVisitContextStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellVisitManager> amWellVisitManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellVisitManagerProvider = amWellVisitManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  public static MembersInjector<AmWellGetVisitContextStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellVisitManager> amWellVisitManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    // Equivalent to the public constructor, giving callers a static way to build the injector.
    return new AmWellGetVisitContextStep_MembersInjector(dialogRegistryProvider, contextProvider, dispatcherProvider, amWellVisitManagerProvider, amWellDataStoreProvider);
  }

  @Override
  public void injectMembers(AmWellGetVisitContextStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    // Dispatcher, visit manager and data store are read in this order; a provider that throws
    // leaves the later fields as they were.
    injectDispatcher(instance, dispatcherProvider.get());
    injectAmWellVisitManager(instance, amWellVisitManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  public static void injectDispatcher(AmWellGetVisitContextStep instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectAmWellVisitManager(AmWellGetVisitContextStep instance,
      AmWellVisitManager amWellVisitManager) {
    // Replaces any visit manager already in the field; a null argument is stored unchanged.
    instance.amWellVisitManager = amWellVisitManager;
  }

  public static void injectAmWellDataStore(AmWellGetVisitContextStep instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }
}
