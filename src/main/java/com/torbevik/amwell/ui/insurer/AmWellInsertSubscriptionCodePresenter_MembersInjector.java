/*
 * Injects an AmWellInsertSubscriptionCodePresenter, a subclass of AmWellInsuranceBasePresenter,
 * from seven Providers stored at construction. Each injectMembers call sets the base presenter's
 * dialog registry first, then the five insurance-base fields through
 * AmWellInsuranceBasePresenter_MembersInjector's static setters, and finally the subscription-code
 * controller through this class's setter. The base injector's static methods are reused rather
 * than its instance, so changes to the insurance base fields must be repeated here.
 */
package com.torbevik.amwell.ui.insurer;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellInsurerManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AmWellInsertSubscriptionCodeController;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellInsertSubscriptionCodePresenter_MembersInjector implements MembersInjector<AmWellInsertSubscriptionCodePresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<AmWellInsurerManager> awInsurerManagerProvider;

  private final Provider<AmWellConsumerManager> consumerManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  /**
   * Supplies the single field declared by this presenter; the six Providers above serve inherited
   * fields.
   */
  private final Provider<AmWellInsertSubscriptionCodeController> controllerProvider;

  public AmWellInsertSubscriptionCodePresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellInsurerManager> awInsurerManagerProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellInsertSubscriptionCodeController> controllerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.awInsurerManagerProvider = awInsurerManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.controllerProvider = controllerProvider;
  }

  /**
   * Mirrors the constructor's parameter order. The Provider types are all distinct, so the
   * compiler rejects a swapped argument.
   */
  public static MembersInjector<AmWellInsertSubscriptionCodePresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellInsurerManager> awInsurerManagerProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellInsertSubscriptionCodeController> controllerProvider) {
    return new AmWellInsertSubscriptionCodePresenter_MembersInjector(dialogRegistryProvider, dispatcherProvider, contextProvider, awInsurerManagerProvider, consumerManagerProvider, amWellDataStoreProvider, controllerProvider);
  }

  /**
   * Resolves the providers strictly in order with no null checks. If a get() throws, the remaining
   * fields, including the controller, are never assigned.
   */
  @Override
  public void injectMembers(AmWellInsertSubscriptionCodePresenter instance) {
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    // These five calls must match the fields that
    // AmWellInsuranceBasePresenter_MembersInjector.injectMembers sets. A field added there but not
    // here stays unset on this presenter.
    AmWellInsuranceBasePresenter_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectContextProvider(instance, contextProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectAwInsurerManager(instance, awInsurerManagerProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectConsumerManager(instance, consumerManagerProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectController(instance, controllerProvider.get());
  }

  /**
   * Writes the presenter's controller field directly, so that field cannot be private.
   */
  public static void injectController(AmWellInsertSubscriptionCodePresenter instance,
      AmWellInsertSubscriptionCodeController controller) {
    instance.controller = controller;
  }
}
