/*
 * Puts a CancelledVisitSurveyController into an existing CancelledVisitSurveyPresenter; the held
 * provider is read once per injectMembers call, and the result passes through injectController.
 */
package com.torbevik.ui.exam.survey.cancelled_visit;

import com.torbevik.generated.CancelledVisitSurveyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelledVisitSurveyPresenter_MembersInjector implements MembersInjector<CancelledVisitSurveyPresenter> {
  private final Provider<CancelledVisitSurveyController> controllerProvider;

  public CancelledVisitSurveyPresenter_MembersInjector(
      Provider<CancelledVisitSurveyController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<CancelledVisitSurveyPresenter> create(
      Provider<CancelledVisitSurveyController> controllerProvider) {
    return new CancelledVisitSurveyPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(CancelledVisitSurveyPresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Being static, this lets code that already holds a controller, such as a test, set the field
   * without building a provider; the write is unconditional and replaces any earlier value.
   */
  public static void injectController(CancelledVisitSurveyPresenter instance,
      CancelledVisitSurveyController controller) {
    instance.controller = controller;
  }
}
