/*
 * Sets the controller field of an existing CancelledVisitMessagePresenter from a
 * CancelledVisitSurveyController provider; injectMembers fetches the value and the static
 * injectController writes it.
 */
package com.torbevik.ui.exam.survey.cancelled_visit;

import com.torbevik.generated.CancelledVisitSurveyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelledVisitMessagePresenter_MembersInjector implements MembersInjector<CancelledVisitMessagePresenter> {
  private final Provider<CancelledVisitSurveyController> controllerProvider;

  public CancelledVisitMessagePresenter_MembersInjector(
      Provider<CancelledVisitSurveyController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<CancelledVisitMessagePresenter> create(
      Provider<CancelledVisitSurveyController> controllerProvider) {
    return new CancelledVisitMessagePresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(CancelledVisitMessagePresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CancelledVisitMessagePresenter instance,
      CancelledVisitSurveyController controller) {
    // There is no null check: a null controller is stored as given, a null instance fails here
    // with a NullPointerException, and the field must be visible from this package.
    instance.controller = controller;
  }
}
