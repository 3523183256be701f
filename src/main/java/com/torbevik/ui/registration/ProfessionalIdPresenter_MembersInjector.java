/*
 * Sets a ProfessionalIdPresenter's controller by resolving the stored provider once per
 * injectMembers call and writing the value straight into the field.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.ProfessionalIdController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfessionalIdPresenter_MembersInjector
    implements MembersInjector<ProfessionalIdPresenter> {
  private final Provider<ProfessionalIdController> controllerProvider;

  public ProfessionalIdPresenter_MembersInjector(
      Provider<ProfessionalIdController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ProfessionalIdPresenter> create(
      Provider<ProfessionalIdController> controllerProvider) {
    return new ProfessionalIdPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ProfessionalIdPresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Can be called alone to set the field. The field must be accessible from this package, and a
   * null instance throws NullPointerException.
   */
  public static void injectController(
      ProfessionalIdPresenter instance, ProfessionalIdController controller) {
    instance.controller = controller;
  }
}
