/*
 * Sets the single controller field of a WelcomeExclusiveStatePresenter from one Dagger provider.
 * injectMembers fetches the value and passes it to the static setter.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.WelcomeExclusiveStateController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeExclusiveStatePresenter_MembersInjector implements MembersInjector<WelcomeExclusiveStatePresenter> {
  private final Provider<WelcomeExclusiveStateController> controllerProvider;

  public WelcomeExclusiveStatePresenter_MembersInjector(
      Provider<WelcomeExclusiveStateController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<WelcomeExclusiveStatePresenter> create(
      Provider<WelcomeExclusiveStateController> controllerProvider) {
    return new WelcomeExclusiveStatePresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(WelcomeExclusiveStatePresenter instance) {
    // One get() per call; calling injectMembers again fetches once more and replaces the
    // controller already on the presenter.
    injectController(instance, controllerProvider.get());
  }

  /**
   * Usable on its own to place a controller on a presenter without a provider; a null argument is
   * stored unchanged.
   */
  public static void injectController(
      WelcomeExclusiveStatePresenter instance,
      WelcomeExclusiveStateController controller) {
    instance.controller = controller;
  }
}
