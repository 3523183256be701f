/*
 * Injects an AmWellVerifyLocationStep from two providers. The DialogStepRegistry provider feeds
 * two fields: the base-step dialog registry, set through BasePlatformStep_MembersInjector, and the
 * step's own dialogStepRegistry field, set by the static method here.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.ui.router.ContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellVerifyLocationStep_MembersInjector implements MembersInjector<AmWellVerifyLocationStep> {
  private final Provider<DialogStepRegistry> dialogStepRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  public AmWellVerifyLocationStep_MembersInjector(
      Provider<DialogStepRegistry> dialogStepRegistryProvider,
      Provider<ContextProvider> contextProvider) {
    this.dialogStepRegistryProvider = dialogStepRegistryProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AmWellVerifyLocationStep> create(
      Provider<DialogStepRegistry> dialogStepRegistryProvider,
      Provider<ContextProvider> contextProvider) {
    return new AmWellVerifyLocationStep_MembersInjector(dialogStepRegistryProvider, contextProvider);
  }

  @Override
  public void injectMembers(AmWellVerifyLocationStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogStepRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    // Calls get a second time instead of reusing the value passed to the base-step injector. The
    // two fields hold the same registry only if the provider returns a shared instance; otherwise
    // each gets a separate one.
    injectDialogStepRegistry(instance, dialogStepRegistryProvider.get());
  }

  /**
   * Assigns the step's own registry field directly and stores null if given null.
   */
  public static void injectDialogStepRegistry(AmWellVerifyLocationStep instance,
      DialogStepRegistry dialogStepRegistry) {
    instance.dialogStepRegistry = dialogStepRegistry;
  }
}
