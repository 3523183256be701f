/*
 * Injects a SymptomsSurveyController into the controller field of an existing
 * SymptomsMessagePresenter, reading the provider held since construction each time injectMembers
 * runs.
 */
package com.torbevik.ui.exam.survey.internal_symptoms;

import com.torbevik.generated.SymptomsSurveyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymptomsMessagePresenter_MembersInjector implements MembersInjector<SymptomsMessagePresenter> {
  private final Provider<SymptomsSurveyController> controllerProvider;

  public SymptomsMessagePresenter_MembersInjector(
      Provider<SymptomsSurveyController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SymptomsMessagePresenter> create(
      Provider<SymptomsSurveyController> controllerProvider) {
    return new SymptomsMessagePresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(SymptomsMessagePresenter instance) {
    // If get throws, the exception propagates and the presenter's field keeps its previous value,
    // because the write happens only after get returns.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(SymptomsMessagePresenter instance,
      SymptomsSurveyController controller) {
    instance.controller = controller;
  }
}
