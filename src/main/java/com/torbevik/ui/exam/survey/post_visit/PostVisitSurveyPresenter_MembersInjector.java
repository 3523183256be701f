/*
 * Injects the controller into a PostVisitSurveyPresenter, reading it from the stored provider each
 * time injectMembers is called.
 */
package com.torbevik.ui.exam.survey.post_visit;

import com.torbevik.generated.PostVisitSurveyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostVisitSurveyPresenter_MembersInjector implements MembersInjector<PostVisitSurveyPresenter> {
  private final Provider<PostVisitSurveyController> controllerProvider;

  public PostVisitSurveyPresenter_MembersInjector(
      Provider<PostVisitSurveyController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<PostVisitSurveyPresenter> create(
      Provider<PostVisitSurveyController> controllerProvider) {
    return new PostVisitSurveyPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(PostVisitSurveyPresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Static, so a caller already holding a controller can set the field without a provider. The
   * field is written directly, so the presenter must expose it to this package, and a null
   * controller is stored without a check.
   */
  public static void injectController(PostVisitSurveyPresenter instance,
      PostVisitSurveyController controller) {
    instance.controller = controller;
  }
}
