/*
 * Hands an ExternalExamHomePresenter its exams controller. The stored provider is queried on each
 * injectMembers call, and the result is assigned through the static injectController.
 */
package com.torbevik.ui.external_exam;

import com.torbevik.generated.ExternalExamsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalExamHomePresenter_MembersInjector implements MembersInjector<ExternalExamHomePresenter> {
  /**
   * Kept as a provider, so whether separate presenters receive the same controller depends on the
   * binding behind it, not on this class.
   */
  private final Provider<ExternalExamsController> controllerProvider;

  public ExternalExamHomePresenter_MembersInjector(
      Provider<ExternalExamsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ExternalExamHomePresenter> create(
      Provider<ExternalExamsController> controllerProvider) {
    return new ExternalExamHomePresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ExternalExamHomePresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ExternalExamHomePresenter instance,
      ExternalExamsController controller) {
    instance.controller = controller;
  }
}
