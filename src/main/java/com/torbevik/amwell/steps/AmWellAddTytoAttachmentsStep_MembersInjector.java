/*
 * Fills an AmWellAddTytoAttachmentsStep with five dependencies: the base-step registry and context
 * provider, then a dispatcher, a data store and an exam manager. injectMembers walks the providers
 * in that fixed order, calling get() once on each and passing the value to a static setter that
 * writes the matching field. Because the fields are written directly, they must stay reachable
 * from this package; making one private would stop the assignment from compiling.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellExamManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellAddTytoAttachmentsStep_MembersInjector implements MembersInjector<AmWellAddTytoAttachmentsStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<AmWellExamManager> amWellExamManagerProvider;

  /**
   * Each Provider is kept, not its value, so nothing is fetched until injectMembers runs.
   */
  public AmWellAddTytoAttachmentsStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellExamManager> amWellExamManagerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.amWellExamManagerProvider = amWellExamManagerProvider;
  }

  public static MembersInjector<AmWellAddTytoAttachmentsStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellExamManager> amWellExamManagerProvider) {
    return new AmWellAddTytoAttachmentsStep_MembersInjector(dialogRegistryProvider, contextProvider, dispatcherProvider, amWellDataStoreProvider, amWellExamManagerProvider);
  }

  @Override
  public void injectMembers(AmWellAddTytoAttachmentsStep instance) {
    // If a provider's get() throws, the fields set before it remain assigned and the later ones
    // stay as they were, so the step is left partly filled.
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectAmWellExamManager(instance, amWellExamManagerProvider.get());
  }

  public static void injectDispatcher(AmWellAddTytoAttachmentsStep instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  /**
   * Stores the data store as given, so a null argument ends up in the field. A null instance
   * throws NullPointerException.
   */
  public static void injectAmWellDataStore(AmWellAddTytoAttachmentsStep instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }

  public static void injectAmWellExamManager(AmWellAddTytoAttachmentsStep instance,
      AmWellExamManager amWellExamManager) {
    instance.amWellExamManager = amWellExamManager;
  }
}
