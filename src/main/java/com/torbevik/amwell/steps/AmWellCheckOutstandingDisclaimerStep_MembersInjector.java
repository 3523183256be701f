/*
 * Injects an AmWellCheckOutstandingDisclaimerStep, which takes no dispatcher; beyond the two
 * base-step fields it receives only an AmWellDataStore. injectMembers reads the three providers in
 * that order, calling get() once on each, and writes each value straight into the step.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.ui.router.ContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellCheckOutstandingDisclaimerStep_MembersInjector implements MembersInjector<AmWellCheckOutstandingDisclaimerStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  /**
   * The three providers are stored without being called, so building the injector does not
   * construct any dependency.
   */
  public AmWellCheckOutstandingDisclaimerStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  public static MembersInjector<AmWellCheckOutstandingDisclaimerStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    return new AmWellCheckOutstandingDisclaimerStep_MembersInjector(dialogRegistryProvider, contextProvider, amWellDataStoreProvider);
  }

  @Override
  public void injectMembers(AmWellCheckOutstandingDisclaimerStep instance) {
    // The base setters run before injectAmWellDataStore. A null instance throws
    // NullPointerException at the first of them, after dialogRegistryProvider.get() has been
    // called.
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  /**
   * Any value given, null included, replaces the field's current value.
   */
  public static void injectAmWellDataStore(AmWellCheckOutstandingDisclaimerStep instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }
}
