/*
 * Sets the dependencies of a VisitSummaryFragmentPresenter through Dagger's MembersInjector
 * contract, including one field that belongs to its base presenter. Six providers are held from
 * construction, and injectMembers calls get on each once and writes the results into the
 * presenter. The dialog registry goes through BasePlatformPresenter_MembersInjector's static
 * setter, while the other five use the setters declared here.
 */
package com.torbevik.ui.patient_history.fragments;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.VisitSummaryController;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitSummaryFragmentPresenter_MembersInjector
    implements MembersInjector<VisitSummaryFragmentPresenter> {
  /**
   * Feeds the base-class field, which has no setter in this class; its value is passed on to
   * BasePlatformPresenter_MembersInjector.
   */
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<VisitSummaryController> controllerProvider;

  private final Provider<AmWellConsumerManager> amWellConsumerManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  /**
   * Named contextProvider like the field it fills, but it is a Provider of ContextProvider; its
   * get yields the ContextProvider object.
   */
  private final Provider<ContextProvider> contextProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public VisitSummaryFragmentPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<VisitSummaryController> controllerProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ContextProvider> contextProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.controllerProvider = controllerProvider;
    this.amWellConsumerManagerProvider = amWellConsumerManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<VisitSummaryFragmentPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<VisitSummaryController> controllerProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ContextProvider> contextProvider) {
    return new VisitSummaryFragmentPresenter_MembersInjector(
        dialogRegistryProvider,
        controllerProvider,
        amWellConsumerManagerProvider,
        amWellDataStoreProvider,
        dispatcherProvider,
        contextProvider);
  }

  /**
   * The base-class field is set first, before the fields declared on this presenter. If a provider
   * throws, every later field keeps its prior value.
   */
  @Override
  public void injectMembers(VisitSummaryFragmentPresenter instance) {
    // Reusing the base injector's static method keeps the assignment of the base field in that one
    // class instead of repeating it here.
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(
        instance, dialogRegistryProvider.get());
    injectController(instance, controllerProvider.get());
    injectAmWellConsumerManager(instance, amWellConsumerManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectContextProvider(instance, contextProvider.get());
  }

  /**
   * These direct field writes require the presenter's fields to be accessible from this package.
   */
  public static void injectController(
      VisitSummaryFragmentPresenter instance, VisitSummaryController controller) {
    instance.controller = controller;
  }

  public static void injectAmWellConsumerManager(
      VisitSummaryFragmentPresenter instance, AmWellConsumerManager amWellConsumerManager) {
    instance.amWellConsumerManager = amWellConsumerManager;
  }

  public static void injectAmWellDataStore(
      VisitSummaryFragmentPresenter instance, AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }

  public static void injectDispatcher(
      VisitSummaryFragmentPresenter instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectContextProvider(
      VisitSummaryFragmentPresenter instance, ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }
}
