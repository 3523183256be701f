/*
 * Sets the pairing controller and analytics reporter fields of a DeviceSearchingDialog through
 * Dagger's MembersInjector. injectMembers pulls a value from each stored provider, and the static
 * setters write it into the dialog.
 */
package com.torbevik.ui.base.dialog.tytodialog;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.DevicePairingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSearchingDialog_MembersInjector implements MembersInjector<DeviceSearchingDialog> {
  private final Provider<DevicePairingController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  /**
   * Providers are kept here, not resolved; resolution waits until injectMembers is called.
   */
  public DeviceSearchingDialog_MembersInjector(Provider<DevicePairingController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<DeviceSearchingDialog> create(
      Provider<DevicePairingController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new DeviceSearchingDialog_MembersInjector(controllerProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(DeviceSearchingDialog instance) {
    // The controller is set first and the reporter second. The setters overwrite any value already
    // in those fields.
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectController(DeviceSearchingDialog instance,
      DevicePairingController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(DeviceSearchingDialog instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
