/*
 * Supplies the controller field of an existing PnSurveyPresenter from a
 * PushNotificationSurveyController provider, with one get per injectMembers call, written through
 * the static injectController.
 */
package com.torbevik.ui.exam.survey.pn_survey;

import com.torbevik.generated.PushNotificationSurveyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PnSurveyPresenter_MembersInjector implements MembersInjector<PnSurveyPresenter> {
  private final Provider<PushNotificationSurveyController> controllerProvider;

  public PnSurveyPresenter_MembersInjector(
      Provider<PushNotificationSurveyController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<PnSurveyPresenter> create(
      Provider<PushNotificationSurveyController> controllerProvider) {
    return new PnSurveyPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(PnSurveyPresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * This is a plain unconditional assignment with no checks: null is stored as given, and any
   * existing value is replaced.
   */
  public static void injectController(PnSurveyPresenter instance,
      PushNotificationSurveyController controller) {
    instance.controller = controller;
  }
}
