/*
 * Supplies a PlayerActivity with its DeviceController field by calling the stored provider's get
 * once per injectMembers call and assigning the result directly.
 */
package com.torbevik.ui.player;

import com.torbevik.generated.DeviceController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<DeviceController> deviceControllerProvider;

  public PlayerActivity_MembersInjector(Provider<DeviceController> deviceControllerProvider) {
    this.deviceControllerProvider = deviceControllerProvider;
  }

  public static MembersInjector<PlayerActivity> create(
      Provider<DeviceController> deviceControllerProvider) {
    return new PlayerActivity_MembersInjector(deviceControllerProvider);
  }

  /**
   * A second call fetches again and replaces the field. A null activity throws
   * NullPointerException after get has already run.
   */
  @Override
  public void injectMembers(PlayerActivity instance) {
    injectDeviceController(instance, deviceControllerProvider.get());
  }

  public static void injectDeviceController(
      PlayerActivity instance, DeviceController deviceController) {
    instance.deviceController = deviceController;
  }
}
