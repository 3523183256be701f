/*
 * Injects the seven shared dependencies of the patient list presenter base: the patients,
 * settings, device and pairing controllers, the dispatcher, the patient sync service and the
 * storage helper. The class is generic over the view type T, so it fits any
 * PatientListPresenterBase<T>. Its static setters are the part reused elsewhere: the subclass
 * injectors in this package call them directly with their own providers instead of going through
 * this injector's injectMembers.
 */
package com.torbevik.ui.main.patient;

import com.torbevik.amwell.core.managers.AmWellPatientSyncService;
import com.torbevik.generated.DeviceController;
import com.torbevik.generated.DevicePairingController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * T only carries the presenter's view type through. No setter depends on it, because every field
 * written here is reached through the base type.
 */
public final class PatientListPresenterBase_MembersInjector<T extends PatientListPresenterBase.ViewBase> implements MembersInjector<PatientListPresenterBase<T>> {
  private final Provider<PatientsController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePairingController> pairingControllerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AmWellPatientSyncService> amWellPatientSyncServiceProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  public PatientListPresenterBase_MembersInjector(Provider<PatientsController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePairingController> pairingControllerProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellPatientSyncService> amWellPatientSyncServiceProvider,
      Provider<StorageHelper> storageHelperProvider) {
    this.controllerProvider = controllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.pairingControllerProvider = pairingControllerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellPatientSyncServiceProvider = amWellPatientSyncServiceProvider;
    this.storageHelperProvider = storageHelperProvider;
  }

  /**
   * This generic static factory infers T from the call site's target type and returns the result
   * typed as MembersInjector<PatientListPresenterBase<T>>.
   */
  public static <T extends PatientListPresenterBase.ViewBase> MembersInjector<PatientListPresenterBase<T>> create(
      Provider<PatientsController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePairingController> pairingControllerProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellPatientSyncService> amWellPatientSyncServiceProvider,
      Provider<StorageHelper> storageHelperProvider) {
    return new PatientListPresenterBase_MembersInjector<T>(controllerProvider, settingsControllerProvider, deviceControllerProvider, pairingControllerProvider, dispatcherProvider, amWellPatientSyncServiceProvider, storageHelperProvider);
  }

  @Override
  public void injectMembers(PatientListPresenterBase<T> instance) {
    // Resolves each provider once per call, in declared order, and assigns the value immediately.
    // A failing get() leaves the earlier fields set and the later ones untouched, and null results
    // are stored without checks.
    injectController(instance, controllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectPairingController(instance, pairingControllerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectAmWellPatientSyncService(instance, amWellPatientSyncServiceProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
  }

  /**
   * Accepts any PatientListPresenterBase<T>, so a PatientListPresenter or
   * PatientListSearchPresenter can be passed in directly, with T inferred from the argument.
   */
  public static <T extends PatientListPresenterBase.ViewBase> void injectController(
      PatientListPresenterBase<T> instance, PatientsController controller) {
    instance.controller = controller;
  }

  public static <T extends PatientListPresenterBase.ViewBase> void injectSettingsController(
      PatientListPresenterBase<T> instance, SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  public static <T extends PatientListPresenterBase.ViewBase> void injectDeviceController(
      PatientListPresenterBase<T> instance, DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static <T extends PatientListPresenterBase.ViewBase> void injectPairingController(
      PatientListPresenterBase<T> instance, DevicePairingController pairingController) {
    instance.pairingController = pairingController;
  }

  public static <T extends PatientListPresenterBase.ViewBase> void injectDispatcher(
      PatientListPresenterBase<T> instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  /**
   * Renaming this field in the base class, or making it private, breaks this setter and, through
   * it, both subclass injectors that call it.
   */
  public static <T extends PatientListPresenterBase.ViewBase> void injectAmWellPatientSyncService(
      PatientListPresenterBase<T> instance, AmWellPatientSyncService amWellPatientSyncService) {
    instance.amWellPatientSyncService = amWellPatientSyncService;
  }

  /**
   * This field is assigned last in the injection order, so it is the one left unset if any earlier
   * provider throws.
   */
  public static <T extends PatientListPresenterBase.ViewBase> void injectStorageHelper(
      PatientListPresenterBase<T> instance, StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }
}
