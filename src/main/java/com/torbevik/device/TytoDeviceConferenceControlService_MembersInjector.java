/*
 * Fills the four injectable fields of a TytoDeviceConferenceControlService that already exists,
 * taking each value from a Provider. injectMembers is the entry point and calls one static setter
 * per field in a fixed order. The setters can also be called on their own to set a single field.
 * One provider feeds both the controller and deviceController fields.
 */
package com.torbevik.device;

import com.torbevik.generated.DeviceController;
import com.torbevik.generated.IServiceController;
import com.torbevik.web_rtc.TytoConference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TytoDeviceConferenceControlService_MembersInjector implements MembersInjector<TytoDeviceConferenceControlService> {
  /**
   * Serves two fields, controller and deviceController, so both get their values from the same
   * source.
   */
  private final Provider<DeviceController> controllerAndDeviceControllerProvider;

  private final Provider<TytoConference> conferenceProvider;

  private final Provider<IServiceController> serviceControllerProvider;

  public TytoDeviceConferenceControlService_MembersInjector(
      Provider<DeviceController> controllerAndDeviceControllerProvider,
      Provider<TytoConference> conferenceProvider,
      Provider<IServiceController> serviceControllerProvider) {
    this.controllerAndDeviceControllerProvider = controllerAndDeviceControllerProvider;
    this.conferenceProvider = conferenceProvider;
    this.serviceControllerProvider = serviceControllerProvider;
  }

  public static MembersInjector<TytoDeviceConferenceControlService> create(
      Provider<DeviceController> controllerAndDeviceControllerProvider,
      Provider<TytoConference> conferenceProvider,
      Provider<IServiceController> serviceControllerProvider) {
    return new TytoDeviceConferenceControlService_MembersInjector(controllerAndDeviceControllerProvider, conferenceProvider, serviceControllerProvider);
  }

  @Override
  public void injectMembers(TytoDeviceConferenceControlService instance) {
    // get() is called once for controller and again for deviceController. The two fields hold the
    // same object only if the provider returns the same instance on both calls.
    injectController(instance, controllerAndDeviceControllerProvider.get());
    injectConference(instance, conferenceProvider.get());
    injectServiceController(instance, serviceControllerProvider.get());
    injectDeviceController(instance, controllerAndDeviceControllerProvider.get());
  }

  public static void injectController(TytoDeviceConferenceControlService instance,
      DeviceController controller) {
    // Assigns the field directly, so the field must be reachable from this package; the value is
    // not checked for null.
    instance.controller = controller;
  }

  public static void injectConference(TytoDeviceConferenceControlService instance,
      TytoConference conference) {
    instance.conference = conference;
  }

  public static void injectServiceController(TytoDeviceConferenceControlService instance,
      IServiceController serviceController) {
    instance.serviceController = serviceController;
  }

  public static void injectDeviceController(TytoDeviceConferenceControlService instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }
}
