/*
 * Sets the one controller field of an AcademyCongratsPresenter from a provider kept since
 * construction, using a static setter that assigns the field directly.
 */
package com.torbevik.ui.academy;

import com.torbevik.generated.AcademyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcademyCongratsPresenter_MembersInjector implements MembersInjector<AcademyCongratsPresenter> {
  private final Provider<AcademyController> controllerProvider;

  public AcademyCongratsPresenter_MembersInjector(
      Provider<AcademyController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<AcademyCongratsPresenter> create(
      Provider<AcademyController> controllerProvider) {
    return new AcademyCongratsPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(AcademyCongratsPresenter instance) {
    // The provider is asked on every call, so injecting the same presenter again replaces the
    // field.
    injectController(instance, controllerProvider.get());
  }

  /**
   * Can be used alone without a provider, and null is stored unchanged.
   */
  public static void injectController(AcademyCongratsPresenter instance,
      AcademyController controller) {
    instance.controller = controller;
  }
}
