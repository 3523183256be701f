/*
 * Fills the dependency fields of an AmWellVisitDetailsPresenter that already exists, following
 * Dagger's MembersInjector contract. Six Provider handles are stored when the injector is built.
 * Each injectMembers call takes one value from every handle and passes it to a static setter,
 * which writes it straight into the presenter's field. The dialog registry belongs to the base
 * presenter and is set through BasePlatformPresenter_MembersInjector. The other five fields belong
 * to the visit-details presenter itself.
 */
package com.torbevik.amwell.ui.exam.visit_details;

import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AmWellVisitDetailsController;
import com.torbevik.generated.PatientsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellVisitDetailsPresenter_MembersInjector implements MembersInjector<AmWellVisitDetailsPresenter> {
  /**
   * The injector keeps Providers rather than resolved values, so nothing is fetched until
   * injectMembers runs, and each injection asks every provider again. Whether that returns a new
   * or a shared object depends on how each binding is scoped.
   */
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<AmWellVisitDetailsController> controllerProvider;

  private final Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  private final Provider<AndroidFlowModelRegistry> flowModelRegistryProvider;

  public AmWellVisitDetailsPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellVisitDetailsController> controllerProvider,
      Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.controllerProvider = controllerProvider;
    this.amWellPracticeProviderManagerProvider = amWellPracticeProviderManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
    this.patientsControllerProvider = patientsControllerProvider;
    this.flowModelRegistryProvider = flowModelRegistryProvider;
  }

  /**
   * Does the same as calling the constructor. Arguments follow the constructor order, and because
   * all six Provider types differ, a swapped argument fails to compile instead of wiring the wrong
   * object.
   */
  public static MembersInjector<AmWellVisitDetailsPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellVisitDetailsController> controllerProvider,
      Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider) {
    return new AmWellVisitDetailsPresenter_MembersInjector(dialogRegistryProvider, controllerProvider, amWellPracticeProviderManagerProvider, amWellDataStoreProvider, patientsControllerProvider, flowModelRegistryProvider);
  }

  /**
   * Resolves the providers one at a time, in the order written. If a get() throws, every field
   * after it keeps whatever it held before, so the presenter can be left half-injected. Nothing is
   * null-checked, so a provider that returns null leaves that field null.
   */
  @Override
  public void injectMembers(AmWellVisitDetailsPresenter instance) {
    // The base-class field is set first, using the base injector's static setter, so the base
    // presenter's own injection logic is written in one place.
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectController(instance, controllerProvider.get());
    injectAmWellPracticeProviderManager(instance, amWellPracticeProviderManagerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
    injectFlowModelRegistry(instance, flowModelRegistryProvider.get());
  }

  /**
   * The setter is static so other injectors can reuse it. It assigns the presenter's field
   * directly, so that field must stay visible from this package; making it private breaks the
   * assignment.
   */
  public static void injectController(AmWellVisitDetailsPresenter instance,
      AmWellVisitDetailsController controller) {
    instance.controller = controller;
  }

  public static void injectAmWellPracticeProviderManager(AmWellVisitDetailsPresenter instance,
      AmWellPracticeProviderManager amWellPracticeProviderManager) {
    instance.amWellPracticeProviderManager = amWellPracticeProviderManager;
  }

  public static void injectAmWellDataStore(AmWellVisitDetailsPresenter instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }

  public static void injectPatientsController(AmWellVisitDetailsPresenter instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }

  public static void injectFlowModelRegistry(AmWellVisitDetailsPresenter instance,
      AndroidFlowModelRegistry flowModelRegistry) {
    instance.flowModelRegistry = flowModelRegistry;
  }
}
