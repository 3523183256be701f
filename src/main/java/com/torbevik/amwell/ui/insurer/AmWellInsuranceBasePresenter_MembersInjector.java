/*
 * Injects the shared dependencies of the generic AmWellInsuranceBasePresenter: the inherited
 * dialog registry, plus a dispatcher, context provider, insurer manager, consumer manager and data
 * store. Besides injecting a base presenter through injectMembers, the class exposes public static
 * setters that subclass injectors call one by one for the inherited fields. The View type
 * parameter is only carried through the signatures, so the same setters serve presenters of any
 * view type.
 */
package com.torbevik.amwell.ui.insurer;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellInsurerManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * View is only passed on to the presenter type, and no code here depends on what View is.
 */
public final class AmWellInsuranceBasePresenter_MembersInjector<View> implements MembersInjector<AmWellInsuranceBasePresenter<View>> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<AmWellInsurerManager> awInsurerManagerProvider;

  private final Provider<AmWellConsumerManager> consumerManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  /**
   * Keeps the six handles without resolving them; the values are fetched later, on each
   * injectMembers call.
   */
  public AmWellInsuranceBasePresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellInsurerManager> awInsurerManagerProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.awInsurerManagerProvider = awInsurerManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  /**
   * Generic factory that matches the constructor. The caller fixes View through the target type or
   * an explicit type argument.
   */
  public static <View> MembersInjector<AmWellInsuranceBasePresenter<View>> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellInsurerManager> awInsurerManagerProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    return new AmWellInsuranceBasePresenter_MembersInjector<View>(dialogRegistryProvider, dispatcherProvider, contextProvider, awInsurerManagerProvider, consumerManagerProvider, amWellDataStoreProvider);
  }

  /**
   * Resolves the six providers in order. An exception from one leaves the fields after it
   * unassigned, and a null result is stored as is. Subclass injectors repeat these calls instead
   * of invoking this method, so the calls here and theirs must stay in step.
   */
  @Override
  public void injectMembers(AmWellInsuranceBasePresenter<View> instance) {
    // The dialog registry lives on the base presenter further up, so it is set through that
    // class's injector before the insurance fields.
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectAwInsurerManager(instance, awInsurerManagerProvider.get());
    injectConsumerManager(instance, consumerManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  /**
   * Public and static so subclass injectors can set this inherited field without creating this
   * injector. It assigns the field directly, so that field must stay visible from this package.
   */
  public static <View> void injectDispatcher(AmWellInsuranceBasePresenter<View> instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static <View> void injectContextProvider(AmWellInsuranceBasePresenter<View> instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static <View> void injectAwInsurerManager(AmWellInsuranceBasePresenter<View> instance,
      AmWellInsurerManager awInsurerManager) {
    instance.awInsurerManager = awInsurerManager;
  }

  public static <View> void injectConsumerManager(AmWellInsuranceBasePresenter<View> instance,
      AmWellConsumerManager consumerManager) {
    instance.consumerManager = consumerManager;
  }

  public static <View> void injectAmWellDataStore(AmWellInsuranceBasePresenter<View> instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }
}
