/*
 * Fills the dispatcher and controller fields of an ExamForwardSentPresenter that already exists,
 * using two Provider objects kept from construction. A caller builds the injector through create
 * or the constructor, then calls injectMembers once the presenter object is available. Each call
 * pulls one value from each provider and writes it straight into the matching field.
 */
package com.torbevik.ui.offline_exam;

import com.torbevik.generated.ExamForwardSentController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamForwardSentPresenter_MembersInjector implements MembersInjector<ExamForwardSentPresenter> {
  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<ExamForwardSentController> controllerProvider;

  public ExamForwardSentPresenter_MembersInjector(Provider<IActionDispatcher> dispatcherProvider,
      Provider<ExamForwardSentController> controllerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ExamForwardSentPresenter> create(
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ExamForwardSentController> controllerProvider) {
    return new ExamForwardSentPresenter_MembersInjector(dispatcherProvider, controllerProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(ExamForwardSentPresenter instance) {
    // The dispatcher is set before the controller, so if controllerProvider.get() throws, the
    // presenter keeps the new dispatcher but its controller stays unchanged.
    injectDispatcher(instance, dispatcherProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectDispatcher(ExamForwardSentPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectController(ExamForwardSentPresenter instance,
      ExamForwardSentController controller) {
    instance.controller = controller;
  }
}
