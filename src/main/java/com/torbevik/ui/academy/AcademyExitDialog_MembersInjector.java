/*
 * Sets the academy controller field of an AcademyExitDialog from a provider kept since
 * construction. The static setter assigns the field directly, so the field cannot be private.
 */
package com.torbevik.ui.academy;

import com.torbevik.generated.AcademyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcademyExitDialog_MembersInjector implements MembersInjector<AcademyExitDialog> {
  private final Provider<AcademyController> academyControllerProvider;

  public AcademyExitDialog_MembersInjector(Provider<AcademyController> academyControllerProvider) {
    this.academyControllerProvider = academyControllerProvider;
  }

  public static MembersInjector<AcademyExitDialog> create(
      Provider<AcademyController> academyControllerProvider) {
    return new AcademyExitDialog_MembersInjector(academyControllerProvider);
  }

  @Override
  public void injectMembers(AcademyExitDialog instance) {
    // The provider is queried on every call, so re-injection replaces the field.
    injectAcademyController(instance, academyControllerProvider.get());
  }

  /**
   * Can be called alone with any value, including null.
   */
  public static void injectAcademyController(AcademyExitDialog instance,
      AcademyController academyController) {
    instance.academyController = academyController;
  }
}
