/*
 * Injects an AmWellAddSymptomsStep, which needs only a dispatcher on top of the shared base
 * fields. injectMembers reads the three providers in order and stores each result directly in the
 * instance's fields.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellAddSymptomsStep_MembersInjector implements MembersInjector<AmWellAddSymptomsStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public AmWellAddSymptomsStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<AmWellAddSymptomsStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider) {
    return new AmWellAddSymptomsStep_MembersInjector(dialogRegistryProvider, contextProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(AmWellAddSymptomsStep instance) {
    // Reuses the base injector's static setters rather than repeating the assignments, which keeps
    // the base fields' assignment in one place.
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  /**
   * This is static, so a caller holding a ready dispatcher can set the field without building the
   * injector. The value, null included, is stored unchanged.
   */
  public static void injectDispatcher(AmWellAddSymptomsStep instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
