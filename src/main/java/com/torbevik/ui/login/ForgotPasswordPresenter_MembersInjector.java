/*
 * Sets the dispatcher and login controller fields of a ForgotPasswordPresenter from two providers
 * held by this injector. injectMembers calls each provider once and assigns its result through a
 * static setter.
 */
package com.torbevik.ui.login;

import com.torbevik.generated.LoginController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_MembersInjector implements MembersInjector<ForgotPasswordPresenter> {
  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<LoginController> controllerProvider;

  public ForgotPasswordPresenter_MembersInjector(Provider<IActionDispatcher> dispatcherProvider,
      Provider<LoginController> controllerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.controllerProvider = controllerProvider;
  }

  /**
   * Same as the constructor but returned as the MembersInjector interface, with the dispatcher
   * provider first and the login controller provider second.
   */
  public static MembersInjector<ForgotPasswordPresenter> create(
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<LoginController> controllerProvider) {
    return new ForgotPasswordPresenter_MembersInjector(dispatcherProvider, controllerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordPresenter instance) {
    injectDispatcher(instance, dispatcherProvider.get());
    injectController(instance, controllerProvider.get());
  }

  /**
   * Assigns the field directly, so the field cannot be private in the presenter; a null instance
   * throws NullPointerException.
   */
  public static void injectDispatcher(ForgotPasswordPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectController(ForgotPasswordPresenter instance,
      LoginController controller) {
    instance.controller = controller;
  }
}
