/*
 * Injects an AmWellCheckVisitCostStep with the shared base-step fields plus an action dispatcher.
 * It reads each of its three providers once per injectMembers call and assigns the results
 * directly to the step's fields.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellCheckVisitCostStep_MembersInjector implements MembersInjector<AmWellCheckVisitCostStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public AmWellCheckVisitCostStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Equivalent to calling the constructor; each call yields a new injector around the same
   * providers.
   */
  public static MembersInjector<AmWellCheckVisitCostStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider) {
    return new AmWellCheckVisitCostStep_MembersInjector(dialogRegistryProvider, contextProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(AmWellCheckVisitCostStep instance) {
    // The order matters only for partial failure: if dispatcherProvider.get() throws, the registry
    // and context provider are already set.
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  /**
   * Usable without an injector instance, and it overwrites whatever dispatcher the step held
   * before.
   */
  public static void injectDispatcher(AmWellCheckVisitCostStep instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
