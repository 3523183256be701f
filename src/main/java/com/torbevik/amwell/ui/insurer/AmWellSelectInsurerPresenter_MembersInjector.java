/*
 * Fills the dependency fields of an AmWellSelectInsurerPresenter that already exists, by
 * implementing Dagger's MembersInjector. Seven javax.inject Providers are kept from construction,
 * and each injectMembers call takes one value from each and hands it to a setter. The dialog
 * registry goes through the BasePlatformPresenter injector. Five values go through
 * AmWellInsuranceBasePresenter_MembersInjector, which is used without an import and so must share
 * this package. Only the controller is set by a method declared here.
 */
package com.torbevik.amwell.ui.insurer;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellInsurerManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AmWellSelectInsurerController;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellSelectInsurerPresenter_MembersInjector implements MembersInjector<AmWellSelectInsurerPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<AmWellInsurerManager> awInsurerManagerProvider;

  private final Provider<AmWellConsumerManager> consumerManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<AmWellSelectInsurerController> controllerProvider;

  /**
   * The providers are only stored here and none of their get methods is called, so every value is
   * obtained later, when injectMembers runs.
   */
  public AmWellSelectInsurerPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellInsurerManager> awInsurerManagerProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellSelectInsurerController> controllerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.awInsurerManagerProvider = awInsurerManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.controllerProvider = controllerProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor; nothing is
   * cached, so each call returns a separate injector over the given providers.
   */
  public static MembersInjector<AmWellSelectInsurerPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellInsurerManager> awInsurerManagerProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<AmWellSelectInsurerController> controllerProvider) {
    return new AmWellSelectInsurerPresenter_MembersInjector(dialogRegistryProvider, dispatcherProvider, contextProvider, awInsurerManagerProvider, consumerManagerProvider, amWellDataStoreProvider, controllerProvider);
  }

  @Override
  public void injectMembers(AmWellSelectInsurerPresenter instance) {
// get() is called again on every injection, so each presenter receives whatever the provider
// returns at that moment. The fields go from the base type down to this class, and if any get() or
// setter throws, the fields after it stay unset while those before it keep their values.
BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectContextProvider(instance, contextProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectAwInsurerManager(instance, awInsurerManagerProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectConsumerManager(instance, consumerManagerProvider.get());
    AmWellInsuranceBasePresenter_MembersInjector.injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectController(instance, controllerProvider.get());
  }

  /**
   * Public and static, so it can be called one field at a time without an injector instance. The
   * field is written directly, which needs it to be visible from this package, and a null instance
   * throws NullPointerException.
   */
  public static void injectController(AmWellSelectInsurerPresenter instance,
      AmWellSelectInsurerController controller) {
    instance.controller = controller;
  }
}
