/*
 * Sets up an AmWellBuildVisitStep by assigning its base-step fields through
 * BasePlatformStep_MembersInjector, and then its dispatcher and visit manager through the setters
 * below. The four providers are captured once and read on every injectMembers call, in the order
 * the fields are listed.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellVisitManager;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellBuildVisitStep_MembersInjector implements MembersInjector<AmWellBuildVisitStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AmWellVisitManager> amWellVisitManagerProvider;

  public AmWellBuildVisitStep_MembersInjector(Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellVisitManager> amWellVisitManagerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellVisitManagerProvider = amWellVisitManagerProvider;
  }

  /**
   * Returns a new injector on each call. Two injectors built from the same providers behave the
   * same, since neither keeps any state other than the providers.
   */
  public static MembersInjector<AmWellBuildVisitStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellVisitManager> amWellVisitManagerProvider) {
    return new AmWellBuildVisitStep_MembersInjector(dialogRegistryProvider, contextProvider, dispatcherProvider, amWellVisitManagerProvider);
  }

  @Override
  public void injectMembers(AmWellBuildVisitStep instance) {
    // The base fields come first, so a failure from a later provider leaves these already set on
    // the instance.
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectAmWellVisitManager(instance, amWellVisitManagerProvider.get());
  }

  public static void injectDispatcher(AmWellBuildVisitStep instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  /**
   * This is public and static, so the visit manager can be set on an existing step without any
   * providers, for example from another injector or by hand.
   */
  public static void injectAmWellVisitManager(AmWellBuildVisitStep instance,
      AmWellVisitManager amWellVisitManager) {
    instance.amWellVisitManager = amWellVisitManager;
  }
}
