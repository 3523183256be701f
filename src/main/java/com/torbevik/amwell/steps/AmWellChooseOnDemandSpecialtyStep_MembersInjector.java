/*
 * Fills an AmWellChooseOnDemandSpecialtyStep with five dependencies: the base-step dialog registry
 * and context provider, then a dispatcher, an AmWellPracticeProviderManager and an
 * AmWellDataStore. The constructor only stores the providers. Each injectMembers call asks every
 * provider once, in that order, and passes the values to static setters that assign the step's
 * fields. The setters are public, so the fields can also be set one at a time without the
 * providers.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellChooseOnDemandSpecialtyStep_MembersInjector implements MembersInjector<AmWellChooseOnDemandSpecialtyStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  /**
   * Arguments are kept as given. A null provider is not rejected here and fails with
   * NullPointerException only when injectMembers calls get() on it.
   */
  public AmWellChooseOnDemandSpecialtyStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellPracticeProviderManagerProvider = amWellPracticeProviderManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  public static MembersInjector<AmWellChooseOnDemandSpecialtyStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    return new AmWellChooseOnDemandSpecialtyStep_MembersInjector(dialogRegistryProvider, contextProvider, dispatcherProvider, amWellPracticeProviderManagerProvider, amWellDataStoreProvider);
  }

  @Override
  public void injectMembers(AmWellChooseOnDemandSpecialtyStep instance) {
    // With five providers, a failure at the fourth (the practice provider manager) leaves the
    // first three fields set and the data store untouched.
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectAmWellPracticeProviderManager(instance, amWellPracticeProviderManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  public static void injectDispatcher(AmWellChooseOnDemandSpecialtyStep instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  /**
   * Writes the field even when the step already holds a manager, so calling it after injectMembers
   * replaces the injected one.
   */
  public static void injectAmWellPracticeProviderManager(
      AmWellChooseOnDemandSpecialtyStep instance,
      AmWellPracticeProviderManager amWellPracticeProviderManager) {
    instance.amWellPracticeProviderManager = amWellPracticeProviderManager;
  }

  public static void injectAmWellDataStore(AmWellChooseOnDemandSpecialtyStep instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }
}
