/*
 * Wires six dependencies into an AmWellCreateUpdatePaymentPresenter: the dialog registry, its
 * controller, the data store, the consumer payment manager, the AWSDK instance and the action
 * dispatcher. The constructor captures the providers, and injectMembers then resolves them one at
 * a time. The registry is routed through BasePlatformPresenter_MembersInjector, since that field
 * sits on the base presenter. The remaining five are assigned through the static methods here.
 * Compared with the AmWellPaymentPresenter injector, this one also supplies the data store and the
 * SDK object.
 */
package com.torbevik.amwell.ui.exam.payment;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerPaymentManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AmWellCreateUpdatePaymentController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellCreateUpdatePaymentPresenter_MembersInjector implements MembersInjector<AmWellCreateUpdatePaymentPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<AmWellCreateUpdatePaymentController> controllerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<AmWellConsumerPaymentManager> amWellConsumerPaymentManagerProvider;

  /**
   * Supplies the AWSDK object, which is handed to the presenter's awsdk field unchanged.
   */
  private final Provider<AWSDK> awsdkProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public AmWellCreateUpdatePaymentPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider, 
      Provider<AmWellCreateUpdatePaymentController> controllerProvider, 
      Provider<AmWellDataStore> amWellDataStoreProvider, 
      Provider<AmWellConsumerPaymentManager> amWellConsumerPaymentManagerProvider, 
      Provider<AWSDK> awsdkProvider, 
      Provider<IActionDispatcher> dispatcherProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.controllerProvider = controllerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.amWellConsumerPaymentManagerProvider = amWellConsumerPaymentManagerProvider;
    this.awsdkProvider = awsdkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Argument order must match the constructor's. Because the Provider types are all distinct, a
   * mismatched order fails to compile rather than injecting the wrong value.
   */
  public static MembersInjector<AmWellCreateUpdatePaymentPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider, 
      Provider<AmWellCreateUpdatePaymentController> controllerProvider, 
      Provider<AmWellDataStore> amWellDataStoreProvider, 
      Provider<AmWellConsumerPaymentManager> amWellConsumerPaymentManagerProvider, 
      Provider<AWSDK> awsdkProvider, 
      Provider<IActionDispatcher> dispatcherProvider) {
    return new AmWellCreateUpdatePaymentPresenter_MembersInjector(dialogRegistryProvider, controllerProvider, amWellDataStoreProvider, amWellConsumerPaymentManagerProvider, awsdkProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(AmWellCreateUpdatePaymentPresenter instance) {
    // Six get() calls per injection, run in field order. For example, if the awsdk provider
    // throws, the registry, controller, data store and payment manager are already set, while the
    // dispatcher is left untouched.
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectController(instance, controllerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectAmWellConsumerPaymentManager(instance, amWellConsumerPaymentManagerProvider.get());
    injectAwsdk(instance, awsdkProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectController(AmWellCreateUpdatePaymentPresenter instance,
      AmWellCreateUpdatePaymentController controller) {
    instance.controller = controller;
  }

  public static void injectAmWellDataStore(AmWellCreateUpdatePaymentPresenter instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }

  public static void injectAmWellConsumerPaymentManager(
      AmWellCreateUpdatePaymentPresenter instance,
      AmWellConsumerPaymentManager amWellConsumerPaymentManager) {
    instance.amWellConsumerPaymentManager = amWellConsumerPaymentManager;
  }

  /**
   * Takes the SDK object without any check, so a null from the provider ends up in the field.
   */
  public static void injectAwsdk(AmWellCreateUpdatePaymentPresenter instance, AWSDK awsdk) {
    instance.awsdk = awsdk;
  }

  public static void injectDispatcher(AmWellCreateUpdatePaymentPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
