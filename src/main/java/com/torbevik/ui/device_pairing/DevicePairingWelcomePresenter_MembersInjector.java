/*
 * Gives an existing DevicePairingWelcomePresenter its welcome controller. The injector holds one
 * provider, and each injectMembers call asks it for a value and writes that value straight into
 * the presenter's field through the static setter.
 */
package com.torbevik.ui.device_pairing;

import com.torbevik.generated.PairingWelcomeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePairingWelcomePresenter_MembersInjector implements MembersInjector<DevicePairingWelcomePresenter> {
  private final Provider<PairingWelcomeController> pairingWelcomeControllerProvider;

  public DevicePairingWelcomePresenter_MembersInjector(
      Provider<PairingWelcomeController> pairingWelcomeControllerProvider) {
    this.pairingWelcomeControllerProvider = pairingWelcomeControllerProvider;
  }

  public static MembersInjector<DevicePairingWelcomePresenter> create(
      Provider<PairingWelcomeController> pairingWelcomeControllerProvider) {
    return new DevicePairingWelcomePresenter_MembersInjector(pairingWelcomeControllerProvider);
  }

  /**
   * Calling this again on the same presenter fetches from the provider again and overwrites the
   * field with the new result.
   */
  @Override
  public void injectMembers(DevicePairingWelcomePresenter instance) {
    injectPairingWelcomeController(instance, pairingWelcomeControllerProvider.get());
  }

  public static void injectPairingWelcomeController(DevicePairingWelcomePresenter instance,
      PairingWelcomeController pairingWelcomeController) {
    instance.pairingWelcomeController = pairingWelcomeController;
  }
}
