/*
 * Assigns a SymptomsSurveyController from a stored provider to an existing
 * SymptomsSurveyPresenter; create and the public constructor are equivalent ways to build this
 * injector.
 */
package com.torbevik.ui.exam.survey.internal_symptoms;

import com.torbevik.generated.SymptomsSurveyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymptomsSurveyPresenter_MembersInjector implements MembersInjector<SymptomsSurveyPresenter> {
  /**
   * The provider is kept rather than resolved up front, so the controller is fetched only when
   * injectMembers runs, once per call, and not when this injector is built.
   */
  private final Provider<SymptomsSurveyController> controllerProvider;

  public SymptomsSurveyPresenter_MembersInjector(
      Provider<SymptomsSurveyController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SymptomsSurveyPresenter> create(
      Provider<SymptomsSurveyController> controllerProvider) {
    return new SymptomsSurveyPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(SymptomsSurveyPresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(SymptomsSurveyPresenter instance,
      SymptomsSurveyController controller) {
    instance.controller = controller;
  }
}
