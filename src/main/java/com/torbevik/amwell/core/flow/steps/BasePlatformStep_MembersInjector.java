/*
 * Fills the two fields shared by every BasePlatformStep subclass, the dialog registry and the
 * context provider, by pulling one value from each held Provider and assigning it straight into
 * the step. The static inject methods carry the assignments, so injectors for subclasses can reuse
 * them to set these base fields before setting their own.
 */
package com.torbevik.amwell.core.flow.steps;

import com.torbevik.ui.router.ContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePlatformStep_MembersInjector implements MembersInjector<BasePlatformStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  public BasePlatformStep_MembersInjector(Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BasePlatformStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider) {
    return new BasePlatformStep_MembersInjector(dialogRegistryProvider, contextProvider);
  }

  @Override
  public void injectMembers(BasePlatformStep instance) {
    // The registry goes in before the context provider. A null instance throws
    // NullPointerException in the first assignment, after dialogRegistryProvider.get() has already
    // run.
    injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectContextProvider(instance, contextProvider.get());
  }

  public static void injectDialogRegistry(BasePlatformStep instance,
      DialogStepRegistry dialogRegistry) {
    instance.dialogRegistry = dialogRegistry;
  }

  public static void injectContextProvider(BasePlatformStep instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }
}
