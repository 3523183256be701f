/*
 * Sets the exam controller on an already-built ExamPresenter, taking the value from a stored
 * provider each time injectMembers runs and writing it through the static setter.
 */
package com.torbevik.ui.exam;

import com.torbevik.generated.ExamController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamPresenter_MembersInjector implements MembersInjector<ExamPresenter> {
  private final Provider<ExamController> examControllerProvider;

  public ExamPresenter_MembersInjector(Provider<ExamController> examControllerProvider) {
    this.examControllerProvider = examControllerProvider;
  }

  public static MembersInjector<ExamPresenter> create(
      Provider<ExamController> examControllerProvider) {
    return new ExamPresenter_MembersInjector(examControllerProvider);
  }

  @Override
  public void injectMembers(ExamPresenter instance) {
    injectExamController(instance, examControllerProvider.get());
  }

  /**
   * The static setter can be called on its own to set the field without going through a provider.
   */
  public static void injectExamController(ExamPresenter instance, ExamController examController) {
    instance.examController = examController;
  }
}
