/*
 * Gives an ExternalExamPresenter its action dispatcher, patients controller and exams controller
 * after it is constructed, taking each from a provider stored by the constructor or create.
 * injectMembers fetches and assigns the three in that order through static setters, which callers
 * can also invoke one at a time.
 */
package com.torbevik.ui.external_exam;

import com.torbevik.generated.ExternalExamsController;
import com.torbevik.generated.PatientsController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalExamPresenter_MembersInjector implements MembersInjector<ExternalExamPresenter> {
  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  private final Provider<ExternalExamsController> controllerProvider;

  /**
   * The providers are kept, not resolved, so nothing is fetched until injectMembers runs.
   */
  public ExternalExamPresenter_MembersInjector(Provider<IActionDispatcher> dispatcherProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<ExternalExamsController> controllerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.patientsControllerProvider = patientsControllerProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ExternalExamPresenter> create(
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<ExternalExamsController> controllerProvider) {
    return new ExternalExamPresenter_MembersInjector(dispatcherProvider, patientsControllerProvider, controllerProvider);
  }

  /**
   * Each value is fetched right before its own assignment. If patientsControllerProvider.get()
   * throws, dispatcher is already assigned and controller is left unchanged.
   */
  @Override
  public void injectMembers(ExternalExamPresenter instance) {
    injectDispatcher(instance, dispatcherProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectDispatcher(ExternalExamPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectPatientsController(ExternalExamPresenter instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }

  /**
   * Writes the field directly, replacing any prior value; passing null stores null.
   */
  public static void injectController(ExternalExamPresenter instance,
      ExternalExamsController controller) {
    instance.controller = controller;
  }
}
