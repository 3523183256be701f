/*
 * Fills a TytoDisclaimerPresenter with a controller, a dispatcher and a flow model registry from
 * providers held since construction. Unlike the other presenter injectors here, injectMembers
 * calls no base injector and sets no dialog registry, so nothing in this class fills a field the
 * presenter may inherit. Each static setter performs one direct assignment, so the fields must be
 * package-visible.
 */
package com.torbevik.amwell.ui.terms;

import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;
import com.torbevik.generated.ValidateApprovedEulaController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TytoDisclaimerPresenter_MembersInjector implements MembersInjector<TytoDisclaimerPresenter> {
  private final Provider<ValidateApprovedEulaController> controllerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AndroidFlowModelRegistry> flowModelRegistryProvider;

  public TytoDisclaimerPresenter_MembersInjector(
      Provider<ValidateApprovedEulaController> controllerProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider) {
    this.controllerProvider = controllerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.flowModelRegistryProvider = flowModelRegistryProvider;
  }

  /**
   * Passes the three providers to the constructor in the same order.
   */
  public static MembersInjector<TytoDisclaimerPresenter> create(
      Provider<ValidateApprovedEulaController> controllerProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider) {
    return new TytoDisclaimerPresenter_MembersInjector(controllerProvider, dispatcherProvider, flowModelRegistryProvider);
  }

  @Override
  public void injectMembers(TytoDisclaimerPresenter instance) {
    // Fields are set in controller, dispatcher, registry order. A throw from the dispatcher
    // provider leaves the controller set and the other two unchanged.
    injectController(instance, controllerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectFlowModelRegistry(instance, flowModelRegistryProvider.get());
  }

  public static void injectController(TytoDisclaimerPresenter instance,
      ValidateApprovedEulaController controller) {
    instance.controller = controller;
  }

  public static void injectDispatcher(TytoDisclaimerPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectFlowModelRegistry(TytoDisclaimerPresenter instance,
      AndroidFlowModelRegistry flowModelRegistry) {
    instance.flowModelRegistry = flowModelRegistry;
  }
}
