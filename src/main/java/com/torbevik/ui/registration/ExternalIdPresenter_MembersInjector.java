/*
 * Sets an ExternalIdPresenter's controller from a stored provider, calling get once per
 * injectMembers call and assigning the result straight into the field.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.ExternalIdController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalIdPresenter_MembersInjector
    implements MembersInjector<ExternalIdPresenter> {
  private final Provider<ExternalIdController> controllerProvider;

  public ExternalIdPresenter_MembersInjector(
      Provider<ExternalIdController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  /**
   * Static factory equivalent to the constructor; the provider is kept, not resolved.
   */
  public static MembersInjector<ExternalIdPresenter> create(
      Provider<ExternalIdController> controllerProvider) {
    return new ExternalIdPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ExternalIdPresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Direct field write, so the presenter's field must stay non-private.
   */
  public static void injectController(
      ExternalIdPresenter instance, ExternalIdController controller) {
    instance.controller = controller;
  }
}
