/*
 * Fills the dependency fields of an AmWellChooseStatePresenter that already exists, taking one
 * object from each of six providers held since construction. injectMembers first sets the dialog
 * registry declared on the base presenter, through the base injector. It then sets the five fields
 * declared on the presenter itself, each through a static setter that other code can also call.
 * Those fields are written directly, so they must be visible within this package.
 */
package com.torbevik.amwell.ui.profile.state;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AmWellChooseStateController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellChooseStatePresenter_MembersInjector implements MembersInjector<AmWellChooseStatePresenter> {
  /**
   * Providers are kept rather than resolved objects, so each injectMembers call asks each one
   * afresh; whether two presenters share a manager depends on the provider's own scoping.
   */
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<AmWellChooseStateController> controllerProvider;

  private final Provider<AmWellManager> amWellManagerProvider;

  private final Provider<AmWellConsumerManager> amWellConsumerManagerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  public AmWellChooseStatePresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellChooseStateController> controllerProvider,
      Provider<AmWellManager> amWellManagerProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.controllerProvider = controllerProvider;
    this.amWellManagerProvider = amWellManagerProvider;
    this.amWellConsumerManagerProvider = amWellConsumerManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  /**
   * Static factory that passes the six providers to the constructor in the same order; no provider
   * is called until injectMembers runs.
   */
  public static MembersInjector<AmWellChooseStatePresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellChooseStateController> controllerProvider,
      Provider<AmWellManager> amWellManagerProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    return new AmWellChooseStatePresenter_MembersInjector(dialogRegistryProvider, controllerProvider, amWellManagerProvider, amWellConsumerManagerProvider, dispatcherProvider, amWellDataStoreProvider);
  }

  @Override
  public void injectMembers(AmWellChooseStatePresenter instance) {
    // Values are fetched and stored one at a time in this order. If a provider throws, the fields
    // before it stay set and the ones after it keep whatever they held before.
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectController(instance, controllerProvider.get());
    injectAmWellManager(instance, amWellManagerProvider.get());
    injectAmWellConsumerManager(instance, amWellConsumerManagerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  /**
   * Plain field write with no null check: a null controller is stored as given and replaces any
   * earlier value.
   */
  public static void injectController(AmWellChooseStatePresenter instance,
      AmWellChooseStateController controller) {
    instance.controller = controller;
  }

  public static void injectAmWellManager(AmWellChooseStatePresenter instance,
      AmWellManager amWellManager) {
    instance.amWellManager = amWellManager;
  }

  public static void injectAmWellConsumerManager(AmWellChooseStatePresenter instance,
      AmWellConsumerManager amWellConsumerManager) {
    instance.amWellConsumerManager = amWellConsumerManager;
  }

  public static void injectDispatcher(AmWellChooseStatePresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectAmWellDataStore(AmWellChooseStatePresenter instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }
}
