/*
 * Gives a PostVisitSurveyMessagePresenter its controller after the presenter is constructed. The
 * constructor and create only store the provider, and the controller is fetched when injectMembers
 * runs.
 */
package com.torbevik.ui.exam.survey.post_visit;

import com.torbevik.generated.PostVisitSurveyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostVisitSurveyMessagePresenter_MembersInjector implements MembersInjector<PostVisitSurveyMessagePresenter> {
  private final Provider<PostVisitSurveyController> controllerProvider;

  public PostVisitSurveyMessagePresenter_MembersInjector(
      Provider<PostVisitSurveyController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<PostVisitSurveyMessagePresenter> create(
      Provider<PostVisitSurveyController> controllerProvider) {
    return new PostVisitSurveyMessagePresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(PostVisitSurveyMessagePresenter instance) {
    // Calls get() once per call and assigns the result straight into the field, replacing any
    // earlier value; a null instance throws NullPointerException at the assignment.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(PostVisitSurveyMessagePresenter instance,
      PostVisitSurveyController controller) {
    instance.controller = controller;
  }
}
