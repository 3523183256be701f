/*
 * Injects four dependencies into an existing matchmaking step. The stored providers are resolved
 * on every injectMembers call. The dialog registry and context go through
 * BasePlatformStep_MembersInjector, and the dispatcher and visit manager go through the two static
 * setters here, which assign the instance's fields directly. Unlike the visit-context step, no
 * data store is injected.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellVisitManager;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellMatchmakingStep_MembersInjector implements MembersInjector<AmWellMatchmakingStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  /**
   * Resolved on each injection, so the manager given to a step depends on the provider's binding,
   * not on this injector.
   */
  private final Provider<AmWellVisitManager> amWellVisitManagerProvider;

  public AmWellMatchmakingStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellVisitManager> amWellVisitManagerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellVisitManagerProvider = amWellVisitManagerProvider;
  }

  public static MembersInjector<AmWellMatchmakingStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellVisitManager> amWellVisitManagerProvider) {
    return new AmWellMatchmakingStep_MembersInjector(dialogRegistryProvider, contextProvider, dispatcherProvider, amWellVisitManagerProvider);
  }

  @Override
  public void injectMembers(AmWellMatchmakingStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    // Written last; if an earlier get() throws, the visit manager field keeps its previous value.
    injectAmWellVisitManager(instance, amWellVisitManagerProvider.get());
  }

  public static void injectDispatcher(AmWellMatchmakingStep instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectAmWellVisitManager(AmWellMatchmakingStep instance,
      AmWellVisitManager amWellVisitManager) {
    // Can be called on its own to swap in a different manager; nothing checks for null.
    instance.amWellVisitManager = amWellVisitManager;
  }
}
