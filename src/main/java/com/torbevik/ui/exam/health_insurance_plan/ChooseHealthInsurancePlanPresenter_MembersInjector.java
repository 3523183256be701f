/*
 * Fills the controller field of an already constructed ChooseHealthInsurancePlanPresenter. The
 * constructor or create keeps a provider, injectMembers pulls one controller from it, and the
 * static injectController does the plain field write.
 */
package com.torbevik.ui.exam.health_insurance_plan;

import com.torbevik.generated.ChooseHealthInsurancePlanController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseHealthInsurancePlanPresenter_MembersInjector implements MembersInjector<ChooseHealthInsurancePlanPresenter> {
  private final Provider<ChooseHealthInsurancePlanController> controllerProvider;

  public ChooseHealthInsurancePlanPresenter_MembersInjector(
      Provider<ChooseHealthInsurancePlanController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ChooseHealthInsurancePlanPresenter> create(
      Provider<ChooseHealthInsurancePlanController> controllerProvider) {
    return new ChooseHealthInsurancePlanPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ChooseHealthInsurancePlanPresenter instance) {
    // Each injection makes one get call, so two presenters share a controller only if the
    // provider's binding returns the same object each time.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ChooseHealthInsurancePlanPresenter instance,
      ChooseHealthInsurancePlanController controller) {
    instance.controller = controller;
  }
}
