/*
 * Injects an AmWellInsertSubscribersDetailsPresenter, which inherits from
 * AmWellInsuranceBasePresenter. The dialog registry is set through
 * BasePlatformPresenter_MembersInjector. The five insurance-base fields are set by calling
 * AmWellInsuranceBasePresenter_MembersInjector's static setters one by one. Only the controller is
 * set through this class's own setter. Because of this layering, a field added to the insurance
 * base presenter's injector has to be added here as well.
 */
package com.torbevik.amwell.ui.insurer;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellInsurerManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AmWellInsertSubscribersDetailsController;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellInsertSubscribersDetailsPresenter_MembersInjector implements MembersInjector<AmWellInsertSubscribersDetailsPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<AmWellInsurerManager> awInsurerManagerProvider;

  private final Provider<AmWellConsumerManager> consumerManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  /**
   * This is the only Provider for a field declared on this presenter; the other six are for fields
   * declared on its base classes.
   */
  private final Provider<AmWellInsertSubscribersDetailsController> controllerProvider;

  public AmWellInsertSubscribersDetailsPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellInsurerManager> awInsurerManagerProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellInsertSubscribersDetailsController> controllerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.awInsurerManagerProvider = awInsurerManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.controllerProvider = controllerProvider;
  }

  /**
   * Same argument order as the constructor. Every Provider type differs, so a reordering mistake
   * is caught at compile time.
   */
  public static MembersInjector<AmWellInsertSubscribersDetailsPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellInsurerManager> awInsurerManagerProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellInsertSubscribersDetailsController> controllerProvider) {
    return new AmWellInsertSubscribersDetailsPresenter_MembersInjector(dialogRegistryProvider, dispatcherProvider, contextProvider, awInsurerManagerProvider, consumerManagerProvider, amWellDataStoreProvider, controllerProvider);
  }

  /**
   * Calls the base injector's static setters instead of its injectMembers. This avoids creating a
   * second injector, but every base field must be listed here, and any field left out stays unset.
   */
  @Override
  public void injectMembers(AmWellInsertSubscribersDetailsPresenter instance) {
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectContextProvider(instance, contextProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectAwInsurerManager(instance, awInsurerManagerProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectConsumerManager(instance, consumerManagerProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    // The subclass's own field is assigned last, after all inherited fields are in place. Each
    // provider is resolved once per call, and a null result is stored as is.
    injectController(instance, controllerProvider.get());
  }

  /**
   * Assigns the field directly, so the presenter's controller field must stay visible from this
   * package.
   */
  public static void injectController(AmWellInsertSubscribersDetailsPresenter instance,
      AmWellInsertSubscribersDetailsController controller) {
    instance.controller = controller;
  }
}
