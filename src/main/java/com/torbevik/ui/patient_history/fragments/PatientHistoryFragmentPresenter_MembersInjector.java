/*
 * Fills six dependency fields of an existing PatientHistoryFragmentPresenter, following Dagger's
 * MembersInjector contract. The six providers are captured at construction, either directly or
 * through create, and nothing is resolved until injectMembers runs. injectMembers then asks each
 * provider for one value and hands it to the matching static inject method, which writes it
 * straight into the presenter's field. The static methods can also be called on their own to set a
 * single field.
 */
package com.torbevik.ui.patient_history.fragments;

import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.generated.PatientHistoryController;
import com.torbevik.generated.SettingsController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientHistoryFragmentPresenter_MembersInjector
    implements MembersInjector<PatientHistoryFragmentPresenter> {
  /**
   * Each provider is final and is only read in injectMembers. Whether get returns a shared or a
   * new object is decided by the binding behind the provider.
   */
  private final Provider<PatientHistoryController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<AmWellConsumerManager> amWellConsumerManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AndroidFlowModelRegistry> flowModelRegistryProvider;

  /**
   * Only stores the providers and never calls get, so building the injector resolves no
   * controller, manager or store.
   */
  public PatientHistoryFragmentPresenter_MembersInjector(
      Provider<PatientHistoryController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider) {
    this.controllerProvider = controllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.amWellConsumerManagerProvider = amWellConsumerManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.flowModelRegistryProvider = flowModelRegistryProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same parameter order.
   */
  public static MembersInjector<PatientHistoryFragmentPresenter> create(
      Provider<PatientHistoryController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider) {
    return new PatientHistoryFragmentPresenter_MembersInjector(
        controllerProvider,
        settingsControllerProvider,
        amWellConsumerManagerProvider,
        amWellDataStoreProvider,
        dispatcherProvider,
        flowModelRegistryProvider);
  }

  /**
   * Fields are set in declaration order, with one get per field per call. If a provider throws,
   * the fields after it keep their previous values. Calling this twice fetches every dependency
   * again and overwrites the fields.
   */
  @Override
  public void injectMembers(PatientHistoryFragmentPresenter instance) {
    // A null instance fails here with a NullPointerException, but only after
    // controllerProvider.get has already run.
    injectController(instance, controllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectAmWellConsumerManager(instance, amWellConsumerManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectFlowModelRegistry(instance, flowModelRegistryProvider.get());
  }

  /**
   * Each static setter assigns the field directly, so the presenter's fields must stay visible to
   * this package. Making one of them private breaks compilation of this class.
   */
  public static void injectController(
      PatientHistoryFragmentPresenter instance, PatientHistoryController controller) {
    instance.controller = controller;
  }

  public static void injectSettingsController(
      PatientHistoryFragmentPresenter instance, SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  public static void injectAmWellConsumerManager(
      PatientHistoryFragmentPresenter instance, AmWellConsumerManager amWellConsumerManager) {
    instance.amWellConsumerManager = amWellConsumerManager;
  }

  public static void injectAmWellDataStore(
      PatientHistoryFragmentPresenter instance, AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }

  public static void injectDispatcher(
      PatientHistoryFragmentPresenter instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectFlowModelRegistry(
      PatientHistoryFragmentPresenter instance, AndroidFlowModelRegistry flowModelRegistry) {
    instance.flowModelRegistry = flowModelRegistry;
  }
}
