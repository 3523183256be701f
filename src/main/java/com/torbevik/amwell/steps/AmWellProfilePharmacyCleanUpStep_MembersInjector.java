/*
 * Fills the two base-step fields of an AmWellProfilePharmacyCleanUpStep, the dialog registry and
 * the context provider, by passing both to BasePlatformStep_MembersInjector. This injector sets no
 * other fields, so it defines no static inject methods of its own.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.ui.router.ContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellProfilePharmacyCleanUpStep_MembersInjector implements MembersInjector<AmWellProfilePharmacyCleanUpStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  public AmWellProfilePharmacyCleanUpStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AmWellProfilePharmacyCleanUpStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider) {
    return new AmWellProfilePharmacyCleanUpStep_MembersInjector(dialogRegistryProvider, contextProvider);
  }

  /**
   * Pulls a value from both providers on each call, registry first and then context. A null
   * context provider throws only after the registry field has already been written.
   */
  @Override
  public void injectMembers(AmWellProfilePharmacyCleanUpStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
  }
}
