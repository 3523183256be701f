/*
 * Gives a NewPatientPresenter its controller by calling the stored provider's get during
 * injectMembers and writing the value directly into the field.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.NewPatientController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPatientPresenter_MembersInjector
    implements MembersInjector<NewPatientPresenter> {
  private final Provider<NewPatientController> controllerProvider;

  public NewPatientPresenter_MembersInjector(
      Provider<NewPatientController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<NewPatientPresenter> create(
      Provider<NewPatientController> controllerProvider) {
    return new NewPatientPresenter_MembersInjector(controllerProvider);
  }

  /**
   * Each call fetches a value from the provider again and overwrites the field. Whether that is
   * the same object every time depends on the binding.
   */
  @Override
  public void injectMembers(NewPatientPresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(
      NewPatientPresenter instance, NewPatientController controller) {
    instance.controller = controller;
  }
}
