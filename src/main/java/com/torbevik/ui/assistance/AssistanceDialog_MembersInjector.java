/*
 * Fills an existing AssistanceDialog's two dependency fields through Dagger's MembersInjector
 * interface. Providers are captured at construction, and each injectMembers call pulls a value
 * from every provider and hands it to a static setter that assigns the field directly.
 */
package com.torbevik.ui.assistance;

import com.torbevik.generated.DeviceController;
import com.torbevik.generated.PatientsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistanceDialog_MembersInjector implements MembersInjector<AssistanceDialog> {
  private final Provider<PatientsController> patientsControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  public AssistanceDialog_MembersInjector(Provider<PatientsController> patientsControllerProvider,
      Provider<DeviceController> deviceControllerProvider) {
    this.patientsControllerProvider = patientsControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
  }

  public static MembersInjector<AssistanceDialog> create(
      Provider<PatientsController> patientsControllerProvider,
      Provider<DeviceController> deviceControllerProvider) {
    return new AssistanceDialog_MembersInjector(patientsControllerProvider, deviceControllerProvider);
  }

  @Override
  public void injectMembers(AssistanceDialog instance) {
    // Each get() is made anew on every call, so whether dialogs share one controller depends on
    // how the provider is bound. The patients controller is assigned before the device controller.
    injectPatientsController(instance, patientsControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
  }

  public static void injectPatientsController(AssistanceDialog instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }

  public static void injectDeviceController(AssistanceDialog instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }
}
