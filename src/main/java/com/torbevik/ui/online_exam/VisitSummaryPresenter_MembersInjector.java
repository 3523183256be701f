/*
 * Wires an OnlineSessionController and an action dispatcher into an existing
 * VisitSummaryPresenter. The two providers are kept from construction, and injectMembers takes one
 * value from each, controller first and then dispatcher, writing them directly into the
 * presenter's fields.
 */
package com.torbevik.ui.online_exam;

import com.torbevik.generated.OnlineSessionController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitSummaryPresenter_MembersInjector implements MembersInjector<VisitSummaryPresenter> {
  private final Provider<OnlineSessionController> controllerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  /**
   * Accepts the providers without checks; a null provider fails only when injectMembers calls
   * get() on it.
   */
  public VisitSummaryPresenter_MembersInjector(
      Provider<OnlineSessionController> controllerProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    this.controllerProvider = controllerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<VisitSummaryPresenter> create(
      Provider<OnlineSessionController> controllerProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    return new VisitSummaryPresenter_MembersInjector(controllerProvider, dispatcherProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(VisitSummaryPresenter instance) {
    injectController(instance, controllerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  /**
   * Usable alone to set the controller on a presenter without any provider; the assignment
   * overwrites any earlier value.
   */
  public static void injectController(VisitSummaryPresenter instance,
      OnlineSessionController controller) {
    instance.controller = controller;
  }

  public static void injectDispatcher(VisitSummaryPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
