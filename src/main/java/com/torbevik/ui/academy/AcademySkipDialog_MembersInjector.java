/*
 * Gives an AcademySkipDialog its academy controller. The provider passed to the constructor is
 * read in injectMembers, and the result is written straight into the dialog's field, which
 * therefore cannot be private.
 */
package com.torbevik.ui.academy;

import com.torbevik.generated.AcademyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcademySkipDialog_MembersInjector implements MembersInjector<AcademySkipDialog> {
  private final Provider<AcademyController> academyControllerProvider;

  public AcademySkipDialog_MembersInjector(Provider<AcademyController> academyControllerProvider) {
    this.academyControllerProvider = academyControllerProvider;
  }

  public static MembersInjector<AcademySkipDialog> create(
      Provider<AcademyController> academyControllerProvider) {
    // Equivalent to calling the constructor.
    return new AcademySkipDialog_MembersInjector(academyControllerProvider);
  }

  @Override
  public void injectMembers(AcademySkipDialog instance) {
    // get runs each time, so a second injection overwrites the earlier controller.
    injectAcademyController(instance, academyControllerProvider.get());
  }

  public static void injectAcademyController(AcademySkipDialog instance,
      AcademyController academyController) {
    instance.academyController = academyController;
  }
}
