/*
 * Injects a PatientListPresenter by handing every field write to the static setters of the
 * base-class injector, since all seven fields it fills are reached through
 * PatientListPresenterBase. It keeps its own copy of the seven providers, queries each once per
 * injectMembers call and forwards the value. The base injector's instance and its injectMembers
 * are never used.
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
 * Sets no field declared by PatientListPresenter itself, only the inherited fields reached through
 * the base setters.
 */
public final class PatientListPresenter_MembersInjector implements MembersInjector<PatientListPresenter> {
  private final Provider<PatientsController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePairingController> pairingControllerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AmWellPatientSyncService> amWellPatientSyncServiceProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  public PatientListPresenter_MembersInjector(Provider<PatientsController> controllerProvider,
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
   * The parameter list mirrors PatientListPresenterBase_MembersInjector.create exactly. Keeping
   * the two in step matters, because injectMembers below forwards each value to the base setter of
   * the same name.
   */
  public static MembersInjector<PatientListPresenter> create(
      Provider<PatientsController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePairingController> pairingControllerProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellPatientSyncService> amWellPatientSyncServiceProvider,
      Provider<StorageHelper> storageHelperProvider) {
    return new PatientListPresenter_MembersInjector(controllerProvider, settingsControllerProvider, deviceControllerProvider, pairingControllerProvider, dispatcherProvider, amWellPatientSyncServiceProvider, storageHelperProvider);
  }

  @Override
  public void injectMembers(PatientListPresenter instance) {
    // The presenter is passed where PatientListPresenterBase<T> is expected, so T is inferred from
    // PatientListPresenter's own supertype. The call order repeats the base injector's order,
    // which gives the same partial state if a provider throws midway.
    PatientListPresenterBase_MembersInjector.injectController(instance, controllerProvider.get());
    PatientListPresenterBase_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    PatientListPresenterBase_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    PatientListPresenterBase_MembersInjector.injectPairingController(instance, pairingControllerProvider.get());
    PatientListPresenterBase_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    PatientListPresenterBase_MembersInjector.injectAmWellPatientSyncService(instance, amWellPatientSyncServiceProvider.get());
    // If a field is added to the base setters, its provider and a matching forwarded call must be
    // added here too, or the field stays unset for this presenter.
    PatientListPresenterBase_MembersInjector.injectStorageHelper(instance, storageHelperProvider.get());
  }
}
