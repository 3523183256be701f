/*
 * Injects five dependencies into an existing instance of the telehealth-id consumer step. The
 * providers are captured at construction and only read when injectMembers runs, which calls get()
 * on each one in turn and hands the result to a setter. The first two values go through
 * BasePlatformStep_MembersInjector. The consumer manager, data store and dispatcher go through the
 * static setters here, each of which assigns one field of the instance directly. The dispatcher is
 * read last, following the constructor's parameter order.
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

public final class AmWellGetConsumerWithTelehealthIdStep_MembersInjector implements MembersInjector<AmWellGetConsumerWithTelehealthIdStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  /**
   * get() on this provider runs once per injectMembers call, so two injected instances may receive
   * the same manager or different ones, depending on its binding.
   */
  private final Provider<AmWellConsumerManager> consumerManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public AmWellGetConsumerWithTelehealthIdStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<AmWellGetConsumerWithTelehealthIdStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    // Equivalent to the public constructor, so callers can build the injector either way.
    return new AmWellGetConsumerWithTelehealthIdStep_MembersInjector(dialogRegistryProvider, contextProvider, consumerManagerProvider, amWellDataStoreProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(AmWellGetConsumerWithTelehealthIdStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    // Each get() result is written before the next provider is asked, so a failure in one leaves
    // the earlier fields assigned.
    injectConsumerManager(instance, consumerManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectConsumerManager(AmWellGetConsumerWithTelehealthIdStep instance,
      AmWellConsumerManager consumerManager) {
    instance.consumerManager = consumerManager;
  }

  public static void injectAmWellDataStore(AmWellGetConsumerWithTelehealthIdStep instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }

  public static void injectDispatcher(AmWellGetConsumerWithTelehealthIdStep instance,
      IActionDispatcher dispatcher) {
    // Overwrites any value already in the field, so calling injectMembers twice replaces all five
    // dependencies.
    instance.dispatcher = dispatcher;
  }
}
