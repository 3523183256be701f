/*
 * Injects a PatientListSearchPresenter using the same seven providers and the same base-class
 * setters as the plain patient list injector, so both presenters end up with the same set of
 * shared dependencies. Each injectMembers call pulls a value from every provider once. It then
 * hands that value to the corresponding static setter on PatientListPresenterBase_MembersInjector.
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
 * Holds providers only, so the search presenter receives nothing beyond the base-class fields.
 */
public final class PatientListSearchPresenter_MembersInjector implements MembersInjector<PatientListSearchPresenter> {
  private final Provider<PatientsController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePairingController> pairingControllerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AmWellPatientSyncService> amWellPatientSyncServiceProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  /**
   * Stores the providers without calling them, so constructing this injector creates none of the
   * controllers, the sync service or the storage helper.
   */
  public PatientListSearchPresenter_MembersInjector(
      Provider<PatientsController> controllerProvider,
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

  public static MembersInjector<PatientListSearchPresenter> create(
      Provider<PatientsController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePairingController> pairingControllerProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellPatientSyncService> amWellPatientSyncServiceProvider,
      Provider<StorageHelper> storageHelperProvider) {
    return new PatientListSearchPresenter_MembersInjector(controllerProvider, settingsControllerProvider, deviceControllerProvider, pairingControllerProvider, dispatcherProvider, amWellPatientSyncServiceProvider, storageHelperProvider);
  }

  @Override
  public void injectMembers(PatientListSearchPresenter instance) {
    // Each get() runs at injection time, not at construction, so the values are whatever the
    // providers return at that moment. A provider that throws stops the sequence, with the earlier
    // fields already written.
    PatientListPresenterBase_MembersInjector.injectController(instance, controllerProvider.get());
    PatientListPresenterBase_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    PatientListPresenterBase_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    PatientListPresenterBase_MembersInjector.injectPairingController(instance, pairingControllerProvider.get());
    PatientListPresenterBase_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    PatientListPresenterBase_MembersInjector.injectAmWellPatientSyncService(instance, amWellPatientSyncServiceProvider.get());
    // The storage helper is assigned last, matching the base injector. Any field added to the base
    // setters has to be forwarded here as well, or it stays unset on search presenters.
    PatientListPresenterBase_MembersInjector.injectStorageHelper(instance, storageHelperProvider.get());
  }
}
