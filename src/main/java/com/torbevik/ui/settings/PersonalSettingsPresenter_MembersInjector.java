/*
 * Gives an existing PersonalSettingsPresenter its patients controller by reading a stored provider
 * inside injectMembers and assigning the result to the presenter's controller field.
 */
package com.torbevik.ui.settings;

import com.torbevik.generated.PatientsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalSettingsPresenter_MembersInjector implements MembersInjector<PersonalSettingsPresenter> {
  private final Provider<PatientsController> controllerProvider;

  public PersonalSettingsPresenter_MembersInjector(
      Provider<PatientsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<PersonalSettingsPresenter> create(
      Provider<PatientsController> controllerProvider) {
    return new PersonalSettingsPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(PersonalSettingsPresenter instance) {
    // The provider is not read until this call, so the controller field is not set by this class
    // between construction and injection.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(PersonalSettingsPresenter instance,
      PatientsController controller) {
    instance.controller = controller;
  }
}
