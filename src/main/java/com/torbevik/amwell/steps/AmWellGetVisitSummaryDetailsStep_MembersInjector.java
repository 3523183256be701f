/*
 * Writes five dependencies into a constructed visit-summary step: a dialog registry, a context
 * provider, a dispatcher, a consumer manager and a data store. The constructor or create captures
 * one provider per dependency. injectMembers then calls get() on each in a fixed order and passes
 * every value to its setter. The first two setters live in BasePlatformStep_MembersInjector. The
 * other three are static methods here that assign package-visible fields of the instance by name,
 * so renaming one of those fields in the step breaks this class.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellGetVisitSummaryDetailsStep_MembersInjector implements MembersInjector<AmWellGetVisitSummaryDetailsStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  /**
   * Resolved anew on every injectMembers call, so repeated injection can yield a different manager
   * if the binding hands out new instances.
   */
  private final Provider<AmWellConsumerManager> amWellConsumerManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  public AmWellGetVisitSummaryDetailsStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    // Stored without checks; a null provider surfaces as a NullPointerException only when
    // injectMembers reaches it.
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellConsumerManagerProvider = amWellConsumerManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  public static MembersInjector<AmWellGetVisitSummaryDetailsStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    return new AmWellGetVisitSummaryDetailsStep_MembersInjector(dialogRegistryProvider, contextProvider, dispatcherProvider, amWellConsumerManagerProvider, amWellDataStoreProvider);
  }

  @Override
  public void injectMembers(AmWellGetVisitSummaryDetailsStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    // The shared fields are already set at this point; a get() that throws from here on leaves the
    // remaining fields unassigned.
    injectDispatcher(instance, dispatcherProvider.get());
    injectAmWellConsumerManager(instance, amWellConsumerManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  public static void injectDispatcher(AmWellGetVisitSummaryDetailsStep instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectAmWellConsumerManager(AmWellGetVisitSummaryDetailsStep instance,
      AmWellConsumerManager amWellConsumerManager) {
    // Overwrites any earlier manager, so calling injectMembers again replaces all five fields.
    instance.amWellConsumerManager = amWellConsumerManager;
  }

  public static void injectAmWellDataStore(AmWellGetVisitSummaryDetailsStep instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }
}
