/*
 * Completes a WhatToDoNextPresenter by writing five dependencies into its fields: the dispatcher,
 * the main controller, the device and pairing controllers, and the settings controller. Providers
 * are captured once in the constructor and queried on each injectMembers call. Each call makes one
 * get() per field and passes the result to the matching static setter.
 */
package com.torbevik.ui.main;

import com.torbevik.generated.DeviceController;
import com.torbevik.generated.DevicePairingController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.WhatToDoController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhatToDoNextPresenter_MembersInjector implements MembersInjector<WhatToDoNextPresenter> {
  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<WhatToDoController> controllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePairingController> pairingControllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  /**
   * Only stores references and queries no provider here, so building the injector triggers no
   * get() on any dependency.
   */
  public WhatToDoNextPresenter_MembersInjector(Provider<IActionDispatcher> dispatcherProvider,
      Provider<WhatToDoController> controllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePairingController> pairingControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.controllerProvider = controllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.pairingControllerProvider = pairingControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  public static MembersInjector<WhatToDoNextPresenter> create(
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<WhatToDoController> controllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePairingController> pairingControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    // Equivalent to calling the constructor, but exposed as a factory so callers receive the
    // interface type.
    return new WhatToDoNextPresenter_MembersInjector(dispatcherProvider, controllerProvider, deviceControllerProvider, pairingControllerProvider, settingsControllerProvider);
  }

  @Override
  public void injectMembers(WhatToDoNextPresenter instance) {
    // This order decides which fields are already set if a later provider fails. For example, a
    // throw from the pairing provider leaves the dispatcher, controller and device controller
    // assigned but the settings controller untouched.
    injectDispatcher(instance, dispatcherProvider.get());
    injectController(instance, controllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectPairingController(instance, pairingControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  public static void injectDispatcher(WhatToDoNextPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectController(WhatToDoNextPresenter instance,
      WhatToDoController controller) {
    instance.controller = controller;
  }

  public static void injectDeviceController(WhatToDoNextPresenter instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  /**
   * Like the other setters, this one is public and static, so one field can be replaced on an
   * existing presenter without running the full injection.
   */
  public static void injectPairingController(WhatToDoNextPresenter instance,
      DevicePairingController pairingController) {
    instance.pairingController = pairingController;
  }

  public static void injectSettingsController(WhatToDoNextPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
