/*
 * Sets the four dependencies of an AmWellPaymentPresenter: the dialog registry, its payment
 * controller, the consumer payment manager and the action dispatcher. injectMembers resolves the
 * providers held since construction. It passes the registry to
 * BasePlatformPresenter_MembersInjector because that field is declared on the base presenter. It
 * writes the other three with the static methods below, which callers can also use to set one
 * field from a ready value.
 */
package com.torbevik.amwell.ui.exam.payment;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerPaymentManager;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AmWellPaymentController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellPaymentPresenter_MembersInjector implements MembersInjector<AmWellPaymentPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<AmWellPaymentController> controllerProvider;

  private final Provider<AmWellConsumerPaymentManager> amWellConsumerPaymentManagerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public AmWellPaymentPresenter_MembersInjector(Provider<DialogStepRegistry> dialogRegistryProvider, 
      Provider<AmWellPaymentController> controllerProvider, 
      Provider<AmWellConsumerPaymentManager> amWellConsumerPaymentManagerProvider, 
      Provider<IActionDispatcher> dispatcherProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.controllerProvider = controllerProvider;
    this.amWellConsumerPaymentManagerProvider = amWellConsumerPaymentManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<AmWellPaymentPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider, 
      Provider<AmWellPaymentController> controllerProvider, 
      Provider<AmWellConsumerPaymentManager> amWellConsumerPaymentManagerProvider, 
      Provider<IActionDispatcher> dispatcherProvider) {
    return new AmWellPaymentPresenter_MembersInjector(dialogRegistryProvider, controllerProvider, amWellConsumerPaymentManagerProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(AmWellPaymentPresenter instance) {
    // Registry first, then controller, manager and dispatcher. If one get() throws, the fields set
    // before it keep their new values and the remaining ones stay as they were.
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectController(instance, controllerProvider.get());
    injectAmWellConsumerPaymentManager(instance, amWellConsumerPaymentManagerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectController(AmWellPaymentPresenter instance,
      AmWellPaymentController controller) {
    instance.controller = controller;
  }

  public static void injectAmWellConsumerPaymentManager(AmWellPaymentPresenter instance,
      AmWellConsumerPaymentManager amWellConsumerPaymentManager) {
    // Direct assignment, so the field must be visible from this package for the write to compile.
    instance.amWellConsumerPaymentManager = amWellConsumerPaymentManager;
  }

  public static void injectDispatcher(AmWellPaymentPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
