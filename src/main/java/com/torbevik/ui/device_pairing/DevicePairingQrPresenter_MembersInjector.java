/*
 * Sets the controller and analytics reporter fields of an existing DevicePairingQrPresenter from
 * two stored providers. The constructor and create just keep the providers. injectMembers pulls
 * one value from each at call time and hands it to the static setter for that field.
 */
package com.torbevik.ui.device_pairing;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.DevicePairingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePairingQrPresenter_MembersInjector implements MembersInjector<DevicePairingQrPresenter> {
  private final Provider<DevicePairingController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public DevicePairingQrPresenter_MembersInjector(
      Provider<DevicePairingController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<DevicePairingQrPresenter> create(
      Provider<DevicePairingController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new DevicePairingQrPresenter_MembersInjector(controllerProvider, analyticsReporterProvider);
  }

  /**
   * The controller is fetched and assigned before the analytics reporter, so a failure in the
   * second provider leaves the controller already set.
   */
  @Override
  public void injectMembers(DevicePairingQrPresenter instance) {
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Assigns the value as given with no null check; a null presenter raises NullPointerException.
   */
  public static void injectController(DevicePairingQrPresenter instance,
      DevicePairingController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(DevicePairingQrPresenter instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
