/*
 * Injects the three dependencies of the current-consumer step. A dialog registry and a context
 * provider are set through BasePlatformStep_MembersInjector, and a data store is set through this
 * class's one static setter. Each injectMembers call resolves all three providers again and writes
 * them into the given instance in that order.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.ui.router.ContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellGetCurrentConsumerStep_MembersInjector implements MembersInjector<AmWellGetCurrentConsumerStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  /**
   * The only provider specific to this step; the other two feed the shared helpers.
   */
  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  public AmWellGetCurrentConsumerStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  public static MembersInjector<AmWellGetCurrentConsumerStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    return new AmWellGetCurrentConsumerStep_MembersInjector(dialogRegistryProvider, contextProvider, amWellDataStoreProvider);
  }

  @Override
  public void injectMembers(AmWellGetCurrentConsumerStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    // Runs after the shared fields, so by the time the data store is written, the registry and
    // context are already in place.
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  public static void injectAmWellDataStore(AmWellGetCurrentConsumerStep instance,
      AmWellDataStore amWellDataStore) {
    // Assigns the field directly, and can be called on its own to replace the data store without a
    // provider.
    instance.amWellDataStore = amWellDataStore;
  }
}
