/*
 * Supplies an existing OutstandingDisclaimerPresenter with seven dependencies taken from providers
 * captured at construction. injectMembers first sets the base presenter's dialog registry through
 * the base injector. It then sets the data store, controller, flow model registry, consumer
 * manager, AmWell manager and dispatcher on the presenter itself. Each of those six is written by
 * a public static setter that does one direct field assignment, so the presenter's fields must be
 * reachable from this package and can also be set one by one without the providers.
 */
package com.torbevik.amwell.ui.terms;

import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.OutstandingDisclaimerController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutstandingDisclaimerPresenter_MembersInjector implements MembersInjector<OutstandingDisclaimerPresenter> {
  /**
   * There are seven providers, one per injected field; none is resolved until injectMembers runs,
   * so building this injector never touches the dependencies themselves.
   */
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<OutstandingDisclaimerController> controllerProvider;

  private final Provider<AndroidFlowModelRegistry> flowModelRegistryProvider;

  private final Provider<AmWellConsumerManager> consumerManagerProvider;

  private final Provider<AmWellManager> amWellManagerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public OutstandingDisclaimerPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<OutstandingDisclaimerController> controllerProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AmWellManager> amWellManagerProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.controllerProvider = controllerProvider;
    this.flowModelRegistryProvider = flowModelRegistryProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.amWellManagerProvider = amWellManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Passes the providers to the constructor unchanged and in the same order, with the data store
   * second, the position it also takes in injectMembers.
   */
  public static MembersInjector<OutstandingDisclaimerPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<OutstandingDisclaimerController> controllerProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AmWellManager> amWellManagerProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    return new OutstandingDisclaimerPresenter_MembersInjector(dialogRegistryProvider, amWellDataStoreProvider, controllerProvider, flowModelRegistryProvider, consumerManagerProvider, amWellManagerProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(OutstandingDisclaimerPresenter instance) {
    // Order matters when a provider fails. If, for example, the flow model registry provider
    // throws, the dialog registry, data store and controller are already set, while the consumer
    // manager, AmWell manager and dispatcher are left as they were.
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectController(instance, controllerProvider.get());
    injectFlowModelRegistry(instance, flowModelRegistryProvider.get());
    injectConsumerManager(instance, consumerManagerProvider.get());
    injectAmWellManager(instance, amWellManagerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  /**
   * Stores the value as passed, null included, overwriting any data store from an earlier
   * injection.
   */
  public static void injectAmWellDataStore(OutstandingDisclaimerPresenter instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }

  public static void injectController(OutstandingDisclaimerPresenter instance,
      OutstandingDisclaimerController controller) {
    instance.controller = controller;
  }

  public static void injectFlowModelRegistry(OutstandingDisclaimerPresenter instance,
      AndroidFlowModelRegistry flowModelRegistry) {
    instance.flowModelRegistry = flowModelRegistry;
  }

  public static void injectConsumerManager(OutstandingDisclaimerPresenter instance,
      AmWellConsumerManager consumerManager) {
    instance.consumerManager = consumerManager;
  }

  public static void injectAmWellManager(OutstandingDisclaimerPresenter instance,
      AmWellManager amWellManager) {
    instance.amWellManager = amWellManager;
  }

  /**
   * Calling this after injectMembers replaces the dispatcher set there; the last write wins.
   */
  public static void injectDispatcher(OutstandingDisclaimerPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
