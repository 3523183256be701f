/*
 * Assigns a CreateOfflineVisitController to the controller field of an existing
 * ConfirmAuthPartnerOrganizationPresenter. The single provider is stored at construction and
 * consulted only when injectMembers runs, which passes its result to the static injectController
 * setter.
 */
package com.torbevik.ui.exam;

import com.torbevik.generated.CreateOfflineVisitController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmAuthPartnerOrganizationPresenter_MembersInjector implements MembersInjector<ConfirmAuthPartnerOrganizationPresenter> {
  private final Provider<CreateOfflineVisitController> controllerProvider;

  public ConfirmAuthPartnerOrganizationPresenter_MembersInjector(
      Provider<CreateOfflineVisitController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ConfirmAuthPartnerOrganizationPresenter> create(
      Provider<CreateOfflineVisitController> controllerProvider) {
    return new ConfirmAuthPartnerOrganizationPresenter_MembersInjector(controllerProvider);
  }

  /**
   * No null check is made on the provided value: a null from the provider leaves the field null,
   * and a null presenter throws NullPointerException.
   */
  @Override
  public void injectMembers(ConfirmAuthPartnerOrganizationPresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ConfirmAuthPartnerOrganizationPresenter instance,
      CreateOfflineVisitController controller) {
    instance.controller = controller;
  }
}
