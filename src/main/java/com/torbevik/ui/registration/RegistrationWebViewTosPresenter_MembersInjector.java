/*
 * Gives a RegistrationWebViewTosPresenter its controller. The provider is stored at construction,
 * and injectMembers calls its get once and passes the result to the static setter.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.RegistrationWebViewTosController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationWebViewTosPresenter_MembersInjector
    implements MembersInjector<RegistrationWebViewTosPresenter> {
  private final Provider<RegistrationWebViewTosController> controllerProvider;

  public RegistrationWebViewTosPresenter_MembersInjector(
      Provider<RegistrationWebViewTosController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<RegistrationWebViewTosPresenter> create(
      Provider<RegistrationWebViewTosController> controllerProvider) {
    return new RegistrationWebViewTosPresenter_MembersInjector(controllerProvider);
  }

  /**
   * Calling this again fetches from the provider again and replaces the field. A provider that
   * throws leaves the field as it was.
   */
  @Override
  public void injectMembers(RegistrationWebViewTosPresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(
      RegistrationWebViewTosPresenter instance, RegistrationWebViewTosController controller) {
    instance.controller = controller;
  }
}
