/*
 * Sets the controller and continue controller fields of an AcademySplashPresenter from two
 * providers kept since construction. Each injectMembers call reads both providers and writes the
 * results through static setters that assign the fields directly.
 */
package com.torbevik.ui.academy;

import com.torbevik.generated.AcademyContinueController;
import com.torbevik.generated.AcademyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcademySplashPresenter_MembersInjector implements MembersInjector<AcademySplashPresenter> {
  private final Provider<AcademyController> controllerProvider;

  /**
   * This is the second constructor argument. Its type differs from the first, so swapped providers
   * fail to compile.
   */
  private final Provider<AcademyContinueController> academyContinueControllerProvider;

  public AcademySplashPresenter_MembersInjector(Provider<AcademyController> controllerProvider,
      Provider<AcademyContinueController> academyContinueControllerProvider) {
    this.controllerProvider = controllerProvider;
    this.academyContinueControllerProvider = academyContinueControllerProvider;
  }

  public static MembersInjector<AcademySplashPresenter> create(
      Provider<AcademyController> controllerProvider,
      Provider<AcademyContinueController> academyContinueControllerProvider) {
    return new AcademySplashPresenter_MembersInjector(controllerProvider, academyContinueControllerProvider);
  }

  @Override
  public void injectMembers(AcademySplashPresenter instance) {
    // The controller goes in first, so a throwing second provider leaves only the controller
    // updated.
    injectController(instance, controllerProvider.get());
    injectAcademyContinueController(instance, academyContinueControllerProvider.get());
  }

  public static void injectController(AcademySplashPresenter instance,
      AcademyController controller) {
    instance.controller = controller;
  }

  /**
   * Plain field write. It can be used without a provider, and null is kept as given.
   */
  public static void injectAcademyContinueController(AcademySplashPresenter instance,
      AcademyContinueController academyContinueController) {
    instance.academyContinueController = academyContinueController;
  }
}
