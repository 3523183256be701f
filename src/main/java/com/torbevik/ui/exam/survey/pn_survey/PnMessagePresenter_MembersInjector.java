/*
 * Writes a PushNotificationSurveyController into an existing PnMessagePresenter; injectMembers
 * draws one value from the stored provider and hands the assignment to injectController.
 */
package com.torbevik.ui.exam.survey.pn_survey;

import com.torbevik.generated.PushNotificationSurveyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PnMessagePresenter_MembersInjector implements MembersInjector<PnMessagePresenter> {
  private final Provider<PushNotificationSurveyController> controllerProvider;

  public PnMessagePresenter_MembersInjector(
      Provider<PushNotificationSurveyController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<PnMessagePresenter> create(
      Provider<PushNotificationSurveyController> controllerProvider) {
    return new PnMessagePresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(PnMessagePresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(PnMessagePresenter instance,
      PushNotificationSurveyController controller) {
    // Calling injectMembers again on the same presenter overwrites this field with whatever the
    // provider returns next; there is no null check.
    instance.controller = controller;
  }
}
