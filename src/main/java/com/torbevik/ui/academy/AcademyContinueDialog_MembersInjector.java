/*
 * Sets the academy controller and continue controller fields of an AcademyContinueDialog from two
 * providers kept since construction. On each call, injectMembers reads both providers and hands
 * the values to static setters that assign the fields directly, so neither field can be private.
 */
package com.torbevik.ui.academy;

import com.torbevik.generated.AcademyContinueController;
import com.torbevik.generated.AcademyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcademyContinueDialog_MembersInjector implements MembersInjector<AcademyContinueDialog> {
  private final Provider<AcademyController> academyControllerProvider;

  private final Provider<AcademyContinueController> academyContinueControllerProvider;

  public AcademyContinueDialog_MembersInjector(
      Provider<AcademyController> academyControllerProvider,
      Provider<AcademyContinueController> academyContinueControllerProvider) {
    this.academyControllerProvider = academyControllerProvider;
    this.academyContinueControllerProvider = academyContinueControllerProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor. The provider types differ, so
   * swapping them fails to compile.
   */
  public static MembersInjector<AcademyContinueDialog> create(
      Provider<AcademyController> academyControllerProvider,
      Provider<AcademyContinueController> academyContinueControllerProvider) {
    return new AcademyContinueDialog_MembersInjector(academyControllerProvider, academyContinueControllerProvider);
  }

  @Override
  public void injectMembers(AcademyContinueDialog instance) {
    // The academy controller is set first. If the second provider throws, only that first field
    // has changed.
    injectAcademyController(instance, academyControllerProvider.get());
    injectAcademyContinueController(instance, academyContinueControllerProvider.get());
  }

  public static void injectAcademyController(AcademyContinueDialog instance,
      AcademyController academyController) {
    instance.academyController = academyController;
  }

  /**
   * A repeated call overwrites the field, and null is stored as is.
   */
  public static void injectAcademyContinueController(AcademyContinueDialog instance,
      AcademyContinueController academyContinueController) {
    instance.academyContinueController = academyContinueController;
  }
}
