/*
 * Gives a CustomFieldPresenter its CustomFieldsController by fetching it from the stored provider
 * during injectMembers. Nothing is fetched when the injector is built.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.CustomFieldsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFieldPresenter_MembersInjector
    implements MembersInjector<CustomFieldPresenter> {
  private final Provider<CustomFieldsController> controllerProvider;

  public CustomFieldPresenter_MembersInjector(
      Provider<CustomFieldsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<CustomFieldPresenter> create(
      Provider<CustomFieldsController> controllerProvider) {
    return new CustomFieldPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(CustomFieldPresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Writes the field directly, so the presenter's controller field cannot be private. A null
   * instance throws NullPointerException.
   */
  public static void injectController(
      CustomFieldPresenter instance, CustomFieldsController controller) {
    instance.controller = controller;
  }
}
