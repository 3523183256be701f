/*
 * Injects a DebugSettingsPresenter's SettingsController, StorageHelper and IActionDispatcher by
 * field assignment under Dagger's MembersInjector contract. The three providers are stored at
 * construction. Each injectMembers call resolves them in turn and hands the results to static
 * setters, which callers may also use directly with values they already hold.
 */
package com.torbevik.ui.debug;

import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugSettingsPresenter_MembersInjector implements MembersInjector<DebugSettingsPresenter> {
  private final Provider<SettingsController> controllerProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public DebugSettingsPresenter_MembersInjector(Provider<SettingsController> controllerProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    this.controllerProvider = controllerProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<DebugSettingsPresenter> create(
      Provider<SettingsController> controllerProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    return new DebugSettingsPresenter_MembersInjector(controllerProvider, storageHelperProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(DebugSettingsPresenter instance) {
    // Resolution runs controller, storage helper, then dispatcher. Each get() is evaluated just
    // before its setter, so an exception leaves the later fields as they were.
    injectController(instance, controllerProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectController(DebugSettingsPresenter instance,
      SettingsController controller) {
    instance.controller = controller;
  }

  public static void injectStorageHelper(DebugSettingsPresenter instance,
      StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }

  public static void injectDispatcher(DebugSettingsPresenter instance,
      IActionDispatcher dispatcher) {
    // The dispatcher field has the IActionDispatcher interface type, so any implementation the
    // provider returns is accepted, and no null check is made.
    instance.dispatcher = dispatcher;
  }
}
