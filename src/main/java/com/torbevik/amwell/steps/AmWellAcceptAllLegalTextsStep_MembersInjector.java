/*
 * Supplies an AmWellAcceptAllLegalTextsStep with its four dependencies. The two base-step fields
 * are set through BasePlatformStep_MembersInjector's static methods, and then an action dispatcher
 * and an AmWellManager are set through this class's own methods. The providers are fixed at
 * construction and read only when injectMembers runs, so one injector can fill many step
 * instances, each getting whatever the providers return at that moment.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellManager;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellAcceptAllLegalTextsStep_MembersInjector implements MembersInjector<AmWellAcceptAllLegalTextsStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AmWellManager> amWellManagerProvider;

  public AmWellAcceptAllLegalTextsStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellManager> amWellManagerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellManagerProvider = amWellManagerProvider;
  }

  /**
   * Does the same as the constructor, but returns the injector typed as MembersInjector.
   */
  public static MembersInjector<AmWellAcceptAllLegalTextsStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellManager> amWellManagerProvider) {
    return new AmWellAcceptAllLegalTextsStep_MembersInjector(dialogRegistryProvider, contextProvider, dispatcherProvider, amWellManagerProvider);
  }

  @Override
  public void injectMembers(AmWellAcceptAllLegalTextsStep instance) {
    // The base-class fields are set first, so the step already has its registry and context
    // provider before the dispatcher and manager are assigned. Each get() is called exactly once
    // per injectMembers call.
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectAmWellManager(instance, amWellManagerProvider.get());
  }

  public static void injectDispatcher(AmWellAcceptAllLegalTextsStep instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectAmWellManager(AmWellAcceptAllLegalTextsStep instance,
      AmWellManager amWellManager) {
    instance.amWellManager = amWellManager;
  }
}
